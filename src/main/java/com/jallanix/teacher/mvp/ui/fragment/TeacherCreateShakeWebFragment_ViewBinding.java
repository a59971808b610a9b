/*
 * Connects a TeacherCreateShakeWebFragment to its inflated view tree and later disconnects it. The
 * constructor finds the web view and the progress bar by id and throws if either is missing or has
 * the wrong type. unbind nulls both fields, and it works only once.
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

public class TeacherCreateShakeWebFragment_ViewBinding implements Unbinder {
  private TeacherCreateShakeWebFragment target;

  @UiThread
  public TeacherCreateShakeWebFragment_ViewBinding(TeacherCreateShakeWebFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCreateShakeWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.webView = null;
    target.mRectProgressBar = null;
  }
}
