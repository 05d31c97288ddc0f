/*
 * Robolectric tests for the month-card screen and its game search, run against the stub server.
 * `open` logs in and waits for the remaining-days text. `click` idles the main looper before each
 * tap, because bound views ignore a click until the previous one has been handled. The tests check
 * card state and selection backgrounds, the once-a-day coin claim against the stub's stored gold,
 * the clipboard copy, search and permanent row deletion, and refusals for a user with no card.
 */
package com.box.chuanqi.activity.function.mouthcard;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MouthCardTest extends ServerTestBase {

    /**
     * Passes `uid` both as the logged-in user and as an extra. It returns once `shengyuTv` has
     * text, meaning the card state has arrived.
     */
    private MouthCardActivity open(String uid) {
        loginAs(uid);
        Intent intent = new Intent(app, MouthCardActivity.class).putExtra("uid", uid);
        MouthCardActivity activity = Robolectric.buildActivity(MouthCardActivity.class, intent).setup().get();
        waitFor(() -> activity.shengyuTv.length() > 0);
        return activity;
    }

    /** Bound views ignore a click until the main thread has handled the previous one. */
    private void click(MouthCardActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the user's gold straight from the stub, so balances are checked where they are stored.
     */
    private String gold(String uid) {
        return server.user(uid).get("gold").getAsString();
    }

    @Test
    public void cardShowsItsStateGivesTheDaysCoinOnceAndLeadsOn() {
        MouthCardActivity activity = open("10001");
        assertEquals("月卡生效中", activity.tv1.getText().toString());
        assertTrue(activity.tvTime.getText().toString().startsWith("有效期至 20"));
        assertEquals("剩余 18 天", activity.shengyuTv.getText().toString());
        click(activity, R.id.rl_3);
        // Selecting the third option gives it the orange background and puts the first option back
        // on the plain card background.
        assertEquals(R.drawable.btn_orange, shadowOf(activity.relativeLayout3.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_card, shadowOf(activity.relativeLayout1.getBackground()).getCreatedFromResId());
        click(activity, R.id.btn_get_coin);
        toast("领取成功，获得20金币");
        // The first claim grants 20 coins and the bottom text switches to claimed-today. The
        // second claim only repeats that notice.
        assertTrue(activity.tv_bottom.getText().toString().endsWith("今日已领取"));
        click(activity, R.id.btn_get_coin);
        toast("今日已领取");
        // The stored balance reflects a single claim, so the repeat claim added nothing.
        assertEquals("1220", gold("10001"));
        click(activity, R.id.tv_qq);
        // The QQ link copies the number to the primary clip.
        assertEquals("800012345", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.btn_look);
        assertEquals(MouthCardSearchActivity.class.getName(), startedActivity());
        click(activity, R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchListsTheCardsGamesAndDeletesARowForGood() {
        loginAs("10001");
        MouthCardSearchActivity activity = Robolectric.buildActivity(MouthCardSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv_search_content);
        ((TextView) activity.findViewById(R.id.et_charge_title)).setText("城");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching "城" returns two games, each followed by its delete label.
        waitFor(() -> texts(list).equals("龙城霸业\n删除\n沙城争霸\n删除\n"));
        list.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> texts(list).equals("沙城争霸\n删除\n"));
        ((TextView) activity.findViewById(R.id.et_charge_title)).setText("");
        activity.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Clearing the search lists all six remaining games. The game deleted earlier is gone for
        // good, not just hidden from that search.
        assertFalse(texts(list).contains("龙城霸业"));
        String all = texts(list), firstTwo = texts(list.getChildAt(0)) + texts(list.getChildAt(1));
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // After the first two visible rows are deleted, the list text must equal the earlier text
        // with their text cut from the front.
        waitFor(() -> texts(list).equals(all.substring(firstTwo.length())));

        ((TextView) activity.findViewById(R.id.et_charge_title)).setText("卡牌");
        activity.findViewById(R.id.tv_search).performClick();
        // A term with no supported game yields one not-supported row.
        waitFor(() -> texts(list).equals("该游戏暂不支持～\n"));
    }

    @Test
    public void payAnswersUnpaidAndCoinNeedsAValidCard() {
        MouthCardActivity activity = open("10002");
        // User 10002 has no card, so the validity line reads "not opened".
        assertEquals("未开通", activity.tvTime.getText().toString());
        click(activity, R.id.rl_2);
        click(activity, R.id.btn_pay);
        // The second option is the quarterly card at 80 yuan. Paying is answered as unpaid and the
        // card stays unopened.
        toast("支付未完成：季卡 ¥80，月卡未开通");
        click(activity, R.id.btn_get_coin);
        toast("未开通月卡，无法领取");
        assertEquals("未开通", activity.tvTime.getText().toString());
        // Claiming coins without a card is refused, and the stored gold stays 0.
        assertEquals("0", gold("10002"));
    }
}
