/*
 * Binds a deal-detail activity's views and one click handler, and later undoes that binding. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set. The two-argument form fills five activity fields by id and forwards clicks
 * on the game_des view to onViewClicked. unbind clears those fields and the listener, and throws
 * if called twice.
 */
package com.box.chuanqi.activity.deal.TradeDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class DealDetailActivity_ViewBinding implements Unbinder {
  private DealDetailActivity target;

  private View gameDesView;

  @UiThread
  public DealDetailActivity_ViewBinding(DealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDetailActivity_ViewBinding(final DealDetailActivity target, View source) {
    this.target = target;

    View view;
    // The tvDealTitle field is filled from the tv_other_title id, not from an id matching its
    // name, so renaming either side needs this line changed too.
    target.tvDealTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'tvDealTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'rvTrade'", RecyclerView.class);
    target.tvCreateDay = Utils.findRequiredViewAsType(source, R.id.tv_create_day, "field 'tvCreateDay'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // Only the click handler is bound for game_des; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.game_des, "method 'onViewClicked'");
    gameDesView = view;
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
    DealDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled gameDesView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealTitle = null;
    target.tvMore = null;
    target.rvTrade = null;
    target.tvCreateDay = null;
    target.llPic = null;

    // Removing the listener drops its reference to the activity held by the view.
    gameDesView.setOnClickListener(null);
    gameDesView = null;
  }
}
