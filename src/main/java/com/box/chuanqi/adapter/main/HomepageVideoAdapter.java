/*
 * Binds one video card per item: convert gives the player the item's video and title, marks it
 * with the shared tag and the row's position, then fills name and introduction.
 */
package com.box.chuanqi.adapter.main;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.HomepageReuslt;
import com.box.chuanqi.view.GameDetailVideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Video cards of the home page. Every player carries TAG, so the page can tell its own player
 * from one playing elsewhere.
 */
public class HomepageVideoAdapter extends BaseQuickAdapter<HomepageReuslt.DataBean.OptimizeImageQualityBean.ListBean, BaseViewHolder> {

    public static final String TAG = "HomepageVideoAdapter";

    public HomepageVideoAdapter(List<HomepageReuslt.DataBean.OptimizeImageQualityBean.ListBean> data) {
        super(R.layout.item_home_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageReuslt.DataBean.OptimizeImageQualityBean.ListBean item) {
        GameDetailVideoPlayer player = helper.getView(R.id.video_player);
        player.setUp(item.getVideo(), true, item.getGamename());
        player.setPlayTag(TAG);
        // The layout position counts any header rows, so it is the RecyclerView position, not the
        // data index; a reused row gets a new position on each bind.
        player.setPlayPosition(helper.getLayoutPosition());
        helper.setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_introduction, item.getIntroduction());
    }
}
