/*
 * Robolectric tests that drive the trade screens against the stub server: the trade tab's hall and
 * history pages, the deal detail and per-game deal list, selling and then editing one's own deals,
 * and the raw Retrofit upload endpoints. Each test starts activities, clicks views, and then
 * checks either the rendered rows or the stub server's stored JSON. `row` waits for a view holder
 * to be bound before returning it, because pages load asynchronously. Login-guarded steps are
 * first taken while logged out and then repeated after `loginAs`, so both branches are covered.
 */
package com.box.chuanqi.activity.deal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.box.chuanqi.R;
import com.box.chuanqi.ServerTestBase;
import com.box.chuanqi.activity.deal.TradeDetail.DealDetailActivity;
import com.box.chuanqi.activity.deal.TradeRecord.DealRecordActivity;
import com.box.chuanqi.activity.deal.TradeSell.DealSellActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.main.GameDetail.GameDetailMoreDealActivity;
import com.box.chuanqi.activity.main.MainActivity;
import com.box.chuanqi.adapter.deal.DealAdapter;
import com.box.chuanqi.adapter.deal.DealsellXiaohaoAdapter;
import com.box.chuanqi.network.API;
import com.box.chuanqi.network.OkHttpClientManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TradeTest extends ServerTestBase {

    /**
     * Polls until the RecyclerView has bound a holder for `position`, since rows appear only after
     * a page arrives. It then returns that holder's item view, so callers can click the row or
     * find views inside it.
     */
    private View row(RecyclerView rv, int position) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Consumes the next intent the app started, so each call returns a different launch, or null
     * once none are left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Compares only against the most recent toast, so it must be polled or checked right after the
     * action that shows it.
     */
    private boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads a deal straight from the stub server's `trade.deals` array by its `id`, so checks see
     * what was stored rather than what the UI shows.
     */
    private JsonObject deal(String id) {
        return StubServer.find(server.data().getAsJsonObject("trade").getAsJsonArray("deals"), "id", id);
    }

    @Test
    public void tradeTabHallAndHistory() throws Exception {
        // Removes `box001` from the stub's `extend_games` before launching, the same setup the
        // voucher tab tests use.
        server.data().getAsJsonObject("extend_games").remove("box001");
        MainActivity main = launchMain().get();
        main.findViewById(R.id.ll_message).performClick();
        waitFor(() -> main.findViewById(R.id.tv_sort) != null);
        ViewGroup trade = main.findViewById(R.id.vp_trade);
        RecyclerView rv = trade.getChildAt(0).findViewById(R.id.rv);
        DealAdapter hall = (DealAdapter) rv.getAdapter();
        // The hall's first page holds five deals.
        waitFor(() -> hall.getData().size() == 5);
        trade.findViewById(R.id.tv_sort).performClick();
        // The first tap on sort puts the cheapest deal (30) first and the second tap puts the
        // dearest (999) first. The later order check relies on ending in this second state.
        waitFor(() -> hall.getItem(0).getPrices().equals("30"));
        trade.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> hall.getItem(0).getPrices().equals("999"));
        // Scrolling to the end loads a second page of five, for ten in all. Scrolling past that
        // shows the "no more data" footer, so the list stops at ten.
        rv.scrollToPosition(5);
        waitFor(() -> hall.getData().size() == 10);
        rv.scrollToPosition(10);
        waitFor(() -> texts(rv).contains("没有更多数据了"));
        // Every adjacent pair must be non-increasing in price across both pages, so the second
        // page was fetched with the same descending sort.
        for (int i = 1; i < 10; i++) assertTrue(Double.valueOf(hall.getItem(i - 1).getPrices()) >= Double.valueOf(hall.getItem(i).getPrices()));
        // Ten distinct ids among ten rows means the second page did not repeat any deal from the
        // first.
        assertEquals(10, hall.getData().stream().map(d -> d.getId()).distinct().count());

        trade.findViewById(R.id.iv_filter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Picks row 1 of the RecyclerView inside the filter dialog's custom area. That filter
        // narrows the hall to the single deal with id 7.
        row((RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0), 1).performClick();
        waitFor(() -> hall.getData().size() == 1 && hall.getItem(0).getId().equals("7"));
        trade.findViewById(R.id.iv_search).performClick();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_search)).setText("仙");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A search for "仙" replaces the filtered list with the two deals whose game name contains
        // it.
        waitFor(() -> hall.getData().size() == 2 && hall.getData().stream().allMatch(d -> d.getGamename().contains("仙")));

        trade.findViewById(R.id.iv_matters).performClick();
        // The notice button starts an activity whose `url` extra is fetched directly; the page
        // must contain the trade-notice heading.
        assertTrue(OkHttpClientManager.getInstance().post(next().getStringExtra("url"), new HashMap<>()).contains("交易须知"));
        row(rv, 0).performClick();
        // Tapping a row opens the detail screen with that deal's id in the `id` extra.
        assertEquals(hall.getItem(0).getId(), next().getStringExtra("id"));

        main.findViewById(R.id.tv_trade_history).performClick();
        RecyclerView sold = trade.getChildAt(1).findViewById(R.id.rv);
        // The history tab's rows show a transaction-time label once they are loaded.
        waitFor(() -> texts(sold).contains("成交时间"));
        trade.getChildAt(1).findViewById(R.id.tv_sell).performClick();
        // While logged out, the sell button shows the please-log-in toast and starts the login
        // screen. The `assertNull` that follows checks that nothing else was started after it.
        waitFor(() -> toast("请先登陆!"));
        assertEquals(LoginActivity.class.getName(), startedActivity());
        assertNull(startedActivity());
        loginAs("10001");
        // After login, the same sell button on the hall tab (child 0) opens the sell screen
        // instead.
        trade.getChildAt(0).findViewById(R.id.tv_sell).performClick();
        waitFor(() -> DealSellActivity.class.getName().equals(startedActivity()));
    }

    @Test
    public void detailAndGameDeals() {
        Intent intent = new Intent(app, DealDetailActivity.class).putExtra("id", "1");
        DealDetailActivity detail = Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get();
        // Deal 1's detail shows its price, game and server line followed by the listing-time
        // label.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("￥388\n烈焰战神  双线1服\n上架时间："));
        // Deal 1 has two pictures and three entries in the `rv_trade` list.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_pic)).getChildCount());
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_trade)).getAdapter().getItemCount());
        detail.findViewById(R.id.game_des).performClick();
        assertEquals("1", next().getStringExtra("gid"));
        detail.findViewById(R.id.btn_buy).performClick();
        // Buying while logged out goes to login. After login the stub answers the buy with the
        // order-unpaid toast.
        assertEquals(LoginActivity.class.getName(), startedActivity());
        loginAs("10001");
        detail.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> toast("订单未支付"));
        intent.putExtra("btnGone", true);
        // A fresh detail screen built with the `btnGone` extra set to true hides the buy button.
        assertEquals(View.GONE, Robolectric.buildActivity(DealDetailActivity.class, intent).setup().get().findViewById(R.id.btn_buy).getVisibility());

        detail.findViewById(R.id.tv_more).performClick();
        // The "more" link's intent is replayed to build the per-game deal list.
        GameDetailMoreDealActivity more = Robolectric.buildActivity(GameDetailMoreDealActivity.class, next()).setup().get();
        RecyclerView rv = more.findViewById(R.id.deal_recycler);
        DealAdapter deals = (DealAdapter) rv.getAdapter();
        SmartRefreshLayout refresh = more.findViewById(R.id.smartRefreshLayout);
        // Waits both for the first page of five and for the refresh header to stop showing its
        // refreshing text, so the following pull-up is not swallowed by a refresh still running.
        waitFor(() -> deals.getData().size() == 5 && !texts(refresh).contains("刷新中"));
        pullUp(refresh.getRootView(), rv);
        waitFor(() -> deals.getData().size() == 6);
        // `autoRefresh` reports whether it started, so polling it retries until the layout accepts
        // the refresh request.
        waitFor(refresh::autoRefresh);
        // A refresh reloads only the first page, so the count drops back from six to five. The
        // distinct-id check below shows the reload replaced the rows rather than merging them.
        waitFor(() -> deals.getData().size() == 5 && !texts(refresh).contains("刷新中"));
        assertEquals(5, deals.getData().stream().map(d -> d.getId()).distinct().count());
        rv.scrollToPosition(0);
        row(rv, 0).performClick();
        assertEquals(DealDetailActivity.class.getName(), startedActivity());
    }

    /**
     * Requests a code and waits until the stub server has recorded one under uid 10001. It then
     * types that exact code, submits, and waits for the sell screen to finish. This means callers
     * must already be logged in as 10001.
     */
    private void submitWithCode(DealSellActivity sell) {
        sell.findViewById(R.id.tv_get_yzm).performClick();
        JsonObject codes = server.data().getAsJsonObject("codes");
        waitFor(() -> codes.has("10001"));
        ((EditText) sell.findViewById(R.id.et_yzm)).setText(codes.get("10001").getAsString());
        sell.findViewById(R.id.btn_submit).performClick();
        waitFor(sell::isFinishing);
    }

    @Test
    public void sellThenMyTrades() throws Exception {
        loginAs("10001");
        DealSellActivity sell = Robolectric.buildActivity(DealSellActivity.class).setup().get();
        // Selects the first game, then the second sub-account of that game. The stored deal later
        // shows this choice as `xiaohao_id` 5002.
        row(sell.findViewById(R.id.rv_game), 0).performClick();
        row(sell.findViewById(R.id.rv_xiaohao), 1).performClick();
        RecyclerView photos = sell.findViewById(R.id.rv_photo);
        Uri uri = Uri.parse("content://p/1");
        byte[] photo = {7, 8, 9};
        // Makes the content URI readable as the three bytes 7, 8, 9, so the uploaded picture can
        // be compared byte for byte afterwards.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        for (int i = 0; i < 2; i++) {
            row(photos, i).findViewById(R.id.image_photo).performClick();
            // Each photo slot opens a picker through `startActivityForResult`. The test answers
            // that exact request with RESULT_OK and the registered URI.
            shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        }
        row(photos, 0).findViewById(R.id.image_delete).performClick();
        // After one of the two chosen photos is deleted, the photo adapter reports two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        sell.findViewById(R.id.btn_submit).performClick();
        // With the fields still empty, submit is refused locally with the fill-in-everything
        // toast.
        assertTrue(toast("请填写完整信息"));
        int[] ids = {R.id.et_price, R.id.et_title, R.id.et_describe, R.id.et_server, R.id.et_yzm};
        // Fills in every field but uses "000000" as the code. The stub rejects it with the
        // code-error toast, which leaves the screen open for the real submission.
        String[] values = {"99", "xh2", "d", "s", "000000"};
        for (int i = 0; i < ids.length; i++) ((EditText) sell.findViewById(ids[i])).setText(values[i]);
        sell.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> toast("验证码错误"));
        submitWithCode(sell);
        JsonObject sold = deal("15");
        // The new deal is stored as id 15, with the chosen sub-account and status 0.
        assertEquals("5002 0", sold.get("xiaohao_id").getAsString() + " " + sold.get("status").getAsString());
        String url = sold.getAsJsonArray("pics").get(0).getAsString();
        // Downloads the first stored picture URL with a plain OkHttp client. The bytes must equal
        // the registered photo, proving the upload carried the file content.
        assertArrayEquals(photo, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        DealRecordActivity record = Robolectric.buildActivity(DealRecordActivity.class).setup().get();
        RecyclerView rv = record.findViewById(R.id.rv);
        // The newest deal appears first in the record list, labelled under review with its title
        // xh2.
        waitFor(() -> texts(row(rv, 0)).contains("审核中\nxh2"));
        row(rv, 0).findViewById(R.id.text_modify).performClick();
        // On that row, the modify link takes the deal off sale: the row turns to the off-shelf
        // label and the stub stores `isdisplay` "0".
        waitFor(() -> texts(rv).contains("已下架\nxh2") && sold.get("isdisplay").getAsString().equals("0"));
        row(rv, 1).findViewById(R.id.text_modify).performClick();
        // Row 1's modify link starts the sell screen in edit mode for deal 14. Its sub-account
        // list comes up with 5003 preselected.
        DealSellActivity modify = Robolectric.buildActivity(DealSellActivity.class, next()).setup().get();
        RecyclerView accounts = modify.findViewById(R.id.rv_xiaohao);
        waitFor(() -> "5003".equals(((DealsellXiaohaoAdapter) accounts.getAdapter()).getSelectSmallAccountId()));
        ((EditText) modify.findViewById(R.id.et_title)).setText("new");
        submitWithCode(modify);
        // Resubmitting with a new title updates deal 14 in place and puts its status back to 0.
        assertEquals("new 0", deal("14").get("title").getAsString() + " " + deal("14").get("status").getAsString());
    }

    @Test
    public void retrofitCallsAnswer() throws Exception {
        API.RetrofitAPI api = API.Retrofit();
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
        MultipartBody.Part[] files = {file};
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), "10001");
        // Runs each upload-style endpoint, single part, part map, part array, feedback and
        // complaint, through the same loop.
        for (Call<String> call : Arrays.asList(api.uploadImage(file), api.uploadFiles(Collections.singletonMap("uid", uid)), api.uploadFile(file),
                api.uploadFile(files), api.gameFeedback("g", "m", "1", "d", "i", "10001", files), api.reportComplaint("o", "c", "1", "p", "x", "10001", files),
                api.uploadImage3(uid, file))) {
            String answer = call.execute().body();
            // Each answer is JSON whose `c` value must appear in the stub's `uploads` array,
            // meaning the stub recorded that request.
            assertTrue(server.data().getAsJsonArray("uploads").contains(JsonParser.parseString(answer).getAsJsonObject().get("c")));
        }
        String x = "1";
        // The sell endpoint, called with these mostly "1" values, is answered with the code-error
        // text.
        assertTrue(api.dealSellShenTu(x, "5001", "10001", x, "9", x, "t", x, x, x, x, "0", x, x, x, x, x, x, x, x, x, x, x, x, files).execute().body().contains("验证码错误"));
    }
}
