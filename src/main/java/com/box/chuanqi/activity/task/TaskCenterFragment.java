package com.box.chuanqi.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.domain.EventCenter;

public class TaskCenterFragment extends LazyLoadFragment {

    TextView taskcenterTvQdFinish;
    ImageView taskcenterImgQdFinish;
    TextView taskcenterTvTaskFinish;
    ImageView taskcenterImgTaskFinish;
    TextView taskcenterTvNoviceFinish;
    ImageView taskcenterImgNoviceFinish;
    TextView taskcenterTvGoidnum;
    ImageView taskcenter_img_userlogo;
    Button userCenterBtn;
    RelativeLayout rl6;
    ImageView iv_bg;

    @Override
    protected int setContentView() {
        return R.layout.fragment_task_center;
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
