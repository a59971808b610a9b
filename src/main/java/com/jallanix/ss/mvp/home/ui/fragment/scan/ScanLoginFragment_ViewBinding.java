/*
 * Binds ScanLoginFragment's top bar, tip text and two buttons to its fields, and routes clicks on
 * confirm and cancel to its onClick. The constructor looks up each id in the inflated source and
 * fails if a view is missing or has the wrong type. It keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener, and it may run only once.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScanLoginFragment_ViewBinding implements Unbinder {
  private ScanLoginFragment target;

  private View confirmLoginView;

  private View cancelView;

  @UiThread
  public ScanLoginFragment_ViewBinding(final ScanLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvTipUserName = Utils.findRequiredViewAsType(source, R.id.tv_tip_user_name, "field 'tvTipUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_login, "field 'tvConfirmLogin' and method 'onClick'");
    target.tvConfirmLogin = Utils.castView(view, R.id.tv_confirm_login, "field 'tvConfirmLogin'", TextView.class);
    confirmLoginView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap on confirm triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    ScanLoginFragment target = this.target;
    // target is set to null just below, so a second unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvTipUserName = null;
    target.tvConfirmLogin = null;
    target.tvCancel = null;

    confirmLoginView.setOnClickListener(null);
    confirmLoginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
