/*
 * Binds game rows of a filter list through CommonRecyclerAdapter, filling the name, the otherpay
 * text, the flag tag and the picture.
 */
package com.box.chuanqi.adapter.deal;

import android.view.View;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.FilterGameBean;
import com.box.chuanqi.util.CommonRecyclerAdapter;

import java.util.Collection;

public class FilterAdapter extends CommonRecyclerAdapter<FilterGameBean.CBean> {

    public FilterAdapter(Collection value, int layout) {
        super(value, layout);
    }

    @Override
    protected void onItemViewClick(View v, FilterGameBean.CBean item) {
        // A row tap passes the bound item to mListener, inherited from CommonRecyclerAdapter;
        // nothing else happens here.
        mListener.onClick(item);
    }

    @Override
    protected void bindData(CommonHolder commonHolder, FilterGameBean.CBean item) {
        commonHolder.setText(R.id.item_filter_game_name, item.getGamename());
        commonHolder.setText(R.id.item_filter_discount, item.getOtherpay());
        commonHolder.setText(R.id.item_filter_tag, item.getFlag());
        commonHolder.setImage(R.id.filter_game, item.getPic());

    }
}
