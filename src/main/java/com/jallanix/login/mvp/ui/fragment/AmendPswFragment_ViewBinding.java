/*
 * Butter Knife binding for AmendPswFragment. The constructor finds each bound view in source,
 * assigns it to the fragment's field, and attaches debounced click listeners to the confirm and
 * SMS-reset views, both of which call the fragment's onClick. unbind nulls every field, detaches
 * both listeners and clears the target, so calling it twice throws.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AmendPswFragment_ViewBinding implements Unbinder {
  private AmendPswFragment target;

  /**
   * Keeps the confirm view so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f0c00a2;

  /**
   * Keeps the SMS-reset view for the same reason.
   */
  private View view7f0c00ad;

  @UiThread
  public AmendPswFragment_ViewBinding(final AmendPswFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // so layout and fields must stay in step.
    target.mLineOriginalPsw = Utils.findRequiredViewAsType(source, R.id.line_original_psw, "field 'mLineOriginalPsw'", LinearLayout.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.editOriginalPsw = Utils.findRequiredViewAsType(source, R.id.edit_original_psw, "field 'editOriginalPsw'", EditText.class);
    target.viewOriginal = Utils.findRequiredView(source, R.id.view_original, "field 'viewOriginal'");
    target.editNewPsw = Utils.findRequiredViewAsType(source, R.id.edit_new_psw, "field 'editNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0c00a2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on confirm does
    // not send two amend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_code_reset_psw, "field 'tvSmsCodeResetPsw' and method 'onClick'");
    target.tvSmsCodeResetPsw = Utils.castView(view, R.id.tv_sms_code_reset_psw, "field 'tvSmsCodeResetPsw'", TextView.class);
    view7f0c00ad = view;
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
    AmendPswFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineOriginalPsw = null;
    target.mTopbar = null;
    target.editOriginalPsw = null;
    target.viewOriginal = null;
    target.editNewPsw = null;
    target.tvConfirm = null;
    target.tvSmsCodeResetPsw = null;

    view7f0c00a2.setOnClickListener(null);
    view7f0c00a2 = null;
    view7f0c00ad.setOnClickListener(null);
    view7f0c00ad = null;
  }
}
