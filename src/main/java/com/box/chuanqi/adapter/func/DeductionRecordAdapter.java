/*
 * Fills one coupon row per item; BaseQuickAdapter calls convert on every bind, including reused
 * views, so each text is set each time.
 */
package com.box.chuanqi.adapter.func;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DeductionRecordResult;
import com.box.chuanqi.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The user's coupons: amount, game, expiry and a "use" button.
 */
public class DeductionRecordAdapter extends BaseQuickAdapter<DeductionRecordResult.ListsBean, BaseViewHolder> {

    public DeductionRecordAdapter(int layoutResId, List<DeductionRecordResult.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeductionRecordResult.ListsBean item) {
        // The amount is the server's text, so "10.00" shows as ￥10.00; taps on the use button go
        // to the adapter's item-child click listener.
        helper.setText(R.id.tv_money, "￥" + item.getMoney())
                .setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_time, "有效期至：" + Util.formatTime(item.getEnd_time()))
                .addOnClickListener(R.id.deduction_use);
    }
}
