/*
 * A single callback that receives a vertical scroll distance, dy.
 */
package com.box.chuanqi.myinterface;

public interface RecyclerViewScrollListener {
    void onScroll(int dy);
}
