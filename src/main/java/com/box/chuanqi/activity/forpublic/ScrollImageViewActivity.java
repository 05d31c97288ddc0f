/*
 * Shows one image under a fixed title. The image is chosen from a ChatImageBean carried by an
 * event, and initView loads an image only if that event has already set imageBean.
 */
package com.box.chuanqi.activity.forpublic;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.BaseActivity;
import com.box.chuanqi.domain.ChatImageBean;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.network.HttpUrl;
import com.bumptech.glide.Glide;

/**
 * A tall picture in a scroll view; sticky event 280 says which one.
 */
public class ScrollImageViewActivity extends BaseActivity {

    /**
     * Set by the event with code 280; it stays null if no such event arrived.
     */
    private ChatImageBean imageBean;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_scroll_image;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 280) {
            imageBean = (ChatImageBean) eventCenter.getData();
        }
    }

    @Override
    protected void initView() {
        initTitle(R.id.navigation_title, R.id.tv_back, "返利教程");
        // Only the "rebate" type has an image, so any other type, or no event before this runs,
        // leaves the image view empty.
        if (imageBean != null && "rebate".equals(imageBean.getType())) {
            Glide.with(this).load(HttpUrl.URL_RESOURCE + "rebate_guide.png").into((ImageView) findViewById(R.id.iv_image));
        }
    }
}
