/*
 * Connects a RebateActivity to its views. The constructor assigns the SmartRefreshLayout field and
 * sends clicks on three header views to onViewClicked, keeping those views so unbind can later
 * remove their listeners. unbind nulls the field and clears the listeners, and may run only once.
 */
package com.box.chuanqi.activity.function.rebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RebateActivity_ViewBinding implements Unbinder {
  private RebateActivity target;

  private View llTeachView;
  private View llQuestionView;
  private View llRecordView;

  @UiThread
  public RebateActivity_ViewBinding(RebateActivity target) {
    // Searches the whole window decor view, so the IDs may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateActivity_ViewBinding(final RebateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a SmartRefreshLayout, so a layout mismatch
    // fails at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_teach, "method 'onViewClicked'");
    llTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    llRecordView = view;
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
    RebateActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;

    llTeachView.setOnClickListener(null);
    llTeachView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
