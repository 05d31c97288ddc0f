/*
 * Exposes two methods to JavaScript running in a WebView. A game click opens the game through Util
 * when AppService reports a login, and otherwise sends the user to LoginActivity. The second call
 * finishes the host Activity if APPUtil reports the named package installed, and otherwise opens a
 * web page with an ACTION_VIEW intent.
 */
package com.box.chuanqi.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.LogUtils;
import com.box.chuanqi.util.Util;

public class JsBrigeInterface {

    private WebView webView;
    private Context context;

    /**
     * context must be an Activity, because the login redirect and finish() both cast it to one.
     */
    public JsBrigeInterface(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * Runs on the WebView's JavaScript bridge thread, not the UI thread, and reads the static
     * login flag at the moment of the call.
     */
    @JavascriptInterface
    public void onGameClick(String gameId, String edition) {
        LogUtils.e("onGameClick: " + gameId + " eidtion= " + edition);
        if (AppService.isLogined)
            Util.skipUrlScheme(context, gameId, edition);
        else
            Util.skip((Activity) context, LoginActivity.class);
    }

    @JavascriptInterface
    public void openGameBox(String gameName) {
        if (APPUtil.isAppInstalled(context, "com.box.chuanqi"))
            ((Activity) context).finish();
        else {
            // The page's channel query value comes from APPUtil.getAgentId for this context.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("http://m.gamebox.example/index.php?channel=" + APPUtil.getAgentId(context));
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

}
