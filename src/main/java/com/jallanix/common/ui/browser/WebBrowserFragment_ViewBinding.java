/*
 * Binds WebBrowserFragment's views. Given the fragment's root view, it looks up the top bar,
 * progress bar and web view container by id and assigns them to the fragment's fields. unbind
 * nulls those fields and the target.
 */
package com.jallanix.common.ui.browser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the three views by id; unbind clears them and can run only once.
 */
public class WebBrowserFragment_ViewBinding implements Unbinder {
  private WebBrowserFragment target;

  /**
   * There is no one-argument form as in the activity binder, so the caller must pass the inflated
   * fragment view as source.
   */
  @UiThread
  public WebBrowserFragment_ViewBinding(WebBrowserFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view found has a different class.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.webView_container = Utils.findRequiredViewAsType(source, R.id.webView_container, "field 'webView_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBrowserFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.progress_bar = null;
    target.webView_container = null;
  }
}
