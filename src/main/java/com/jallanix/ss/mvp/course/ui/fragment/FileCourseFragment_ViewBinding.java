/*
 * Connects FileCourseFragment's view fields to the views in an inflated layout, and releases them
 * later. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind reverses that, and can run only once per binding.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class FileCourseFragment_ViewBinding implements Unbinder {
  private FileCourseFragment target;

  @UiThread
  public FileCourseFragment_ViewBinding(FileCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootLayout'", QMUIWindowInsetLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRecyclerCourse'", RecyclerView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.set_class_room_tv, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCourseFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mTopBar = null;
    target.mRecyclerCourse = null;
    target.selectTv = null;
  }
}
