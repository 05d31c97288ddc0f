/*
 * Robolectric tests of screens that need little server data. Each test builds one activity, acts
 * on it and checks what it shows, what it loads or what it starts, using the server and app state
 * reset by the base class.
 */
package com.box.chuanqi.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.activity.forpublic.ScrollImageViewActivity;
import com.box.chuanqi.activity.function.invate.InvateActivity;
import com.box.chuanqi.activity.function.rebate.RebateActivity;
import com.box.chuanqi.myinterface.JsBrigeInterface;
import com.box.chuanqi.network.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlainScreensTest extends ServerTestBase {

    @Test
    public void webPageShowsItsTitleAndUrlWithTheScriptBridge() {
        Intent intent = new Intent(app, H5WebActivity.class).putExtra("url", "http://h5.example/Gamebox/game/index").putExtra("title", "活动");
        H5WebActivity activity = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        assertEquals("活动", ((TextView) activity.findViewById(R.id.navigation_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("http://h5.example/Gamebox/game/index", shadowOf(web).getLastLoadedUrl());
        // The page's script bridge must be registered under the name android.
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsBrigeInterface);
    }

    @Test
    public void inviteShowsTheUsersLinkAndSharesIt() {
        // Invite needs a logged-in user; the link shown is the share base followed by the uid.
        loginAs("10001");
        InvateActivity activity = Robolectric.buildActivity(InvateActivity.class).setup().get();
        assertEquals(HttpUrl.SHARE_URL + "10001", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.btn_action).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from the inner intent.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HttpUrl.SHARE_URL + "10001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void networkErrorClosesOnlyOnceConnected() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Starts offline, so the first tap must leave the screen open and show a toast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        NetWorkErrorActivity activity = Robolectric.buildActivity(NetWorkErrorActivity.class).setup().get();
        activity.findViewById(R.id.btn_action).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("网络仍未连接", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The tap is repeated each round, so the test passes as soon as one tap after going online
        // closes the screen, and fails after waitFor's ten seconds.
        waitFor(() -> {
            activity.findViewById(R.id.btn_action).performClick();
            return activity.isFinishing();
        });
    }

    @Test
    public void rebateGuideImageOpensFromTheRebatePage() {
        // The intent the guide link starts is replayed into a real ScrollImageViewActivity, whose
        // image must load within waitFor's limit.
        Robolectric.buildActivity(RebateActivity.class).setup().get().findViewById(R.id.ll_teach).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ScrollImageViewActivity activity = Robolectric.buildActivity(ScrollImageViewActivity.class, next).setup().get();
        ImageView image = activity.findViewById(R.id.iv_image);
        waitFor(() -> image.getDrawable() != null);
    }
}
