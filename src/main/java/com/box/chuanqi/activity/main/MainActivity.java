/*
 * Runs the app's main screen: five fragment pages in a pager, switched by a custom bottom tab bar.
 * initView binds the views, stores a device identifier, may show a notice, and requests the box
 * settings. The fragments and adapter are built only in initData, which runs once that request
 * returns with a response or an error. initData then checks storage permission before the
 * first-launch game jump and the update check. selectTab keeps the icons, label colours and status
 * bar in step with the pager. Event-bus codes, onResume and window focus changes trigger user-info
 * refreshes, tab switches and an extension lookup.
 */
package com.box.chuanqi.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.hubert.guide.util.LogUtil;
import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.NetWorkErrorActivity;
import com.box.chuanqi.activity.deal.TradeFragment;
import com.box.chuanqi.activity.function.UserFragment;
import com.box.chuanqi.activity.function.dedution.DeductionListFragment;
import com.box.chuanqi.activity.hall.TabTypeFragment;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.ApkModel;
import com.box.chuanqi.domain.BoxSettingResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.ExtendGameResult;
import com.box.chuanqi.domain.UpdateResult;
import com.box.chuanqi.domain.UserInfo;
import com.box.chuanqi.network.GetDataImpl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.ChangeSkinUtil;
import com.box.chuanqi.util.DialogUtil;
import com.box.chuanqi.util.LogUtils;
import com.box.chuanqi.util.OnPagerChangeListenerImp;
import com.box.chuanqi.util.TimeUtils;
import com.box.chuanqi.util.Util;
import com.box.chuanqi.view.NotSlideViewpager;
import com.box.chuanqi.view.Test;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

@Test
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Adapter over mFragments; created in initData once the box-settings request has returned.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Page order is fixed by initData and relied on by position elsewhere: index 1 is cast to
     * TabTypeFragment in onEventComming, and selectTab uses positions 0 to 4. It stays null until
     * initData runs.
     */
    private List<Fragment> mFragments;
    /**
     * Public and static, so it can be reached without an instance of this activity; each initView
     * call overwrites it with the current activity's pager.
     */
    public static NotSlideViewpager mViewPager;
    /**
     * Tab labels by page position, as selectTab colours them: tv1 is page 0, tv2 is page 1, tv5 is
     * page 2, tv3 is page 3 and tv4 is page 4.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tvMessage;
    /**
     * Tab icons by page position: mImgGame is 0, mImgGift is 1, iv_func is 2, mImgMessage is 3 and
     * mImgUser is 4; tvMessage is the unread-count badge.
     */
    private ImageView mImgGame, mImgUser, mImgMessage, mImgGift, iv_func;
    /**
     * Clickable tab containers; onClick maps mVideo to page 2, mTabMessage to page 3 and mTabGift
     * to page 1.
     */
    private LinearLayout mTabGame, mTabMessage, mTabGift, mVideo;
    private ConstraintLayout mTabUser;
    private LinearLayout mBottom;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always exceeds the 2000 ms window and shows the toast.
     */
    private long exitTime = 0;
    /**
     * Becomes true once the extension request returns any response, including a null one; until
     * then, every window focus change sends the request again.
     */
    private boolean isExtendLoad = false;

    /**
     * Callback that sees every touch event this activity dispatches, before the view hierarchy
     * gets it.
     */
    public interface TouchListener {
        public void touchEvent(MotionEvent event);
    }

    /**
     * Holds a single listener; each setTouchListener call replaces the previous one, and null
     * turns forwarding off.
     */
    private TouchListener touchListener;

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Maps event-bus codes to actions; codes not listed are ignored. Codes 10, 100 and 110 set
     * index 3, 0 or 1 on the page-1 fragment before switching to it, so that fragment has its
     * index when it is shown. Code 60 only switches to page 2. The cast needs mFragments to have
     * been built by initData.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        LogUtil.e("onEventComming = " + eventCenter.getEventCode());
        // Code 50 reloads the user info, which also refreshes the unread badge in getUserInfo.
        if (eventCenter.getEventCode() == 50) {//刷新用户信息
            getUserInfo();
        } else if (eventCenter.getEventCode() == 290) {//隐藏消息未读数
            tvMessage.setVisibility(View.GONE);
        } else if (eventCenter.getEventCode() == 10) {
            ((TabTypeFragment) mFragments.get(1)).setIndex(3);
            // Changing the page fires the pager listener registered in initView, which runs
            // selectTab to update the tab bar.
            mViewPager.setCurrentItem(1);
        } else if (eventCenter.getEventCode() == 100) {
            ((TabTypeFragment) mFragments.get(1)).setIndex(0);
            mViewPager.setCurrentItem(1);
        } else if (eventCenter.getEventCode() == 110) {
            ((TabTypeFragment) mFragments.get(1)).setIndex(1);
            mViewPager.setCurrentItem(1);
        } else if (eventCenter.getEventCode() == 60) {
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void initView() {
        // Transparent status bar with light font, matching what selectTab sets for page 0, the
        // page shown first.
        ImmersionBar.with(this)
                .statusBarColor(R.color.full_transparent)
                .statusBarDarkFont(false)
                .init();
        // The IMEI, when readable, is always saved and overwrites any stored value. When it is
        // empty, Android Q and later fall back to ANDROID_ID. In that fallback the stored
        // identifier is written only if none exists yet, so an identifier saved on an earlier
        // launch is kept.
        String imei = APPUtil.getIMEI(context);
        if (TextUtils.isEmpty(imei)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imei = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(SaveUserInfoManager.getInstance(context).get("imei"))) {
                // When ANDROID_ID is also empty or the platform is below Q, a generated value is
                // stored.
                SaveUserInfoManager.getInstance(context).save("imei", TextUtils.isEmpty(imei) ? APPUtil.genarateImei() : imei);
            }
        } else {
            SaveUserInfoManager.getInstance(context).save("imei", imei);
        }
        tvMessage = (TextView) findViewById(R.id.tv_message_count);
        mViewPager = (NotSlideViewpager) findViewById(R.id.vp_content);
        mImgGame = (ImageView) findViewById(R.id.ib_game);
        mImgGift = (ImageView) findViewById(R.id.ib_gift);
        mImgMessage = (ImageView) findViewById(R.id.ib_message);
        mImgUser = (ImageView) findViewById(R.id.ib_user);
        iv_func = (ImageView) findViewById(R.id.iv_func);
        mTabGame = (LinearLayout) findViewById(R.id.ll_game);
        mTabGift = (LinearLayout) findViewById(R.id.ll_gift);
        mTabMessage = (LinearLayout) findViewById(R.id.ll_message);
        mTabUser = (ConstraintLayout) findViewById(R.id.ll_user);
        mVideo = (LinearLayout) findViewById(R.id.ll_video);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv1 = (TextView) findViewById(R.id.tv_game);
        tv2 = (TextView) findViewById(R.id.tv_gift);
        tv3 = (TextView) findViewById(R.id.tv_message);
        tv4 = (TextView) findViewById(R.id.tv_user);
        tv5 = (TextView) findViewById(R.id.tv_function);
        // Sets the page-0 look by hand because the pager listener does not fire for the initial
        // page. iv_func and the other labels keep the look the layout gives them.
        tv1.setTextColor(getResources().getColor(R.color.new_primary_color));
        // With a skin file present, icons are set through SkinManager so the skin can supply its
        // own drawables; otherwise the plain resources are used. selectTab makes the same choice.
        if (ChangeSkinUtil.isSkinFileExit()) {
            SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_selected);
            SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_normal);
            SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_normal);
            SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_normal);
        } else {
            mImgGame.setImageResource(R.mipmap.bottom_homepage_selected);
            mImgGift.setImageResource(R.mipmap.bottom_game_normal);
            mImgMessage.setImageResource(R.mipmap.bottom_chat_normal);
            mImgUser.setImageResource(R.mipmap.bottom_message_normal);
        }

        initEvents();
        // The notice shows at most once a day: the difference from the stored time is compared
        // with 24*60*60*1000 = 86,400,000. For example, stored 1,000,000 and now 87,400,000 gives
        // exactly 86,400,000, so the notice shows. With no stored time it shows at once.
        if (!TextUtils.isEmpty(SaveUserInfoManager.getInstance(context).get("main_show_notice_time"))) {
            // The stored time is written only after a successful notice fetch, so a failed fetch
            // is retried on the next launch.
            if ((TimeUtils.getTime(new Date()) - Long.valueOf(SaveUserInfoManager.getInstance(context).get("main_show_notice_time"))) >= 24 * 60 * 60 * 1000) {
                showNotice();
            }
        } else {
            showNotice();
        }
        // Any change callback posts sticky event 350 and opens the network error screen;
        // isConnected is not consulted here. Because the post is sticky, a subscriber that
        // registers after it still receives the event.
        setNetworkChangeListener(new NetworkChangeListener() {
            @Override
            public void networkChange(boolean isConnected) {
                EventBus.getDefault().postSticky(new EventCenter<>(350));
                Util.skip((Activity) context, NetWorkErrorActivity.class);
            }
        });
        // Both taps and programmatic page changes pass through here, so the tab bar always follows
        // the pager's current page.
        mViewPager.addOnPageChangeListener(new OnPagerChangeListenerImp() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }
        });
        // Only registers a callback; the upload in uploadDouYinData waits until the OAID is
        // delivered.
        getOAID();
        // This request's callbacks run initData, so the pager has no adapter until it returns.
        getBoxSetting();//获取盒子设置以及跳转包名
    }

    /**
     * Registers an observer with the AppLog library. When an OAID arrives, it is saved under
     * "OAID" first, so the upload that follows reads the new value.
     */
    public void getOAID() {
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(IOaidObserver.Oaid oaid) {
                // 通过oaid.id;获得oaid
                SaveUserInfoManager.getInstance(context).save("OAID", oaid.id);
                uploadDouYinData();
            }
        });
    }

    /**
     * Sends the stored "imei", ANDROID_ID, the agent id and the stored OAID. Both callbacks are
     * empty, so the result and any error are ignored.
     */
    private void uploadDouYinData() {
        NetWork.getInstance().getMainTabShowType(SaveUserInfoManager.getInstance(context).get("imei"), Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                , APPUtil.getAgentId(context), SaveUserInfoManager.getInstance(this).get("OAID"), new OkHttpClientManager.ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(ABCResult response) {

                    }
                });
    }

    @Override
    protected int getLayoutView() {
        // Layout id, used by the base class to set the content view.
        return R.layout.activity_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true; the event-code handling in onEventComming depends on this binding.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads user info on every return to this screen, but only while logged in.
        if (AppService.isLogined) {
            getUserInfo();
        }
    }

    /**
     * Loads the user by the stored "uid" on a background thread, then applies the result on the UI
     * thread in onPostExecute.
     */
    private void getUserInfo() {
        //获取用户信息
        new AsyncTask<Void, Void, UserInfo>() {
            @Override
            protected UserInfo doInBackground(Void... params) {
                return GetDataImpl.getInstance(context).getGetUserInfo(SaveUserInfoManager.getInstance(context).get("uid"));
            }

            @Override
            protected void onPostExecute(UserInfo userInfo) {
                super.onPostExecute(userInfo);
                // The result is stored even when it is null, so a failed load replaces the
                // previous user info in AppService.
                AppService.setUserInfo(userInfo);
                if (userInfo != null) {
                    // The badge shows only when getWeidu parses to a number above zero. For
                    // example, "3" shows "3"; "0" or an empty value hides it. A null user leaves
                    // the badge as it was.
                    if (TextUtils.isEmpty(userInfo.getWeidu())) {
                        tvMessage.setVisibility(View.GONE);
                    } else {
                        if (Integer.valueOf(userInfo.getWeidu()) > 0) {
                            tvMessage.setText(userInfo.getWeidu());
                            tvMessage.setVisibility(View.VISIBLE);
                        } else {
                            tvMessage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Routes all five tab containers to onClick, which converts the clicked view id into a page
     * index.
     */
    private void initEvents() {
        mTabGame.setOnClickListener(this);
        mTabGift.setOnClickListener(this);
        mTabMessage.setOnClickListener(this);
        mTabUser.setOnClickListener(this);
        mVideo.setOnClickListener(this);
    }

    /**
     * Builds the five pages in fixed order: HomepageFragment, TabTypeFragment,
     * DeductionListFragment, TradeFragment and UserFragment, at positions 0 to 4. It runs from the
     * box-settings callback, after the settings bean has been filled.
     */
    private void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomepageFragment());
        mFragments.add(new TabTypeFragment());
        mFragments.add(new DeductionListFragment());
        mFragments.add(new TradeFragment());
        mFragments.add(new UserFragment());
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Only delegates to the superclass and adds no behaviour.
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit of 5 is at least pageCount - 1 = 4, so every page stays loaded and switching
        // tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(5);
        //判断存储权限
        if (!HiPermission.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
            permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));
            HiPermission.create(context.getApplicationContext())
                    .permissions(permissionItems)
                    .checkMutiPermission(new PermissionCallback() {
                        @Override
                        public void onClose() {
                            Util.toast(context, "用户关闭权限申请");
                        }

                        @Override
                        public void onFinish() {
                            doSomething();
                        }

                        @Override
                        public void onDeny(String permission, int position) {

                        }

                        @Override
                        public void onGuarantee(String permission, int position) {

                        }
                    });
        } else {
            doSomething();
        }
    }

    /**
     * Runs after storage permission is confirmed. It performs the first-launch game jump, then the
     * update check.
     */
    private void doSomething() {
        // An absent "isFirstInstalled" key marks the first launch; the game in
        // AppService.startGameId opens only then, and only when that id is non-empty.
        if (TextUtils.isEmpty(SaveUserInfoManager.getInstance(context).get("isFirstInstalled"))) {//判断是否是第一次安装
            if (!TextUtils.isEmpty(AppService.startGameId)) {//启动需要启动的游戏
                Util.gotoGame(context, AppService.startGameId, "BT", false);
            }
        }
        // Written on every run, so later launches skip the jump.
        SaveUserInfoManager.getInstance(context).save("isFirstInstalled", "false");
        // Runs after the permission step, so the update download has storage permission when the
        // user grants it.
        update();
    }

    /**
     * Fires on both gaining and losing focus. The extension request repeats on each change until a
     * response sets isExtendLoad; an error leaves the flag false, so the next focus change
     * retries.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isExtendLoad) {
            getExtendInfo();
        }
    }

    /**
     * Requests extension info for the current user's login and agent id. On code "1", it opens the
     * returned game id, passing true as the last argument where the other gotoGame calls pass
     * false.
     */
    private void getExtendInfo() {
        //获取延展信息
        NetWork.getInstance().getExtendInfoSetting(AppService.getUserInfo().getUser_login(), APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<ExtendGameResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ExtendGameResult response) {
                // The flag is set before the null check, so even a null response stops further
                // requests.
                isExtendLoad = true;
                if (response == null) {
                    return;
                }
                if ("1".equals(response.getCode())) {
                    Util.gotoGame(context, response.getData().getGid(), "BT", true);
                }
            }
        });
    }

    /**
     * Asks for update info by agent id and phone type. An update dialog appears only when the
     * server returns A = "1" and a version number higher than the installed version code. For
     * example, installed 12 with server "13" shows the dialog; installed 13 with server "13" only
     * logs.
     */
    private void update() {
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(context), AppService.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final UpdateResult response) {
                if (response.getA().equals("1")) {
                    // The server's version string is parsed as an int and compared with the
                    // installed code.
                    if (APPUtil.getVersionCode(MainActivity.this) < Integer.valueOf(response.getC().getVersion())) {
                        DialogUtil.updateDialog(context, response.getC().getText(), new DialogUtil.UpdateBack() {
                            @Override
                            public void onOkClick(final ProgressBar progressBar, final AlertDialog alertDialog, final TextView textView) {
                                try {
                                    final String downloadUrl = response.getC().getDownload_url();
                                    // Removes any existing download task for this URL first, so
                                    // the tap starts a new download rather than attaching to an
                                    // earlier one.
                                    OkDownload.getInstance().removeTask(downloadUrl);
                                    if (downloadUrl != null) {
                                        final ApkModel apkModel = new ApkModel();
                                        apkModel.name = "yxhz";
                                        apkModel.url = downloadUrl;
                                        GetRequest<File> request = OkGo.get(apkModel.url);
                                        // The task is keyed by the download URL, stored with
                                        // save() and given the listener before start(), so
                                        // progress updates reach the dialog from the first
                                        // callback.
                                        OkDownload.request(downloadUrl, request)//
                                                .priority(apkModel.priority)//
                                                .extra1(apkModel)
                                                .save()//
                                                .register(new DownloadListener(downloadUrl) {

                                                    @Override
                                                    public void onStart(Progress progress) {

                                                    }

                                                    @Override
                                                    public void onProgress(Progress progress) {
                                                        // Scales the 0-to-1 fraction by 10000, so 0.4567
                                                        // becomes 4567 on the bar.
                                                        progressBar.setProgress((int) (progress.fraction * 10000));
                                                        // Drives the dialog button text. Pause, none and
                                                        // error states offer to continue, waiting shows a
                                                        // wait label, and loading shows the percentage with
                                                        // two decimals, for example 0.4567 shows as 45.67%.
                                                        // On finish, the file path is read from the stored
                                                        // task and the APK is installed.
                                                        switch (progress.status) {
                                                            case Progress.PAUSE:
                                                            case Progress.NONE:
                                                            case Progress.ERROR:
                                                                textView.setText("继续下载");
                                                                break;
                                                            case Progress.WAITING:
                                                                textView.setText("等待");
                                                                break;
                                                            case Progress.LOADING:
                                                                textView.setText(String.format("已下载%.2f%%", progress.fraction * 100));
                                                                break;
                                                            case Progress.FINISH:
                                                                DownloadTask task = OkDownload.getInstance().getTask(downloadUrl);
                                                                APPUtil.installApk(context, new File(task.progress.filePath));
                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Progress progress) {
                                                        // Download failures are only printed; the dialog
                                                        // stays open with the button text set by onProgress.
                                                        Throwable throwable = progress.exception;
                                                        if (throwable != null)
                                                            throwable.printStackTrace();
                                                    }

                                                    @Override
                                                    public void onFinish(File file, Progress progress) {
                                                        // Closes the update dialog once the file is
                                                        // complete.
                                                        alertDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onRemove(Progress progress) {

                                                    }
                                                })//
                                                .start();
                                    }
                                } catch (Exception e) {
                                    // Any exception while setting up the download is caught here,
                                    // and a retry-later toast is shown.
                                    e.printStackTrace();
                                    Util.toast(context, "下载失败，请稍后重试");
                                }
                            }
                        });
                    } else {
                        LogUtils.e("你的版本已经是最新的了");
                    }
                } else {
                    LogUtils.e(response.getB());
                }
            }
        });
    }

    /**
     * Fetches box settings, sending the stored uid only when logged in and an empty string
     * otherwise. initData runs after an error and after any non-null response, so the pager is
     * built even if the settings are unavailable.
     */
    private void getBoxSetting() {
        //获取盒子设置以及跳转包名
        String uid = "";
        if (AppService.isLogined) {
            uid = SaveUserInfoManager.getInstance(context).get("uid");
        }
        NetWork.getInstance().getBoxSetting(uid, APPUtil.getAgentId(context), SaveUserInfoManager.getInstance(context).get("imei")
                , AppService.phoneType, new OkHttpClientManager.ResultCallback<BoxSettingResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        initData();
                    }

                    @Override
                    public void onResponse(BoxSettingResult response) {
                        if (response == null) return;
                        if ("1".equals(response.getA())) {
                            // On A = "1", the returned flags go into the shared AppService
                            // settings bean. The package name is taken from this app, not from the
                            // response. All of this happens before initData creates the fragments.
                            AppService.getMboxSettingBean().setIs_usertg(response.getC().getIs_usertg());
                            AppService.getMboxSettingBean().setIsdkj(response.getC().getIsdkj());
                            AppService.getMboxSettingBean().setIsShowHeji(response.getC().getIsShowHeji());
                            AppService.getMboxSettingBean().setIsShowWithdraw(response.getC().getIsShowWithdraw());
                            AppService.getMboxSettingBean().setPackageName(APPUtil.getPackageName(context));
                            AppService.getMboxSettingBean().setVipboxstatus(response.getC().getVipboxstatus());
                            AppService.getMboxSettingBean().setIsShowOneKeyLogin(response.getC().getIsShowOneKeyLogin());
                            AppService.getMboxSettingBean().setRcactivity(response.getC().getRcactivity());
                            AppService.getMboxSettingBean().setActivityName(response.getC().getActivityName());
                            AppService.getMboxSettingBean().setActivityUrl(response.getC().getActivityUrl());
                        } else {
                            // On any other code, the server message in B is shown as a toast, and
                            // the pager is still built below.
                            Util.toast(context, response.getB());
                        }
                        initData();//获取设置以后，初始化数据
                    }
                });
    }

    /**
     * Applies the look for page i and moves the pager there. If "is_shake" is "1", it first
     * vibrates for 100 ms. Each case sets all five icons and label colours, with only page i
     * marked selected, so no earlier state is carried over. An index outside 0 to 4 only vibrates.
     */
    private void selectTab(int i) {
        if (!TextUtils.isEmpty(SaveUserInfoManager.getInstance(context).get("is_shake")) && "1".equals(SaveUserInfoManager.getInstance(context).get("is_shake"))) {//震动
            Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        switch (i) {
            case 0:
                // Pages 0, 2 and 4 always use light status-bar text.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.full_transparent)
                        .statusBarDarkFont(false)
                        .init();
                if (ChangeSkinUtil.isSkinFileExit()) {
                    SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_selected);
                    SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_normal);
                    SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_normal);
                    SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_normal);
                    SkinManager.get().setImageDrawable(iv_func, R.mipmap.bottom_deduction_normal);
                } else {
                    mImgGame.setImageResource(R.mipmap.bottom_homepage_selected);
                    mImgGift.setImageResource(R.mipmap.bottom_game_normal);
                    mImgMessage.setImageResource(R.mipmap.bottom_chat_normal);
                    mImgUser.setImageResource(R.mipmap.bottom_message_normal);
                    iv_func.setImageResource(R.mipmap.bottom_deduction_normal);
                }
                tv1.setTextColor(getResources().getColor(R.color.new_primary_color));
                tv2.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv3.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv4.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv5.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                mViewPager.setCurrentItem(i);
                break;
            case 1:
                // Pages 1 and 3 use dark status-bar text only without a skin file; with a skin
                // they use light text like the other pages.
                if (ChangeSkinUtil.isSkinFileExit()) {
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.full_transparent)
                            .statusBarDarkFont(false)
                            .init();
                    SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_normal);
                    SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_selected);
                    SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_normal);
                    SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_normal);
                    SkinManager.get().setImageDrawable(iv_func, R.mipmap.bottom_deduction_normal);
                } else {
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.full_transparent)
                            .statusBarDarkFont(true)
                            .init();
                    mImgGame.setImageResource(R.mipmap.bottom_homepage_normal);
                    mImgGift.setImageResource(R.mipmap.bottom_game_selected);
                    mImgMessage.setImageResource(R.mipmap.bottom_chat_normal);
                    mImgUser.setImageResource(R.mipmap.bottom_message_normal);
                    iv_func.setImageResource(R.mipmap.bottom_deduction_normal);
                }
                tv1.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv2.setTextColor(getResources().getColor(R.color.new_primary_color));
                tv3.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv4.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv5.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                // When this call comes from the pager listener the page is already current, so the
                // pager does not move.
                mViewPager.setCurrentItem(i);
                break;
            case 2:
                ImmersionBar.with(this)
                        .statusBarColor(R.color.full_transparent)
                        .statusBarDarkFont(false)
                        .init();
                if (ChangeSkinUtil.isSkinFileExit()) {
                    SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_normal);
                    SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_normal);
                    SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_normal);
                    SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_normal);
                    SkinManager.get().setImageDrawable(iv_func, R.mipmap.bottom_deduction_selected);
                } else {
                    mImgGame.setImageResource(R.mipmap.bottom_homepage_normal);
                    mImgGift.setImageResource(R.mipmap.bottom_game_normal);
                    mImgMessage.setImageResource(R.mipmap.bottom_chat_normal);
                    mImgUser.setImageResource(R.mipmap.bottom_message_normal);
                    iv_func.setImageResource(R.mipmap.bottom_deduction_selected);
                }
                tv1.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv2.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv3.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv4.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv5.setTextColor(getResources().getColor(R.color.new_primary_color));
                mViewPager.setCurrentItem(i);
                break;
            case 3:
                if (ChangeSkinUtil.isSkinFileExit()) {
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.full_transparent)
                            .statusBarDarkFont(false)
                            .init();
                    SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_normal);
                    SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_normal);
                    SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_selected);
                    SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_normal);
                    SkinManager.get().setImageDrawable(iv_func, R.mipmap.bottom_deduction_normal);
                } else {
                    ImmersionBar.with(this)
                            .statusBarColor(R.color.full_transparent)
                            .statusBarDarkFont(true)
                            .init();
                    mImgGame.setImageResource(R.mipmap.bottom_homepage_normal);
                    mImgGift.setImageResource(R.mipmap.bottom_game_normal);
                    mImgMessage.setImageResource(R.mipmap.bottom_chat_selected);
                    mImgUser.setImageResource(R.mipmap.bottom_message_normal);
                    iv_func.setImageResource(R.mipmap.bottom_deduction_normal);
                }
                tv1.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv2.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv3.setTextColor(getResources().getColor(R.color.new_primary_color));
                tv4.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv5.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                mViewPager.setCurrentItem(i);
                break;
            case 4:
                ImmersionBar.with(this)
                        .statusBarColor(R.color.full_transparent)
                        .statusBarDarkFont(false)
                        .init();
                if (ChangeSkinUtil.isSkinFileExit()) {
                    SkinManager.get().setImageDrawable(mImgGame, R.mipmap.bottom_homepage_normal);
                    SkinManager.get().setImageDrawable(mImgGift, R.mipmap.bottom_game_normal);
                    SkinManager.get().setImageDrawable(mImgMessage, R.mipmap.bottom_chat_normal);
                    SkinManager.get().setImageDrawable(mImgUser, R.mipmap.bottom_message_selected);
                    SkinManager.get().setImageDrawable(iv_func, R.mipmap.bottom_deduction_normal);
                } else {
                    mImgGame.setImageResource(R.mipmap.bottom_homepage_normal);
                    mImgGift.setImageResource(R.mipmap.bottom_game_normal);
                    mImgMessage.setImageResource(R.mipmap.bottom_chat_normal);
                    mImgUser.setImageResource(R.mipmap.bottom_message_selected);
                    iv_func.setImageResource(R.mipmap.bottom_deduction_normal);
                }
                tv1.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv2.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv3.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                tv4.setTextColor(getResources().getColor(R.color.new_primary_color));
                tv5.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                mViewPager.setCurrentItem(i);
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event first but cannot consume it; the normal dispatch below
        // always runs, and its result is returned.
        if (touchListener != null) {
            touchListener.touchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Views not listed are ignored; the mapping matches onEventComming and selectTab's icon
        // order.
        switch (v.getId()) {
            case R.id.ll_game:
                selectTab(0);
                break;
            case R.id.ll_gift:
                selectTab(1);
                break;
            case R.id.ll_message:
                selectTab(3);
                break;
            case R.id.ll_user:
                selectTab(4);
                break;
            case R.id.ll_video:
                selectTab(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to exit. For example, presses at 10,000 and 11,500
        // ms differ by 1,500, so the activity finishes and the process exits. Presses at 10,000
        // and 12,500 ms differ by 2,500, so the toast shows again and the time is reset. Back is
        // always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state created for this activity in initView and selectTab.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Fetches the notice. Only on A = "1" does it show the C text in a dialog and record the
     * current time, which starts the once-a-day window checked in initView.
     */
    private void showNotice() {
        NetWork.getInstance().getBoxNotice(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("获取公告错误");
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response == null) return;
                if (response.getA().equals("1")) {
                    String text = response.getC();
                    DialogUtil.noticeDialog(context, text);
                    SaveUserInfoManager.getInstance(context).save("main_show_notice_time", String.valueOf(TimeUtils.getTime(new Date())));
                }
            }
        });
    }

}
