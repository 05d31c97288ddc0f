package com.box.chuanqi.util;

import android.support.v4.view.ViewPager;

/**
 * Every callback does nothing, so subclasses override only the ones they use.
 */
public class OnPagerChangeListenerImp implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
