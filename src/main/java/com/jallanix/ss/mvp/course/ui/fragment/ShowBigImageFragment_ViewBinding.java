/*
 * Connects the image page's top bar, container layout and image view to views found by id in the
 * given root view, and clears them in unbind. The constructor throws if an id is missing or has
 * the wrong type, naming the field in the message.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowBigImageFragment_ViewBinding implements Unbinder {
  private ShowBigImageFragment target;

  @UiThread
  public ShowBigImageFragment_ViewBinding(ShowBigImageFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.lineBigPic = Utils.findRequiredViewAsType(source, R.id.ll_big_pic, "field 'lineBigPic'", LinearLayout.class);
    target.ivBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'ivBigPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBigImageFragment target = this.target;
    // Only one unbind per binding is allowed: the first call clears target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the fragment must not touch the views until it is bound again.
    target.mTopBar = null;
    target.lineBigPic = null;
    target.ivBigPic = null;
  }
}
