/*
 * Connects a RecentArrangemFragment's view fields to views found by id under a root view, and
 * clears them again. The constructor fills the top bar, empty layout, refresh layout, list and
 * inset parent; unbind must follow exactly once, because a second call throws.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class RecentArrangemFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are cleared.
   */
  private RecentArrangemFragment target;

  @UiThread
  public RecentArrangemFragment_ViewBinding(RecentArrangemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // field name labels that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_notstarted = Utils.findRequiredViewAsType(source, R.id.rv_notstarted, "field 'rv_notstarted'", RecyclerView.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentArrangemFragment target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object lives on.
    target.mTopBar = null;
    target.empty_layout = null;
    target.pullRefreshLayout = null;
    target.rv_notstarted = null;
    target.qmuiParent = null;
  }
}
