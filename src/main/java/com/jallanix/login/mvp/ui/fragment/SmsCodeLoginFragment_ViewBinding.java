/*
 * Connects the login fragment's fields to its layout and sends clicks on the get-code, privacy and
 * agreement views into the single onClick, which tells them apart by view id. The constructor
 * assigns all five fields and attaches three listeners. unbind reverses all of this, and it can
 * run only once.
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

public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
  private SmsCodeLoginFragment target;

  private View getDynamicPswClickView;
  private View privacyClickView;
  private View agreementClickView;

  @UiThread
  public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // A required lookup throws if the layout has no view with this id, so the layout must define
    // each of the three clickable views and the two plain ones.
    view = Utils.findRequiredView(source, R.id.tv_get_dynamic_psw, "field 'tvGetDynamicPsw' and method 'onClick'");
    target.tvGetDynamicPsw = Utils.castView(view, R.id.tv_get_dynamic_psw, "field 'tvGetDynamicPsw'", TextView.class);
    getDynamicPswClickView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from sending two
    // verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementClickView = view;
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
    SmsCodeLoginFragment target = this.target;
    // target is cleared on the first call, so any later call fails here instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.editPhone = null;
    target.tvGetDynamicPsw = null;
    target.tvPrivacy = null;
    target.tvAgreement = null;

    // Listeners are removed through the stored click views, because the fragment's fields were
    // already nulled above and no longer point at them.
    getDynamicPswClickView.setOnClickListener(null);
    getDynamicPswClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
