/*
 * Binds one trade listing into a row: two images via Glide, title, game name, current price, the
 * struck-through original total and a listing time. The time's wording and color depend on whether
 * the item has sold (sell equal to 2).
 */
package com.box.chuanqi.adapter.deal;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DealBean;
import com.box.chuanqi.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean,BaseViewHolder> {


    public DealAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {

        // One option set serves both images: the same empty-square picture shows while loading and
        // on failure, and images are center-cropped.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_square_emty)
                .error(R.mipmap.img_square_emty)
                .centerCrop();
        Glide.with(mContext).load(item.getPic1()).apply(options).into((ImageView)helper.getView(R.id.iv_goods));
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView)helper.getView(R.id.iv_game));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_game, item.getGamename());
        helper.setText(R.id.tv_price, item.getPrices());
        helper.setText(R.id.tv_price_old, "￥"+item.getTotal());
        TextView price_old = helper.getView(R.id.tv_price_old);
        // Strike-through is applied on every bind, since the row view may be reused.
        price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A sell value of 2 gets a prefixed label and blue text; any other value shows just the
        // time in gray. getTime must hold a numeric string, or Long.parseLong throws.
        if (item.getSell()==2){
            helper.setText(R.id.tv_time, "成交时间："+Util.formatTime(Long.parseLong(item.getTime())));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.button_blue));
        }else {
            helper.setText(R.id.tv_time, Util.formatTime(Long.parseLong(item.getTime())));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.common_text_gray_l));
        }
    }

}
