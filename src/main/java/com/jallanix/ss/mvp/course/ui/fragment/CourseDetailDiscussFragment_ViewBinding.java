/*
 * Connects a CourseDetailDiscussFragment to its layout. The constructor finds the top bar, web
 * view and progress bar by id and stores them in the fragment, and unbind sets those three fields
 * back to null. No click listeners are attached here.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseDetailDiscussFragment_ViewBinding implements Unbinder {
  private CourseDetailDiscussFragment target;

  @UiThread
  public CourseDetailDiscussFragment_ViewBinding(CourseDetailDiscussFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, so a layout
    // mismatch shows up at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailDiscussFragment target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.webView = null;
    target.mRectProgressBar = null;
  }
}
