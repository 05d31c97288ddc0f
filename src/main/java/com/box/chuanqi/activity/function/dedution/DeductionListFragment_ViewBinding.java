/*
 * Binds and releases the two views DeductionListFragment uses. The constructor looks up the list
 * and the refresh layout in the given root view and writes them into the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.box.chuanqi.activity.function.dedution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionListFragment_ViewBinding implements Unbinder {
  private DeductionListFragment target;

  @UiThread
  public DeductionListFragment_ViewBinding(DeductionListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionListFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
  }
}
