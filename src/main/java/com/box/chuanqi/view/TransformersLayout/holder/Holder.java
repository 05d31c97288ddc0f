/*
 * Base view holder that adds one abstract hook, bindData, which fills the item view from a value
 * of type T.
 */
package com.box.chuanqi.view.TransformersLayout.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}
