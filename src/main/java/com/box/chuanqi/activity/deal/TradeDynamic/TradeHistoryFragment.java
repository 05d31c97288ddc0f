/*
 * Shows a paged list of completed deals in a RecyclerView, built and first loaded in lazyLoad.
 * initRV creates the adapter and its scroll, load-more and item-click listeners, then getData
 * requests the current page. Each successful response advances page, and the adapter's load-more
 * callback calls getData again for the next page. A sell button is shown while scrolling up and
 * hidden while scrolling down; tapping it asks the server whether selling is closed, then shows
 * the server's message or sends the user to login or to the sell screen.
 */
package com.box.chuanqi.activity.deal.TradeDynamic;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.deal.TradeDetail.DealDetailActivity;
import com.box.chuanqi.activity.deal.TradeSell.DealSellActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.adapter.deal.DealAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DealBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.LogUtils;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;

import okhttp3.Request;

public class TradeHistoryFragment extends LazyLoadFragment {


    /**
     * Filled by the generated TradeHistoryFragment_ViewBinding, which must run before lazyLoad
     * touches rv or tvSell.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    private DealAdapter dealAdapter;

    /**
     * Next page to request, starting at 1; page 1 replaces the list, later pages append, and it
     * only advances after a successful response.
     */
    private int page = 1;

    /**
     * Sent as the deal-type query value; nothing in this class changes it, so every request asks
     * for type 1 with sort "0" and an empty gid.
     */
    private int currentDealType = 1;
    /**
     * Last scroll direction seen by onScrolled: true after an upward or zero-distance scroll.
     */
    private boolean isUp = false;
    private String sortWay = "0";

    @BindView(R.id.tv_sell)
    TextView tvSell;
    private String gid = "";

    @Override
    protected void lazyLoad() {
        // initRV must come first because getData's callbacks call methods on dealAdapter, which is
        // null until initRV creates it.
        initRV();
        getData();
    }








    @Override
    protected int setContentView() {
        return R.layout.fragment_trade_history;
    }

    private void initRV() {

        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        dealAdapter = new DealAdapter(R.layout.item_trade_history, new ArrayList<>());

        rv.setAdapter(dealAdapter);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LogUtils.e("onScrolled" + dy);

                // show the sell button when scrolling up, hide it when scrolling down
                if (dy <= 0) {
                    // A dy of 0 also takes this branch, so a scroll event with no movement shows
                    // the button.
                    isUp = true;
                    if (tvSell.getVisibility() == View.GONE)
                        tvSell.setVisibility(View.VISIBLE);

                } else {
                    isUp = false;
                    // Only VISIBLE and GONE are toggled; a button left INVISIBLE elsewhere would
                    // be hidden by neither branch.
                    if (tvSell.getVisibility() == View.VISIBLE)
                        tvSell.setVisibility(View.GONE);
                }
            }
        });

        // Load-more reuses getData unchanged; the page it fetches is the one already advanced by
        // the last successful response.
        dealAdapter.setOnLoadMoreListener(() -> getData(), rv);

        // The adapter toggles the loading, failed and end states by these ids, so layout_trade_end
        // must contain all three.
        dealAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_trade_end;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        // position comes from the adapter's click, so getItem(position) indexes the data currently
        // shown; the id and sell flag are passed as extras with fixed type 2 and btnGone true.
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, DealDetailActivity.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            intent.putExtra("deal_type", dealAdapter.getItem(position).getSell());
            intent.putExtra("type", 2);
            intent.putExtra("btnGone", true);
            startActivity(intent);
        });
    }


    private void getData() {
        // The dialog appears for every page, including load-more requests, and both callbacks
        // dismiss it.
        showLoadingDialog();
        NetWork.getInstance().requestHaveSelledDealList(
                gid
                , SaveUserInfoManager.getInstance(mActivity).get("uid")
                , sortWay,
                String.valueOf(currentDealType),
                String.valueOf(page),
                new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        // page is not advanced on error, so the next load-more retry requests the
                        // same page.
                        dealAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        dismissLoadingDialog();
                        // Example: page 1 returns now_page 1 of total_page 3, so the list is
                        // replaced, page becomes 2 and loading continues; when now_page reaches 3
                        // the adapter stops asking for more. A code other than "1" or missing data
                        // counts as a failure and leaves page unchanged.
                        if (response != null && "1".equals(response.getCode()) && response.getData() != null) {
                            if (page == 1) dealAdapter.setNewData(response.getData().getLists());
                            else {
                                // An empty later page adds nothing but still advances page.
                                if (response.getData().getLists().size() != 0) {
                                    dealAdapter.addData(response.getData().getLists());
                                }
                            }

                            page += 1;

                            if (response.getData().getNow_page() >= response.getData().getTotal_page())
                                dealAdapter.loadMoreEnd();
                            else
                                dealAdapter.loadMoreComplete();
                        } else
                            dealAdapter.loadMoreFail();
                    }
                });
    }

    @OnClick(R.id.tv_sell)
    public void onViewClicked(View view) {
        // Only tv_sell is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_sell:
                getIsChargeClose();
                break;
        }

    }

    private void getIsChargeClose() {

        NetWork.getInstance().requestIsCloseDeal(new OkHttpClientManager.ResultCallback<ABCResult>() {
            // A failed request does nothing, so the tap has no visible effect.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                // Outcomes: A "1" with C "0" continues to selling; A "1" with any other C shows B
                // as a toast; any other A, or a null response, also continues to selling.
                // Continuing always checks login first.
                if (response != null) {
                    if (response.getA().equals("1")) {
                        if (response.getC().equals("0")) {
                            // Not being logged in starts LoginActivity instead.
                            if (!AppService.isLogined) {
                                Toast.makeText(mActivity, "请先登陆!", Toast.LENGTH_SHORT).show();
                                LoginActivity.startSelf(mActivity);
                                return;
                            }
                            Util.skip(mActivity, DealSellActivity.class);
                        } else {
                            Toast.makeText(mActivity, response.getB(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!AppService.isLogined) {
                            Toast.makeText(mActivity, "请先登陆!", Toast.LENGTH_SHORT).show();
                            LoginActivity.startSelf(mActivity);
                            return;
                        }
                        Util.skip(mActivity, DealSellActivity.class);
                    }
                } else {
                    if (!AppService.isLogined) {
                        Toast.makeText(mActivity, "请先登陆!", Toast.LENGTH_SHORT).show();
                        LoginActivity.startSelf(mActivity);
                        return;
                    }
                    Util.skip(mActivity, DealSellActivity.class);
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
