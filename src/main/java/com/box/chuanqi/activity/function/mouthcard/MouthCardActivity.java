package com.box.chuanqi.activity.function.mouthcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.EventCenter;

public class MouthCardActivity extends BaseActivity {

    RelativeLayout relativeLayout1;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout3;
    TextView tvTime;
    TextView shengyuTv;
    TextView tv_bottom;
    TextView tv1;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_mouth_card;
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

    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
