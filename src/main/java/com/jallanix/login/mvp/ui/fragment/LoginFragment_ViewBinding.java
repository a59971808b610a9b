/*
 * Binds LoginFragment's views and click handling to an inflated layout, and later releases them.
 * The constructor looks up every required id under source, fills five of the fragment's fields,
 * and routes clicks from ten views to the single target.onClick(View); unbind undoes both. The
 * private view fields exist only so unbind can detach listeners, including from views the fragment
 * holds no field for. Build one binding per inflated view tree on the UI thread, and call unbind
 * exactly once before the views are discarded.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private LoginFragment target;

  private View viewIvPswStatus;

  private View viewTvLogin;

  private View viewTvRegister;

  private View viewTvSmsCodeLogin;

  private View viewTvForgotPassword;

  private View viewTvOneKeyLogin;

  private View viewTvWechatLogin;

  private View viewTvPlatSetting;

  private View viewTvPrivacy;

  private View viewTvAgreement;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editLoginPsw = Utils.findRequiredViewAsType(source, R.id.edit_login_psw, "field 'editLoginPsw'", EditText.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because this
    // view needs both a typed field and a listener. The untyped view is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_psw_status, "field 'ivPswStatus' and method 'onClick'");
    target.ivPswStatus = Utils.castView(view, R.id.iv_psw_status, "field 'ivPswStatus'", ImageView.class);
    viewIvPswStatus = view;
    // The debouncing listener passes a click on only when no other debounced click has just been
    // handled, so a fast double tap reaches onClick once. onClick receives the tapped view and
    // must tell the ten sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have no fragment field. The description names only the method, and
    // the saved view reference is the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_code_login, "method 'onClick'");
    viewTvSmsCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'onClick'");
    viewTvOneKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onClick'");
    viewTvWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plat_setting, "method 'onClick'");
    viewTvPlatSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewTvAgreement = view;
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
    LoginFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any repeat call.
    this.target = null;

    target.mTopbar = null;
    target.editAccount = null;
    target.editLoginPsw = null;
    target.ivPswStatus = null;
    target.tvLogin = null;

    // Listeners are removed so that, after unbinding, the views no longer hold the anonymous
    // classes that capture target.
    viewIvPswStatus.setOnClickListener(null);
    viewIvPswStatus = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvSmsCodeLogin.setOnClickListener(null);
    viewTvSmsCodeLogin = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewTvOneKeyLogin.setOnClickListener(null);
    viewTvOneKeyLogin = null;
    viewTvWechatLogin.setOnClickListener(null);
    viewTvWechatLogin = null;
    viewTvPlatSetting.setOnClickListener(null);
    viewTvPlatSetting = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
