/*
 * Connects the fragment's top bar, hint text and classroom list to views found by id in the given
 * root view, and clears them in unbind. The constructor throws if an id is missing or has the
 * wrong type, naming the field in the message.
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

public class SelectMergerClassRoomFragment_ViewBinding implements Unbinder {
  private SelectMergerClassRoomFragment target;

  @UiThread
  public SelectMergerClassRoomFragment_ViewBinding(SelectMergerClassRoomFragment target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.setClassRoomTv = Utils.findRequiredViewAsType(source, R.id.set_class_room_tv, "field 'setClassRoomTv'", TextView.class);
    target.classRoomRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'classRoomRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMergerClassRoomFragment target = this.target;
    // Only one unbind per binding is allowed: the first call clears target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the fragment must not touch the views until it is bound again.
    target.mTopBar = null;
    target.setClassRoomTv = null;
    target.classRoomRecycler = null;
  }
}
