package com.box.chuanqi.activity.deal.TradeDetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

public class DealDetailActivity extends BaseActivity {

    TextView tvDealTitle;
    TextView tvMore;
    RecyclerView rvTrade;
    TextView tvCreateDay;
    LinearLayout llPic;

    public static void startSelf(Context context, String id, int sell, int type) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("deal_type", sell);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_deal_detail;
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
        initTitle(R.id.navigation_title, R.id.tv_back, "商品详情");
    }

    public void onViewClicked(View view) {

    }
}
