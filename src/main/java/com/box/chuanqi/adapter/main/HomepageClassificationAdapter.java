/*
 * Shows fixed class tiles built in code: each ClassificationBean pairs a label with a drawable
 * resource id, and convert puts both into the item_home_classification layout.
 */
package com.box.chuanqi.adapter.main;

import com.box.chuanqi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The home page's game classes: picture and name.
 */
public class HomepageClassificationAdapter extends BaseQuickAdapter<HomepageClassificationAdapter.ClassificationBean, BaseViewHolder> {

    public HomepageClassificationAdapter(List<ClassificationBean> data) {
        super(R.layout.item_home_classification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean item) {
        helper.setImageResource(R.id.iv_icon, item.getPicResId())
                .setText(R.id.tv_name, item.getName());
    }

    /**
     * An immutable label and drawable id; the id goes straight to setImageResource, so it is a
     * resource id, not an image address.
     */
    public static class ClassificationBean {
        private final String name;
        private final int picResId;

        public ClassificationBean(String name, int picResId) {
            this.name = name;
            this.picResId = picResId;
        }

        public String getName() {
            return name;
        }

        public int getPicResId() {
            return picResId;
        }
    }
}
