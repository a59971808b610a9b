/*
 * Looks up ScanErrorActivity's error text, top bar, web view and progress bar by id in a root view
 * and stores them in the activity's fields. unbind sets those fields back to null. Each lookup
 * throws if the view is missing or has another type, so the layout must contain all four.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScanErrorActivity_ViewBinding implements Unbinder {
  private ScanErrorActivity target;

  @UiThread
  public ScanErrorActivity_ViewBinding(ScanErrorActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanErrorActivity_ViewBinding(ScanErrorActivity target, View source) {
    this.target = target;

    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NDBaseWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanErrorActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorMsg = null;
    target.mTopbar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
