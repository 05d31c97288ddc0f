/*
 * Wires the month-card screen's views to a MouthCardActivity. The constructor looks up each
 * required view in the source hierarchy and assigns seven of them to the activity's fields. It
 * routes clicks on eight views to the activity's single onViewClick handler and keeps those eight
 * views for later detaching. unbind reverses this once: it nulls the activity's fields and removes
 * every click listener, so it must come after construction and may run only once.
 */
package com.box.chuanqi.activity.function.mouthcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class MouthCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MouthCardActivity target;

  /**
   * Clicked views are kept only so unbind can clear their listeners. The buttons with no activity
   * field are reachable nowhere else.
   */
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View btnPayView;
  private View btnGetCoinView;
  private View btnBackView;
  private View tvQqView;
  private View btnLookView;

  @UiThread
  public MouthCardActivity_ViewBinding(MouthCardActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must exist somewhere in
    // the activity's full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MouthCardActivity_ViewBinding(final MouthCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent. The description names the field and method, so
    // the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'relativeLayout1' and method 'onViewClick'");
    target.relativeLayout1 = Utils.castView(view, R.id.rl_1, "field 'relativeLayout1'", RelativeLayout.class);
    rl1View = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. The anonymous
    // class captures target, so the view holds a path back to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'relativeLayout2' and method 'onViewClick'");
    target.relativeLayout2 = Utils.castView(view, R.id.rl_2, "field 'relativeLayout2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'relativeLayout3' and method 'onViewClick'");
    target.relativeLayout3 = Utils.castView(view, R.id.rl_3, "field 'relativeLayout3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four text views are display-only with no click handling, so they are assigned to the
    // activity but not stored here for unbinding.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.shengyuTv = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'shengyuTv'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // btn_pay and the views after it only need a click listener, so they are looked up without a
    // cast and nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_coin, "method 'onViewClick'");
    btnGetCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClick'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClick'");
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MouthCardActivity target = this.target;
    // Guards against a double unbind. The first call nulls target, so a second call fails here
    // instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.relativeLayout3 = null;
    target.tvTime = null;
    target.shengyuTv = null;
    target.tv_bottom = null;
    target.tv1 = null;

    // Removing each listener drops the view's reference to the captured activity, so views that
    // outlive the screen no longer keep it reachable.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnGetCoinView.setOnClickListener(null);
    btnGetCoinView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
  }
}
