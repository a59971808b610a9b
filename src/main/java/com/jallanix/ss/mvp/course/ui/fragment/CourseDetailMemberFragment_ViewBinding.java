/*
 * Binds a CourseDetailMemberFragment's view fields to views in its inflated layout and later
 * clears them. The constructor looks up four views by id, each required and cast to its expected
 * type, so a missing or mistyped view fails at construction. unbind may run only once, after which
 * the fragment keeps none of these view references.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class CourseDetailMemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as already cleared.
   */
  private CourseDetailMemberFragment target;

  @UiThread
  public CourseDetailMemberFragment_ViewBinding(CourseDetailMemberFragment target, View source) {
    this.target = target;

    target.qmuiwindow = Utils.findRequiredViewAsType(source, R.id.qmui_window, "field 'qmuiwindow'", QMUIWindowInsetLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a second unbind call fails at the check above.
    this.target = null;

    target.qmuiwindow = null;
    target.mTopBar = null;
    target.pullRefreshLayout = null;
    target.mRvMember = null;
  }
}
