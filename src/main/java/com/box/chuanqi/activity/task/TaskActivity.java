/*
 * Hosts the task center under the title 任务中心, adding TaskCenterFragment into fl_task once the base
 * setup in initView has run.
 */
package com.box.chuanqi.activity.task;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.TitleActivity;

public class TaskActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "任务中心";
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_task, new TaskCenterFragment()).commit();
    }
}
