/*
 * Finds the game detail screen's views inside a given root view, stores them in fields of a
 * GameDetailActivity, and sends taps on ten of them to that activity's onViewClicked method. The
 * constructor fills the fields and attaches the listeners. unbind undoes both: it nulls the
 * activity's view fields, then detaches each listener and drops the stored view. The instance
 * works once: after unbind it keeps no target, and a second unbind throws. Every click listener
 * forwards to the same onViewClicked, so that method has to tell the buttons apart by the view it
 * is given.
 */
package com.box.chuanqi.activity.main.GameDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.box.chuanqi.view.CustomViewPager;
import com.box.chuanqi.view.GameDetailVideoPlayer;

/**
 * Keeps the activity and every view that was given a listener, so that unbind can later clear both
 * sets of references.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the bindings are
     * already released, and unbind checks it to reject a second call.
     */
    private GameDetailActivity target;

    /**
     * These hold the ten views that received click listeners and exist only so unbind can detach
     * them. The comment view among them has no matching field on the activity.
     */
    private View view2131296747;
    private View view2131296808;
    private View view2131296762;
    private View view2131296823;
    private View view2131297508;
    private View view2131297019;
    private View view2131297493;
    private View view2131297100;
    private View view2131296393;
    private View view2131297510;

    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set. If it is not, the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final so that the anonymous click listeners below can call back into
     * it.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is missing from source. The AsType and castView forms also throw when the view has a
        // different class. A layout that drops or retypes one of these views therefore fails here,
        // at bind time, instead of later.
        target.videoGroup = Utils.findRequiredViewAsType(source, R.id.cg, "field 'videoGroup'", Group.class);
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
        // Clickable views are looked up as plain Views first, so the same object can be cast into
        // the activity field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296747 = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread has run the re-enable it posts after the current tap. This stops a quick double
        // tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.video_game, "field 'player'", GameDetailVideoPlayer.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_voice, "field 'ivVideoVoice' and method 'onViewClicked'");
        target.ivVideoVoice = Utils.castView(view, R.id.iv_video_voice, "field 'ivVideoVoice'", ImageView.class);
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view2131297508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
        target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGame'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvRatingNumber = Utils.findRequiredViewAsType(source, R.id.tv_rating_number, "field 'tvRatingNumber'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", AppCompatRatingBar.class);
        target.llWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.game_detail_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.clGame = Utils.findRequiredViewAsType(source, R.id.cl_game, "field 'clGame'", ConstraintLayout.class);
        // The download progress bar gets a listener too, so tapping the progress area reaches
        // onViewClicked just like the buttons.
        view = Utils.findRequiredView(source, R.id.progress_download, "field 'progressBar' and method 'onViewClicked'");
        target.progressBar = Utils.castView(view, R.id.progress_download, "field 'progressBar'", ProgressBar.class);
        view2131297019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_booking, "field 'tvBooking' and method 'onViewClicked'");
        target.tvBooking = Utils.castView(view, R.id.tv_booking, "field 'tvBooking'", TextView.class);
        view2131297493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_second_discount, "field 'tvDiscount2'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
        target.downloadFl = Utils.findRequiredViewAsType(source, R.id.fl_download, "field 'downloadFl'", FrameLayout.class);
        target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.game_details_navigation, "field 'navigationLayout'", ConstraintLayout.class);
        target.navigationToolBar = Utils.findRequiredViewAsType(source, R.id.game_detail_toolbar, "field 'navigationToolBar'", Toolbar.class);
        target.deDuctionMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_deduction_money, "field 'deDuctionMoneyTv'", TextView.class);
        target.deDuctionCountTv = Utils.findRequiredViewAsType(source, R.id.tv_deduction_count, "field 'deDuctionCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_deduction, "field 'rl_deduction' and method 'onViewClicked'");
        target.rl_deduction = Utils.castView(view, R.id.rl_deduction, "field 'rl_deduction'", RelativeLayout.class);
        view2131297100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'onViewClicked'");
        target.btnSell = Utils.castView(view, R.id.btn_sell, "field 'btnSell'", Button.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The comment view only gets a listener and is not stored in any activity field. unbind
        // detaches its listener but has no activity field to null for it.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        view2131297510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call this once, when the activity tears down its views. A second call throws because the
     * first call set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before any field work, so this binding stops holding the
        // activity as soon as the check passes.
        this.target = null;

        // Code in the activity that reads these view fields after unbind will find null.
        target.videoGroup = null;
        target.clBg = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivDownload = null;
        target.tvTitle = null;
        target.player = null;
        target.tvVideoTime = null;
        target.ivVideoVoice = null;
        target.tvCollect = null;
        target.tabLayout = null;
        target.vp = null;
        target.ivGame = null;
        target.tvGame = null;
        target.tvType = null;
        target.tvNumber = null;
        target.tvScore = null;
        target.tvRatingNumber = null;
        target.ratingBar = null;
        target.llWelfare = null;
        target.appBarLayout = null;
        target.clGame = null;
        target.progressBar = null;
        target.tvDownload = null;
        target.tvBooking = null;
        target.tvDiscount = null;
        target.tvDiscount2 = null;
        target.llDiscount = null;
        target.tvDiscountTitle = null;
        target.downloadFl = null;
        target.navigationLayout = null;
        target.navigationToolBar = null;
        target.deDuctionMoneyTv = null;
        target.deDuctionCountTv = null;
        target.rl_deduction = null;
        target.btnSell = null;

        // Listeners are removed before the stored references are dropped. Each anonymous listener
        // holds the activity, so leaving them attached would keep the activity reachable from
        // these views.
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131297508.setOnClickListener(null);
        view2131297508 = null;
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131297493.setOnClickListener(null);
        view2131297493 = null;
        view2131297100.setOnClickListener(null);
        view2131297100 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297510.setOnClickListener(null);
        view2131297510 = null;
    }
}
