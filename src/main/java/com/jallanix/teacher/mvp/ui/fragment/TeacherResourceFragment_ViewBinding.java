/*
 * Looks up the tab segment and fragment container of TeacherResourceFragment by id in the source
 * view and stores them in the fragment's fields. The lookup throws if either view is missing or
 * has the wrong type. unbind sets both fields back to null.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class TeacherResourceFragment_ViewBinding implements Unbinder {
  private TeacherResourceFragment target;

  @UiThread
  public TeacherResourceFragment_ViewBinding(TeacherResourceFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.student_main_tabs, "field 'tabs'", QMUITabSegment.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.student_main_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherResourceFragment target = this.target;
    // Once the first unbind has cleared target, a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.fragmentContainer = null;
  }
}
