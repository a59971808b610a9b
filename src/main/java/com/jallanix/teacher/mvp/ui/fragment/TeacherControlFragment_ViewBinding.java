/*
 * Connects the remote-control fragment to its layout by looking up the top bar and the control
 * view by id and type, and clears both fields again on unbind.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.jallanix.teacher.util.TeacherControlView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * ButterKnife binding; the ids listed here must exist in the layout with matching view types or
 * construction throws.
 */
public class TeacherControlFragment_ViewBinding implements Unbinder {
  private TeacherControlFragment target;

  @UiThread
  public TeacherControlFragment_ViewBinding(TeacherControlFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.control_view, "field 'controlView'", TeacherControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    TeacherControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any fragment code that reads the view fields sees null until a new
    // binding is made.
    target.mTopBar = null;
    target.controlView = null;
  }
}
