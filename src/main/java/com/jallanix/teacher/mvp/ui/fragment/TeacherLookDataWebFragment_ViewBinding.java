/*
 * Binds the look-data fragment's web view and progress bar to its fields by id, and clears them
 * again on unbind. That clearing is why the fragment's progress callbacks null-check the bar.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * ButterKnife binding; the ids listed here must exist in the layout with matching view types or
 * construction throws.
 */
public class TeacherLookDataWebFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a repeated unbind can be detected.
   */
  private TeacherLookDataWebFragment target;

  @UiThread
  public TeacherLookDataWebFragment_ViewBinding(TeacherLookDataWebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherLookDataWebFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRectProgressBar = null;
  }
}
