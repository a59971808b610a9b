/*
 * Binds the close icon and QR image views of TeacherAddTeachersFragment and routes close-icon
 * clicks to the fragment's onClick through a debouncing listener. The close view is kept in
 * viewIvClose so that unbind can remove its listener after clearing the fragment's fields.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherAddTeachersFragment_ViewBinding implements Unbinder {
  private TeacherAddTeachersFragment target;

  private View viewIvClose;

  @UiThread
  public TeacherAddTeachersFragment_ViewBinding(final TeacherAddTeachersFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAddTeachersFragment target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivQrCode = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
