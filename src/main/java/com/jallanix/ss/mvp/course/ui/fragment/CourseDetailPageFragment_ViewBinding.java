/*
 * Binds the view fields of CourseDetailPageFragment. The constructor finds the top bar and four
 * text views by id in the given root view and assigns them to the fragment. unbind sets all five
 * back to null and can succeed only once per binding.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseDetailPageFragment_ViewBinding implements Unbinder {
  private CourseDetailPageFragment target;

  @UiThread
  public CourseDetailPageFragment_ViewBinding(CourseDetailPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all five ids with these types.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailPageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLine = null;
    target.tvBody = null;
  }
}
