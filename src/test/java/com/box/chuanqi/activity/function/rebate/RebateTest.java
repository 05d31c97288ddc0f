/*
 * Robolectric tests for the rebate list, apply screen and record screen, run against the stub
 * server. `started` builds the activity from the next started intent. `shown` waits until a view's
 * text contains a string and returns all of that text. `submit` builds an apply screen from
 * explicit extras and presses submit. One test applies for a rebate and follows it through the
 * list and the record; the other checks refusal of a day already applied for and the empty views.
 */
package com.box.chuanqi.activity.function.rebate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RebateTest extends ServerTestBase {

    private <T extends Activity> T started(Class<T> cls) {
        return Robolectric.buildActivity(cls, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the view's full text, not just the part waited for, so callers can check ordering
     * and absent rows.
     */
    private String shown(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        waitFor(() -> texts(view).contains(text));
        return texts(view);
    }

    private RebateInfoActivity submit(String gid, String date, String xiaohao, String rolename) {
        Intent intent = new Intent(app, RebateInfoActivity.class).putExtra("username", "test001").putExtra("gid", gid)
                .putExtra("date", date).putExtra("xiaohao", xiaohao).putExtra("rolename", rolename);
        RebateInfoActivity info = Robolectric.buildActivity(RebateInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.btn_submit).performClick();
        return info;
    }

    @Test
    public void appliedRebateLeavesTheListAndShowsInTheRecord() {
        loginAs("10001");
        ActivityController<RebateActivity> controller = Robolectric.buildActivity(RebateActivity.class).setup();
        RebateActivity list = controller.get();
        String rows = shown(list, R.id.recycler_rebate, "沙城争霸");
        // The first eligible recharge heads the list. A 30 yuan recharge on 2024-05-03 and any
        // 青云问道 row are not offered.
        assertTrue(rows.startsWith("烈焰战神\n角色：烈焰狂刀\n充值日期：2024-05-02\n充值金额：166元"));
        assertFalse(rows.contains("2024-05-03\n充值金额：30元") || rows.contains("青云问道"));

        clickText(list.findViewById(R.id.recycler_rebate), "申请返利");
        RebateInfoActivity info = started(RebateInfoActivity.class);
        // Applying for the first row shows a 16 yuan rebate for sub-account 战神小号1.
        assertTrue(texts(info.findViewById(R.id.tv_info)).contains("返利金额：16元\n小号：战神小号1"));
        ((EditText) info.findViewById(R.id.et_role_name)).setText("狂刀二号");
        info.findViewById(R.id.btn_submit).performClick();
        waitFor(info::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        // After resume, the applied row is dropped, and the list is exactly the old text from 沙城争霸
        // on.
        waitFor(() -> texts(list.findViewById(R.id.recycler_rebate)).equals(rows.substring(rows.indexOf("沙城争霸"))));
        list.findViewById(R.id.ll_record).performClick();
        // The record shows the new application with the edited role name, its server, both
        // amounts, and the under-review label.
        assertTrue(shown(started(RebateRecordActivity.class), R.id.rv_rebate_record, "审核中")
                .contains("烈焰战神\n角色：狂刀二号（双线1服）\n充值日期：2024-05-02\n充值金额：166元  返利金额：16元\n审核中"));
    }

    @Test
    public void appliedDaysAreRefusedAndNothingShowsEmptyViews() {
        // This list is built before any login. Resuming it later as user 10002 must reload it for
        // that user.
        ActivityController<RebateActivity> before = Robolectric.buildActivity(RebateActivity.class).setup();
        loginAs("10001");
        RebateInfoActivity info = submit("5", "2024-04-28", "青云小号1", "问道青云");
        waitFor(() -> "该充值不可申请返利".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        // The refused submit keeps the screen open and adds nothing to the stub's single stored
        // application.
        assertEquals(1, server.data().getAsJsonArray("rebate_applies").size());

        loginAs("10002");
        // User 10002 has no eligible recharges and no records, so both screens show their empty
        // text.
        shown(before.pause().resume().get(), R.id.recycler_rebate, "您还没有可申请的返利~");
        shown(Robolectric.buildActivity(RebateRecordActivity.class).setup().get(), R.id.rv_rebate_record, "暂无申请记录");
    }
}
