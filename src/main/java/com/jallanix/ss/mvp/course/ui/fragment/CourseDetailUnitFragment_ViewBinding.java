/*
 * Connects a CourseDetailUnitFragment's four view fields to the views of its inflated layout, and
 * clears them again. The constructor looks each view up by id in the given root and stores it in
 * the fragment. Unbind drops the fragment link and nulls those same fields, and may run only once.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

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

public class CourseDetailUnitFragment_ViewBinding implements Unbinder {
  private CourseDetailUnitFragment target;

  @UiThread
  public CourseDetailUnitFragment_ViewBinding(CourseDetailUnitFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.rvCourseUnit = Utils.findRequiredViewAsType(source, R.id.rv_course_unit, "field 'rvCourseUnit'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailUnitFragment target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvCourseUnit = null;
    target.pullRefreshLayout = null;
    target.empty_layout = null;
  }
}
