/*
 * Connects VerifySmsCodeFragment to its layout. The constructor finds the top bar, the phone
 * label, the code input and the two action views, and writes them into the fragment's fields. Taps
 * on the resend and next views go to the fragment's single onClick, which tells them apart by view
 * id. unbind clears the fields and both listeners, and may run only once.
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

public class VerifySmsCodeFragment_ViewBinding implements Unbinder {
  private VerifySmsCodeFragment target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View viewTvGetSmsCode;

  private View viewTvNext;

  @UiThread
  public VerifySmsCodeFragment_ViewBinding(final VerifySmsCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    // findRequiredView throws when the id is not found, so a layout without this view stops
    // binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    viewTvGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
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
    VerifySmsCodeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call throws
    // instead of touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.tvPhone = null;
    target.editSmsCode = null;
    target.tvGetSmsCode = null;
    target.tvNext = null;

    viewTvGetSmsCode.setOnClickListener(null);
    viewTvGetSmsCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
