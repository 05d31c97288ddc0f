/*
 * Robolectric tests of the game hall, run against the ServerTestBase test server. The first test
 * reaches the hall through the third class tile of the home grid. It then switches through the
 * new, discount and web tabs, checking each shows its own games, and checks that tapping a game
 * starts an activity with that game's gid. The second test opens HallActivity directly with a
 * className extra after a sticky class event for another class was posted. The hall must show only
 * the extra's class.
 */
package com.box.chuanqi.activity.hall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.main.MainActivity;
import com.box.chuanqi.domain.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GameHallTest extends ServerTestBase {

    @Test
    public void classFromTheHomeGridThenTheHallPagesAndATapOpensTheGame() {
        MainActivity activity = launchMain().get();
        // getChildAt(2) below needs the grid's eight class items laid out, so the test waits for
        // the child count first.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_classification)).getChildCount() == 8);
        ((RecyclerView) activity.findViewById(R.id.rv_classification)).getChildAt(2).performClick();
        View hall = activity.findViewById(R.id.viewPager);
        // The trailing newline in "仙侠\n" makes the check match a whole text rather than a prefix
        // of a longer one, since texts ends each text with a newline (the search test compares its
        // exact output).
        waitFor(() -> texts(hall).contains("仙侠\n") && texts(hall).contains("青云问道"));
        activity.findViewById(R.id.gamehall_rl_new).performClick();
        waitFor(() -> texts(hall).contains("英雄卡牌录"));
        activity.findViewById(R.id.gamehall_rl_discount).performClick();
        waitFor(() -> texts(hall).contains("双线1服 "));
        activity.findViewById(R.id.gamehall_rl_web).performClick();
        waitFor(() -> texts(hall).contains("海岛物语"));
        clickText(hall, "青云问道");
        // getNextStartedActivity hands back the intent started by the tap; gid "5" is the id the
        // server data gives 青云问道.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("gid"));
    }

    @Test
    public void hallActivityKeepsItsClassWhateverTheLastHomeClassWas() {
        // Posted before the activity is built, so this sticky event is already waiting when
        // HallActivity starts.
        EventBus.getDefault().postSticky(new EventCenter<>(100, "策略"));
        HallActivity activity = Robolectric.buildActivity(HallActivity.class, new Intent(app, HallActivity.class).putExtra("className", "卡牌")).setup().get();
        View root = activity.findViewById(R.id.fl_content);
        waitFor(() -> texts(root).contains("星河卡牌"));
        // A game of the sticky event's class must be absent, which proves the className extra won.
        assertFalse(texts(root).contains("沙城争霸"));
        clickText(root, "星河卡牌");
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("gid"));
    }
}
