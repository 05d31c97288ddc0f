/*
 * Shows the user agreement by loading, in a WebView, the url from the starting intent's "url"
 * extra.
 */
package com.box.chuanqi.activity.function.UserCenter;

import android.content.Intent;
import android.webkit.WebView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

public class UerAgreementActivity extends BaseActivity {


    private WebView webView;
    private String url;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_uer_agreement;
    }

    @Override
    protected void initView() {
        initTitle(R.id.navigation_title, R.id.tv_back, "用户协议");
        webView = (WebView) findViewById(R.id.wv_useragreement_navigation);
        Intent intent = getIntent();
        // The caller must put the "url" string extra on the intent; no check is made here.
        url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
