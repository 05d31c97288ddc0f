package com.box.chuanqi.activity.base;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

/**
 * A page of its title bar and one text, with an action button that subclasses may show.
 */
public abstract class TitleActivity extends BaseActivity {

    protected abstract String titleText();

    @Override
    protected int getLayoutView() {
        return R.layout.activity_plain;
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
        initTitle(R.id.navigation_title, R.id.tv_back, titleText());
    }
}
