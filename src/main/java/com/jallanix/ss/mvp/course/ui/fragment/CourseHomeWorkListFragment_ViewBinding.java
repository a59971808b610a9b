/*
 * Connects the fragment's six @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * nulls every field and its own target reference, so the fragment no longer holds the views.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseHomeWorkListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which fragment to clear; it becomes null after the first unbind.
   */
  private CourseHomeWorkListFragment target;

  @UiThread
  public CourseHomeWorkListFragment_ViewBinding(CourseHomeWorkListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error text; initData relies on all these fields being set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.status_parent = Utils.findRequiredViewAsType(source, R.id.fragment_course_work_status_parent, "field 'status_parent'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoursework = Utils.findRequiredViewAsType(source, R.id.rv_coursework, "field 'rvCoursework'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHomeWorkListFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.status_parent = null;
    target.swipeRefreshLayout = null;
    target.rvCoursework = null;
    target.empty_layout = null;
    target.topBarLayout = null;
  }
}
