package com.box.chuanqi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.box.chuanqi.activity.main.MainActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.UserInfo;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh server replacement, reached through the JVM proxy as in ./run, and a
 * fresh app state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        server.proxyThisJvm();
        app = RuntimeEnvironment.getApplication();
        // a device answers android_id from both tables
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // a tap's re-enabling, posted to the main looper, is lost when a test ends before it runs
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        // FileProvider keeps the storage root of the test that used it first; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppService.isLogined = false;
        AppService.setUserInfo(null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // calls still on their way fail now: their answers go to this test's main looper, which is
        // cleared after it, not to the next test's
        Field client = OkHttpClientManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(OkHttpClientManager.getInstance())).dispatcher();
        for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() + calls.queuedCallsCount() > 0
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
    }

    /**
     * A fresh server replacement, from its data file, after the test stopped the old one.
     */
    protected void restartServer() throws IOException {
        server = StubServer.start(0);
        server.proxyThisJvm();
    }

    /**
     * Runs the main looper, with time passing, until the condition holds.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * MainActivity once its pages are built, which waits for the box settings' answer.
     */
    protected ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainActivity.mViewPager.getAdapter() != null);
        return main;
    }

    /**
     * Drags the list's refresh layout up at the end of the list, which loads the next page.
     */
    protected void pullUp(View root, RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> !rv.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        for (int e : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            root.findViewById(R.id.smartRefreshLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, e, 10, e == 0 ? 300 : 100, 0));
    }

    /**
     * The state a login leaves behind, for screens that need a user.
     */
    protected void loginAs(String uid) {
        SaveUserInfoManager.getInstance(app).save("uid", uid);
        SaveUserInfoManager.getInstance(app).save("isLogined", "1");
        AppService.isLogined = true;
        AppService.setUserInfo(new Gson().fromJson(server.user(uid), UserInfo.class));
    }

    /**
     * Taps the first shown view under root with that text, or its nearest clickable parent.
     */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) fail("no " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The class name of the next activity the app started, or null.
     */
    protected String startedActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The text of the activity's text view with that id.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every shown text under the view, one per line.
     */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown()) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
