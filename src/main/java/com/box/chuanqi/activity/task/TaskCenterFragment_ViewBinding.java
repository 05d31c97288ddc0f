/*
 * Binds the task-center fragment's views and clicks from a root view, and later releases them. The
 * constructor looks up each view by id in source and stores eleven of them in the fragment's
 * fields. It also gives eleven views a listener that passes the tapped view to
 * target.onViewClicked, so that method has to tell them apart by id. Each clicked view is also
 * kept in a field here, because unbind needs it to remove the listener after clearing the
 * fragment's fields. unbind may run only once for each binding.
 */
package com.box.chuanqi.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

/**
 * Implements Unbinder so the fragment can hold this object and release, in one call, every view
 * and listener it set.
 */
public class TaskCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private TaskCenterFragment target;

    /**
     * Each of these fields holds a clicked view only so that unbind can detach its listener; there
     * is one for every view that calls onViewClicked.
     */
    private View view2131297326;
    private View view2131296398;
    private View view2131297095;
    private View view2131297328;
    private View view2131297094;
    private View view2131297329;
    private View view2131297327;
    private View view2131297331;
    private View view2131297339;
    private View view2131297628;
    private View view2131297536;

    @UiThread
    public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
        this.target = target;

        View view;
        // Display-only views: each gets a fragment field but no listener.
        target.taskcenterTvQdFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_tv_qd_finish, "field 'taskcenterTvQdFinish'", TextView.class);
        target.taskcenterImgQdFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_img_qd_finish, "field 'taskcenterImgQdFinish'", ImageView.class);
        target.taskcenterTvTaskFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_tv_task_finish, "field 'taskcenterTvTaskFinish'", TextView.class);
        target.taskcenterImgTaskFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_img_task_finish, "field 'taskcenterImgTaskFinish'", ImageView.class);
        target.taskcenterTvNoviceFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_tv_novice_finish, "field 'taskcenterTvNoviceFinish'", TextView.class);
        target.taskcenterImgNoviceFinish = Utils.findRequiredViewAsType(source, R.id.taskcenter_img_novice_finish, "field 'taskcenterImgNoviceFinish'", ImageView.class);
        target.taskcenterTvGoidnum = Utils.findRequiredViewAsType(source, R.id.taskcenter_tv_goidnum, "field 'taskcenterTvGoidnum'", TextView.class);
        // When a view needs both a field and a listener, findRequiredView and then castView look
        // it up once, and that same View object is stored in the fragment, in this class and as
        // the listener's owner.
        view = Utils.findRequiredView(source, R.id.taskcenter_img_userlogo, "field 'taskcenter_img_userlogo' and method 'onViewClicked'");
        target.taskcenter_img_userlogo = Utils.castView(view, R.id.taskcenter_img_userlogo, "field 'taskcenter_img_userlogo'", ImageView.class);
        view2131297326 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
        // its frame, so a quick double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center, "field 'userCenterBtn' and method 'onViewClicked'");
        target.userCenterBtn = Utils.castView(view, R.id.btn_user_center, "field 'userCenterBtn'", Button.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onViewClicked'");
        target.rl6 = Utils.castView(view, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
        view2131297095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field only, with no listener, although it sits among the clickable views.
        target.iv_bg = Utils.findRequiredViewAsType(source,R.id.bg,"field 'iv_bg'", ImageView.class);
        // From here on the views get a listener but no fragment field; the fragment sees them only
        // as the argument to onViewClicked.
        view = Utils.findRequiredView(source, R.id.taskcenter_rl_qd, "method 'onViewClicked'");
        view2131297328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
        view2131297094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taskcenter_rl_task, "method 'onViewClicked'");
        view2131297329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taskcenter_rl_novice, "method 'onViewClicked'");
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taskcenter_try_task, "method 'onViewClicked'");
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taskcenter_tv_goldcoinuse, "method 'onViewClicked'");
        view2131297339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        view2131297628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
        view2131297536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target and clears it before anything else, so a repeated call fails at the null
        // check.
        TaskCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every fragment field that the constructor set, so the fragment holds no reference
        // to the old views.
        target.taskcenterTvQdFinish = null;
        target.taskcenterImgQdFinish = null;
        target.taskcenterTvTaskFinish = null;
        target.taskcenterImgTaskFinish = null;
        target.taskcenterTvNoviceFinish = null;
        target.taskcenterImgNoviceFinish = null;
        target.taskcenterTvGoidnum = null;
        target.taskcenter_img_userlogo = null;
        target.userCenterBtn = null;
        target.rl6 = null;
        target.iv_bg = null;

        // Removing each listener drops the anonymous class that refers to the fragment, and then
        // the field is cleared. After this the binding holds no views.
        view2131297326.setOnClickListener(null);
        view2131297326 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
        view2131297095.setOnClickListener(null);
        view2131297095 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131297094.setOnClickListener(null);
        view2131297094 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297628.setOnClickListener(null);
        view2131297628 = null;
        view2131297536.setOnClickListener(null);
        view2131297536 = null;
    }
}
