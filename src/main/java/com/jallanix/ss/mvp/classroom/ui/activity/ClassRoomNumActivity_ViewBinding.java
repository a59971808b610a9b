/*
 * Connects ClassRoomNumActivity's four view fields, including the list and the empty layout that
 * the activity's data callbacks use, to views found by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class ClassRoomNumActivity_ViewBinding implements Unbinder {
  private ClassRoomNumActivity target;

  @UiThread
  public ClassRoomNumActivity_ViewBinding(ClassRoomNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomNumActivity_ViewBinding(ClassRoomNumActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // class.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rvNotstarted = Utils.findRequiredViewAsType(source, R.id.rv_notstarted, "field 'rvNotstarted'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FEmptyViewUtils.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomNumActivity target = this.target;
    // Throws on a second unbind; clearing target first is what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvNotstarted = null;
    target.emptyLayout = null;
    target.qmuiParent = null;
  }
}
