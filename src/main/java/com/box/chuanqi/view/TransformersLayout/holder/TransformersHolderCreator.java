/*
 * Pairs a layout resource id with a factory that wraps an item view in a Holder.
 */
package com.box.chuanqi.view.TransformersLayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
