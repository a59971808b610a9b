/*
 * Binds FileBrowserFragment's top bar and reader container fields to views looked up by id in the
 * given root, and unbind clears them again. findRequiredViewAsType fails when a view is missing or
 * of the wrong type.
 */
package com.jallanix.common.ui.browser;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FileBrowserFragment_ViewBinding implements Unbinder {
  private FileBrowserFragment target;

  @UiThread
  public FileBrowserFragment_ViewBinding(FileBrowserFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.readerContainer = Utils.findRequiredViewAsType(source, R.id.reader_container, "field 'readerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileBrowserFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.readerContainer = null;
  }
}
