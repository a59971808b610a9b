/*
 * Wires PlatformSettingsFragment's skip and finish text views and its name field from the inflated
 * layout. Debounced clicks on both text views go to the fragment's single onClick, which tells
 * them apart by view id. unbind clears the fields and both listeners; it works once only, and a
 * second call throws because target is already null.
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

public class PlatformSettingsFragment_ViewBinding implements Unbinder {
  private PlatformSettingsFragment target;

  /**
   * Keeps the skip view so unbind can remove its listener.
   */
  private View view2131428421;

  /**
   * Keeps the finish view so unbind can remove its listener.
   */
  private View view2131428410;

  @UiThread
  public PlatformSettingsFragment_ViewBinding(final PlatformSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view2131428421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field gets no listener here; its text watcher is added by the fragment's initData
    // after binding.
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131428410 = view;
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
    PlatformSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above rather than clear views
    // twice.
    this.target = null;

    target.tvJump = null;
    target.editRealName = null;
    target.tvFinish = null;

    view2131428421.setOnClickListener(null);
    view2131428421 = null;
    view2131428410.setOnClickListener(null);
    view2131428410 = null;
  }
}
