package com.box.chuanqi.holder;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.box.chuanqi.R;
import com.box.chuanqi.domain.HomepageBannerResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One page of the home banner: its picture.
 */
public class ImageHolder extends Holder<HomepageBannerResult.DataBeanX.DataBean> {

    // Set by initView, which the super constructor calls: no initializer here, or it would be reset.
    private ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(HomepageBannerResult.DataBeanX.DataBean data) {
        Glide.with(itemView.getContext()).load(data.getPic()).apply(new RequestOptions()
                .placeholder(R.mipmap.img_square_emty).error(R.mipmap.img_square_emty).centerCrop()).into(imageView);
    }
}
