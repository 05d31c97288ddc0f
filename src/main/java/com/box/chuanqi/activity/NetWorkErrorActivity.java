/*
 * A TitleActivity page that fills the plain layout's text and shows its action button; the button
 * finishes the page only when BaseActivity.isConnected reports a network, so the user returns to
 * the screen below.
 */
package com.box.chuanqi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.TitleActivity;
import com.box.chuanqi.util.Util;

/**
 * Opened when the connection drops; retrying closes it once the device is connected again.
 */
public class NetWorkErrorActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "网络异常";
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_content)).setText("网络连接已断开，请检查网络设置");
        Button retry = findViewById(R.id.btn_action);
        retry.setText("重新连接");
        retry.setVisibility(View.VISIBLE);
        // Each tap checks connectivity again, and the page stays open until the check passes.
        retry.setOnClickListener(v -> {
            if (isConnected(context)) {
                finish();
            } else {
                Util.toast(context, "网络仍未连接");
            }
        });
    }
}
