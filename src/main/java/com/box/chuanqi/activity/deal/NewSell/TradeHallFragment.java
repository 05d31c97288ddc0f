package com.box.chuanqi.activity.deal.NewSell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.domain.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeHallFragment extends LazyLoadFragment {

    RecyclerView rv;
    TextView tvSort;
    TextView tvSell;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int setContentView() {
        return R.layout.fragment_trade_hall;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    public void onViewClicked(View view) {

    }
}
