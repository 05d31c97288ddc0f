package com.box.chuanqi.activity.function.login;

import android.content.Context;
import android.content.Intent;

import com.box.chuanqi.activity.base.TitleActivity;

public class LoginActivity extends TitleActivity {

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected String titleText() {
        return "登录";
    }
}
