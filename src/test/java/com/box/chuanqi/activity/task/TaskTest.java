/*
 * Robolectric tests of the task screens for user 10001. They cover signing in and claiming a daily
 * task in the task centre, with gold rising by 10 each time. They cover the try-play list and
 * opening one of its tasks, and the record list's paging, including a failed page load retried
 * after the server restarts. They also cover a trial task going from accepted to rewarded once the
 * server data marks it as played.
 */
package com.box.chuanqi.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskTest extends ServerTestBase {

    /**
     * Reads gold from the server's user record, so the last test checks server state rather than
     * the screen.
     */
    private String gold() {
        return server.user("10001").get("gold").getAsString();
    }

    /**
     * Idles the main looper first so work posted after loading has run before the click.
     */
    private void opens(View view, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(screen.getName(), startedActivity());
    }

    @Test
    public void taskCentreSignsInAndClaimsADailyTask() {
        loginAs("10001");
        Activity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitFor(() -> text(a, R.id.taskcenter_tv_qd_finish).equals("未签到"));
        // Gold starts at 1200; signing in gives 1210, and claiming a daily task gives 1220.
        assertEquals("金币：1200", text(a, R.id.taskcenter_tv_goidnum));
        a.findViewById(R.id.taskcenter_rl_qd).performClick();
        waitFor(() -> text(a, R.id.taskcenter_tv_qd_finish).equals("已签到") && text(a, R.id.taskcenter_tv_goidnum).equals("金币：1210"));
        RecyclerView daily = a.findViewById(R.id.rv_daily_task);
        waitFor(() -> daily.getChildCount() == 3);
        // text finds the first taskitem_tv_state in the window, which is the first daily row, the
        // same one clicked below.
        assertEquals("领取", text(a, R.id.taskitem_tv_state));
        daily.getChildAt(0).findViewById(R.id.taskitem_tv_state).performClick();
        // One of the three daily tasks is now claimed, giving "1/3".
        waitFor(() -> text(a, R.id.taskitem_tv_state).equals("已领取") && text(a, R.id.taskcenter_tv_task_finish).equals("1/3"));
        assertEquals("金币：1220", text(a, R.id.taskcenter_tv_goidnum));
        assertTrue(texts(a.findViewById(R.id.rv_new_task)).contains("绑定手机"));
        opens(a.findViewById(R.id.taskcenter_try_task), TaskTryActivity.class);
        opens(a.findViewById(R.id.rl_5), TaskRecordActivity.class);
    }

    @Test
    public void tryPlayListsAllTasksWithTheirStatesAndOpensOne() {
        loginAs("10001");
        Activity a = Robolectric.buildActivity(TaskTryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_task_1);
        waitFor(() -> texts(rv).contains("已有2人获得奖励") && rv.getChildCount() > 2);
        // The adapter holds all 9 tasks even though fewer rows are laid out.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("已完成"));
        rv.getChildAt(1).performClick();
        // The second row is the task with tid "101".
        assertEquals("101", shadowOf(app).getNextStartedActivity().getStringExtra("tid"));
    }

    @Test
    public void recordLoadsTheNextPageAtTheEnd() throws Exception {
        loginAs("10001");
        Activity a = Robolectric.buildActivity(TaskRecordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_task_record);
        waitFor(() -> texts(rv).contains("星河卡牌"));
        // A live reference to the adapter's list, so its size shows later page loads without being
        // fetched again.
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(4, data.size());
        // With the server stopped, the next page load fails. The 5000-pixel scroll reaches the
        // list's end to trigger that load.
        server.stop();
        rv.scrollBy(0, 5000);
        waitFor(() -> texts(rv).contains("加载失败，点击重试"));
        restartServer();
        clickText(rv, "加载失败，点击重试");
        // After the restart, the retry loads the page holding the fifth and last record.
        waitFor(() -> data.size() == 5);
        rv.scrollBy(0, 5000);
        // A further scroll finds no more data, and the count stays at 5.
        waitFor(() -> texts(rv).contains("烈焰战神") && texts(rv).contains("没有更多数据了"));
        assertEquals(5, data.size());
    }

    @Test
    public void detailAcceptsThenRewardsWhenPlayed() {
        loginAs("10001");
        ActivityController<TaskDetailActivity> c = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("tid", "106")).setup();
        TaskDetailActivity a = c.get();
        waitFor(() -> text(a, R.id.tv_get).equals("领取任务"));
        a.findViewById(R.id.tv_get).performClick();
        waitFor(() -> text(a, R.id.tv_get).equals("进行中"));
        played("106");
        // Pausing and resuming makes the screen read the task state again, now that played has
        // changed the server data.
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_get).equals("领取奖励"));
        a.findViewById(R.id.tv_get).performClick();
        waitFor(() -> text(a, R.id.tv_get).equals("已完成"));
        // The reward raises gold from 1200 to 1350.
        assertEquals("1350", gold());
    }

    /**
     * Sets the trial's "at" to 0 in the server's task state for user 10001, the value this test
     * relies on to make the task count as played.
     */
    private void played(String tid) {
        server.data().getAsJsonObject("task_state").getAsJsonObject("10001").getAsJsonObject("trials").getAsJsonObject(tid).addProperty("at", 0);
    }
}
