/*
 * Binds WebShareActivity's top bar and WebView fields to views found by id under a root view,
 * which is the window's decor view by default. findRequiredViewAsType fails when a view is missing
 * or has another type, and names the field in its message. unbind clears both fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

public class WebShareActivity_ViewBinding implements Unbinder {
  private WebShareActivity target;

  @UiThread
  public WebShareActivity_ViewBinding(WebShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShareActivity_ViewBinding(WebShareActivity target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5webview, "field 'x5WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.x5WebView = null;
  }
}
