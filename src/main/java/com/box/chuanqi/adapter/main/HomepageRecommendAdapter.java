/*
 * Shows the recommended games as tiles in the shared item_home_game layout: cover from its
 * address, name, and type word under it.
 */
package com.box.chuanqi.adapter.main;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.HomepageReuslt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomepageRecommendAdapter extends BaseQuickAdapter<HomepageReuslt.DataBean.IndexBean.ListBean, BaseViewHolder> {

    public HomepageRecommendAdapter(List<HomepageReuslt.DataBean.IndexBean.ListBean> data) {
        super(R.layout.item_home_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageReuslt.DataBean.IndexBean.ListBean item) {
        // Each bind starts a new Glide load into the row's image view, and that load replaces any
        // load still running for the row's earlier item.
        Glide.with(mContext).load(item.getPic()).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty)
                .error(R.mipmap.img_square_emty)).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_type, item.getTypeword());
    }
}
