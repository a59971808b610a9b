/*
 * Binds TeacherAmendShakeWebFragment's web view and rectangular progress bar by id and type from
 * the inflated layout, and nulls both fields on unbind. That null is why the fragment's web
 * callbacks check the bar before using it.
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

public class TeacherAmendShakeWebFragment_ViewBinding implements Unbinder {
  private TeacherAmendShakeWebFragment target;

  @UiThread
  public TeacherAmendShakeWebFragment_ViewBinding(TeacherAmendShakeWebFragment target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAmendShakeWebFragment target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRectProgressBar = null;
  }
}
