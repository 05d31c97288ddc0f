/*
 * Attaches HomepageFragment's views to its fields when constructed and detaches them in unbind,
 * with each lookup made under the given source view. The three tappable views are also kept in
 * this object's own fields, because unbind removes their listeners after the fragment's fields are
 * cleared, and tv_new_game_more has no fragment field at all.
 */
package com.box.chuanqi.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.box.chuanqi.R;
import com.box.chuanqi.view.TransformersLayout.TransformersLayout;

/**
 * Binds HomepageFragment's sections and its three click targets, routed to onViewClicked.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it marks the binding as used up.
   */
  private HomepageFragment target;

  private View ivFirstPayView;
  private View ivServerView;
  private View tvNewGameMoreView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cb_tab, "field 'banner'", ConvenientBanner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTitleNewGame = Utils.findRequiredViewAsType(source, R.id.tv_title_new_game, "field 'tvTitleNewGame'", TextView.class);
    target.rvNewGame = Utils.findRequiredViewAsType(source, R.id.rv_new_game, "field 'rvNewGame'", RecyclerView.class);
    // Found untyped first so the same view can take a listener, then cast for the field; the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_first_pay, "field 'firstPayIv' and method 'onViewClicked'");
    target.firstPayIv = Utils.castView(view, R.id.iv_first_pay, "field 'firstPayIv'", ImageView.class);
    ivFirstPayView = view;
    // The debouncing listener ignores taps that come right after one it has already accepted, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so one handler serves all three targets.
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.vf, "field 'flipper'", AdapterViewFlipper.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.game_nsv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvTitlePreOpen = Utils.findRequiredViewAsType(source, R.id.tv_title_pre_open, "field 'tvTitlePreOpen'", TextView.class);
    target.rvPreOpen = Utils.findRequiredViewAsType(source, R.id.rv_pre_open, "field 'rvPreOpen'", RecyclerView.class);
    // Same pattern as iv_first_pay: a field, a kept view and a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_server, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.iv_server, "field 'serverIv'", ImageView.class);
    ivServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llClub1 to llClub6 are bound one by one, each to its own id; the order here does not matter.
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.llGameWeek = Utils.findRequiredViewAsType(source, R.id.ll_game_week, "field 'llGameWeek'", LinearLayout.class);
    target.llClub1 = Utils.findRequiredViewAsType(source, R.id.ll_club_1, "field 'llClub1'", LinearLayout.class);
    target.llClub3 = Utils.findRequiredViewAsType(source, R.id.ll_club_3, "field 'llClub3'", LinearLayout.class);
    target.llClub2 = Utils.findRequiredViewAsType(source, R.id.ll_club_2, "field 'llClub2'", LinearLayout.class);
    target.llClub4 = Utils.findRequiredViewAsType(source, R.id.ll_club_4, "field 'llClub4'", LinearLayout.class);
    target.llClub5 = Utils.findRequiredViewAsType(source, R.id.ll_club_5, "field 'llClub5'", LinearLayout.class);
    target.llClub6 = Utils.findRequiredViewAsType(source, R.id.ll_club_6, "field 'llClub6'", LinearLayout.class);
    target.llGameHot = Utils.findRequiredViewAsType(source, R.id.ll_game_hot, "field 'llGameHot'", LinearLayout.class);
    target.llGameHot2 = Utils.findRequiredViewAsType(source, R.id.ll_game_hot2, "field 'llGameHot2'", LinearLayout.class);
    target.transformersLayout = Utils.findRequiredViewAsType(source, R.id.transformersLayout, "field 'transformersLayout'", TransformersLayout.class);
    target.tv_title_recommend = Utils.findRequiredViewAsType(source, R.id.tv_title_recommend, "field 'tv_title_recommend'", TextView.class);
    // Only a listener is bound here; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_new_game_more, "method 'onViewClicked'");
    tvNewGameMoreView = view;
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
    HomepageFragment target = this.target;
    // Unbinding twice is refused rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to its bound views.
    target.banner = null;
    target.rvRecommend = null;
    target.rlContent = null;
    target.tvTitleNewGame = null;
    target.rvNewGame = null;
    target.firstPayIv = null;
    target.swipeRefreshLayout = null;
    target.flipper = null;
    target.rvClassification = null;
    target.rvVideo = null;
    target.tvVideo = null;
    target.nestedScrollView = null;
    target.tvTitlePreOpen = null;
    target.rvPreOpen = null;
    target.serverIv = null;
    target.llFirst = null;
    target.llGameWeek = null;
    target.llClub1 = null;
    target.llClub3 = null;
    target.llClub2 = null;
    target.llClub4 = null;
    target.llClub5 = null;
    target.llClub6 = null;
    target.llGameHot = null;
    target.llGameHot2 = null;
    target.transformersLayout = null;
    target.tv_title_recommend = null;

    // Each listener is removed before its kept reference is dropped, so the views no longer call
    // into the fragment.
    ivFirstPayView.setOnClickListener(null);
    ivFirstPayView = null;
    ivServerView.setOnClickListener(null);
    ivServerView = null;
    tvNewGameMoreView.setOnClickListener(null);
    tvNewGameMoreView = null;
  }
}
