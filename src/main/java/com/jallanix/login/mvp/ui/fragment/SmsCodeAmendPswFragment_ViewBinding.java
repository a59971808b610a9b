/*
 * Connects the fragment's fields to the views in its inflated layout and routes clicks on the
 * get-code and next views into onClick. The constructor looks up every view by id and assigns the
 * fields. unbind later nulls those fields and detaches the listeners, and it can succeed only once
 * per binding.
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

public class SmsCodeAmendPswFragment_ViewBinding implements Unbinder {
  private SmsCodeAmendPswFragment target;

  private View getSmsCodeClickView;
  private View nextClickView;

  @UiThread
  public SmsCodeAmendPswFragment_ViewBinding(final SmsCodeAmendPswFragment target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tv_get_sms_code' and method 'onClick'");
    target.tv_get_sms_code = Utils.castView(view, R.id.tv_get_sms_code, "field 'tv_get_sms_code'", TextView.class);
    getSmsCodeClickView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onClick, which tells the
    // two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextClickView = view;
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
    SmsCodeAmendPswFragment target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.edit_phone = null;
    target.edit_sms_code = null;
    target.tv_get_sms_code = null;
    target.tv_next = null;

    // The click views are kept in their own fields so their listeners can be removed; otherwise
    // the views would keep a reference to the fragment.
    getSmsCodeClickView.setOnClickListener(null);
    getSmsCodeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
