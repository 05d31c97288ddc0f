/*
 * ButterKnife binding for PersonalSkinActivity. The constructor finds the three clickable rows and
 * the eight views that fill the two four-element lists. unbind releases all of them. Each row gets
 * a DebouncingOnClickListener that forwards to onViewClicked. The row views are kept in fields so
 * unbind can detach those listeners. Lookups use findRequiredView, so a layout missing any listed
 * id fails when the binding is constructed.
 */
package com.box.chuanqi.activity.function.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class PersonalSkinActivity_ViewBinding implements Unbinder {
  private PersonalSkinActivity target;

  private View rl1View;
  private View rl2View;
  private View rl3View;

  @UiThread
  public PersonalSkinActivity_ViewBinding(PersonalSkinActivity target) {
    // The one-argument form binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSkinActivity_ViewBinding(final PersonalSkinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order follows the id order, so index i of officalIvList pairs with index i of
    // officalTvList.
    target.officalIvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_squre1, "field 'officalIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_squre2, "field 'officalIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_squre3, "field 'officalIvList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_squre4, "field 'officalIvList'", ImageView.class));
    target.officalTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_recommend1, "field 'officalTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_recommend2, "field 'officalTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_recommend3, "field 'officalTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_recommend4, "field 'officalTvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSkinActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officalIvList = null;
    target.officalTvList = null;

    // Clearing the listeners drops the rows' references back to the activity held by the
    // forwarding listeners.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
