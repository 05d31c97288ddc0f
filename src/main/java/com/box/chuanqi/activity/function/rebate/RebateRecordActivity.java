package com.box.chuanqi.activity.function.rebate;

import com.box.chuanqi.activity.base.TitleActivity;

public class RebateRecordActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "申请记录";
    }
}
