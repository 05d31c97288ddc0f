/*
 * Extends ViewPager with constructors for code and for XML inflation.
 */
package com.box.chuanqi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only through setCurrentItem: swiping is off.
 */
public class NotSlideViewpager extends ViewPager {

    public NotSlideViewpager(Context context) {
        super(context);
    }

    public NotSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both methods means the pager neither handles drags nor takes them
        // from its children, so views inside a page still get their touches.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
