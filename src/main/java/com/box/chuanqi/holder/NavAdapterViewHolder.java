/*
 * Binds a HomeNavBean to one menu cell of TransformersLayout: the constructor looks up both views
 * once, and each later bindData call only sets the icon resource and the title, with no view
 * lookups.
 */
package com.box.chuanqi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.domain.HomeNavBean;
import com.box.chuanqi.view.TransformersLayout.holder.Holder;

/**
 * One entry of the home page menu: icon and title.
 */
public class NavAdapterViewHolder extends Holder<HomeNavBean> {

    private final ImageView ivIcon;
    private final TextView tvTitle;

    public NavAdapterViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(HomeNavBean data) {
        ivIcon.setImageResource(data.getIconRes());
        tvTitle.setText(data.getTitle());
    }
}
