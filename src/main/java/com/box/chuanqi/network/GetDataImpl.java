/*
 * Blocking wrappers over OkHttpClientManager.post: each builds its form with NetWork.params and
 * has the manager parse the answer into the class it names. One lazily created instance is shared
 * through a synchronized getInstance, and it keeps the manager it took when it was built.
 */
package com.box.chuanqi.network;

import android.content.Context;

import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.BindResult;
import com.box.chuanqi.domain.CancelBind;
import com.box.chuanqi.domain.UserInfo;
import com.box.chuanqi.service.AppService;

import static com.box.chuanqi.network.NetWork.params;

/**
 * Synchronous calls, made from background threads (AsyncTask). Each returns null when the call
 * fails.
 */
public class GetDataImpl {

    private static GetDataImpl instance;
    /**
     * Taken once when the single instance is built; all five calls use it.
     */
    private final OkHttpClientManager manager = OkHttpClientManager.getInstance();

    /**
     * synchronized so concurrent first calls from background threads still create only one
     * instance.
     */
    public static synchronized GetDataImpl getInstance(Context context) {
        if (instance == null) {
            instance = new GetDataImpl();
        }
        return instance;
    }

    public UserInfo getGetUserInfo(String uid) {
        return manager.post(HttpUrl.getGetUserInfo, params("uid", uid), UserInfo.class);
    }

    public ABCResult AcceptTask(String tid) {
        // The username comes from AppService when the call runs, so it follows whichever user is
        // current then; AcceptTask and getReward send the same two keys to different addresses.
        return manager.post(HttpUrl.getPlayTask, params("tid", tid, "username", AppService.getUserInfo().getUser_login()), ABCResult.class);
    }

    public ABCResult getReward(String tid) {
        return manager.post(HttpUrl.getPlayAchieve, params("tid", tid, "username", AppService.getUserInfo().getUser_login()), ABCResult.class);
    }

    public BindResult getBindingUrl(String uid, String phone, String yzm, String pwd) {
        return manager.post(HttpUrl.getBinding, params("uid", uid, "phone", phone, "yzm", yzm, "password", pwd), BindResult.class);
    }

    public CancelBind getcancelBindingUrl(String yzm, String uid, String imei) {
        return manager.post(HttpUrl.getchangeBinding, params("yzm", yzm, "uid", uid, "imei", imei), CancelBind.class);
    }
}
