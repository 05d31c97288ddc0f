package com.box.chuanqi.activity.main.search;

import com.box.chuanqi.activity.base.TitleActivity;

public class SearchIndexActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "搜索";
    }
}
