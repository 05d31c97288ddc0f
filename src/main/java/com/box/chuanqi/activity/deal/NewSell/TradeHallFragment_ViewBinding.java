/*
 * Connects a trade-hall fragment's fields and click handling to views found under a given root
 * view, and later releases them. The constructor looks up each view by id and stores the
 * RecyclerView, two TextViews and the refresh layout into the fragment's fields. It routes clicks
 * from five views to the fragment's single onViewClicked(View), which must tell them apart by view
 * id. The clickable views are also kept here so that unbind can detach their listeners; unbind
 * works once after construction, and a second call throws.
 */
package com.box.chuanqi.activity.deal.NewSell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeHallFragment_ViewBinding implements Unbinder {
  private TradeHallFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners; the three image
   * views have no matching field on the fragment.
   */
  private View tvSortView;
  private View tvSellView;
  private View ivMattersView;
  private View ivFilterView;
  private View ivSearchView;

  @UiThread
  public TradeHallFragment_ViewBinding(final TradeHallFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent under source, so the fragment's
    // layout must contain every id used below.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Only a click handler is attached for this id; the view itself is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_matters, "method 'onViewClicked'");
    ivMattersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeHallFragment target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSort = null;
    target.tvSell = null;
    target.smartRefreshLayout = null;

    // Clearing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    ivMattersView.setOnClickListener(null);
    ivMattersView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
