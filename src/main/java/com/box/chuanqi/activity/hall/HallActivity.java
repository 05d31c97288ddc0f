/*
 * Hosts one TabGameHallFragment under the hall title, passing the intent's className extra to it
 * as a fragment argument.
 */
package com.box.chuanqi.activity.hall;

import android.os.Bundle;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.TitleActivity;

/**
 * The hall's class page on its own, for the "className" extra.
 */
public class HallActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "游戏大厅";
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_hall;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle args = new Bundle();
        // Passed on as is, so a missing extra becomes a null argument.
        args.putString("className", getIntent().getStringExtra("className"));
        TabGameHallFragment fragment = new TabGameHallFragment();
        fragment.setArguments(args);
        // replace removes whatever fragment is already in fl_content, so one hall page shows at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
