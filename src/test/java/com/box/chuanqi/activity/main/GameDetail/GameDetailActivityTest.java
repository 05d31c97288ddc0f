/*
 * Robolectric tests of the game detail screen, each opening GameDetailActivity for a gid through
 * open. The first test is logged in and checks the rendered details, then collecting, commenting,
 * muting, sharing, downloading and the vouchers link. The second test checks that each action
 * requires login, that booking only works once and that blank comments are refused. It also checks
 * that an unknown gid is reported. Most steps are checked through the toast they raise, via
 * answer; the rest are checked through the activity they start, via started.
 */
package com.box.chuanqi.activity.main.GameDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameDetailActivityTest extends ServerTestBase {

    /**
     * Set by open and read by every helper, so open must run before text, click, tap or comment.
     */
    private GameDetailActivity activity;

    private void open(String gid) {
        activity = Robolectric.buildActivity(GameDetailActivity.class, new Intent(app, GameDetailActivity.class).putExtra("gid", gid).putExtra("type", "0")).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toast the action leads to. */
    private String answer(Runnable action) {
        Toast before = ShadowToast.getLatestToast();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowToast.getLatestToast() != before);
        return ShadowToast.getTextOfLatestToast();
    }

    private String click(int id) {
        return answer(() -> activity.findViewById(id).performClick());
    }

    /**
     * For actions checked by the activity they start or the text they change rather than by a
     * toast; the idle runs what the click posted.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the comment dialog, which is taken to be the latest dialog shown, types content and
     * presses the positive button, all inside answer so the toast that follows is returned.
     */
    private String comment(String content) {
        return answer(() -> {
            activity.findViewById(R.id.tv_comment).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_comment)).setText(content);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /**
     * The one-element array lets the lambda store the intent it pulls. The lambda reads the
     * application's queue, not the activity's, and each call there consumes the intent it returns.
     */
    private Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void detailThenCollectCommentVoiceShareDownloadAndVouchers() {
        loginAs("10001");
        open("1");
        waitFor(() -> text(R.id.tv_title).equals("烈焰战神"));
        String shown = texts(activity.getWindow().getDecorView());
        // Reads every text in the window at once, so one check covers the discount, the vouchers
        // total and the intro block.
        assertTrue(shown.contains("3.5折\n") && shown.contains("105元\n共2张") && shown.contains("简介\n经典三职业，万人攻城夜夜开战"));
        // For game 1 the booking button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_booking).getVisibility());

        assertEquals("收藏成功", click(R.id.tv_collect));
        assertEquals("已收藏", text(R.id.tv_collect));
        // A second tap on collect undoes the first, and the button label follows the state.
        assertEquals("已取消收藏", click(R.id.tv_collect));
        assertEquals("收藏", text(R.id.tv_collect));

        assertEquals("评论成功", comment("三职业很经典"));
        // The comment count refreshes after the toast, hence the wait.
        waitFor(() -> text(R.id.tv_rating_number).equals("1条评论"));
        assertEquals("5.0分", text(R.id.tv_score));

        assertEquals("已静音", click(R.id.iv_video_voice));
        tap(R.id.iv_share);
        // The started intent carries the actual share intent in EXTRA_INTENT; its text is the
        // share address with the user's uid appended.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HttpUrl.SHARE_URL + "10001", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(R.id.progress_download);
        // The apk MIME type marks the started intent as an install request.
        assertEquals("application/vnd.android.package-archive", started().getType());
        assertEquals("安装", text(R.id.tv_download));

        tap(R.id.rl_deduction);
        // Event code 60 is the one that, in MainActivityTest, moves the main pager to page 2; the
        // detail screen also closes.
        assertEquals(60, EventBus.getDefault().getStickyEvent(EventCenter.class).getEventCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginBookingOnceNoEmptyCommentAndUnknownGame() {
        // Game 21 is one whose booking button is shown; no user is logged in yet.
        open("21");
        waitFor(() -> activity.findViewById(R.id.tv_booking).isShown());
        assertEquals("请先登录", click(R.id.tv_collect));
        assertEquals("请先登录", click(R.id.tv_booking));
        assertEquals("请先登录", comment("好玩"));
        tap(R.id.btn_sell);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        loginAs("10002");
        assertEquals("预约成功", click(R.id.tv_booking));
        assertEquals("已预约", text(R.id.tv_booking));
        // A repeated booking gets its own toast rather than a second success.
        assertEquals("您已预约过该游戏", click(R.id.tv_booking));
        // Content of only spaces counts as empty.
        assertEquals("评论内容不能为空", comment("  "));

        // open replaces the activity field, so later helpers would act on the new screen.
        assertEquals("游戏不存在", answer(() -> open("99")));
    }
}
