/*
 * Signs the user in. login checks the two fields and calls NetWork.login. On result code "1" it
 * saves the uid and the login flag, stores the credentials, updates AppService, then posts the
 * sticky event and closes the screen.
 */
package com.box.chuanqi.activity.function.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.db.UserLoginInfoDao;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.LoginResult;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.Util;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

/**
 * Logs in with user name and password; event 50 tells the open screens to reload the user.
 */
public class LoginActivity extends BaseActivity {

    private EditText etUsername;
    private EditText etPassword;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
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
        initTitle(R.id.navigation_title, R.id.tv_back, "登录");
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        final String username = etUsername.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Util.toast(context, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Util.toast(context, "请输入密码");
            return;
        }
        // Both callbacks dismiss this dialog, so it closes whatever the outcome.
        showLoadingDialog();
        NetWork.getInstance().login(username, password, new OkHttpClientManager.ResultCallback<LoginResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                Util.toast(context, "登录失败，请检查网络");
            }

            @Override
            public void onResponse(LoginResult response) {
                dismissLoadingDialog();
                // The server's message is shown on both success and failure; only code "1" goes on
                // to save the session.
                Util.toast(context, response.getB());
                if (!"1".equals(response.getA())) {
                    return;
                }
                // UserFragment and InvateActivity read this saved uid back later.
                SaveUserInfoManager.getInstance(context).save("uid", response.getC().getUid());
                SaveUserInfoManager.getInstance(context).save("isLogined", "1");
                UserLoginInfoDao.getInstance(context).saveUserLoginInfo(username, password);
                // AppService is updated before the event is posted, so listeners that reload on it
                // already see isLogined as true.
                AppService.setUserInfo(response.getC());
                AppService.isLogined = true;
                // Because the event is sticky, a screen that registers after this still receives
                // it.
                EventBus.getDefault().postSticky(new EventCenter<>(50));
                finish();
            }
        });
    }
}
