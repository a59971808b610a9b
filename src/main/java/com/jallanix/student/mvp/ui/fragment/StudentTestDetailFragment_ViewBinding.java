/*
 * Connects StudentTestDetailFragment's top bar, web view and progress bar fields to views found by
 * id in the inflated layout, and unbind sets all three back to null. The fragment's web view
 * listeners check these fields for null because unbind may already have cleared them.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.student.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class StudentTestDetailFragment_ViewBinding implements Unbinder {
  private StudentTestDetailFragment target;

  @UiThread
  public StudentTestDetailFragment_ViewBinding(StudentTestDetailFragment target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    // Each lookup throws if its id is absent or the view is not of the given class, so a layout
    // without all three ids fails when the views are bound.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentTestDetailFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.webView = null;
    target.mRectProgressBar = null;
  }
}
