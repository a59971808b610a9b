/*
 * Connects a MineLiveFragment to its inflated view by looking up four views by id and writing them
 * into its fields; unbind nulls those fields and throws if called a second time. No click handlers
 * are wired here, so unbind has no listeners to detach.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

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

public class MineLiveFragment_ViewBinding implements Unbinder {
  private MineLiveFragment target;

  @UiThread
  public MineLiveFragment_ViewBinding(MineLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.rv_mine_live = Utils.findRequiredViewAsType(source, R.id.rv_mine_live, "field 'rv_mine_live'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLiveFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast rather than touch a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.rv_mine_live = null;
    target.pullRefreshLayout = null;
    target.empty_layout = null;
  }
}
