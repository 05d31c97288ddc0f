/*
 * Binds the photo grid of a sell form. An item with flag 1 is the add-photo slot, and any other
 * flag is a picked photo.
 */
package com.box.chuanqi.adapter.deal;

import android.widget.ImageView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.DealsellPhotoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealsellPhotoAdapter extends BaseQuickAdapter<DealsellPhotoBean,BaseViewHolder> {

    public DealsellPhotoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellPhotoBean item) {
        int flag = item.getFlag();
        // The add slot hides the delete icon, shows the default picture and reports taps on the
        // photo. A real photo loads its path, shows the delete icon and reports taps on that icon
        // as child clicks.
        if(flag == 1){
            helper.setGone(R.id.image_delete,false);
            helper.setImageResource(R.id.image_photo,R.mipmap.deal_photo_default);
            helper.addOnClickListener(R.id.image_photo);
        }else {
            helper.setGone(R.id.image_delete,true);
            Glide.with(mContext).load(item.getPath()).into(
                    (ImageView) helper.getView(R.id.image_photo));
            helper.addOnClickListener(R.id.image_delete);
        }
    }
}
