/*
 * Shows one game's page. initView reads the gid extra, sets up a single introduction tab and calls
 * getDetail, whose answer fills the header, scores, vouchers, buttons and optional video, and
 * stores the game. Taps go through onViewClicked by view id. Collect and booking relabel their
 * button from the server's reply, and download uses the stored game's URL through OkDownload. A
 * posted comment reloads the detail. The stored game stays null until a successful detail answer,
 * and download and onDestroy skip their download work until then.
 */
package com.box.chuanqi.activity.main.GameDetail;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.deal.TradeSell.DealSellActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.GameDetailResult;
import com.box.chuanqi.domain.UserInfo;
import com.box.chuanqi.network.API;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.Util;
import com.box.chuanqi.view.CustomViewPager;
import com.box.chuanqi.view.GameDetailVideoPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A game's page (Util.gotoGame): its detail, its introduction, download, collect, booking,
 * vouchers, selling an account and comments.
 */
public class GameDetailActivity extends BaseActivity {

    /**
     * None of these views is assigned in this class's code, yet initView reads several of them, so
     * they must be set before it runs.
     */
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

    /**
     * Game id from the gid extra; sent with the detail, collect, booking and comment requests.
     */
    private String gid;
    private GameDetailResult.DataBean game;
    /**
     * The introduction page is built in code and is the pager's only page.
     */
    private TextView tvIntroduction;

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
        gid = getIntent().getStringExtra("gid");
        // Video and booking stay hidden until the detail answer asks for them.
        videoGroup.setVisibility(View.GONE);
        tvBooking.setVisibility(View.GONE);
        tvIntroduction = new TextView(context);
        // setPadding takes pixels, so the margin is 24 px on any screen density.
        tvIntroduction.setPadding(24, 24, 24, 24);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The returned object is the view itself, which is why isViewFromObject compares
                // by identity.
                container.addView(tvIntroduction);
                return tvIntroduction;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "简介";
            }
        });
        tabLayout.setupWithViewPager(vp);
        getDetail();
    }

    private void getDetail() {
        NetWork.getInstance().getGameDetail(gid, new OkHttpClientManager.ResultCallback<GameDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(GameDetailResult response) {
                // Only code "1" counts as success; anything else shows the server message and
                // leaves every view and the stored game unchanged.
                if (!"1".equals(response.getCode())) {
                    Util.toast(context, response.getMsg());
                    return;
                }
                game = response.getData();
                tvTitle.setText(game.getGamename());
                tvGame.setText(game.getGamename());
                tvType.setText(game.getTypeword());
                // Counts are shown as sent, joined to their unit text; for example, 12 gives
                // "12人收藏".
                tvNumber.setText(game.getCollect_count() + "人收藏");
                tvScore.setText(game.getScore() + "分");
                // The star rating is the score string parsed as a float, so "4.5" gives four and a
                // half stars.
                ratingBar.setRating(Float.parseFloat(game.getScore()));
                tvRatingNumber.setText(game.getComment_count() + "条评论");
                tvDiscount.setText(game.getDiscount() + "折");
                deDuctionMoneyTv.setText(game.getCoupon_money() + "元");
                deDuctionCountTv.setText("共" + game.getCoupon_count() + "张");
                // For collected, booked and booking, the value "1" means yes; any other value,
                // null included, picks the other label or hides the button.
                tvCollect.setText("1".equals(game.getCollected()) ? "已收藏" : "收藏");
                tvBooking.setText("1".equals(game.getBooked()) ? "已预约" : "预约");
                tvBooking.setVisibility("1".equals(game.getBooking()) ? View.VISIBLE : View.GONE);
                tvIntroduction.setText(game.getIntroduction());
                Glide.with(context).load(game.getPic()).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty)
                        .error(R.mipmap.img_square_emty)).into(ivGame);
                // The video group and player are set up only when a video URL is present; an empty
                // one keeps the group hidden.
                if (!TextUtils.isEmpty(game.getVideo())) {
                    videoGroup.setVisibility(View.VISIBLE);
                    player.setUp(game.getVideo(), true, game.getGamename());
                }
            }
        });
    }

    /**
     * Dispatches taps by view id; an id not listed falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the share URL with the saved uid appended.
                share.putExtra(Intent.EXTRA_TEXT, HttpUrl.SHARE_URL + SaveUserInfoManager.getInstance(context).get("uid"));
                startActivity(Intent.createChooser(share, "分享"));
                break;
            // Tapping the icon or the progress bar runs download().
            case R.id.iv_download:
            case R.id.progress_download:
                download();
                break;
            case R.id.iv_video_voice:
                // Mute is a flag on the shared GSYVideoManager instance, flipped here; the icon
                // dims to 0.4 alpha while muted.
                boolean mute = !GSYVideoManager.instance().isNeedMute();
                GSYVideoManager.instance().setNeedMute(mute);
                ivVideoVoice.setAlpha(mute ? 0.4f : 1f);
                Util.toast(context, mute ? "已静音" : "已打开声音");
                break;
            case R.id.tv_collect:
                // The tap itself changes nothing on screen; the toast and any new label wait for
                // the reply.
                NetWork.getInstance().collectGame(gid, toggle(tvCollect, "已收藏", "收藏"));
                break;
            case R.id.tv_booking:
                NetWork.getInstance().bookGame(gid, toggle(tvBooking, "已预约", "预约"));
                break;
            case R.id.rl_deduction:
                // The voucher row posts a sticky event with code 60 and closes the page; because
                // it is sticky, it also reaches a subscriber that registers later.
                EventBus.getDefault().postSticky(new EventCenter<>(60));
                finish();
                break;
            case R.id.btn_sell:
                Util.skipCheckLogin(this, DealSellActivity.class);
                break;
            case R.id.tv_comment:
                comment();
                break;
        }
    }

    /**
     * Shows the server's message; on success the label follows the state it answers in c ("1" = on).
     */
    private OkHttpClientManager.ResultCallback<ABCResult> toggle(final TextView label, final String on, final String off) {
        return new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(ABCResult response) {
                Util.toast(context, response.getB());
                // Any a other than "1" leaves the label as it was, though the message is still
                // shown.
                if ("1".equals(response.getA())) {
                    label.setText("1".equals(response.getC()) ? on : off);
                }
            }
        };
    }

    /**
     * Starts the package's download, or installs it once downloaded; a running download goes on.
     */
    private void download() {
        // Before the detail arrives there is no URL, so the tap is ignored.
        if (game == null) {
            return;
        }
        final String url = game.getDownload_url();
        // OkDownload keys tasks by URL, so a repeat tap finds the task started earlier.
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null && task.progress.status == Progress.FINISH) {
            APPUtil.installApk(context, new File(task.progress.filePath));
        } else if (task == null || task.progress.status == Progress.ERROR) {
            OkDownload.request(url, OkGo.<File>get(url)).register(new DownloadListener(url) {
                @Override
                public void onStart(Progress progress) {

                }

                @Override
                public void onProgress(Progress progress) {
                    // fraction runs from 0 to 1; for example, 0.375 becomes 37 after the cast
                    // truncates.
                    progressBar.setProgress((int) (progress.fraction * 100));
                    // The label reads 重新下载 on error and 安装 once finished; otherwise it shows the
                    // percent, for example 已下载37%.
                    tvDownload.setText(progress.status == Progress.ERROR ? "重新下载"
                            : progress.status == Progress.FINISH ? "安装" : "已下载" + (int) (progress.fraction * 100) + "%");
                }

                @Override
                public void onError(Progress progress) {

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // A finished download is installed at once, without another tap.
                    APPUtil.installApk(context, file);
                }

                @Override
                public void onRemove(Progress progress) {

                }
            }).start();
        }
    }

    private void comment() {
        // Inflated without a parent because the dialog supplies the container.
        final View view = getLayoutInflater().inflate(R.layout.dialog_comment, null);
        new AlertDialog.Builder(context).setTitle("写评论").setView(view).setNegativeButton("取消", null)
                .setPositiveButton("发表", (dialog, which) -> {
                    UserInfo user = AppService.getUserInfo();
                    String content = ((EditText) view.findViewById(R.id.et_comment)).getText().toString();
                    // The rating is truncated to a whole number, so 3.5 stars is sent as "3".
                    String score = String.valueOf((int) ((RatingBar) view.findViewById(R.id.rb_comment)).getRating());
                    // The user's uid and login name come from AppService, and the type comes from
                    // the page's own type extra; the "0" and the nulls are passed as they stand.
                    API.Retrofit().commitComment(gid, user.getUid(), "0", content, null, user.getUser_login(),
                            getIntent().getStringExtra("type"), score, null).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // The body is read as JSON into an ABCResult before the UI is touched.
                            ABCResult result = new Gson().fromJson(response.body(), ABCResult.class);
                            runOnUiThread(() -> {
                                Util.toast(context, result.getB());
                                if ("1".equals(result.getA())) {
                                    // Reloading refreshes every detail field, including the
                                    // comment count.
                                    getDetail();
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            runOnUiThread(() -> Util.toast(context, "网络异常，请稍后重试"));
                        }
                    });
                }).show();
    }

    /**
     * The download reports into this page's views, so it stops with the page.
     */
    @Override
    protected void onDestroy() {
        // Without a loaded game there is no URL and no task to remove.
        if (game != null) {
            OkDownload.getInstance().removeTask(game.getDownload_url());
        }
        super.onDestroy();
    }
}
