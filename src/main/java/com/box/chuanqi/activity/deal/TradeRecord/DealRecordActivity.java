/*
 * initView only builds the list and its item button handling; the data loads in onResume, which
 * refreshes uid and starts again at page 1. load requests page page, and each answer that is still
 * current replaces the list on page 1, appends on later pages, and advances page. Load-more calls
 * load, and a successful takedown also resets to page 1, so the list shows the new status.
 */
package com.box.chuanqi.activity.deal.TradeRecord;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.deal.TradeSell.DealSellActivity;
import com.box.chuanqi.adapter.deal.DealRecordAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DealRecordBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * My trades: the user's deals (login first), reloaded on every resume. text_modify modifies a deal waiting for
 * changes (status -2) and takes any other off the shelf.
 */
public class DealRecordActivity extends BaseActivity {

    private DealRecordAdapter adapter;
    private int page = 1;
    /**
     * Read again on every resume, so it follows a login or logout made on another screen.
     */
    private String uid;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_deal_record;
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
        initTitle(R.id.navigation_title, R.id.tv_back, "我的交易");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DealRecordAdapter(R.layout.item_deal_record, new ArrayList<>());
        adapter.setEmptyView(loadEmptyView("暂无交易记录"));
        // Load-more asks for the current value of page.
        adapter.setOnLoadMoreListener(this::load, rv);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DealRecordBean.CBean.ListsBean item = adapter.getItem(position);
            // Only the text_modify button acts; clicks on other child views are ignored.
            if (view.getId() != R.id.text_modify) return;
            if ("-2".equals(item.getStatus())) {
                // Passing the deal id opens DealSellActivity in edit mode.
                startActivity(new Intent(context, DealSellActivity.class).putExtra("id", item.getId()));
                return;
            }
            NetWork.getInstance().requestDealOff(item.getId(), uid, new OkHttpClientManager.ResultCallback<ABCResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(context, "下架失败");
                }

                @Override
                public void onResponse(ABCResult response) {
                    Util.toast(context, response.getB());
                    // After a takedown the list reloads from page 1, so the item's status is
                    // refreshed.
                    page = 1;
                    load();
                }
            });
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uid = SaveUserInfoManager.getInstance(context).get("uid");
        // Each resume starts from page 1, which also covers returning from the edit page.
        page = 1;
        load();
    }

    private void load() {
        int p = page;
        NetWork.getInstance().requestDealRecord(uid, String.valueOf(p), new OkHttpClientManager.ResultCallback<DealRecordBean>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(DealRecordBean response) {
                // Drops stale answers: if resume resets page to 1 while page 3 is loading, that
                // answer has p of 3 and is ignored.
                if (p != page) return;
                if (p == 1) adapter.setNewData(response.getC().getLists());
                else adapter.addData(response.getC().getLists());
                page++;
                // Example: now_page 2 with total_page 2 ends load-more; otherwise more pages can
                // load.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        });
    }
}
