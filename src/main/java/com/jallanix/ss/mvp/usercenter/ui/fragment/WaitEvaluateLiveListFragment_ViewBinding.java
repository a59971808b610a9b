/*
 * Connects the pull-to-refresh layout, the list and the empty-view holder of a
 * WaitEvaluateLiveListFragment to its fields, and clears them again. The fields must be bound
 * before initializeView sets up refreshing, the list and the empty view. unbind nulls them and the
 * target, so it works once.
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

public class WaitEvaluateLiveListFragment_ViewBinding implements Unbinder {
  private WaitEvaluateLiveListFragment target;

  @UiThread
  public WaitEvaluateLiveListFragment_ViewBinding(WaitEvaluateLiveListFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception that names the field, so the live list
    // layout must contain all three ids.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.recy_write_live = Utils.findRequiredViewAsType(source, R.id.recy_write_live, "field 'recy_write_live'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEvaluateLiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail with the exception above.
    this.target = null;

    target.pullRefreshLayout = null;
    target.recy_write_live = null;
    target.empty_layout = null;
  }
}
