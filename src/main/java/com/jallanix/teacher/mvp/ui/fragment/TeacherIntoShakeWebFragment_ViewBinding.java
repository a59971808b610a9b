/*
 * Binds the web view and the progress bar of the inflated fragment layout onto the fragment's
 * fields, and clears them again. The constructor looks each id up under the given root view.
 * unbind nulls both fields and drops the target, so a second unbind call throws
 * IllegalStateException.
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

public class TeacherIntoShakeWebFragment_ViewBinding implements Unbinder {
  private TeacherIntoShakeWebFragment target;

  @UiThread
  public TeacherIntoShakeWebFragment_ViewBinding(TeacherIntoShakeWebFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has a different type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntoShakeWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRectProgressBar = null;
  }
}
