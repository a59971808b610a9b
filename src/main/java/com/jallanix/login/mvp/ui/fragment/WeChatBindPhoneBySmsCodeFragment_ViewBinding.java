/*
 * Binds a WeChatBindPhoneBySmsCodeFragment to its inflated layout. The constructor finds the four
 * required views, assigns them to the fragment's fields, and sends clicks on the next button and
 * the account-password link to the fragment's onClick, which tells them apart by view id. unbind
 * reverses this once.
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

public class WeChatBindPhoneBySmsCodeFragment_ViewBinding implements Unbinder {
  private WeChatBindPhoneBySmsCodeFragment target;

  /**
   * These references are kept only so unbind can remove the click listeners after the fragment's
   * fields are cleared.
   */
  private View tvNextView;

  private View tvUseAccountPwdView;

  @UiThread
  public WeChatBindPhoneBySmsCodeFragment_ViewBinding(
      final WeChatBindPhoneBySmsCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // findRequiredView fails binding when the id is absent from the inflated layout, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTv_Next' and method 'onClick'");
    target.mTv_Next = Utils.castView(view, R.id.tv_next, "field 'mTv_Next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdit_Phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdit_Phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_use_account_pwd, "field 'mTv_Use_Account_Pwd' and method 'onClick'");
    target.mTv_Use_Account_Pwd = Utils.castView(view, R.id.tv_use_account_pwd, "field 'mTv_Use_Account_Pwd'", TextView.class);
    tvUseAccountPwdView = view;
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
    WeChatBindPhoneBySmsCodeFragment target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTv_Next = null;
    target.mEdit_Phone = null;
    target.mTv_Use_Account_Pwd = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvUseAccountPwdView.setOnClickListener(null);
    tvUseAccountPwdView = null;
  }
}
