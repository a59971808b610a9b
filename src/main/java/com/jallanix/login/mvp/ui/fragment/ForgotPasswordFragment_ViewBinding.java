/*
 * Connects ForgotPasswordFragment's view fields to the layout and routes taps on the get-code and
 * Next buttons to its onClick(View). The constructor looks up each required view by id and casts
 * it, failing if a view is missing or has another type. The two clickable views are also kept here
 * so unbind() can detach their listeners. unbind() nulls the fragment's fields and these
 * listeners, and may run only once.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View viewTvGetSmsCode;

  private View viewTvNext;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code' and method 'onClick'");
    target.tv_get_sms_code = Utils.castView(view, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    viewTvGetSmsCode = view;
    // DebouncingOnClickListener ignores taps that arrive in the same frame as an accepted one, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.edit_phone = null;
    target.edit_sms_code = null;
    target.tv_get_sms_code = null;
    target.tv_next = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the anonymous listeners.
    viewTvGetSmsCode.setOnClickListener(null);
    viewTvGetSmsCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
