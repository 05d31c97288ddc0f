package com.box.chuanqi.activity.main.GameDetail;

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
import com.box.chuanqi.R;
import com.box.chuanqi.view.CustomViewPager;
import com.box.chuanqi.view.GameDetailVideoPlayer;

import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

public class GameDetailActivity extends BaseActivity {

    Group videoGroup;
    ConstraintLayout clBg;
    ImageView ivBack;
    ImageView ivShare;
    ImageView ivDownload;
    TextView tvTitle;
    GameDetailVideoPlayer player;
    TextView tvVideoTime;
    ImageView ivVideoVoice;
    TextView tvCollect;
    TabLayout tabLayout;
    CustomViewPager vp;
    ImageView ivGame;
    TextView tvGame;
    TextView tvType;
    TextView tvNumber;
    TextView tvScore;
    TextView tvRatingNumber;
    AppCompatRatingBar ratingBar;
    LinearLayout llWelfare;
    AppBarLayout appBarLayout;
    ConstraintLayout clGame;
    ProgressBar progressBar;
    TextView tvDownload;
    TextView tvBooking;
    TextView tvDiscount;
    TextView tvDiscount2;
    LinearLayout llDiscount;
    TextView tvDiscountTitle;
    FrameLayout downloadFl;
    ConstraintLayout navigationLayout;
    Toolbar navigationToolBar;
    TextView deDuctionMoneyTv;
    TextView deDuctionCountTv;
    RelativeLayout rl_deduction;
    Button btnSell;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
