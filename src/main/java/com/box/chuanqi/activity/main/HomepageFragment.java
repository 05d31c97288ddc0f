/*
 * Builds and refreshes the home screen inside MainActivity: a banner, a scrolling notice, a paged
 * shortcut menu, a category grid and a stack of game sections filled from one homepage response.
 * initView runs on lazy load and on event 370. It wires the touch, refresh and scroll listeners,
 * renders the last cached response, and then sends the banner, homepage and notice requests; each
 * callback updates only its own views. renderingInterface places each section of the response into
 * a fixed container, and a successful response is cached under HomePageLit for the next start. Two
 * floating icons slide toward the right edge during a drag and slide back 1.5 s after the finger
 * lifts; the touch listener and FloatTask coordinate this through the isShowFloatImage, timer and
 * upTime fields.
 */
package com.box.chuanqi.activity.main;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.activity.function.ActivityCenter.MessageActivity;
import com.box.chuanqi.activity.function.CustomerService.DealServiceActivity;
import com.box.chuanqi.activity.function.SnatchTreasure.SnatchTreasureMainActivity;
import com.box.chuanqi.activity.function.invate.InvateActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.function.mouthcard.MouthCardActivity;
import com.box.chuanqi.activity.task.TaskActivity;
import com.box.chuanqi.adapter.main.HomepageClassificationAdapter;
import com.box.chuanqi.adapter.main.HomepageClubListAdapter;
import com.box.chuanqi.adapter.main.HomepageNewGameAdapter;
import com.box.chuanqi.adapter.main.HomepagePreOpenAdapter;
import com.box.chuanqi.adapter.main.HomepageRecommendAdapter;
import com.box.chuanqi.adapter.main.HomepageVideoAdapter;
import com.box.chuanqi.adapter.main.HomepageWeekAdapter;
import com.box.chuanqi.adapter.main.MainFlipperAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.HomeNavBean;
import com.box.chuanqi.domain.HomepageBannerResult;
import com.box.chuanqi.domain.HomepageReuslt;
import com.box.chuanqi.domain.MarqueeResult;
import com.box.chuanqi.holder.ImageHolder;
import com.box.chuanqi.holder.NavAdapterViewHolder;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.ACache;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.DimensionUtil;
import com.box.chuanqi.util.LogUtils;
import com.box.chuanqi.util.Util;
import com.box.chuanqi.view.Indicator;
import com.box.chuanqi.view.TransformersLayout.TransformersLayout;
import com.box.chuanqi.view.TransformersLayout.TransformersOptions;
import com.box.chuanqi.view.TransformersLayout.holder.Holder;
import com.box.chuanqi.view.TransformersLayout.holder.TransformersHolderCreator;
import com.box.chuanqi.view.TransformersLayout.listener.OnTransformersItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the lazy-loading base, so no view setup happens until lazyLoad is called; mActivity,
 * findViewById, isLoad and the loading-dialog helpers are inherited members that are used but not
 * declared here.
 */
public class HomepageFragment extends LazyLoadFragment {

    @BindView(R.id.cb_tab)
    ConvenientBanner banner;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_title_new_game)
    TextView tvTitleNewGame;
    @BindView(R.id.rv_new_game)
    RecyclerView rvNewGame;
    @BindView(R.id.iv_first_pay)
    ImageView firstPayIv;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vf)
    AdapterViewFlipper flipper;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.game_nsv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_title_pre_open)
    TextView tvTitlePreOpen;
    @BindView(R.id.rv_pre_open)
    RecyclerView rvPreOpen;
    @BindView(R.id.iv_server)
    ImageView serverIv;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.ll_game_week)
    LinearLayout llGameWeek;
    @BindView(R.id.ll_club_1)
    LinearLayout llClub1;
    @BindView(R.id.ll_club_3)
    LinearLayout llClub3;
    @BindView(R.id.ll_club_2)
    LinearLayout llClub2;
    @BindView(R.id.ll_club_4)
    LinearLayout llClub4;
    @BindView(R.id.ll_club_5)
    LinearLayout llClub5;
    @BindView(R.id.ll_club_6)
    LinearLayout llClub6;
    @BindView(R.id.ll_game_hot)
    LinearLayout llGameHot;
    @BindView(R.id.ll_game_hot2)
    LinearLayout llGameHot2;
    /**
     * True while the floating icons are at their resting place. hideFloatImage clears it and
     * showFloatImage sets it, so one drag hides the icons only once, and a lift schedules their
     * return only after a hide.
     */
    private boolean isShowFloatImage = true;
    /**
     * Horizontal slide distance, measured once after the first layout. Example: a screen 1080 px
     * wide, an icon right edge at 1040 and an icon width of 120 give 1080 - 1040 + 60 = 100, which
     * moves the icon's centre onto the screen edge.
     */
    private int moveDistance;
    private HomepageRecommendAdapter recommendAdapter;
    private HomepageClassificationAdapter classificationAdapter;
    /**
     * Y of the previous touch event. It is reset on every down and move, so the 10 px test
     * compares consecutive events rather than the total drag.
     */
    private float startY;
    /**
     * Pending show timer. The old one is cancelled before a new one is created, so only the latest
     * scheduled FloatTask can fire.
     */
    private Timer timer;
    /**
     * Time of the last lift that scheduled a show; a new touch within 1500 ms of it cancels that
     * pending show.
     */
    private long upTime;
    private HomepageVideoAdapter videoAdapter;
    private HomepagePreOpenAdapter preOpenAdapter;
    private HomepageNewGameAdapter newGameAdapter;
    @BindView(R.id.transformersLayout)
    TransformersLayout transformersLayout;
    @BindView(R.id.tv_title_recommend)
    TextView tv_title_recommend;

    /**
     * Entry point from the lazy-loading base; all view setup and the first requests start here.
     */
    @Override
    protected void lazyLoad() {
        initView();
    }

    /**
     * Returning true opts this fragment into the event delivery handled by the base, which reaches
     * onEventComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter event) {
        // Code 370 rebuilds the whole page, rerunning initView with its listeners and all three
        // requests. Codes 50 and 290 refetch only the homepage sections.
        if (event.getEventCode() == 370) {
            initView();
        } else if (event.getEventCode() == 50
                || event.getEventCode() == 290) {
            getData();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_page;
    }

    /**
     * Loads both floating icons through the skin manager so they follow the active skin. It runs
     * first in initView, so a rebuild picks up a skin change.
     */
    private void changeSkin() {
        SkinManager.get().setImageDrawable(firstPayIv, R.mipmap.main_first_pay);
        SkinManager.get().setImageDrawable(serverIv, R.mipmap.img_home_server);
    }

    private void initView() {
        changeSkin();
        //添加对首充活动的监听
        firstPayIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取到悬浮图标中心到屏幕右边的距离
                moveDistance = DimensionUtil.getWidth(mActivity) - (firstPayIv.getRight()) + firstPayIv.getWidth() / 2;
                // Removing the listener makes this a one-shot. Without it, every later layout pass
                // would re-measure and reset the margin again.
                firstPayIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Pushes the content down by 120 dp. The cast requires rlContent to sit inside a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                params.topMargin = DimensionUtil.dpToPx(mActivity, 120);
                rlContent.setLayoutParams(params);
            }
        });
        //设置首页滑动悬浮功能
        ((MainActivity) mActivity).setTouchListener(new MainActivity.TouchListener() {
            @Override
            public void touchEvent(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch within 1.5 s of the last lift cancels the pending FloatTask,
                        // so the icons stay hidden while the user keeps scrolling.
                        if (System.currentTimeMillis() - upTime < 1500) {
                            timer.cancel();
                        }
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //手指在屏幕上滑动
                        if (Math.abs(startY - event.getY()) > 10f && isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //手指离开屏幕
                        if (!isShowFloatImage) {
                            upTime = System.currentTimeMillis();
                            if (timer != null) timer.cancel();
                            timer = new Timer();
                            // A TimerTask runs on the timer's background thread, which is why
                            // FloatTask switches to the UI thread before animating.
                            timer.schedule(new FloatTask(), 1500);
                        }
                        break;
                }
            }
        });
        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSlideData();
                getData();
                getRebate();
            }
        });
        //设置在滑动时暂停视频功能
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!isVideoVisible()) {
                    GSYVideoManager.onPause();
                }
            }
        });
        // Six shortcut entries; their order must match the position switch in the click listener
        // below.
        List<HomeNavBean> data = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    data.add(new HomeNavBean(R.mipmap.img_home_newgame, "新游首发", ""));
                    break;
                case 1:
                    data.add(new HomeNavBean(R.mipmap.icon_task, "任务赚金", ""));
                    break;
                case 2:
                    data.add(new HomeNavBean(R.mipmap.icon_deal, "活动中心", ""));
                    break;
                case 3:
                    data.add(new HomeNavBean(R.mipmap.icon_points, "金币夺宝", ""));
                    break;
                case 4:
                    data.add(new HomeNavBean(R.mipmap.img_home_invate, "邀请赚钱", ""));
                    break;
                case 5:
                    data.add(new HomeNavBean(R.mipmap.icon_vip, "会员福利", ""));
                    break;
            }
        }
        // A local lookup of the same view; the delayed runnables below capture this local.
        TransformersLayout transformersLayout = (TransformersLayout) findViewById(R.id.transformersLayout);
        // Paging mode with one line of five columns per page, so six entries give two pages and
        // the second page holds one item.
        transformersLayout.apply(
                new TransformersOptions.Builder()
                        // 滚动模式
                        .pagingMode(true)
                        // 每页最大行数
                        .lines(1)
                        // 每页最大列数
                        .spanCount(5)
                        // 滚动条厚度
                        .scrollBarHeight(DimensionUtil.dpToPx(mActivity, 3))
                        // 滚动条圆角
                        .scrollBarRadius(DimensionUtil.dpToPx(mActivity, 3) / 2f)
                        // 滚动条顶部间距
                        .scrollBarTopMargin(DimensionUtil.dpToPx(mActivity, 0))
                        // 滚动条底部间距
                        .scrollBarBottomMargin(DimensionUtil.dpToPx(mActivity, 6))
                        // 滚动条宽度
                        .scrollBarWidth(DimensionUtil.dpToPx(mActivity, 25))
                        // 滚动条背景颜色
                        .scrollBarTrackColor(Color.parseColor("#e5e5e5"))
                        // 滚动条滑块颜色
                        .scrollBarThumbColor(getResources().getColor(R.color.bool_orange))
                        .build()).addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the data list above. Positions 1, 3 and 4 go through
                // skipCheckLogin, and 2 opens without a login check. Position 5 checks login
                // itself so it can pass the stored uid as an extra. Position 0 posts sticky event
                // 110 instead of starting an activity.
                switch (position) {
                    case 0:
                        EventBus.getDefault().postSticky(new EventCenter<String>(110, ""));
                        break;
                    case 1:
                        Util.skipCheckLogin(mActivity, TaskActivity.class);
                        break;
                    case 2:
                        Util.skip(mActivity, MessageActivity.class);
                        break;
                    case 3:
                        Util.skipCheckLogin(mActivity, SnatchTreasureMainActivity.class);
                        break;
                    case 4:
                        Util.skipCheckLogin(mActivity, InvateActivity.class);
                        break;
                    case 5:
                        if (AppService.isLogined) {
                            Intent intent = new Intent(mActivity, MouthCardActivity.class);
                            intent.putExtra("uid", SaveUserInfoManager.getInstance(mActivity).get("uid"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        }).load(data, new TransformersHolderCreator<HomeNavBean>() {

            @Override
            public Holder<HomeNavBean> createHolder(View itemView) {
                return new NavAdapterViewHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_menu;
            }
        });
        // Both Handlers post on the UI thread's looper; the second scrollToStart call runs one
        // second after the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                transformersLayout.scrollToStart(true,5);
            }
        },3000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                transformersLayout.scrollToStart(true,0);
            }
        },4000);
        // Renders the last successful response from cache before any request, so the page is
        // filled while the network call runs. With no cache yet, this step is skipped.
        JSONObject jsonObject = ACache.get(mActivity).getAsJSONObject("HomePageLit");
        if (jsonObject != null) {
            HomepageReuslt.DataBean dataBean = new Gson().fromJson(jsonObject.toString(), HomepageReuslt.DataBean.class);
            renderingInterface(dataBean);
        }
        // The three requests are independent, and their callbacks may arrive in any order because
        // each one updates different views.
        getSlideData();
        getData();
        getRebate();
        // The category grid is static and does not depend on any response.
        initClassification();
    }

    /**
     * Fetches the homepage sections for the agent id, the stored imei and the login name, renders
     * them, and caches the data under HomePageLit, the key that initView reads.
     */
    private void getData() {
        showLoadingDialog();
        NetWork.getInstance().getHomepageData(APPUtil.getAgentId(mActivity), SaveUserInfoManager.getInstance(mActivity).
                get("imei"), AppService.getUserInfo().getUser_login(), new OkHttpClientManager.ResultCallback<HomepageReuslt>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both outcomes stop the refresh spinner and close the dialog, so a failed pull
                // does not leave the spinner running.
                swipeRefreshLayout.setRefreshing(false);
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(HomepageReuslt response) {
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                // Only code "1" with non-null data is rendered; any other response leaves the
                // current page and the cache untouched.
                if (response == null || !response.getCode().equals("1")) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                // Rendering happens before caching, so a failed cache write never keeps the new
                // data off the screen.
                renderingInterface(response.getData());
                ACache mCache = ACache.get(mActivity);
                try {
                    Gson gson = new Gson();
                    // Converts the data with Gson and then to a JSONObject, so ACache stores JSON
                    // that initView can parse back into a DataBean.
                    mCache.put("HomePageLit", new JSONObject(gson.toJson(response.getData())));
                } catch (JSONException e) {
                    // A failed conversion only skips caching; the page is already rendered.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps each response section to its fixed container. Sections drawn with addPicClub,
     * addHomeRV, addClub or addClubList are hidden when their section or list is null. The
     * recommend, booking, server-soon and video rows have no else branch, so they keep their
     * previous content when absent.
     */
    private void renderingInterface(HomepageReuslt.DataBean dataBean) {
        LogUtils.e("renderingInterface");
        //推荐游戏
        if (dataBean.getIndex() != null && dataBean.getIndex().getList() != null) {
            initRecommendGame(dataBean.getIndex());
        }
        //平台专属游戏
        if (dataBean.getSpecialClothes() != null && dataBean.getSpecialClothes().getList() != null) {
            // Passes the item's own name as the title, while the other picture sections pass the
            // section title.
            addPicClub(dataBean.getSpecialClothes().getList().getImg(), dataBean.getSpecialClothes().getList().getName(), dataBean.getSpecialClothes().getList().getUrl(), llFirst);
        } else {
            llFirst.setVisibility(View.GONE);
        }
        //本周热游
        if (dataBean.getWeekhot() != null && dataBean.getWeekhot().getList() != null) {
            addHomeRV(dataBean.getWeekhot().getList(), llGameWeek, dataBean.getWeekhot().getTitle());
        } else {
            llGameWeek.setVisibility(View.GONE);
        }
        //赠送专区
        if (dataBean.getGiveRecharge() != null && dataBean.getGiveRecharge().getList() != null) {
            addPicClub(dataBean.getGiveRecharge().getList().getImg(), dataBean.getGiveRecharge().getTitle(), dataBean.getGiveRecharge().getList().getUrl(), llClub1);
        } else {
            llClub1.setVisibility(View.GONE);
        }
        //新游预约
        if (dataBean.getBookingGame() != null && dataBean.getBookingGame().getList() != null) {
            initNewGame(dataBean.getBookingGame().getList(), dataBean.getBookingGame().getTitle());
        }
        //优选专属
        if (dataBean.getQualitySelection() != null && dataBean.getQualitySelection().getList() != null) {
            addPicClub(dataBean.getQualitySelection().getList().getImg(), dataBean.getQualitySelection().getTitle(), dataBean.getQualitySelection().getList().getUrl(), llClub2);
        } else {
            llClub2.setVisibility(View.GONE);
        }
        //热门游戏
        if (dataBean.getRecommendList() != null && dataBean.getRecommendList().getList() != null) {
            addHomeRV(dataBean.getRecommendList().getList(), llGameHot, dataBean.getRecommendList().getTitle());
        } else {
            llGameHot.setVisibility(View.GONE);
        }
        //一元专区
        if (dataBean.getOneYuanZone() != null && dataBean.getOneYuanZone().getList() != null) {
            // addClub also shows abstractX as a description line when it is non-empty.
            addClub(dataBean.getOneYuanZone().getList().getImg(), dataBean.getOneYuanZone().getTitle(), dataBean.getOneYuanZone().getList().getUrl(), llClub3, dataBean.getOneYuanZone().getList().getAbstractX());

        } else {
            llClub3.setVisibility(View.GONE);
        }
        //即将开服
        if (dataBean.getServerSoon() != null && dataBean.getServerSoon().getList() != null) {
            initPreOpen(dataBean.getServerSoon());
        }
        //游戏无限转
        if (dataBean.getUnlimitedLottery() != null && dataBean.getUnlimitedLottery().getList() != null) {
            addClub(dataBean.getUnlimitedLottery().getList().getImg(), dataBean.getUnlimitedLottery().getTitle(), dataBean.getUnlimitedLottery().getList().getUrl(), llClub4, dataBean.getUnlimitedLottery().getList().getAbstractX());
        } else {
            llClub4.setVisibility(View.GONE);
        }
        //新游推荐
        if (dataBean.getMNewGameRecommend() != null && dataBean.getMNewGameRecommend().getList() != null) {
            addHomeRV(dataBean.getMNewGameRecommend().getList(), llGameHot2, dataBean.getMNewGameRecommend().getTitle());
        } else {
            llGameHot2.setVisibility(View.GONE);
        }
        //画质优化
        if (dataBean.getOptimizeImageQuality() != null && dataBean.getOptimizeImageQuality().getList() != null) {
            initVideo(dataBean.getOptimizeImageQuality());
        }
        //轻松托管
        if (dataBean.getEasyToPlace() != null && dataBean.getEasyToPlace().getList() != null && dataBean.getHangUpGame() != null && dataBean.getHangUpGame().getList() != null) {
            // Needs both sections. easyToPlace supplies the header image, name, link and
            // description; hangUpGame supplies the type title and the game list. Style 0 keeps the
            // default background.
            addClubList(dataBean.getEasyToPlace().getList().getName(), dataBean.getEasyToPlace().getList().getUrl(),
                    dataBean.getEasyToPlace().getList().getImg(), dataBean.getHangUpGame().getTitle(), dataBean.getHangUpGame().getList(), llClub5, dataBean.getEasyToPlace().getList().getAbstractX(), 0);
        } else {
            llClub5.setVisibility(View.GONE);
        }
        //二次元与卡牌游戏
        if (dataBean.getQuadraticElement() != null && dataBean.getQuadraticElement().getList() != null && dataBean.getCardGame() != null && dataBean.getCardGame().getList() != null) {
            // The same pairing with quadraticElement and cardGame; style 1 swaps in the second
            // background drawable.
            addClubList(dataBean.getQuadraticElement().getList().getName(), dataBean.getQuadraticElement().getList().getUrl(),
                    dataBean.getQuadraticElement().getList().getImg(), dataBean.getCardGame().getTitle(), dataBean.getCardGame().getList(), llClub6, dataBean.getQuadraticElement().getList().getAbstractX(), 1);
        } else {
            llClub6.setVisibility(View.GONE);
        }
    }

    //更新首页轮播图
    public void getSlideData() {
        // Rebuilds the banner only when the domain and the list are both present. A failed request
        // is only logged, and the previous banner stays.
        NetWork.getInstance().requestSlideUrl(new OkHttpClientManager.ResultCallback<HomepageBannerResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("getSlideData", e.getMessage());
            }

            @Override
            public void onResponse(HomepageBannerResult result) {
                if (result != null && result.getData() != null && result.getData().getDomain() != null && result.getData().getData() != null) {
                    List<HomepageBannerResult.DataBeanX.DataBean> dataBeans = result.getData().getData();
                    // The banner field is checked because the callback can arrive after the views
                    // have been unbound.
                    if (banner != null && dataBeans != null) {
                        banner.setPages(new CBViewHolderCreator<ImageHolder>() {
                            @Override
                            public ImageHolder createHolder(View itemView) {
                                return new ImageHolder(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_image_net;
                            }
                        }, dataBeans).setPageIndicator(new int[]{R.mipmap.icon_point_gray, R.mipmap.icon_point_bule})
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // dataBeans is captured from this response, so click
                                        // positions index the same list the banner was built from.
                                        HomepageBannerResult.DataBeanX.DataBean bean = dataBeans.get(position);
                                        // linkType "0" prefixes URL_WWW to a relative path, "1"
                                        // passes tagUrl to the scheme router, "2" treats tagUrl as
                                        // a game id, and "3" opens tagUrl as a complete address.
                                        // Any other value does nothing.
                                        switch (bean.getLinkType()) {
                                            case "0":
                                                H5WebActivity.startSelf(mActivity, HttpUrl.URL_WWW + bean.getTagUrl(), "");
                                                break;
                                            case "1":
                                                Util.skipUrlScheme(mActivity, bean.getTagUrl(), "");
                                                break;
                                            case "2":
                                                Util.gotoGame(mActivity, bean.getTagUrl(), "", false);
                                                break;
                                            case "3":
                                                H5WebActivity.startSelf(mActivity, bean.getTagUrl(), "");
                                                break;
                                        }
                                    }
                                });
                        // Turns the pages every 5000 ms; this is restarted after each successful
                        // fetch.
                        banner.startTurning(5000);
                        LogUtils.i("getSlideData", dataBeans.size() + "");
                    }
                }
            }
        });
    }

    //更新首页滚动通知
    private void getRebate() {
        // Replaces the flipper's adapter only on code "1" with data. Errors are ignored, so the
        // previous notices stay.
        NetWork.getInstance().requestmarqueeUrl(new OkHttpClientManager.ResultCallback<MarqueeResult>() {

            @Override
            public void onResponse(MarqueeResult response) {
                if (response != null && response.getData() != null) {
                    if ("1".equals(response.getCode())) {
                        MainFlipperAdapter adapter = new MainFlipperAdapter(response.getData(), mActivity);
                        flipper.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * On later renders, reuses the adapter through setNewData. The layout manager and click
     * listener are set only when the adapter is first created, so listeners do not stack up.
     */
    private void initNewGame(List<HomepageReuslt.DataBean.BookingGameBean.ListBeanXXXX> listBeans, String title) {
        tvTitleNewGame.setText(title);
        if (rvNewGame.getAdapter() != null) {
            newGameAdapter.setNewData(listBeans);
        } else {
            rvNewGame.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            newGameAdapter = new HomepageNewGameAdapter(listBeans);
            rvNewGame.setAdapter(newGameAdapter);
            newGameAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Looks up the item at click time, so it reflects any data swapped in by
                // setNewData. Only this row passes the MakePointGame tag.
                Util.gotoGame(mActivity, newGameAdapter.getItem(position).getId(), "MakePointGame", false);
            });
        }
    }

    /**
     * Unlike the other rows, this creates a new layout manager and adapter on every render,
     * together with a new click listener.
     */
    private void initRecommendGame(HomepageReuslt.DataBean.IndexBean recommendBean) {
        rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new HomepageRecommendAdapter(recommendBean.getList());
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.gotoGame(mActivity, recommendAdapter.getItem(position).getId(), "", false);
        });
    }

    /**
     * Same reuse pattern as initNewGame, but items are opened by getGid rather than getId.
     */
    private void initPreOpen(HomepageReuslt.DataBean.ServerSoonBean serverSoonBean) {
        tvTitlePreOpen.setText(serverSoonBean.getTitle());
        if (rvPreOpen.getAdapter() != null) {
            preOpenAdapter.setNewData(serverSoonBean.getList());
        } else {
            rvPreOpen.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            preOpenAdapter = new HomepagePreOpenAdapter(serverSoonBean.getList());
            rvPreOpen.setAdapter(preOpenAdapter);
            preOpenAdapter.setOnItemClickListener((adapter, view, position) -> {
                Util.gotoGame(mActivity, preOpenAdapter.getItem(position).getGid(), "", false);
            });
        }
    }

    /**
     * Reuses the adapter when present. The snap helper and scroll listener are attached only the
     * first time, because attaching a second SnapHelper to the same RecyclerView throws
     * IllegalStateException.
     */
    private void initVideo(HomepageReuslt.DataBean.OptimizeImageQualityBean optimizeImageQualityBean) {
        tvVideo.setText(optimizeImageQualityBean.getTitle());
        if (rvVideo.getAdapter() != null) {
            videoAdapter.setNewData(optimizeImageQualityBean.getList());
        } else {
            rvVideo.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            videoAdapter = new HomepageVideoAdapter(optimizeImageQualityBean.getList());
            rvVideo.setAdapter(videoAdapter);
            videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                Util.gotoGame(mActivity, videoAdapter.getItem(position).getId(), "", false);
            });
            // Snaps to one video card per swipe.
            new PagerSnapHelper().attachToRecyclerView(rvVideo);
            rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When a drag starts, releases all players only if the current one carries
                    // this adapter's tag and is not full screen. It then rebinds the items so each
                    // card shows its idle state.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (GSYVideoManager.instance().getPlayTag().equals(HomepageVideoAdapter.TAG)) {
                            if (GSYVideoManager.isFullState(mActivity)) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            videoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds eight category tiles from two parallel resource arrays; both arrays must hold at
     * least eight entries, or indexing fails.
     */
    private void initClassification() {
        List<HomepageClassificationAdapter.ClassificationBean> list = new ArrayList<>();
        String[] classificationNames = getResources().getStringArray(R.array.homepage_class_name);
        TypedArray classificationPics = getResources().obtainTypedArray(R.array.homepage_class_pic);
        for (int i = 0; i < 8; i++) {
            list.add(new HomepageClassificationAdapter.ClassificationBean(classificationNames[i], classificationPics.getResourceId(i, 0)));
        }
        // A TypedArray must be recycled after reading; the resource ids already copied into the
        // beans remain valid.
        classificationPics.recycle();
        // Four columns, so the eight tiles fill two rows.
        rvClassification.setLayoutManager(new GridLayoutManager(mActivity, 4));
        classificationAdapter = new HomepageClassificationAdapter(list);
        rvClassification.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Posts sticky event 100 carrying the tapped name; as a sticky post, it stays
            // available to a subscriber that registers later.
            EventBus.getDefault().postSticky(new EventCenter<>(100, classificationAdapter.getItem(position).getName()));
        });
    }

    /**
     * Rebuilds a horizontal three-row game grid in group, with a title and a page indicator.
     * Clearing group first means repeated renders replace the content instead of appending to it.
     */
    private void addHomeRV(List<HomepageReuslt.GameBean> list, ViewGroup group, @Nullable String title) {
        group.removeAllViews();
        group.setVisibility(View.VISIBLE);
        View gameView = LayoutInflater.from(mActivity).inflate(R.layout.layout_homepage_page_rv, null);
        LinearLayout linearLayout = gameView.findViewById(R.id.body);
        TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
        if (title != null) {
            tvTitle.setText(title);
        }
        // Only the section titled 新游推荐 shows the more link, which posts the same sticky event 110
        // as nav position 0.
        if ("新游推荐".equals(title)) {
            TextView tvNewGameMore = linearLayout.findViewById(R.id.tv_new_game_more);
            tvNewGameMore.setVisibility(View.VISIBLE);
            tvNewGameMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(new EventCenter<>(110, ""));
                }
            });
        }
        RecyclerView rv = linearLayout.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3, GridLayoutManager.HORIZONTAL, false));
        HomepageWeekAdapter adapter = new HomepageWeekAdapter(list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads from the adapter's data at click time rather than from the captured list.
            HomepageReuslt.GameBean gameBean = (HomepageReuslt.GameBean) adapter1.getData().get(position);
            Util.gotoGame(mActivity, gameBean.getId(), "", false);
        });
        // After a fling, the snap helper settles the nearest column at the centre.
        new LinearSnapHelper().attachToRecyclerView(rv);
        Indicator indicator = linearLayout.findViewById(R.id.indicator);
        // One indicator dot per three games, rounded up: 9 games give 3 dots, 7 games give 7 / 3 +
        // 1 = 3, and an empty list gives 0.
        if (list.size() % 3 == 0) {
            indicator.setIndicatorSize(list.size() / 3);
        } else {
            indicator.setIndicatorSize(list.size() / 3 + 1);
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the last fully visible index picks the dot: index 5
                // selects 5 / 3 = 1, and -1 (nothing fully visible) gives 0. The cast holds
                // because GridLayoutManager extends LinearLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    indicator.select(position / 3);
                }
            }
        });
        group.addView(linearLayout);
    }

    /**
     * Builds a single image tile with a title and an optional description; url is the image and
     * gotoUrl is the click target. A click without login opens LoginActivity instead.
     */
    private void addClub(String url,  @Nullable String title, String gotoUrl, ViewGroup group, @Nullable String describe) {
        group.setVisibility(View.VISIBLE);
        group.removeAllViews();
        View clubView = LayoutInflater.from(mActivity).inflate(R.layout.layout_homepage_club, null);
        ConstraintLayout constraintLayout = clubView.findViewById(R.id.body);
        TextView tv = constraintLayout.findViewById(R.id.tv);
        tv.setText(title);
        ImageView iv = constraintLayout.findViewById(R.id.iv);
        Glide.with(mActivity).load(url).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty
        ).error(R.mipmap.img_square_emty)).into(iv);
        constraintLayout.setOnClickListener(v -> {
            if (AppService.isLogined) {
                Util.skipUrlScheme(mActivity, gotoUrl, title);
            } else {
                Util.skip(mActivity, LoginActivity.class);
            }
        });
        // The description is shown only for non-empty text; otherwise tv_describe keeps the
        // visibility set in the layout.
        if (describe != null && !describe.equals("")) {
            TextView tvDescribe = constraintLayout.findViewById(R.id.tv_describe);
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(describe);
        }
        group.addView(constraintLayout);
    }

    /**
     * Same as addClub but without the description line, and using the picture layout.
     */
    private void addPicClub(String imgUrl, @Nullable String title, String gotoUrl, ViewGroup group) {
        group.setVisibility(View.VISIBLE);
        group.removeAllViews();
        View clubView = LayoutInflater.from(mActivity).inflate(R.layout.layout_homepage_pic, null);
        LinearLayout linearLayout = clubView.findViewById(R.id.body);
        TextView tv = linearLayout.findViewById(R.id.tv);
        tv.setText(title);
        ImageView iv = linearLayout.findViewById(R.id.iv);
        Glide.with(mActivity).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty
        ).error(R.mipmap.img_square_emty)).into(iv);
        linearLayout.setOnClickListener(v -> {
            if (AppService.isLogined) {
                Util.skipUrlScheme(mActivity, gotoUrl, title);
            } else {
                Util.skip(mActivity, LoginActivity.class);
            }
        });
        group.addView(linearLayout);
    }

    /**
     * name is shown as the title and is also passed to skipUrlScheme when the image is clicked.
     */
    private void addClubList(String name, String gotoUrl, String imgUrl, String typeTitle, List<HomepageReuslt.PicGameBean> list, ViewGroup group, @Nullable String describe, int style) {
        group.setVisibility(View.VISIBLE);
        group.removeAllViews();
        View listView = LayoutInflater.from(mActivity).inflate(R.layout.layout_homepage_club_with_list, null);
        ConstraintLayout constraintLayout = listView.findViewById(R.id.body);
        TextView tvTitle = constraintLayout.findViewById(R.id.tv_title);
        TextView tvType = constraintLayout.findViewById(R.id.tv_type);
        ImageView iv = constraintLayout.findViewById(R.id.iv);
        Glide.with(mActivity).load(imgUrl).apply(new RequestOptions().error(R.mipmap.img_square_emty)
                .placeholder(R.mipmap.img_square_emty)).into(iv);
        // Only the header image opens gotoUrl; the grid items below open games by id.
        iv.setOnClickListener(v -> {
            if (AppService.isLogined) {
                Util.skipUrlScheme(mActivity, gotoUrl, name);
            } else {
                Util.skip(mActivity, LoginActivity.class);
            }
        });
        // Style 1 swaps the background through the skin manager; any other style keeps the
        // layout's default.
        if(style==1){
            ImageView iv_bg = constraintLayout.findViewById(R.id.iv_bg);
            SkinManager.get().setImageDrawable(iv_bg,R.drawable.bg_home_club_list_2);
        }
        if (describe != null && !describe.equals("")) {
            TextView tvDescribe = constraintLayout.findViewById(R.id.tv_describe);
            tvDescribe.setVisibility(View.VISIBLE);
            tvDescribe.setText(describe);
        }
        // The tag holds which page shows next. Starting it at 3 makes the performClick below show
        // the first page and move the tag to 1.
        TextView tvChange = constraintLayout.findViewById(R.id.tv_change);
        tvChange.setTag(3);
        tvTitle.setText(name);
        tvType.setText(typeTitle);
        RecyclerView rv = constraintLayout.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Starts empty; the first page is filled by the click handler, not here.
        HomepageClubListAdapter homepageClubListAdapter = new HomepageClubListAdapter(new ArrayList<>());
        rv.setAdapter(homepageClubListAdapter);
        homepageClubListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomepageReuslt.PicGameBean bean = (HomepageReuslt.PicGameBean) adapter.getData().get(position);
            Util.gotoGame(mActivity, bean.getId(), "", false);
        });
        // 每次点击切换显示下一组（每组6个）游戏
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HomepageReuslt.PicGameBean> newList = new ArrayList<>();
                int type = (Integer) v.getTag();
                // Pages cycle: tag 1 shows items 6 to 11, tag 2 shows 12 to 17, and tag 3 shows 0
                // to 5. Indices past the list size are skipped, so with 8 games the pages hold 6,
                // 2 and 0 items. Games past index 17 never appear.
                switch (type) {
                    case 1:
                        for (int i = 6; i < 12; i++) {
                            if (i < list.size()) {
                                newList.add(list.get(i));
                            }
                        }
                        homepageClubListAdapter.setNewData(newList);
                        v.setTag(2);
                        break;
                    case 2:
                        for (int i = 12; i < 18; i++) {
                            if (i < list.size()) {
                                newList.add(list.get(i));
                            }
                        }
                        homepageClubListAdapter.setNewData(newList);
                        v.setTag(3);
                        break;
                    case 3:
                        for (int i = 0; i < 6; i++) {
                            if (i < list.size()) {
                                newList.add(list.get(i));
                            }
                        }
                        homepageClubListAdapter.setNewData(newList);
                        v.setTag(1);
                        break;
                }
            }
        });
        // Simulates the first click to load page one and advance the tag; this must run after the
        // listener is set.
        tvChange.performClick();
        group.addView(constraintLayout);
    }

    /**
     * 视频控件是否可见
     */
    private boolean isVideoVisible() {
        // Returns whether any part of rvVideo is currently on screen, using getLocalVisibleRect.
        Rect bounds = new Rect();
        nestedScrollView.getHitRect(bounds);
        return rvVideo.getLocalVisibleRect(bounds);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isLoad guards calls made before the lazy setup. Once the page is loaded, any visibility
        // change pauses the shared player, whichever screen started it.
        if (isLoad) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the current player belongs to the video row, leaving other players
        // alone.
        if (GSYVideoManager.instance().getPlayTag().equals(HomepageVideoAdapter.TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @OnClick({R.id.iv_first_pay, R.id.iv_server, R.id.tv_new_game_more})
    public void onViewClicked(View view) {
        // The server icon needs login. The first-pay icon opens a web page with the login name,
        // stored imei and agent id as query parameters. The more link posts sticky event 10.
        switch (view.getId()) {
            case R.id.iv_server:
                if (AppService.isLogined) {
                    Intent intent = new Intent(mActivity, DealServiceActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_first_pay:
                H5WebActivity.startSelf(mActivity, HttpUrl.URL_WWW + "Activity/index/Newwelfare?username=" + AppService.getUserInfo().getUser_login() + "&imei=" +
                        SaveUserInfoManager.getInstance(mActivity).
                                get("imei") + "&cpsname=" + APPUtil.getAgentId(mActivity), "");
                break;
            case R.id.tv_new_game_more:
                EventBus.getDefault().postSticky(new EventCenter<>(10));
                break;
        }
    }

    /**
     * 显示悬浮图标的动画
     */
    private void showFloatImage(int distance) {
        Log.e("Tag", "显示动画执行 distance = " + distance);
        // The flag is set when the animation starts, so a new drag during the 300 ms animation can
        // hide the icons again at once.
        isShowFloatImage = true;
        // Translates from the offset back to 0 while raising alpha from 0.5 to 1.
        TranslateAnimation animation = new TranslateAnimation(distance, 0, 0, 0);
        animation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the final frame. The views never move in layout, so after a hide they
        // stay drawn offset and half transparent, while clicks still land on their laid-out
        // position.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        firstPayIv.startAnimation(animationSet);
        // The same AnimationSet instance drives both icons, so they move in step.
        serverIv.startAnimation(animationSet);
    }

    /**
     * 隐藏悬浮图标的动画
     */
    private void hideFloatImage(int distance) {
        // Clears the flag before animating, so further moves in the same drag do not hide the
        // icons again.
        isShowFloatImage = false;
        TranslateAnimation animation = new TranslateAnimation(0, distance, 0, 0);
        animation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        firstPayIv.startAnimation(animationSet);
        serverIv.startAnimation(animationSet);
    }

    /**
     * 滑动悬浮图标延迟
     */
    class FloatTask extends TimerTask {
        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }
}
