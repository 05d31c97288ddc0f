/*
 * Fills one row per recharge record with labelled role, date and amount lines, plus an apply
 * button whose taps reach the item-child click listener.
 */
package com.box.chuanqi.adapter.func;

import android.content.Context;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.RebateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recharges the user can apply for a rebate on.
 */
public class RebateApplyAdapter extends BaseQuickAdapter<RebateBean.CBean, BaseViewHolder> {

    public RebateApplyAdapter(Context context, int layoutResId, List<RebateBean.CBean> data) {
        super(layoutResId, data);
        // Sets the base class's context field from the start; the base class also sets it itself
        // when it creates view holders.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateBean.CBean item) {
        helper.setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_role, "角色：" + item.getRolename())
                .setText(R.id.tv_date, "充值日期：" + item.getDate())
                .setText(R.id.tv_money, "充值金额：" + item.getUser_amount() + "元")
                .addOnClickListener(R.id.button_rebate_apply);
    }
}
