/*
 * Connects the three views of a WaitEvaluateCourseListFragment to its fields and later disconnects
 * them. The constructor finds the pull-to-refresh layout, the list and the empty-view holder
 * inside the given root view and stores them on the fragment. unbind clears those fields and the
 * stored target, so it works once per binding.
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

public class WaitEvaluateCourseListFragment_ViewBinding implements Unbinder {
  private WaitEvaluateCourseListFragment target;

  @UiThread
  public WaitEvaluateCourseListFragment_ViewBinding(WaitEvaluateCourseListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type, so the layout must contain all three ids.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.recy_write_course = Utils.findRequiredViewAsType(source, R.id.recy_write_course, "field 'recy_write_course'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEvaluateCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the exception above
    // instead of running again.
    this.target = null;

    target.pullRefreshLayout = null;
    target.recy_write_course = null;
    target.empty_layout = null;
  }
}
