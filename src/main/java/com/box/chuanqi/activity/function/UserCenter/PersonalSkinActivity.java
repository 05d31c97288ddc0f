/*
 * Skin-change screen in the personal center. initView loads the user's skin data through
 * NetWork.getSkin. On success the result is kept in skinResult, and up to four recommended entries
 * fill the ButterKnife-bound image and title slots. The first row restores the default skin, the
 * second does nothing, and the third downloads the third hyzs entry's file through OkDownload and
 * applies it via ChangeSkinUtil. skinResult stays null until a response with code "1" arrives, and
 * the third row checks this before downloading.
 */
package com.box.chuanqi.activity.function.UserCenter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.ApkModel;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.SkinResult;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.ChangeSkinUtil;
import com.box.chuanqi.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.util.List;

import okhttp3.Request;

/**
 * 个人中心界面-换肤
 */
public class PersonalSkinActivity extends BaseActivity {

    /**
     * Four image slots, paired by index with officalTvList and filled in order from wntj.
     */
    @BindViews({R.id.iv_squre1, R.id.iv_squre2, R.id.iv_squre3, R.id.iv_squre4})
    List<ImageView> officalIvList;
    @BindViews({R.id.tv_recommend1, R.id.tv_recommend2, R.id.tv_recommend3, R.id.tv_recommend4})
    List<TextView> officalTvList;
    /**
     * Written only from getSkinData's callback and read only by the rl_3 click.
     */
    private SkinResult skinResult;

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1://恢复默认皮肤
                ChangeSkinUtil.restoreDefaultSkin();
                break;
            case R.id.rl_2:
                break;
            case R.id.rl_3:
                // 皮肤数据尚未加载完成
                // The download uses the third hyzs entry (index 2); a shorter list does nothing.
                if (skinResult == null || skinResult.getData().getHyzs().size() < 3) break;
                String downurl = skinResult.getData().getHyzs().get(2).getDownurl();
                downloadSkin(downurl);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_personal_skin;
    }

    @Override
    protected void initView() {
        // Loading starts as soon as the view is set up, so an rl_3 click can arrive while
        // skinResult is still null.
        setToolBarColor(R.color.common_white);
        initTitle(R.id.navigation_title, R.id.tv_back, "换肤");

        getSkinData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 获取该用户的皮肤数据
     */
    private void getSkinData() {
        // The login name from AppService's current user info is the only request parameter.
        String userLogin = AppService.getUserInfo().getUser_login();
        NetWork.getInstance().getSkin(userLogin, new OkHttpClientManager.ResultCallback<SkinResult>() {


            @Override
            public void onResponse(SkinResult skinResult) {

                String code = skinResult.getCode();
                // Any other code, or the empty onError path, leaves both the slots and skinResult
                // unchanged.
                if ("1".equals(code)) {
                    PersonalSkinActivity.this.skinResult = skinResult;
                    // Fills up to four slots from wntj; slots without an entry keep their placeholder.
                    for (int i = 0; i < 4 && i < skinResult.getData().getWntj().size(); i++) {
                        // The same placeholder image shows while loading and when the load fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.img_square_emty)//占位图
                                .error(R.mipmap.img_square_emty);
                        Glide.with(context).load(Uri.parse(skinResult.getData().getWntj().get(i).getPic())).apply(requestOptions).into(officalIvList.get(i));
                        officalTvList.get(i).setText(skinResult.getData().getWntj().get(i).getTitle());
                    }

                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 下载皮肤插件并应用
     */
    private void downloadSkin(String url) {
        // Any exception while building or starting the task is caught and printed, so a failed
        // start shows no toast.
        try {
            // Removes an existing task with this url as tag, so a repeat click starts a new task
            // instead of reusing the old one.
            OkDownload.getInstance().removeTask(url);
            if (url == null) return;

            final ApkModel apkModel = new ApkModel();
            apkModel.name = "skin_plugin";
            apkModel.url = url;
            // The url is the tag of both the task and its listener. save() stores the task before
            // register attaches the listener and start() begins it.
            OkDownload
                    .request(url, OkGo.get(apkModel.url))
                    .priority(apkModel.priority)
                    .extra1(apkModel)
                    .save()
                    .register(new DownloadListener(url) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // FINISH closes the dialog and applies the skin, and WAITING shows the
                            // dialog. ERROR, NONE and PAUSE close it with a retry toast; other
                            // states change nothing.
                            switch (progress.status) {
                                case Progress.FINISH:
                                    dismissLoadingDialog();
                                    Util.toast(context, "皮肤应用成功...");
                                    ChangeSkinUtil.changeSkin(context);
                                    break;
                                case Progress.WAITING:
                                    showLoadingDialog();
                                    break;
                                case Progress.ERROR:
                                case Progress.NONE:
                                case Progress.PAUSE:
                                    dismissLoadingDialog();
                                    Util.toast(context, "皮肤应用失败，请点击重试");
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Progress progress) {
                            // Errors are only printed here; the user sees the toast from the ERROR
                            // case in onProgress.
                            Throwable throwable = progress.exception;
                            if (throwable != null) throwable.printStackTrace();
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // Applies the downloaded skin on completion, separately from the
                            // FINISH case in onProgress.
                            ChangeSkinUtil.changeSkin(context);
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
