package com.box.chuanqi.activity.hall;

import com.box.chuanqi.activity.base.TitleActivity;

public class HallActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "游戏大厅";
    }
}
