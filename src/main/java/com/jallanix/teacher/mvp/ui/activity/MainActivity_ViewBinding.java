/*
 * Connects the view fields of MainActivity to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each lookup by id fails if the view is missing or is of another class. unbind nulls
 * every bound field and the stored target, so a second call is rejected.
 */
package com.jallanix.teacher.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.jallanix.teacher.util.TeacherMenuView;
import com.jallanix.teacher.util.TeacherShowTimeView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view covers the whole window hierarchy, so the activity's content must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another class.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.teacher_tabs = Utils.findRequiredViewAsType(source, R.id.teacher_tabs, "field 'teacher_tabs'", QMUITabSegment.class);
    target.teacher_page_container = Utils.findRequiredViewAsType(source, R.id.teacher_page_container, "field 'teacher_page_container'", FrameLayout.class);
    target.teacher_show_time_view = Utils.findRequiredViewAsType(source, R.id.teacher_show_time_view, "field 'teacher_show_time_view'", TeacherShowTimeView.class);
    target.teacherMenuView = Utils.findRequiredViewAsType(source, R.id.teacher_menu, "field 'teacherMenuView'", TeacherMenuView.class);
    target.qmui_parent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmui_parent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the layout is gone; these
    // fields must not be read after unbind.
    target.topBarLayout = null;
    target.teacher_tabs = null;
    target.teacher_page_container = null;
    target.teacher_show_time_view = null;
    target.teacherMenuView = null;
    target.qmui_parent = null;
  }
}
