/*
 * Binds the signing fragment's web view and progress bar from its inflated layout and clears them
 * on unbind. Both ids are required, so a layout lacking either makes the constructor throw.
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

public class TeacherMemberSigningFragment_ViewBinding implements Unbinder {
  private TeacherMemberSigningFragment target;

  @UiThread
  public TeacherMemberSigningFragment_ViewBinding(TeacherMemberSigningFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMemberSigningFragment target = this.target;
    // Once the first unbind has cleared target, any second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRectProgressBar = null;
  }
}
