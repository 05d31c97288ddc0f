/*
 * Lists the user's rebate applications. initView attaches a BaseQuickAdapter over an empty list,
 * requests the records once, and replaces the list with the response. Each row shows the game, the
 * role with its server, the recharge date, the amounts and the status text.
 */
package com.box.chuanqi.activity.function.rebate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.domain.RebateRecordBean;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * The user's rebate applications with their state.
 */
public class RebateRecordActivity extends BaseActivity {

    private BaseQuickAdapter<RebateRecordBean.CBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_rebate_record;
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
        initTitle(R.id.navigation_title, R.id.tv_back, "申请记录");
        RecyclerView recyclerView = findViewById(R.id.rv_rebate_record);
        // The adapter starts with an empty list, so the RecyclerView has an adapter before the
        // network answer arrives.
        mAdapter = new BaseQuickAdapter<RebateRecordBean.CBean, BaseViewHolder>(R.layout.item_rebate_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RebateRecordBean.CBean item) {
                // Amounts get the 元 suffix here; the status is shown exactly as the server sends
                // it.
                helper.setText(R.id.tv_name, item.getGamename())
                        .setText(R.id.tv_role, "角色：" + item.getRolename() + "（" + item.getServername() + "）")
                        .setText(R.id.tv_date, "充值日期：" + item.getDate())
                        .setText(R.id.tv_money, "充值金额：" + item.getUser_amount() + "元  返利金额：" + item.getAddition() + "元")
                        .setText(R.id.tv_state, item.getStatus());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The records are fetched once per screen creation with no refresh, so new applications
        // appear only when the screen is opened again.
        NetWork.getInstance().getRebateRecord(new OkHttpClientManager.ResultCallback<RebateRecordBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the list stays empty and shows the same empty view as an
                // empty response.
                mAdapter.setEmptyView(loadEmptyView("暂无申请记录"));
            }

            @Override
            public void onResponse(RebateRecordBean response) {
                mAdapter.setNewData(response.getC());
                // BaseQuickAdapter shows the empty view only while its data is empty, so setting
                // it on every response covers both cases.
                mAdapter.setEmptyView(loadEmptyView("暂无申请记录"));
            }
        });
    }
}
