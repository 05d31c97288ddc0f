/*
 * Shows a paged, pull-to-refresh list of trade listings for one game; the game's name and gid
 * arrive as intent extras. The refresh and load-more listeners both call getDealList, which
 * requests page page_next. Its callback merges the returned rows into allDealData, the same list
 * the adapter displays, then moves page_next forward and stores page_total. A refresh resets
 * paging to page 1. Tapping a row opens DealDetailActivity for that listing.
 */
package com.box.chuanqi.activity.main.GameDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.deal.TradeDetail.DealDetailActivity;
import com.box.chuanqi.adapter.deal.DealAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.DealBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 游戏详情更多商品界面
 */

public class GameDetailMoreDealActivity extends BaseActivity {
    @BindView(R.id.deal_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private String gameName;
    private String gid;

    private DealAdapter adapter;//交易列表适配器
    private List<DealBean.CBean.ListsBean> allDealData; //交易列表所有数据
    /**
     * page_next is the page to request next and starts at 1. page_total stays 0 until the first
     * successful response, so load-more does nothing before then.
     */
    private int page_next=1,page_total;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Returning false keeps this screen off the event bus, which leaves onEventComming unused.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_game_detail_more_deal;
    }

    @Override
    protected void initView() {
        gameName = getIntent().getStringExtra("game_name");
        gid = getIntent().getStringExtra("gid");

        initTitle(R.id.navigation_title, R.id.tv_back, gameName + "的相关商品");

        //获取交易列表数据，并初始化RecyclerView
        allDealData = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after a fixed one-second delay, whether or not the
                // request has returned. A refresh loads the first page again.
                smartRefreshLayout.finishRefresh(1000);
                page_next = 1;
                getDealList(gid);
            }
        });



        // The adapter shares the allDealData list object, so changes to that list appear on screen
        // after notifyDataSetChanged.
        adapter=new DealAdapter(R.layout.item_deal,allDealData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes allDealData directly; the list is only changed together
                // with a notifyDataSetChanged call.
                DealDetailActivity.startSelf(context,allDealData.get(position).getId(),allDealData.get(position).getSell(),2);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page_total 3, loading page 3 moves page_next to 4, so later
                // load-more gestures send no request.
                if(page_next<=page_total) {
                    getDealList(gid);
                }
                // The footer is closed at once, without waiting for the request to finish.
                smartRefreshLayout.finishLoadMore();
            }
        });

        // Triggers onRefresh, which performs the first load of page 1.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 获取交易列表数据
     */
    private void getDealList(String gid) {
        // Sends the game id, the stored user id, two fixed "0" arguments and the requested page
        // number.
        NetWork.getInstance().requestDealList(gid, SaveUserInfoManager.getInstance(context).get("uid"),
                "0","0",String.valueOf(page_next), new OkHttpClientManager.ResultCallback<DealBean>(){

                    @Override
                    public void onError(Request request, Exception e) {
                        Util.toast(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(DealBean bean) {
                        // A code greater than zero counts as success. Integer.parseInt throws if
                        // the code is not numeric.
                        if(Integer.parseInt(bean.getCode())>0) {
                            int now_page = bean.getData().getNow_page();
                            // A response is used only if it is for the page currently expected.
                            // Example: page 2 is in flight, then a refresh resets page_next to 1.
                            // When page 2 returns, now_page 2 does not equal 1, so it is ignored.
                            if(page_next==now_page){
                                // The first page replaces what is shown.
                                if(now_page==1) allDealData.clear();
                                // Rows whose id is already in the list are skipped, so pages that
                                // overlap do not show a listing twice.
                                for(int i=0;i<bean.getData().getLists().size();i++) {
                                    boolean isExist=false;
                                    for(int j=0;j<allDealData.size();j++){
                                        if(bean.getData().getLists().get(i).getId().equals(allDealData.get(j).getId())){
                                            isExist=true;
                                            break;
                                        }
                                    }
                                    if(!isExist) allDealData.add(bean.getData().getLists().get(i));
                                }
                                adapter.notifyDataSetChanged();
                                // Paging moves forward only after a matching page has been merged.
                                // page_total is refreshed from every such response.
                                page_next=page_next+1;
                                page_total=bean.getData().getTotal_page();
                            }
                        }else{
                            // On a failure code the empty view is set, but rows already shown stay
                            // in the list.
                            adapter.setEmptyView(loadEmptyView("暂无交易数据"));
                        }

                    }
                });
    }
}
