/*
 * Connects a HomeDynamicFragment's view fields and three click handlers to an inflated layout, and
 * undoes both in unbind. The constructor fills thirteen fragment fields by resource id. It then
 * finds the ll_scene, ll_scan and ll_invitation_code views and gives each one a debouncing
 * listener that forwards the clicked view to the fragment's onClick. These three views are kept
 * only in this class, which is why unbind can detach their listeners.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public class HomeDynamicFragment_ViewBinding implements Unbinder {
  private HomeDynamicFragment target;

  /**
   * The three view fields hold the ll_scene, ll_scan and ll_invitation_code views in that order;
   * the fragment has no field for them.
   */
  private View view7f090581;

  private View view7f090580;

  private View view7f090549;

  @UiThread
  public HomeDynamicFragment_ViewBinding(final HomeDynamicFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view; its value is copied to the matching field
    // before the next lookup overwrites it.
    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingTopBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopBarLayout'", QMUICollapsingTopBarLayout.class);
    target.llDynamicTitleButtons = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_title_buttons, "field 'llDynamicTitleButtons'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'ivAppLogo'", ImageView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.mRvRemoteAc = Utils.findRequiredViewAsType(source, R.id.rv_remote_ac, "field 'mRvRemoteAc'", RecyclerView.class);
    target.mRvCoursePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_plan, "field 'mRvCoursePlan'", RecyclerView.class);
    target.mRvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'mRvHotCourse'", RecyclerView.class);
    target.mRvRecommendLive = Utils.findRequiredViewAsType(source, R.id.rv_recommend_live, "field 'mRvRecommendLive'", RecyclerView.class);
    target.mIvSite = Utils.findRequiredViewAsType(source, R.id.iv_site, "field 'mIvSite'", ImageView.class);
    // The description names the method instead of a field, because the view only exists to deliver
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_scene, "method 'onClick'");
    view7f090581 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once; target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_code, "method 'onClick'");
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the null check above.
    this.target = null;

    target.appBarLayout = null;
    target.collapsingTopBarLayout = null;
    target.llDynamicTitleButtons = null;
    target.scrollView = null;
    target.pullRefreshLayout = null;
    target.llMarquee = null;
    target.ivAppLogo = null;
    target.simpleMarqueeView = null;
    target.mRvRemoteAc = null;
    target.mRvCoursePlan = null;
    target.mRvHotCourse = null;
    target.mRvRecommendLive = null;
    target.mIvSite = null;

    // Each listener captures the fragment, so removing them stops the views from keeping the
    // fragment reachable.
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
