/*
 * Connects the browser fragment to its layout. It finds the top bar, two text fields, two buttons
 * and the screen picker, and gives both buttons debounced listeners that call the fragment's
 * onClick. The buttons are also kept here, so unbind() can clear the fragment fields and then
 * detach both listeners.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.jallanix.teacher.util.TeacherShowTimeView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherBrowserFragment_ViewBinding implements Unbinder {
  private TeacherBrowserFragment target;

  /**
   * Kept so unbind() can remove the listener even after the fragment's btn_preview field is
   * cleared.
   */
  private View btnPreviewClickView;

  private View btnScreenClickView;

  @UiThread
  public TeacherBrowserFragment_ViewBinding(final TeacherBrowserFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.edit_url = Utils.findRequiredViewAsType(source, R.id.edit_url, "field 'edit_url'", EditText.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btn_preview' and method 'onClick'");
    target.btn_preview = Utils.castView(view, R.id.btn_preview, "field 'btn_preview'", Button.class);
    btnPreviewClickView = view;
    // The debounced listener keeps a rapid double tap from reaching onClick twice. Without it, a
    // double tap on save could post two timeline events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen, "field 'btn_screen' and method 'onClick'");
    target.btn_screen = Utils.castView(view, R.id.btn_screen, "field 'btn_screen'", Button.class);
    btnScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacher_show_time_view = Utils.findRequiredViewAsType(source, R.id.teacher_show_time_view, "field 'teacher_show_time_view'", TeacherShowTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherBrowserFragment target = this.target;
    // unbind() may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.edit_url = null;
    target.edit_title = null;
    target.btn_preview = null;
    target.btn_screen = null;
    target.teacher_show_time_view = null;

    // Detaching the listeners drops the last references the views hold to the fragment through the
    // anonymous classes.
    btnPreviewClickView.setOnClickListener(null);
    btnPreviewClickView = null;
    btnScreenClickView.setOnClickListener(null);
    btnScreenClickView = null;
  }
}
