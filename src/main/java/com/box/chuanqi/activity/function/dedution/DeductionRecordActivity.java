/*
 * Lists the user's voucher records in pages, filtered by the selected tab, with pull-to-refresh,
 * load-more and a how-to dialog. initView builds the list and its child-click handling, registers
 * the refresh, load-more and tab listeners, then starts an automatic refresh. Refresh and tab
 * changes reset pagecode to 1, and load-more raises it. getData clears the rows on page 1,
 * requests one page for the agent id, type and page, and appends the answer to listsBeans. It
 * shows an empty view when there are no rows and turns load-more off on the last page.
 */
package com.box.chuanqi.activity.function.dedution;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.hall.HallActivity;
import com.box.chuanqi.adapter.func.DeductionRecordAdapter;
import com.box.chuanqi.domain.DeductionRecordResult;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.myinterface.ICallBack;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.APPUtil;
import com.box.chuanqi.util.DialogUtil;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DeductionRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_deduction_record;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tab)
    TabLayout tabLayout;
    /**
     * 1-based page of the next request; getData clears the rows first when it is 1.
     */
    private int pagecode = 1;

    /**
     * Selected tab position as a string, so the first tab gives "0" and the second "1"; "0" is
     * also what the first automatic load sends before any tab event.
     */
    private String type = "0";

    private LinearLayoutManager mLayoutManager;
    private DeductionRecordAdapter deductionRecordAdapter;
    private List<DeductionRecordResult.ListsBean> listsBeans = new ArrayList<>();

    /**
     * The image and the text both open the same how-to dialog, whose two callbacks are empty.
     */
    @OnClick({R.id.iv_ingame, R.id.text_manger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ingame:
            case R.id.text_manger:
                DialogUtil.popupWarmPromptDialog(context, false, true, "使用方法", "1.使用APP账号登陆游戏；\n2.在游戏内购买道具；\n3.在支付页面选择可用的优惠券，完成支付。", "我知道了", "",
                        new ICallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onOkClick() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setToolBarColor(R.color.colorWhite);
        initTitle(R.id.navigation_title, R.id.tv_back, "我的抵扣券");
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(null);
        deductionRecordAdapter = new DeductionRecordAdapter(R.layout.item_deduction_record, listsBeans);
        recyclerView.setAdapter(deductionRecordAdapter);
        deductionRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the use button inside a row reacts. A row with a game id opens that game,
                // and a row with an empty or null id opens HallActivity with the "精选" className
                // extra.
                if (view.getId() == R.id.deduction_use) {
                    if (!TextUtils.isEmpty(listsBeans.get(position).getGid())) {
                        Util.gotoGame(context, listsBeans.get(position).getGid(), "0", false);
                    } else {
                        Intent intent = new Intent(context, HallActivity.class);
                        intent.putExtra("className", "精选");
                        startActivity(intent);
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh starts at page 1, including the automatic ones from initView and
                // from tab changes.
                pagecode = 1;
                getData();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, 2 becomes 3 here; if page 3 fails, onError sets it back to 2.
                pagecode++;
                getData();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagecode = 1;
                // type is set before autoRefresh so that the request it triggers uses the new tab;
                // onRefresh resets pagecode again anyway.
                type = String.valueOf(tab.getPosition());
                smartRefreshLayout.autoRefresh();
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first load goes through the refresh listener with its pull animation instead of a
        // direct getData call.
        smartRefreshLayout.autoRefresh();

    }

    private void getData() {
        if (pagecode == 1) {
            listsBeans.clear();
            deductionRecordAdapter.notifyDataSetChanged();
        }
        // Unlike in the voucher fragment, the loading dialog shows for every page here, alongside
        // the refresh or load-more indicator.
        showLoadingDialog();
        NetWork.getInstance().getDeductionRecord(APPUtil.getAgentId(context),
                pagecode, type, new OkHttpClientManager.ResultCallback<DeductionRecordResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoadingDialog();
                        smartRefreshLayout.finishLoadMore();
                        // The request may have started from either refresh or load-more, so both
                        // are finished, and a failed later page is asked for again next time.
                        smartRefreshLayout.finishRefresh();
                        if (pagecode > 1) pagecode--;
                    }

                    @Override
                    public void onResponse(DeductionRecordResult response) {
                        dismissLoadingDialog();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        // A null response sets the empty view and returns before the last-page
                        // check, so load-more stays enabled.
                        if (response == null) {
                            deductionRecordAdapter.setEmptyView(loadEmptyView("暂无记录~"));
                            return;
                        }
                        if (response.getLists() != null) {
                            listsBeans.addAll(response.getLists());
                        }
                        // When the list is still empty, such as a page 1 answer with no rows, the
                        // empty view is set instead of a plain refresh.
                        if (listsBeans.size() > 0) {
                            deductionRecordAdapter.notifyDataSetChanged();
                        } else {
                            deductionRecordAdapter.setEmptyView(loadEmptyView("暂无记录~"));
                        }
                        // On the last page load-more is switched off; for example now_page 3 with
                        // total_page 3 matches, while now_page 2 of 3 leaves it on.
                        if (response.getNow_page() == response.getTotal_page()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }
}
