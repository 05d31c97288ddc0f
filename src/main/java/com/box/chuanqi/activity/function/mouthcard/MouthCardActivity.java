/*
 * Shows the month card's state for the uid passed in the intent, and lets the user choose and pay
 * for a card. load fetches the state and refills the text views. Payment responses and the coin
 * button both go through load, so the screen shows the server's latest answer. choose keeps the
 * card field in step with the highlighted layout.
 */
package com.box.chuanqi.activity.function.mouthcard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.MouthCardResult;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;

import okhttp3.Request;

/**
 * The user's month card: its state, the choice of card to pay for, and the daily coin.
 */
public class MouthCardActivity extends BaseActivity {

    /**
     * These views get no findViewById in this class, yet initView uses them through choose, so
     * they must be assigned before initView runs.
     */
    RelativeLayout relativeLayout1;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;
    TextView tvTime;
    TextView shengyuTv;
    TextView tv_bottom;
    TextView tv1;

    private String uid;
    /**
     * The service QQ number from the last load; it stays empty until the first response arrives.
     */
    private String qq = "";
    /** The chosen card, 1..3 (rl_1..rl_3). */
    private int card;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_mouth_card;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");
        // Highlights the first card and sets card to 1 before anything is tapped, so a pay tap
        // always has a choice to send.
        choose(relativeLayout1);
        // Type "0" only reads the state.
        load("0");
    }

    /** Shows the card's state; type "1" takes today's coin first. */
    private void load(String type) {
        NetWork.getInstance().getMouthCard(uid, type, new OkHttpClientManager.ResultCallback<MouthCardResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(MouthCardResult response) {
                // A message is shown only when the server sent one.
                if (!TextUtils.isEmpty(response.getB())) {
                    Util.toast(context, response.getB());
                }
                MouthCardResult.CBean c = response.getC();
                // An empty end date is the only test used for a card that is not open.
                boolean open = !TextUtils.isEmpty(c.getEnd_date());
                tv1.setText(open ? "月卡生效中" : "未开通月卡");
                tvTime.setText(open ? "有效期至 " + c.getEnd_date() : "未开通");
                shengyuTv.setText("剩余 " + c.getDays() + " 天");
                // Appends the taken note only when taken is "1"; for example, coin 10 with taken
                // "1" gives the 10-coin text followed by the already-taken note.
                tv_bottom.setText("月卡每日可领 " + c.getCoin() + " 金币" + ("1".equals(c.getTaken()) ? "，今日已领取" : ""));
                qq = c.getQq();
            }
        });
    }

    /**
     * Resets every card's background on each call, so exactly one is highlighted when view is one
     * of the three. For example, tapping rl_2 sets card to 2 and turns only the second layout
     * orange. Any other view highlights none and leaves card unchanged.
     */
    private void choose(View view) {
        RelativeLayout[] cards = {relativeLayout1, relativeLayout2, relativeLayout3};
        for (int i = 0; i < cards.length; i++) {
            if (cards[i] == view) {
                card = i + 1;
            }
            cards[i].setBackgroundResource(cards[i] == view ? R.drawable.btn_orange : R.drawable.bg_card);
        }
    }

    /**
     * No listener is set in this class, so the layout or a binding must send these ids' clicks
     * here.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
            case R.id.rl_2:
            case R.id.rl_3:
                choose(view);
                break;
            case R.id.btn_pay:
                // Sends the chosen card number as a string, from 1 to 3.
                NetWork.getInstance().payMouthCard(uid, String.valueOf(card), new OkHttpClientManager.ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Util.toast(context, "支付请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(ABCResult response) {
                        Util.toast(context, response.getB());
                        // Reloads after any server answer, success or not, so the shown state
                        // matches the server's.
                        load("0");
                    }
                });
                break;
            case R.id.btn_get_coin:
                // The coin button has no request of its own; the claim goes through load.
                load("1");
                break;
            case R.id.btn_look:
                startActivity(new Intent(context, MouthCardSearchActivity.class));
                break;
            case R.id.tv_qq:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("qq", qq));
                Util.toast(context, "客服QQ " + qq + " 已复制");
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
