/*
 * Binds RegisterFragment's form to an inflated layout. Eighteen fragment fields are filled from
 * required ids, and eight of those views also get a click listener that forwards to the fragment's
 * single onClick(View). unbind nulls all eighteen fields and removes the eight listeners through
 * the private view references. Build the binding once per inflated view tree, on the UI thread,
 * and unbind it exactly once.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  private RegisterFragment target;
  /**
   * One reference per view that received a listener, kept so unbind can clear it without going
   * through the fragment's fields.
   */
  private View viewRegisterEtNumber;
  private View viewRegisterEtVerification;
  private View viewRegisterEtPassword;
  private View viewRegisterPasswordHide;
  private View viewRegisterGetVerificationCode;
  private View viewRegisterRegisterBtn;
  private View viewTvAgreement;
  private View viewTvPrivacy;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom. If any id is missing or has the wrong type, an
    // IllegalStateException carrying the description string is thrown, and the fields assigned
    // before it stay set on the fragment.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // This input takes a listener as well as a field. It is fetched untyped, cast to EditText for
    // the field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.register_et_number, "field 'register_et_number' and method 'onClick'");
    target.register_et_number = Utils.castView(view, R.id.register_et_number, "field 'register_et_number'", EditText.class);
    viewRegisterEtNumber = view;
    // Every listener here is debouncing, so a click that closely follows another debounced click
    // is dropped. All eight listeners land in target.onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_et_verification, "field 'register_et_verification' and method 'onClick'");
    target.register_et_verification = Utils.castView(view, R.id.register_et_verification, "field 'register_et_verification'", EditText.class);
    viewRegisterEtVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_et_password, "field 'register_et_password' and method 'onClick'");
    target.register_et_password = Utils.castView(view, R.id.register_et_password, "field 'register_et_password'", EditText.class);
    viewRegisterEtPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ImageView, so a layout that changes this id to another widget type fails here at
    // bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.register_password_hide, "field 'register_password_hide' and method 'onClick'");
    target.register_password_hide = Utils.castView(view, R.id.register_password_hide, "field 'register_password_hide'", ImageView.class);
    viewRegisterPasswordHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_get_verification_code, "field 'register_get_verification_code' and method 'onClick'");
    target.register_get_verification_code = Utils.castView(view, R.id.register_get_verification_code, "field 'register_get_verification_code'", TextView.class);
    viewRegisterGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_register_btn, "field 'register_register_btn' and method 'onClick'");
    target.register_register_btn = Utils.castView(view, R.id.register_register_btn, "field 'register_register_btn'", TextView.class);
    viewRegisterRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only, with no click handling.
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountSub = Utils.findRequiredViewAsType(source, R.id.tv_account_sub, "field 'tvAccountSub'", TextView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", QMUITabSegment.class);
    // The two policy links are both fields and click sources here, so each is cast to TextView and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers and the mail input are fields only. None of them gets a listener,
    // so unbind just nulls them.
    target.register_number_linear = Utils.findRequiredViewAsType(source, R.id.register_number_linear, "field 'register_number_linear'", LinearLayout.class);
    target.register_verification_linear = Utils.findRequiredViewAsType(source, R.id.register_verification_linear, "field 'register_verification_linear'", LinearLayout.class);
    target.register_password_linear = Utils.findRequiredViewAsType(source, R.id.register_password_linear, "field 'register_password_linear'", LinearLayout.class);
    target.registerMailLinear = Utils.findRequiredViewAsType(source, R.id.register_mail_linear, "field 'registerMailLinear'", LinearLayout.class);
    target.registerEtMail = Utils.findRequiredViewAsType(source, R.id.register_et_mail, "field 'registerEtMail'", EditText.class);
    target.qmu_parent = Utils.findRequiredViewAsType(source, R.id.qmu_parent, "field 'qmu_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Thrown on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled so the fragment no longer references the view tree.
    target.mTopbar = null;
    target.register_et_number = null;
    target.register_et_verification = null;
    target.register_et_password = null;
    target.register_password_hide = null;
    target.register_get_verification_code = null;
    target.register_register_btn = null;
    target.tvAccountType = null;
    target.tvAccountSub = null;
    target.mTabSegment = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.register_number_linear = null;
    target.register_verification_linear = null;
    target.register_password_linear = null;
    target.registerMailLinear = null;
    target.registerEtMail = null;
    target.qmu_parent = null;

    // Listeners are removed through the saved references. Each anonymous listener captures target,
    // so leaving one in place would keep the fragment reachable from its view.
    viewRegisterEtNumber.setOnClickListener(null);
    viewRegisterEtNumber = null;
    viewRegisterEtVerification.setOnClickListener(null);
    viewRegisterEtVerification = null;
    viewRegisterEtPassword.setOnClickListener(null);
    viewRegisterEtPassword = null;
    viewRegisterPasswordHide.setOnClickListener(null);
    viewRegisterPasswordHide = null;
    viewRegisterGetVerificationCode.setOnClickListener(null);
    viewRegisterGetVerificationCode = null;
    viewRegisterRegisterBtn.setOnClickListener(null);
    viewRegisterRegisterBtn = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
