/*
 * Connects SelectCourseMainClassRoomFragment's annotated view fields to views inside a given
 * source view. The constructor finds the top bar, the prompt text and the classroom list by id and
 * casts each to its type. unbind() later nulls those fields and drops the target reference.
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

public class SelectCourseMainClassRoomFragment_ViewBinding implements Unbinder {
  private SelectCourseMainClassRoomFragment target;

  @UiThread
  public SelectCourseMainClassRoomFragment_ViewBinding(SelectCourseMainClassRoomFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.setClassRoomTv = Utils.findRequiredViewAsType(source, R.id.set_class_room_tv, "field 'setClassRoomTv'", TextView.class);
    target.classRoomRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'classRoomRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseMainClassRoomFragment target = this.target;
    // Only the first unbind call clears the fields. Any later call throws because the target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.setClassRoomTv = null;
    target.classRoomRecycler = null;
  }
}
