/*
 * Binds four views of LivingRoomCourseWareFragment's layout to its fields, and clears them again.
 * The constructor looks up each view under source by id and casts it to the field's type;
 * findRequiredViewAsType throws when the id is absent or the view has another type. unbind nulls
 * the same four fields and drops the target, so it can succeed only once.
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

public class LivingRoomCourseWareFragment_ViewBinding implements Unbinder {
  private com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment target;

  @UiThread
  public LivingRoomCourseWareFragment_ViewBinding(
      com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message when this lookup fails.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_course_ware = Utils.findRequiredViewAsType(source, R.id.rv_course_ware, "field 'rv_course_ware'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pullRefreshLayout = null;
    target.rv_course_ware = null;
    target.empty_layout = null;
  }
}
