/*
 * Binds LoginOneKeyFragment's top bar and one-key button, and routes clicks from four views to its
 * onClick(View), which tells them apart by id. Views without a fragment field are kept privately
 * so unbind can remove their listeners. unbind may run only once.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginOneKeyFragment_ViewBinding implements Unbinder {
  private LoginOneKeyFragment target;

  private View viewTvOneKeyLogin;

  private View viewTvOtherLogin;

  private View viewTvPrivacy;

  private View viewTvAgreement;

  @UiThread
  public LoginOneKeyFragment_ViewBinding(final LoginOneKeyFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // The one-key button needs both a typed field and a listener, so it is looked up once untyped
    // and then cast. A missing or wrongly typed view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin' and method 'onClick'");
    target.tvOneKeyLogin = Utils.castView(view, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
    viewTvOneKeyLogin = view;
    // Debounced, so a second tap that arrives right after the first is not passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onClick'");
    viewTvOtherLogin = view;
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
    LoginOneKeyFragment target = this.target;
    // Because the first call clears target, any repeat call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.tvOneKeyLogin = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    viewTvOneKeyLogin.setOnClickListener(null);
    viewTvOneKeyLogin = null;
    viewTvOtherLogin.setOnClickListener(null);
    viewTvOtherLogin = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
