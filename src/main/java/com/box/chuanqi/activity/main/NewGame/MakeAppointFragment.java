package com.box.chuanqi.activity.main.NewGame;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.domain.EventCenter;

public class MakeAppointFragment extends LazyLoadFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_plain;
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
}
