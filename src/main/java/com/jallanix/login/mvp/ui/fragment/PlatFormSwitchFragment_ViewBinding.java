/*
 * Connects PlatFormSwitchFragment to its layout. The constructor looks up each bound widget and
 * stores it in the fragment's fields. The close icon, update button and restore button get
 * debounced click listeners, and all three forward to the single onClick, which branches on the
 * view id. unbind undoes this by clearing the fragment's fields and detaching the three listeners.
 * A second unbind fails instead of silently doing nothing.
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

public class PlatFormSwitchFragment_ViewBinding implements Unbinder {
  private PlatFormSwitchFragment target;

  /**
   * These fields keep the three clickable views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131427847;

  private View view2131428491;

  private View view2131428457;

  @UiThread
  public PlatFormSwitchFragment_ViewBinding(final PlatFormSwitchFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws, with the quoted field description in the
    // message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.editDomainName = Utils.findRequiredViewAsType(source, R.id.edit_domain_name, "field 'editDomainName'", EditText.class);
    // The click targets are looked up as plain views first so the same reference can be stored for
    // unbind and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_platform_close, "field 'ivPlatFormClose' and method 'onClick'");
    target.ivPlatFormClose = Utils.castView(view, R.id.iv_platform_close, "field 'ivPlatFormClose'", ImageView.class);
    view2131427847 = view;
    // The debouncing listener ignores a second click that arrives before the debounce resets, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThisConfig = Utils.findRequiredViewAsType(source, R.id.tv_this_config, "field 'tvThisConfig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_config, "field 'tvUpdateConfig' and method 'onClick'");
    target.tvUpdateConfig = Utils.castView(view, R.id.tv_update_config, "field 'tvUpdateConfig'", TextView.class);
    view2131428491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore_default, "field 'tvRestoreDefault' and method 'onClick'");
    target.tvRestoreDefault = Utils.castView(view, R.id.tv_restore_default, "field 'tvRestoreDefault'", TextView.class);
    view2131428457 = view;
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
    PlatFormSwitchFragment target = this.target;
    // target doubles as the bound flag: once null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.editDomainName = null;
    target.ivPlatFormClose = null;
    target.tvThisConfig = null;
    target.tvUpdateConfig = null;
    target.tvRestoreDefault = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    view2131427847.setOnClickListener(null);
    view2131427847 = null;
    view2131428491.setOnClickListener(null);
    view2131428491 = null;
    view2131428457.setOnClickListener(null);
    view2131428457 = null;
  }
}
