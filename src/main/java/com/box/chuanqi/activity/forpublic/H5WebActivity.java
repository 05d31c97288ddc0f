/*
 * Shows a web page in a WebView. A caller passes the URL and title through startSelf as intent
 * extras, and initView reads them back to set the title bar and to load the page with JavaScript
 * turned on.
 */
package com.box.chuanqi.activity.forpublic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.myinterface.JsBrigeInterface;

/**
 * A web page with its title; the page's scripts reach the app through JsBrigeInterface.
 */
public class H5WebActivity extends BaseActivity {

    /**
     * Builds the intent that initView reads later, so the keys "url" and "title" must match the
     * ones read there.
     */
    public static void startSelf(Context context, String url, String title) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_h5_web;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        initTitle(R.id.navigation_title, R.id.tv_back, getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Scripts in the page reach this bridge object under the global name "android".
        webView.addJavascriptInterface(new JsBrigeInterface(webView, this), "android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
