/*
 * Connects InvitationActivity's @BindView fields to views and releases them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument one looks
 * each id up under the given source view, casts it to the field's type, and throws if a view is
 * missing or has another type. unbind nulls the same twelve fields.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.jallanix.ss.widget.verificationView.VerificationCodeView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the decor view so any view in the content layout can be found, which means the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time with the quoted field name in the error, so a renamed layout
    // id shows up at once rather than as a later null pointer.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.invite_linear = Utils.findRequiredViewAsType(source, R.id.invite_linear, "field 'invite_linear'", LinearLayout.class);
    target.qmui_layout = Utils.findRequiredViewAsType(source, R.id.qmui_layout, "field 'qmui_layout'", QMUIWindowInsetLayout.class);
    target.invite_ok = Utils.findRequiredViewAsType(source, R.id.invite_ok, "field 'invite_ok'", LinearLayout.class);
    target.invite_view = Utils.findRequiredViewAsType(source, R.id.invite_view, "field 'invite_view'", VerificationCodeView.class);
    target.invite_tittle = Utils.findRequiredViewAsType(source, R.id.invite_tittle, "field 'invite_tittle'", TextView.class);
    target.invite_class = Utils.findRequiredViewAsType(source, R.id.invite_class, "field 'invite_class'", TextView.class);
    target.invite_name = Utils.findRequiredViewAsType(source, R.id.invite_name, "field 'invite_name'", TextView.class);
    target.tv_code_title = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tv_code_title'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    target.tv_code_type = Utils.findRequiredViewAsType(source, R.id.tv_code_type, "field 'tv_code_type'", TextView.class);
    target.invite_btn = Utils.findRequiredViewAsType(source, R.id.invite_btn, "field 'invite_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws because target is cleared before the fields are nulled; clearing it
    // also drops the activity reference the binding held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.invite_linear = null;
    target.qmui_layout = null;
    target.invite_ok = null;
    target.invite_view = null;
    target.invite_tittle = null;
    target.invite_class = null;
    target.invite_name = null;
    target.tv_code_title = null;
    target.tv_tip_content = null;
    target.tv_code_type = null;
    target.invite_btn = null;
  }
}
