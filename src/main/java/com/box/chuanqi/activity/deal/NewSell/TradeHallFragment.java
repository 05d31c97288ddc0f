/*
 * Shows deals on sale as a paged list. lazyLoad builds the adapter and calls autoRefresh, and that
 * refresh listener calls reload, which bumps query, resets page to 1 and calls getData. Load-more
 * calls getData directly for the current page. getData uses the search request when keyword is set
 * and the list request with gid, uid and sort otherwise. Each click handler in onViewClicked that
 * changes sort, game or keyword ends in reload, so the list always starts again from page 1.
 */
package com.box.chuanqi.activity.deal.NewSell;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.deal.TradeDetail.DealDetailActivity;
import com.box.chuanqi.activity.deal.TradeSell.DealSellActivity;
import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.adapter.deal.DealAdapter;
import com.box.chuanqi.adapter.deal.FilterAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DealBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.FilterGameBean;
import com.box.chuanqi.network.HttpUrl;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Deals on sale, newest first or by price, for all games, one chosen game or a searched game name.
 */
public class TradeHallFragment extends LazyLoadFragment {

    RecyclerView rv;
    TextView tvSort;
    TextView tvSell;
    SmartRefreshLayout smartRefreshLayout;
    private DealAdapter dealAdapter;
    /**
     * page is the next page to ask for; query counts reloads, so answers to an older query are dropped.
     */
    private int page = 1, query;
    /**
     * sort starts at "0"; the first price tap sets "1" (ascending arrow) and the next sets "2". An
     * empty gid is sent when all games are shown.
     */
    private String sort = "0", gid = "", keyword = "";

    @Override
    protected int setContentView() {
        return R.layout.fragment_trade_hall;
    }

    @Override
    protected void lazyLoad() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        dealAdapter = new DealAdapter(R.layout.item_trade_history, new ArrayList<>());
        dealAdapter.setEmptyView(((BaseActivity) mActivity).loadEmptyView("暂无商品"));
        rv.setAdapter(dealAdapter);
        // Load-more fetches page number page, which each successful answer advances.
        dealAdapter.setOnLoadMoreListener(this::getData, rv);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> DealDetailActivity.startSelf(mActivity,
                dealAdapter.getItem(position).getId(), dealAdapter.getItem(position).getSell(), 2));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> reload());
        // Shows the refresh header and fires the refresh listener, so the first page loads through
        // reload.
        smartRefreshLayout.autoRefresh();
    }

    private void reload() {
        query++;
        page = 1;
        getData();
    }

    private void getData() {
        // Captures the query and page at request time, so callbacks can tell whether they are
        // still current.
        int q = query, p = page;
        OkHttpClientManager.ResultCallback<DealBean> callback = new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Example: a search raises query from 1 to 2 while page 3 is loading; the old
                // failure has q of 1 and leaves the new list alone. A null rv means no list to
                // update.
                if (q != query || rv == null) return;
                smartRefreshLayout.finishRefresh();
                dealAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                // p != page also drops a second answer for a page already added, such as an answer
                // for page 2 after page has moved to 3.
                if (q != query || p != page || rv == null) return;
                smartRefreshLayout.finishRefresh();
                if (response == null || !"1".equals(response.getCode())) {
                    dealAdapter.loadMoreFail();
                    return;
                }
                // Page 1 replaces the list, which clears older results after a reload; later pages
                // append.
                if (p == 1) dealAdapter.setNewData(response.getData().getLists());
                else dealAdapter.addData(response.getData().getLists());
                page++;
                // Example: now_page 3 with total_page 3 ends load-more; an empty result with
                // total_page 0 also ends it.
                if (response.getData().getNow_page() >= response.getData().getTotal_page()) dealAdapter.loadMoreEnd();
                else dealAdapter.loadMoreComplete();
            }
        };
        if (keyword.isEmpty()) {
            NetWork.getInstance().requestDealList(gid, SaveUserInfoManager.getInstance(mActivity).get("uid"), sort, "0", String.valueOf(p), callback);
        } else {
            NetWork.getInstance().requestSearchDeal(keyword, sort, String.valueOf(p), callback);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // Any value other than "1", including the initial "0", becomes "1", so the first
                // tap sorts ascending.
                sort = "1".equals(sort) ? "2" : "1";
                tvSort.setText("1".equals(sort) ? "价格 ↑" : "价格 ↓");
                reload();
                break;
            case R.id.tv_sell:
                // The server is asked before the sell page opens. When a is "1" and c is not "0",
                // its message b is shown instead; any other answer, or null, opens the sell page
                // behind a login check. A failed request does nothing.
                NetWork.getInstance().requestIsCloseDeal(new OkHttpClientManager.ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(ABCResult response) {
                        if (response != null && "1".equals(response.getA()) && !"0".equals(response.getC())) {
                            Util.toast(mActivity, response.getB());
                        } else {
                            Util.skipCheckLogin(mActivity, DealSellActivity.class);
                        }
                    }
                });
                break;
            case R.id.iv_matters:
                H5WebActivity.startSelf(mActivity, HttpUrl.URL_WWW + "public/trade/index.html", "交易须知");
                break;
            case R.id.iv_filter:
                NetWork.getInstance().requestTradeGames(new OkHttpClientManager.ResultCallback<FilterGameBean>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(FilterGameBean response) {
                        if (response != null && response.getC() != null) showGames(response.getC());
                    }
                });
                break;
            case R.id.iv_search:
                EditText input = new EditText(mActivity);
                input.setId(R.id.et_search);
                input.setHint("输入游戏名");
                // Searching clears gid, so getData takes the search route; an empty trimmed
                // keyword falls back to the unfiltered list.
                new AlertDialog.Builder(mActivity).setTitle("搜索商品").setView(input).setPositiveButton("搜索", (dialog, which) -> {
                    keyword = input.getText().toString().trim();
                    gid = "";
                    reload();
                }).show();
                break;
        }
    }

    private void showGames(List<FilterGameBean.CBean> games) {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        FilterAdapter adapter = new FilterAdapter(games, R.layout.item_filter_game);
        list.setAdapter(adapter);
        // Clears both the game filter and the keyword, so getData lists all games.
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("筛选游戏").setView(list).setNegativeButton("全部游戏", (d, which) -> {
            gid = "";
            keyword = "";
            reload();
        }).show();
        // Set after show() because the handler needs the shown dialog to dismiss it; choosing a
        // game also clears any search keyword.
        adapter.setOnItemClickListener(item -> {
            gid = item.getGid();
            keyword = "";
            dialog.dismiss();
            reload();
        });
    }
}
