/*
 * Connects a HomeDiscoverTabItemFragment's list and pull-to-refresh views to an inflated layout
 * and releases them again. The constructor finds both views by id inside the source view and
 * stores them in the fragment. unbind nulls those fields and its own target, so it may run only
 * once.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class HomeDiscoverTabItemFragment_ViewBinding implements Unbinder {
  private HomeDiscoverTabItemFragment target;

  @UiThread
  public HomeDiscoverTabItemFragment_ViewBinding(HomeDiscoverTabItemFragment target, View source) {
    this.target = target;

    // These lookups must finish before initializeView runs, since that method uses both fields
    // directly.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_discover_tab_item, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoverTabItemFragment target = this.target;
    // A repeated unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
