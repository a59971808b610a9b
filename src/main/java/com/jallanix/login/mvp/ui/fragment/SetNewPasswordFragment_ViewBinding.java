/*
 * Connects the new-password fragment's fields and clicks to its layout. The constructor finds each
 * required view by id, casts it, and wires the confirm button and eye icon to the fragment's
 * onClick through debouncing listeners. It keeps both clickable views so that unbind() can later
 * null the fragment's view fields and detach both listeners, once only.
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

public class SetNewPasswordFragment_ViewBinding implements Unbinder {
  private SetNewPasswordFragment target;

  private View tvConfirmClickView;

  private View ivPswStatusClickView;

  @UiThread
  public SetNewPasswordFragment_ViewBinding(final SetNewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception if the layout lacks the id or the view has another type, so
    // the layout must keep all four ids with these view types.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.editNewPsw = Utils.findRequiredViewAsType(source, R.id.edit_new_psw, "field 'editNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a quick double
    // tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_status, "field 'ivPswStatus' and method 'onClick'");
    target.ivPswStatus = Utils.castView(view, R.id.iv_psw_status, "field 'ivPswStatus'", ImageView.class);
    ivPswStatusClickView = view;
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
    SetNewPasswordFragment target = this.target;
    // A second unbind throws, because the first clears target; the kept click views are what allow
    // the listeners to be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.editNewPsw = null;
    target.tvConfirm = null;
    target.ivPswStatus = null;

    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    ivPswStatusClickView.setOnClickListener(null);
    ivPswStatusClickView = null;
  }
}
