package com.box.chuanqi.activity.deal.TradeSell;

import com.box.chuanqi.activity.base.TitleActivity;

public class DealSellActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "我要卖号";
    }
}
