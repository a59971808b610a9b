/*
 * Binds BrowserActivity's views in the ButterKnife manner. The constructor finds the container
 * view in the given root and assigns it to the activity's field. unbind clears that field and
 * drops the target.
 */
package com.jallanix.common.ui.browser;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;

/**
 * ButterKnife binding that attaches container from the layout and clears it on unbind.
 */
public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a FrameLayout. The
    // layout must therefore contain a FrameLayout with the id container.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
