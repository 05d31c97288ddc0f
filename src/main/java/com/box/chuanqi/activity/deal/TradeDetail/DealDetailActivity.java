/*
 * Shows one deal: startSelf passes the id, sell value and type as extras. initView reads the id
 * and an optional btnGone flag, sets up the buy and more buttons, and requests the detail. When
 * the detail arrives, the callback stores it in deal and fills the texts, the pictures and the
 * list of other deals in the same game. Until then deal is null, so the more button and
 * onViewClicked do nothing.
 */
package com.box.chuanqi.activity.deal.TradeDetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.activity.main.GameDetail.GameDetailMoreDealActivity;
import com.box.chuanqi.adapter.deal.DealAdapter;
import com.box.chuanqi.db.SaveUserInfoManager;
import com.box.chuanqi.domain.ABCResult;
import com.box.chuanqi.domain.DealDetailBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.NetWork;
import com.box.chuanqi.network.OkHttpClientManager;
import com.box.chuanqi.service.AppService;
import com.box.chuanqi.util.Util;
import com.bumptech.glide.Glide;

import okhttp3.Request;

public class DealDetailActivity extends BaseActivity {

    TextView tvDealTitle;
    TextView tvMore;
    RecyclerView rvTrade;
    TextView tvCreateDay;
    LinearLayout llPic;
    private DealDetailBean.DataBean deal;

    /**
     * The sell value is stored under the key deal_type.
     */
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
        String id = getIntent().getStringExtra("id");
        View buy = findViewById(R.id.btn_buy);
        // btnGone defaults to false, so the buy button shows unless a caller sets it.
        buy.setVisibility(getIntent().getBooleanExtra("btnGone", false) ? View.GONE : View.VISIBLE);
        buy.setOnClickListener(v -> {
            // Without a login, the user is sent to the login page and no pay request is made.
            if (!AppService.isLogined) {
                Util.gotoLogin(context);
                return;
            }
            NetWork.getInstance().requestDealPay(id, SaveUserInfoManager.getInstance(context).get("uid"), new OkHttpClientManager.ResultCallback<ABCResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    Util.toast(context, "支付请求失败");
                }

                @Override
                public void onResponse(ABCResult response) {
                    // The server's message b is shown whatever the result.
                    Util.toast(context, response.getB());
                }
            });
        });
        tvMore.setOnClickListener(v -> {
            // Ignored until the detail has loaded.
            if (deal == null) return;
            Intent intent = new Intent(context, GameDetailMoreDealActivity.class);
            intent.putExtra("game_name", deal.getGamename());
            intent.putExtra("gid", deal.getGid());
            startActivity(intent);
        });
        rvTrade.setLayoutManager(new LinearLayoutManager(context));
        NetWork.getInstance().requestDealDetail(id, SaveUserInfoManager.getInstance(context).get("uid"), new OkHttpClientManager.ResultCallback<DealDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "加载失败");
            }

            @Override
            public void onResponse(DealDetailBean response) {
                // A null answer or a code other than "1" leaves the page blank apart from a toast.
                if (response == null || !"1".equals(response.getCode())) {
                    Util.toast(context, "商品不存在");
                    return;
                }
                deal = response.getData();
                ((TextView) findViewById(R.id.tv_deal_title)).setText(deal.getTitle());
                ((TextView) findViewById(R.id.tv_deal_price)).setText("￥" + deal.getPrices());
                ((TextView) findViewById(R.id.tv_deal_game)).setText(deal.getGamename() + "  " + deal.getServer());
                ((TextView) findViewById(R.id.tv_deal_describe)).setText(deal.getDescribe());
                tvCreateDay.setText("上架时间：" + Util.formatTime(Long.parseLong(deal.getTime())));
                // Converts 180 dp to pixels for each picture's height; at density 3.0 that is 540
                // px.
                int height = (int) (180 * getResources().getDisplayMetrics().density);
                // Adds one full-width ImageView per picture URL in list order, and Glide fills
                // each one when its image loads.
                for (String pic : deal.getPics()) {
                    ImageView image = new ImageView(context);
                    llPic.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                    Glide.with(context).load(pic).into(image);
                }
                // The heading changes when there are no other deals, but the adapter is still set
                // with the empty list.
                if (deal.getOthers().isEmpty()) tvDealTitle.setText("该游戏暂无其他商品");
                DealAdapter adapter = new DealAdapter(R.layout.item_deal, deal.getOthers());
                // Tapping another deal opens a new detail page on top of this one, with type 2.
                adapter.setOnItemClickListener((a, view, position) ->
                        startSelf(context, deal.getOthers().get(position).getId(), deal.getOthers().get(position).getSell(), 2));
                rvTrade.setAdapter(adapter);
            }
        });
    }

    public void onViewClicked(View view) {
        // Opens the deal's game page only after the detail has loaded.
        if (deal != null) Util.gotoGame(context, deal.getGid(), "0", false);
    }
}
