/*
 * Connects HomeActivity's two view fields to the layout: the one-argument constructor searches the
 * window's decor view, the two-argument one searches the given root, and
 * Utils.findRequiredViewAsType looks each field up by id and checks its type. unbind nulls both
 * fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.home_bottom_tabs = Utils.findRequiredViewAsType(source, R.id.home_bottom_tabs, "field 'home_bottom_tabs'", QMUITabSegment.class);
    target.home_page_container = Utils.findRequiredViewAsType(source, R.id.home_page_container, "field 'home_page_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_bottom_tabs = null;
    target.home_page_container = null;
  }
}
