/*
 * Item callbacks for a click by position, a click carrying a string, and a long click.
 */
package com.box.chuanqi.myinterface;

public interface OnItemClickListener {
    void onItemClick(int position);
    void onItemClick(String gameList);
    void onItemLongClick();
}
