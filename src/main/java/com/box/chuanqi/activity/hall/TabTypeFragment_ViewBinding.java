/*
 * Connects TabTypeFragment's annotated fields and its click handler to views in the inflated
 * layout, and later releases them. The constructor looks up each view by id, stores it in the
 * fragment's field, and wires the four header containers and the search icon to onViewClicked. It
 * also keeps those five clickable views itself so that unbind can detach their listeners. unbind
 * reverses all of this once: it clears the fragment's fields, removes the listeners and refuses a
 * second call.
 */
package com.box.chuanqi.activity.hall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.box.chuanqi.R;

public class TabTypeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TabTypeFragment target;

  /**
   * Clickable views held here so their listeners can be removed even after the fragment's fields
   * are cleared.
   */
  private View gamehallRlBtView;
  private View gamehallRlNewView;
  private View gamehallRlDisView;
  private View gamehallRlWebView;
  private View ivSearchView;

  @UiThread
  public TabTypeFragment_ViewBinding(final TabTypeFragment target, View source) {
    this.target = target;

    View view;
    target.gamehallTvBt = Utils.findRequiredViewAsType(source, R.id.gamehall_tv_bt, "field 'gamehallTvBt'", TextView.class);
    target.gamehallImgBt = Utils.findRequiredViewAsType(source, R.id.gamehall_img_bt, "field 'gamehallImgBt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gamehall_rl_bt, "field 'gamehallRlBt' and method 'onViewClicked'");
    target.gamehallRlBt = Utils.castView(view, R.id.gamehall_rl_bt, "field 'gamehallRlBt'", RelativeLayout.class);
    gamehallRlBtView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap switches pages or opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.gamehall_new, "field 'tv_new'", TextView.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new_game, "field 'iv_new'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gamehall_rl_new, "field 'gamehallRlNew' and method 'onViewClicked'");
    target.gamehallRlNew = Utils.castView(view, R.id.gamehall_rl_new, "field 'gamehallRlNew'", RelativeLayout.class);
    gamehallRlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gamehallTvDis = Utils.findRequiredViewAsType(source, R.id.gamehall_tv_discount, "field 'gamehallTvDis'", TextView.class);
    target.gamehallImgDis = Utils.findRequiredViewAsType(source, R.id.gamehall_img_discount, "field 'gamehallImgDis'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gamehall_rl_discount, "field 'gamehallRlDis' and method 'onViewClicked'");
    target.gamehallRlDis = Utils.castView(view, R.id.gamehall_rl_discount, "field 'gamehallRlDis'", RelativeLayout.class);
    gamehallRlDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gamehallTvWeb = Utils.findRequiredViewAsType(source, R.id.gamehall_tv_web, "field 'gamehallTvWeb'", TextView.class);
    target.gamehallImgWeb = Utils.findRequiredViewAsType(source, R.id.gamehall_img_web, "field 'gamehallImgWeb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gamehall_rl_web, "field 'gamehallRlWeb' and method 'onViewClicked'");
    target.gamehallRlWeb = Utils.castView(view, R.id.gamehall_rl_web, "field 'gamehallRlWeb'", RelativeLayout.class);
    gamehallRlWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The search icon has no field in the fragment; only its click is bound, and ivSearchView
    // keeps the reference for unbind.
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
    // target is cleared before any other work, so a second unbind hits the IllegalStateException
    // instead of clearing twice.
    TabTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamehallTvBt = null;
    target.gamehallImgBt = null;
    target.gamehallRlBt = null;
    target.tv_new = null;
    target.iv_new = null;
    target.gamehallRlNew = null;
    target.gamehallTvDis = null;
    target.gamehallImgDis = null;
    target.gamehallRlDis = null;
    target.gamehallTvWeb = null;
    target.gamehallImgWeb = null;
    target.gamehallRlWeb = null;
    target.flTop = null;
    target.ll_type = null;
    target.viewPager = null;

    // Listeners are removed through the references held here, since the fragment's fields were
    // nulled just above. This releases the anonymous listeners, which hold the fragment.
    gamehallRlBtView.setOnClickListener(null);
    gamehallRlBtView = null;
    gamehallRlNewView.setOnClickListener(null);
    gamehallRlNewView = null;
    gamehallRlDisView.setOnClickListener(null);
    gamehallRlDisView = null;
    gamehallRlWebView.setOnClickListener(null);
    gamehallRlWebView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
