/*
 * Robolectric tests of the home page inside MainActivity. The first test checks that the server's
 * sections render and that the club list swaps its batch. It also checks that the page is cached
 * under "HomePageLit" and that a later launch still renders after the home route is removed from
 * the server. The second test checks where the banner, two menu entries and a class tile lead.
 */
package com.box.chuanqi.activity.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.activity.function.ActivityCenter.MessageActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.util.ACache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomepageFragmentTest extends ServerTestBase {

    /**
     * Dropping "box001" from extend_games stops launch from opening the promoted game (see
     * MainActivityTest), so the next started intent is always the one a click caused.
     */
    private MainActivity launch() {
        server.data().getAsJsonObject("extend_games").remove("box001");
        return launchMain().get();
    }

    /**
     * Gives "" while the view is not yet inflated, so waits can poll before the section exists
     * without a null dereference.
     */
    private static String textOf(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : texts(view);
    }

    @Test
    public void homeRendersTheServersSectionsAndLaterItsCachedCopy() {
        MainActivity activity = launch();
        waitFor(() -> textOf(activity, R.id.ll_club_5).contains("换一批"));
        ViewGroup club = activity.findViewById(R.id.ll_club_5);
        assertTrue(texts(activity.findViewById(R.id.ll_game_week)).contains("本周热游"));
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() >= 2);
        RecyclerView clubList = club.findViewById(R.id.rv);
        assertEquals(6, clubList.getAdapter().getItemCount());
        club.findViewById(R.id.tv_change).performClick();
        // tv_change swaps the six shown items for the next batch, which holds one item.
        assertEquals(1, clubList.getAdapter().getItemCount());
        assertNotNull(ACache.get(app).getAsJSONObject("HomePageLit"));

        // With the home route gone, the second launch can only fill the weekly section from the
        // cached copy.
        server.routes.remove("game/indexyy");
        MainActivity second = launch();
        waitFor(() -> textOf(second, R.id.ll_game_week).contains("本周热游"));
    }

    @Test
    public void bannerMenuAndClassesLeadWhereTheySay() {
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.iv_banner) != null);
        activity.findViewById(R.id.iv_banner).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/Activity/index/summer", web.getStringExtra("url"));

        View menu = activity.findViewById(R.id.transformersLayout);
        clickText(menu, "任务赚金");
        // 任务赚金 without a login leads to LoginActivity; startedActivity is compared against a class
        // name.
        assertEquals(LoginActivity.class.getName(), startedActivity());
        clickText(menu, "活动中心");
        assertEquals(MessageActivity.class.getName(), startedActivity());

        clickText(activity.findViewById(R.id.rv_classification), "传奇");
        // A class tile moves the main pager to page 1, where the hall is.
        assertEquals(1, MainActivity.mViewPager.getCurrentItem());
    }
}
