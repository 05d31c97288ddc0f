/*
 * Callback that receives the clicked item's position.
 */
package com.box.chuanqi.view.TransformersLayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
