/*
 * Binds the real-name fragment's skip button, name field and finish button to its layout by id.
 * The lookups throw if an id is missing or the view has the wrong type. Both button clicks go to
 * the fragment's onClick through debouncing listeners. unbind() may run only once: it clears
 * target, nulls the three view fields and detaches both listeners through the kept views.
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

public class SetRealNameFragment_ViewBinding implements Unbinder {
  private SetRealNameFragment target;

  private View tvJumpClickView;

  private View tvFinishClickView;

  @UiThread
  public SetRealNameFragment_ViewBinding(final SetRealNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpClickView = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap on skip starts the IM step once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishClickView = view;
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
    SetRealNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJump = null;
    target.editRealName = null;
    target.tvFinish = null;

    tvJumpClickView.setOnClickListener(null);
    tvJumpClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
  }
}
