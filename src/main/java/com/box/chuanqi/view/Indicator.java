/*
 * Dots are rebuilt by setIndicatorSize and recolored by select, in a horizontal row centered in
 * the layout.
 */
package com.box.chuanqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.box.chuanqi.R;
import com.box.chuanqi.util.DimensionUtil;

/**
 * A row of dots, one of them selected.
 */
public class Indicator extends LinearLayout {

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSize(int count) {
        removeAllViews();
        // Each dot is 6 dp square with 3 dp on each side, so neighbors sit 6 dp apart; at density
        // 3 that is 18 px dots with 9 px margins.
        int size = DimensionUtil.dpToPx(getContext(), 6);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        // Rebuilding always selects the first dot again; a count of 0 leaves the row empty.
        select(0);
    }

    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to count-1 leaves every dot gray.
            getChildAt(i).setBackgroundResource(i == index ? R.mipmap.icon_point_bule : R.mipmap.icon_point_gray);
        }
    }
}
