/*
 * Shows search results as rows with a cover, the game name and a delete icon; the caller supplies
 * the layout, which must hold iv_icon, tv_name and iv_delete.
 */
package com.box.chuanqi.adapter.main;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.AllSearchResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<AllSearchResult.ListsBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId, List<AllSearchResult.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSearchResult.ListsBean item) {
        Glide.with(mContext).load(item.getPic()).apply(new RequestOptions().placeholder(R.mipmap.img_square_emty)
                .error(R.mipmap.img_square_emty)).into((ImageView) helper.getView(R.id.iv_icon));
        // Taps on the delete icon go to the item-child click listener with the row's position, not
        // to the row click.
        helper.setText(R.id.tv_name, item.getGamename())
                .addOnClickListener(R.id.iv_delete);
    }
}
