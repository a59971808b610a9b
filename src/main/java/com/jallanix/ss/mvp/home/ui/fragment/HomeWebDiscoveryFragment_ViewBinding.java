/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills the fields and remembers the target. unbind nulls
 * both the fields and the stored target, so a second unbind throws. Code that runs after unbind
 * must handle those fields being null.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeWebDiscoveryFragment_ViewBinding implements Unbinder {
  private HomeWebDiscoveryFragment target;

  @UiThread
  public HomeWebDiscoveryFragment_ViewBinding(HomeWebDiscoveryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so the layout must provide all three.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebDiscoveryFragment target = this.target;
    // The target is cleared on the first unbind, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's web listener null checks skip progress bar
    // updates.
    target.mTopBar = null;
    target.webView = null;
    target.mRectProgressBar = null;
  }
}
