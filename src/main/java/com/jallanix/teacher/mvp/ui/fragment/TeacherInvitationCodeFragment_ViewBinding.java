/*
 * Binds the invitation-code fragment's views. The constructor looks up eight views by id in the
 * inflated layout and assigns them to the fragment's fields. unbind later clears those fields so
 * the fragment stops holding the view tree. The constructor must run before the fragment reads any
 * of these fields, and unbind may run only once per binding.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * ButterKnife binding; the ids listed here must exist in the layout with matching view types or
 * construction throws.
 */
public class TeacherInvitationCodeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; it is set to null on the first unbind, which is
   * how a repeat call is detected.
   */
  private TeacherInvitationCodeFragment target;

  @UiThread
  public TeacherInvitationCodeFragment_ViewBinding(TeacherInvitationCodeFragment target, View source) {
    this.target = target;

    // The quoted field text only appears in the error thrown when the id is missing or the view
    // has a different class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInvitationCodeFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivCover = null;
    target.tvCourseTitle = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCode = null;
    target.ivQrCode = null;
    target.tvCopy = null;
  }
}
