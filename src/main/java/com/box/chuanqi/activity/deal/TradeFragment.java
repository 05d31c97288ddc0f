/*
 * The trade tab: a ViewPager over the child fragment manager holds the hall page and the history
 * page, and a tab label sits above each. Both pages are LazyLoadFragments, so each loads its data
 * the first time it becomes visible. Selecting a page recolors the labels, and tapping a label
 * moves the pager.
 */
package com.box.chuanqi.activity.deal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.box.chuanqi.R;
import com.box.chuanqi.activity.base.LazyLoadFragment;
import com.box.chuanqi.activity.deal.NewSell.TradeHallFragment;
import com.box.chuanqi.activity.deal.TradeDynamic.TradeHistoryFragment;
import com.box.chuanqi.domain.EventCenter;
import com.box.chuanqi.util.OnPagerChangeListenerImp;

/**
 * The trade tab: the hall (deals on sale) and the history (sold deals), one tab each.
 */
public class TradeFragment extends LazyLoadFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void lazyLoad() {
        ViewPager viewPager = findViewById(R.id.vp_trade);
        TextView[] tabs = {findViewById(R.id.tv_trade_hall), findViewById(R.id.tv_trade_history)};
        // FragmentPagerAdapter calls getItem only for positions it has not yet added, so fragments
        // already in the child manager are reused.
        Fragment[] pages = {new TradeHallFragment(), new TradeHistoryFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new OnPagerChangeListenerImp() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    // The selected label takes the primary color and the other takes gray; no
                    // color is set here until the first page change.
                    tabs[i].setTextColor(getResources().getColor(i == position ? R.color.new_primary_color : R.color.common_text_gray_l));
                }
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copies i into a per-iteration local so each lambda keeps its own index.
            int page = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
