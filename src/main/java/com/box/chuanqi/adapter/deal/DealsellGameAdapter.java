/*
 * Binds one game choice for selling a trade item. The game's picture is loaded with Glide into
 * image_game using default options, and its name goes into text_game.
 */
package com.box.chuanqi.adapter.deal;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DealsellGame;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealsellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean,BaseViewHolder> {

    public DealsellGameAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellGame.ListsBean item) {
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.image_game));
        helper.setText(R.id.text_game,item.getGamename());
    }
}
