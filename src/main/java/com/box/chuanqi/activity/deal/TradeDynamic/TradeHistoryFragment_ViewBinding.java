/*
 * Binds the trade-history fragment's list and sell button from a root view and routes sell-button
 * clicks to onViewClicked. Both fields come from required lookups that throw if the id is missing.
 * unbind nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.box.chuanqi.activity.deal.TradeDynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class TradeHistoryFragment_ViewBinding implements Unbinder {
  private TradeHistoryFragment target;

  private View tvSellView;

  @UiThread
  public TradeHistoryFragment_ViewBinding(final TradeHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_sell is looked up once and serves both as the tvSell field and as the click source kept
    // in tvSellView.
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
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
    TradeHistoryFragment target = this.target;
    // Nulling target before clearing fields makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSell = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // callback.
    tvSellView.setOnClickListener(null);
    tvSellView = null;
  }
}
