/*
 * Connects a WeChatBindPhoneByPasswordFragment to its inflated layout. The constructor finds six
 * required views under source, stores them in the fragment's fields, and routes clicks on the next
 * button, the use-phone text and the password-status icon to the fragment's one onClick method.
 * unbind may run once, and it clears those fields and listeners.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WeChatBindPhoneByPasswordFragment_ViewBinding implements Unbinder {
  private WeChatBindPhoneByPasswordFragment target;

  /**
   * Click-bearing views are also kept here so that unbind can still detach their listeners after
   * the fragment's own fields are nulled.
   */
  private View tvNextView;

  private View tvUsePhoneView;

  private View ivPswStatusView;

  @UiThread
  public WeChatBindPhoneByPasswordFragment_ViewBinding(
      final WeChatBindPhoneByPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so a missing
    // id or a wrong view type fails here during binding rather than later.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTv_Next' and method 'onClick'");
    target.mTv_Next = Utils.castView(view, R.id.tv_next, "field 'mTv_Next'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdit_Phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdit_Phone'", EditText.class);
    target.mEdit_Login_Psw = Utils.findRequiredViewAsType(source, R.id.edit_login_psw, "field 'mEdit_Login_Psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_use_phone, "field 'mTv_Use_Phone' and method 'onClick'");
    target.mTv_Use_Phone = Utils.castView(view, R.id.tv_use_phone, "field 'mTv_Use_Phone'", TextView.class);
    tvUsePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_status, "field 'mIv_Psw_Status' and method 'onClick'");
    target.mIv_Psw_Status = Utils.castView(view, R.id.iv_psw_status, "field 'mIv_Psw_Status'", ImageView.class);
    ivPswStatusView = view;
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
    WeChatBindPhoneByPasswordFragment target = this.target;
    // target doubles as the bound flag: it is nulled the first time, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTv_Next = null;
    target.mEdit_Phone = null;
    target.mEdit_Login_Psw = null;
    target.mTv_Use_Phone = null;
    target.mIv_Psw_Status = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvUsePhoneView.setOnClickListener(null);
    tvUsePhoneView = null;
    ivPswStatusView.setOnClickListener(null);
    ivPswStatusView = null;
  }
}
