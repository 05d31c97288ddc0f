package com.box.chuanqi.activity.task;

import com.box.chuanqi.activity.base.TitleActivity;

public class TaskActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "任务中心";
    }
}
