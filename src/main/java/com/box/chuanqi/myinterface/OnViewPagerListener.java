/*
 * Callbacks for a paged view, each passing the page's View: setup finished, page selected, page
 * released.
 */
package com.box.chuanqi.myinterface;

import android.view.View;

public interface OnViewPagerListener {
    /**
     * 初始化
     */
    void onInitComplete(View view);
    /**
     * 选择
     */
    void onPageSelected(int position, boolean isBottom, View view);
    /**
     * 释放
     */
    void onPageRelease(boolean isNext, int position, View view);
}
