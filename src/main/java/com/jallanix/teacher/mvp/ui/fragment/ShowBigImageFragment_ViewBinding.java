/*
 * Binds ShowBigImageFragment's top bar, container layout and zoom image view to the views with
 * matching ids in the inflated layout, checking each by type, and clears those fields again on
 * unbind. Unbind may run only once per binding.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.arch.imgaEngine.ZoomImageView;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShowBigImageFragment_ViewBinding implements Unbinder {
  private ShowBigImageFragment target;

  @UiThread
  public ShowBigImageFragment_ViewBinding(ShowBigImageFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.lineBigPic = Utils.findRequiredViewAsType(source, R.id.ll_big_pic, "field 'lineBigPic'", LinearLayout.class);
    target.ivBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'ivBigPic'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBigImageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.lineBigPic = null;
    target.ivBigPic = null;
  }
}
