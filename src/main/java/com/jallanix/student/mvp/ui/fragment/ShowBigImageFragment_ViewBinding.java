/*
 * Binds the fragment's top bar, container and zoomable image fields to views found by id in the
 * inflated layout. Each lookup is required: a missing view or a wrong type fails at once with an
 * error that names the field. unbind() drops the fragment reference and clears the three fields.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.arch.imgaEngine.ZoomImageView;
import com.jallanix.student.R;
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
    // Checked and cleared before the fields are nulled, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.lineBigPic = null;
    target.ivBigPic = null;
  }
}
