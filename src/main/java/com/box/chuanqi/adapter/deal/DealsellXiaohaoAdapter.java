/*
 * Lists accounts to pick from, showing a checked or unchecked icon, the nickname and the
 * accumulated recharge amount for each. getSelectSmallAccountId reads the current choice back out
 * of the same list.
 */
package com.box.chuanqi.adapter.deal;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DealsellXiaohao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean,BaseViewHolder> {

    /**
     * Same list object that was handed to the base adapter, so the scan below sees the items the
     * adapter shows.
     */
    private List<DealsellXiaohao.ListsBean> listsBeans;
    public DealsellXiaohaoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.listsBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellXiaohao.ListsBean item) {

        if(item.isChecked()){
            helper.setImageResource(R.id.image_check,R.mipmap.deal_check1);
        }else {
            helper.setImageResource(R.id.image_check,R.mipmap.deal_check2);
        }

        helper.setText(R.id.text_nickname,item.getNickname());
        helper.setText(R.id.text_hint, String.format("累计充值%s元",item.getHint()));

    }

    /**
     * Returns the xiaohao_id of the first item whose checked flag is set. It returns null when
     * none is checked or the list is empty.
     */
    public String getSelectSmallAccountId() {
        for (int i = 0; i < listsBeans.size(); i++) {
            if(listsBeans.get(i).isChecked()){
                return listsBeans.get(i).getXiaohao_id();
            }
        }
        return null;
    }
}
