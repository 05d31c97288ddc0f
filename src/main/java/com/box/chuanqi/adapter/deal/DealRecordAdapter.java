/*
 * Renders one row of the user's trade records. Each bind first resets the status label, remark,
 * modify and how-to-use views. A switch on the numeric status then picks the label color and
 * background, whether the modify button shows and what it says, and whether the audit remark
 * appears. A hidden listing (isdisplay "0") then overrides the label, and finally the two images,
 * title, game name and price are filled.
 */
package com.box.chuanqi.adapter.deal;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DealRecordBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> {

    public DealRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealRecordBean.CBean.ListsBean item) {
        //全部隐藏
        helper.setText(R.id.tv_status, item.getStatus_str())
                .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.common_text_gray_h));
        // setGone with false makes a view GONE. The reset is needed because recycled rows keep
        // whatever the previous item set.
        helper.setGone(R.id.text_auditing_remark, false);
        helper.setGone(R.id.text_modify, false);
        helper.setGone(R.id.text_how_to_use, false)
                .setVisible(R.id.tv_status, true);
        //按钮
        helper.addOnClickListener(R.id.text_how_to_use);
        // Like the how-to-use button, taps on the off-shelf and modify views reach the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.text_offshelf);
        helper.addOnClickListener(R.id.text_modify);
        // status must be an integer string, or Integer.parseInt throws. Values outside -3 to 3
        // match no case and keep the reset defaults: gray label text, with modify and how-to-use
        // hidden.
        switch (Integer.parseInt(item.getStatus())) {
            // -3 and 3 are the only cases that reveal the how-to-use button. Modify stays hidden
            // and its text is cleared.
            case -3:
                helper.setGone(R.id.text_how_to_use, true)
                        .setVisible(R.id.tv_status, true);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#ADADAD"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_xiajia);
                helper.setGone(R.id.text_modify, false);
                helper.setText(R.id.text_modify, "");
                break;
            case -2:
                //待审核（修改）
                helper.setTextColor(R.id.tv_status, Color.parseColor("#ADADAD"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_xiajia);
                // Cases -2, -1, 0 and 1 show the modify button. Only -2 labels it 修改; the others
                // use 下架.
                helper.setGone(R.id.text_modify, true);
                helper.setText(R.id.text_modify, "修改");
                // The audit remark appears only for -2, -1 and 1, and only when non-empty.
                // setVisible makes it VISIBLE again after the reset hid it.
                if(!TextUtils.isEmpty(item.getAuditing_remark())){
                    helper.setVisible(R.id.text_auditing_remark, true);
                    helper.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                }
                break;
            case -1:
                //审核未通过（下架）
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.common_red))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_refuse);
                helper.setGone(R.id.text_modify, true);
                helper.setText(R.id.text_modify, "下架");
                if(!TextUtils.isEmpty(item.getAuditing_remark())){
                    helper.setVisible(R.id.text_auditing_remark, true);
                    helper.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                }
                break;
            case 0:
                //等待审核中（下架）
                helper.setTextColor(R.id.tv_status, Color.parseColor("#3BA1FF"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_checking);
                helper.setGone(R.id.text_modify, true);
                helper.setText(R.id.text_modify, "下架");
                break;
            case 1:
                //出售中（下架）
                helper.setTextColor(R.id.tv_status, Color.parseColor("#FF9137"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_selling);
                helper.setGone(R.id.text_modify, true);
                helper.setText(R.id.text_modify, "下架");
                if(!TextUtils.isEmpty(item.getAuditing_remark())){
                    helper.setVisible(R.id.text_auditing_remark, true);
                    helper.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                }
                break;
            case 2:
                //已出售
                helper.setTextColor(R.id.tv_status, Color.parseColor("#5FBF74"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_selled);
                // Sold rows get a green label and no modify button.
                helper.setGone(R.id.text_modify, false);
                helper.setText(R.id.text_modify, "");
                break;
            case 3:
                helper.setGone(R.id.text_how_to_use, true)
                        .setVisible(R.id.tv_status, true);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#5FBF74"))
                        .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_selled);
                helper.setGone(R.id.text_modify, false);
                helper.setText(R.id.text_modify, "");
                break;
        }
        // Runs after the switch, so a hidden listing always shows the gray 已下架 label on the xiajia
        // background whatever its status. The modify and remark choices made by the switch stay as
        // they were.
        if("0".equals(item.getIsdisplay())){
            helper.setVisible(R.id.tv_status, true);
            helper.setTextColor(R.id.tv_status, Color.parseColor("#ADADAD"))
                    .setBackgroundRes(R.id.tv_status, R.drawable.bg_trade_record_xiajia);
            helper.setText(R.id.tv_status, "已下架");
        }
        // pic fills the goods image and pic1 the game image, both center-cropped and with no
        // placeholder.
        Glide.with(mContext).load(item.getPic()).apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.iv_goods));
        Glide.with(mContext).load(item.getPic1()).apply(new RequestOptions().centerCrop())
                .into((ImageView) helper.getView(R.id.iv_game));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_game, item.getGamename());
        helper.setText(R.id.tv_price, item.getPrices());
    }

}
