/*
 * Robolectric tests of MainActivity's launch and its reactions. One test covers a first launch: it
 * shows a notice dialog and an update dialog, stores the imei and notice time, and opens the
 * promoted game. Another covers a quiet launch, where each of those is suppressed by preset state.
 * The other tests cover the update download, the unread-message badge, tab and hall-page switches
 * driven by EventBus codes, and the error screen opened when connectivity drops. Each test starts
 * with launch, which waits for the home page to render.
 */
package com.box.chuanqi.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.NetWorkErrorActivity;
import com.box.chuanqi.activity.main.GameDetail.GameDetailActivity;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    /**
     * Also reports window focus to the activity, then waits until the content pager shows 推荐游戏,
     * which marks the home page as rendered.
     */
    private MainActivity launch() {
        ActivityController<MainActivity> controller = launchMain().windowFocusChanged(true);
        MainActivity activity = controller.get();
        waitFor(() -> texts(activity.findViewById(R.id.vp_content)).contains("推荐游戏"));
        return activity;
    }

    /**
     * getShownDialogs also lists dialogs shown earlier and since dismissed, so only those still
     * showing are kept.
     */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.add(d);
        return shown;
    }

    @Test
    public void launchShowsNoticeAndUpdateThenTheTabsAndOpensThePromotedGame() {
        MainActivity activity = launch();
        // Two dialogs, the notice and the update, are expected. Their texts are joined because
        // their order is not relied on.
        waitFor(() -> shownDialogs().size() == 2);
        String dialogs = texts(shownDialogs().get(0).getWindow().getDecorView()) + texts(shownDialogs().get(1).getWindow().getDecorView());
        assertTrue(dialogs.contains(server.data().get("notice").getAsString()));
        assertTrue(dialogs.contains("新增皮肤中心"));
        assertFalse(SaveUserInfoManager.getInstance(app).get("imei").isEmpty());
        // Launch stores both the device imei and the time the notice was shown.
        assertFalse(SaveUserInfoManager.getInstance(app).get("main_show_notice_time").isEmpty());

        // A holder array, since the lambda cannot assign a local; the loop consumes intents until
        // one appears.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent game = started[0];
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        // With box001 left in extend_games, launch opens GameDetailActivity for gid 7.
        assertEquals("7", game.getStringExtra("gid"));

        activity.findViewById(R.id.ll_gift).performClick();
        assertEquals(1, MainActivity.mViewPager.getCurrentItem());
        int orange = activity.getResources().getColor(R.color.new_primary_color);
        assertEquals(orange, ((TextView) activity.findViewById(R.id.tv_gift)).getCurrentTextColor());
        // After the gift tab is tapped, only its label takes the primary colour; the game tab's
        // label does not.
        assertTrue(orange != ((TextView) activity.findViewById(R.id.tv_game)).getCurrentTextColor());
    }

    @Test
    public void quietLaunchWhenNoticeSeenTodayVersionCurrentAndNothingPromoted() {
        // Each preset disables one launch effect. A notice time of now suppresses the notice,
        // version "1" suppresses the update dialog, and removing box001 stops the promoted game.
        // The stored imei must come through unchanged.
        SaveUserInfoManager.getInstance(app).save("main_show_notice_time", String.valueOf(System.currentTimeMillis()));
        server.data().getAsJsonObject("version").addProperty("version", "1");
        server.data().getAsJsonObject("extend_games").remove("box001");
        SaveUserInfoManager.getInstance(app).save("imei", "864209035012345");
        launch();
        assertEquals("864209035012345", SaveUserInfoManager.getInstance(app).get("imei"));
        assertTrue(shownDialogs().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateDownloadsTheNewVersionAndAsksToInstallIt() {
        launch();
        waitFor(() -> shownDialogs().size() == 2);
        // The update dialog is found as the one holding tv_update, whichever position it has.
        for (Dialog d : shownDialogs()) if (d.findViewById(R.id.tv_update) != null) d.findViewById(R.id.tv_update).performClick();
        // Consumes started intents until the apk install intent appears; others, such as the
        // promoted game's, are skipped.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
    }

    @Test
    public void loggedInUserSeesUnreadCount() {
        loginAs("10001");
        MainActivity activity = launch();
        TextView badge = activity.findViewById(R.id.tv_message_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // Code 290 hides the badge. The check follows the post with no wait.
        EventBus.getDefault().postSticky(new EventCenter<>(290));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void eventsSwitchTabsAndTheHallPage() {
        MainActivity activity = launch();
        EventBus.getDefault().postSticky(new EventCenter<>(60));
        // Code 60 selects main page 2.
        assertEquals(2, MainActivity.mViewPager.getCurrentItem());
        // Code 110 with an empty class selects page 1, the hall. The hall's pager gets its adapter
        // later, hence the wait before reading it.
        EventBus.getDefault().postSticky(new EventCenter<>(110, ""));
        assertEquals(1, MainActivity.mViewPager.getCurrentItem());
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        EventBus.getDefault().postSticky(new EventCenter<>(10));
        // Code 10 moves the hall's own pager to its page 3.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void losingTheConnectionOpensTheErrorScreen() {
        launch();
        // Drops the promoted game's intent so the wait below only sees what the disconnection
        // starts.
        shadowOf(app).getNextStartedActivity();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // Marks the active network as disconnected Wi-Fi before the broadcast, so a receiver
        // checking connectivity sees no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && NetWorkErrorActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
