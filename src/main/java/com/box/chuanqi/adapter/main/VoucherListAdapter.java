/*
 * Fills voucher rows of item_voucher_list: the amount with a ￥ prefix, the condition text, and the
 * name and cover of the game nested in each item.
 */
package com.box.chuanqi.adapter.main;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.VoucherListResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherListAdapter extends BaseQuickAdapter<VoucherListResult.ListsBean, BaseViewHolder> {

    public VoucherListAdapter(List<VoucherListResult.ListsBean> data) {
        super(R.layout.item_voucher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherListResult.ListsBean item) {
        // The name and cover both read item.getGameinfo(), so each voucher must carry its game
        // object to be bound.
        helper.setText(R.id.tv_money, "￥" + item.getMoney())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_name, item.getGameinfo().getGamename());
        // Glide shows img_square_emty while the cover loads and when the load fails.
        Glide.with(mContext).load(item.getGameinfo().getPic()).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty)
                .error(R.mipmap.img_square_emty)).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
