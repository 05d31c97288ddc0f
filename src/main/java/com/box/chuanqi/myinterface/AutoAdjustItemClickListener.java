/*
 * Click callback that hands over both the tapped View and its position.
 */
package com.box.chuanqi.myinterface;

import android.view.View;

public interface AutoAdjustItemClickListener {
    void onItemClick(View view, int postion);
}
