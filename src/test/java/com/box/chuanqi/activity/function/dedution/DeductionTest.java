/*
 * Robolectric tests for the voucher tab of the main screen and the "my coupons" record screen, run
 * against the stub server. `voucherTab` opens the tab and returns the `DeductionListFragment`
 * view. `tap` clicks a row, or a view inside it, and peeks at the launched intent without
 * consuming it, so `startedActivity` can still check the same launch. The tests cover switching
 * voucher types, paging, the retry dialog after a network failure, the used and expired tabs, and
 * login guards.
 */
package com.box.chuanqi.activity.function.dedution;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.hall.HallActivity;
import com.box.chuanqi.activity.main.GameDetail.GameDetailActivity;
import com.box.chuanqi.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeductionTest extends ServerTestBase {

    /**
     * Returns null when no `DeductionListFragment` is attached after switching to the tab.
     */
    private View voucherTab() {
        server.data().getAsJsonObject("extend_games").remove("box001");
        MainActivity activity = launchMain().get();
        activity.findViewById(R.id.ll_video).performClick();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DeductionListFragment) return f.getView();
        return null;
    }

    /**
     * An `id` of 0 clicks the whole row; any other id clicks that child view. The row must already
     * be bound, because `findViewHolderForAdapterPosition` is not polled here.
     */
    private Intent tap(RecyclerView rv, int position, int id) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Peeks rather than pops, so the same intent remains for `startedActivity`.
        return shadowOf(app).peekNextStartedActivity();
    }

    @Test
    public void voucherTypesPagingAndLoginGuardedTaps() {
        View root = voucherTab();
        RecyclerView rv = root.findViewById(R.id.rv);
        waitFor(() -> texts(rv).contains("烈焰战神"));
        root.findViewById(R.id.btn2).performClick();
        // `btn2` switches to the second voucher type; pulling up then extends that list to seven
        // items.
        waitFor(() -> texts(rv).contains("满100元可用"));
        pullUp(root, rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);

        tap(rv, 1, 0);
        root.findViewById(R.id.btn_my).performClick();
        // While logged out, both the row tap and the "my" button lead to login, one launch each.
        assertEquals(LoginActivity.class.getName(), startedActivity());
        assertEquals(LoginActivity.class.getName(), startedActivity());
        loginAs("10001");
        // After login, row 1 opens game detail for game 2.
        assertEquals("2", tap(rv, 1, 0).getStringExtra("gid"));
        assertEquals(GameDetailActivity.class.getName(), startedActivity());
        root.findViewById(R.id.btn_my).performClick();
        assertEquals(DeductionRecordActivity.class.getName(), startedActivity());
    }

    @Test
    public void retryDialogReloadsTheFirstPage() throws Exception {
        View root = voucherTab();
        RecyclerView rv = root.findViewById(R.id.rv);
        // The first page shows six items and the second brings it to eight.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        pullUp(root, rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 8);
        server.stop();
        pullUp(root, rv);
        Dialog[] retry = new Dialog[1];
        // A load-more with the stub stopped shows a dialog with the reconnect button. The dialog
        // is captured while polling so it can be clicked later.
        waitFor(() -> (retry[0] = ShadowDialog.getLatestDialog()) != null && texts(retry[0].getWindow().getDecorView()).contains("重新连接"));
        restartServer();
        clickText(retry[0].getWindow().getDecorView(), "重新连接");
        // Reconnecting reloads only the first page, so the list drops back to six.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
    }

    @Test
    public void myCouponsTabsPagingEmptyTabDialogAndUse() throws Exception {
        loginAs("10001");
        DeductionRecordActivity activity = Robolectric.buildActivity(DeductionRecordActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // A first page of five shows no end-of-list footer.
        assertFalse(texts(root).contains("没有更多数据了"));
        server.stop();
        pullUp(root, rv);
        // A failed load-more must clear the loading text. The retry after restart then reaches
        // seven items and shows the footer.
        waitFor(() -> !texts(root).contains("加载中..."));
        restartServer();
        pullUp(root, rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        assertTrue(texts(root).contains("没有更多数据了"));

        clickText(root, "已使用");
        // The used tab is empty and shows its empty-view text.
        waitFor(() -> texts(root).contains("暂无记录~"));
        clickText(root, "已过期");
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // On the expired tab, row 0's use button opens the hall with the featured class name. Row
        // 1's opens game detail for game 2.
        Intent hall = tap(rv, 0, R.id.deduction_use);
        assertEquals(HallActivity.class.getName(), startedActivity());
        assertEquals("精选", hall.getStringExtra("className"));
        Intent game = tap(rv, 1, R.id.deduction_use);
        assertEquals(GameDetailActivity.class.getName(), startedActivity());
        assertEquals("2", game.getStringExtra("gid"));

        activity.findViewById(R.id.text_manger).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("在游戏内购买道具"));
    }

    @Test
    public void noMoreDataAtFullLastPage() {
        // With two coupons removed, the first page of five is already the last one, so the footer
        // must show without any pull-up.
        server.data().getAsJsonArray("coupons").remove(0);
        server.data().getAsJsonArray("coupons").remove(0);
        loginAs("10001");
        DeductionRecordActivity first = Robolectric.buildActivity(DeductionRecordActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        assertTrue(texts(first.findViewById(R.id.smartRefreshLayout)).contains("没有更多数据了"));
    }
}
