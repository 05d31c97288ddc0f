/*
 * Shows the user's name and phone binding and sends taps to the user's screens. loadUser is the
 * one refresh path, and it runs on the first lazy load, when the page becomes visible, on resume,
 * and on event 50. When logged in, it fetches the user in an AsyncTask and stores the result in
 * AppService, and showUser then reads it back from there. showUser does nothing while isLoad is
 * false.
 */
package com.box.chuanqi.activity.function;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.deal.TradeRecord.DealRecordActivity;
import com.box.chuanqi.activity.function.UserCenter.BindPhoneActivity;
import com.box.chuanqi.activity.function.UserCenter.PersonalSkinActivity;
import com.box.chuanqi.activity.function.UserCenter.UerAgreementActivity;
import com.box.chuanqi.activity.function.UserCenter.UnbindPhoneActivity;
import com.box.chuanqi.activity.function.dedution.DeductionRecordActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.function.rebate.RebateActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.UserInfo;
import com.box.chuanqi.network.GetDataImpl;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心: the user (reloaded when shown and after a login) and the user's entries.
 */
public class UserFragment extends LazyLoadFragment implements View.OnClickListener {

    @Override
    protected int setContentView() {
        return R.layout.fragment_user;
    }

    @Override
    protected void lazyLoad() {
        // Every id in this array must exist in the layout and have a case in onClick, or the click
        // is lost or findViewById returns null here.
        for (int id : new int[]{R.id.tv_login, R.id.tv_coupon, R.id.tv_rebate, R.id.tv_my_trade, R.id.tv_skin, R.id.tv_phone, R.id.tv_agreement}) {
            findViewById(id).setOnClickListener(this);
        }
        loadUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when the page turns visible after its views exist; before the first lazy
        // load, isLoad is false and lazyLoad does the load itself.
        if (isVisibleToUser && isLoad) loadUser();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads only the visible page, so a hidden tab does not fetch the user.
        if (isLoad && getUserVisibleHint()) loadUser();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // LoginActivity posts code 50 after a successful login, so a new login shows here without
        // a manual refresh.
        if (eventCenter.getEventCode() == 50) loadUser();
    }

    private void loadUser() {
        // Logged out: there is no fetch, and showUser renders the placeholder texts straight away.
        if (!AppService.isLogined) {
            showUser();
            return;
        }
        new AsyncTask<Void, Void, UserInfo>() {
            @Override
            protected UserInfo doInBackground(Void... params) {
                // The uid saved at login is the key for this fetch, which runs off the main
                // thread.
                return GetDataImpl.getInstance(mActivity).getGetUserInfo(SaveUserInfoManager.getInstance(mActivity).get("uid"));
            }

            @Override
            protected void onPostExecute(UserInfo userInfo) {
                // onPostExecute runs on the main thread, so the user is stored and the views are
                // updated in one step.
                AppService.setUserInfo(userInfo);
                showUser();
            }
        }.execute();
    }

    private void showUser() {
        if (!isLoad) return;
        // user is dereferenced only when isLogined is true, so the logged-out case renders the
        // placeholder texts without touching it.
        UserInfo user = AppService.getUserInfo();
        ((TextView) findViewById(R.id.tv_login)).setText(AppService.isLogined ? user.getUser_login() : "登录 / 注册");
        ((TextView) findViewById(R.id.tv_phone)).setText(AppService.isLogined && !TextUtils.isEmpty(user.getPhone())
                ? "已绑定手机 " + user.getPhone() : "绑定手机");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // A logged-in user tapping the name gets no action.
                if (!AppService.isLogined) LoginActivity.startSelf(mActivity);
                break;
            case R.id.tv_coupon:
                Util.skipCheckLogin(mActivity, DeductionRecordActivity.class);
                break;
            case R.id.tv_rebate:
                Util.skipCheckLogin(mActivity, RebateActivity.class);
                break;
            case R.id.tv_my_trade:
                Util.skipCheckLogin(mActivity, DealRecordActivity.class);
                break;
            case R.id.tv_skin:
                Util.skip(mActivity, PersonalSkinActivity.class);
                break;
            case R.id.tv_phone:
                String phone = AppService.getUserInfo().getPhone();
                // With a bound phone, the number is posted sticky under code 330 for the unbind
                // screen; otherwise the bind screen opens behind a login check.
                if (AppService.isLogined && !TextUtils.isEmpty(phone)) {
                    EventBus.getDefault().postSticky(new EventCenter<>(330, phone));
                    Util.skip(mActivity, UnbindPhoneActivity.class);
                } else {
                    Util.skipCheckLogin(mActivity, BindPhoneActivity.class);
                }
                break;
            case R.id.tv_agreement:
                // The agreement screen gets its address as the "url" extra.
                mActivity.startActivity(new Intent(mActivity, UerAgreementActivity.class).putExtra("url", HttpUrl.agreement_url));
                break;
        }
    }
}
