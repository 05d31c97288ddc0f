/*
 * Binds GameDetailMoreDealActivity's deal_recycler list and smartRefreshLayout to its fields, and
 * unbind sets them back to null.
 */
package com.box.chuanqi.activity.main.GameDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameDetailMoreDealActivity_ViewBinding implements Unbinder {
  private GameDetailMoreDealActivity target;

  @UiThread
  public GameDetailMoreDealActivity_ViewBinding(GameDetailMoreDealActivity target) {
    // Without a given root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailMoreDealActivity_ViewBinding(GameDetailMoreDealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a changed layout
    // fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deal_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailMoreDealActivity target = this.target;
    // target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
