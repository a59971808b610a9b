/*
 * Binds ScanLoginStatusFragment's top bar, status icon, status text and bottom button to its
 * fields, and routes button clicks to its onClick. Each id is looked up in the inflated source,
 * and a missing or mistyped view fails at once. unbind clears the fields and the button listener,
 * and it may run only once.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScanLoginStatusFragment_ViewBinding implements Unbinder {
  private ScanLoginStatusFragment target;

  private View tvButtonView;

  @UiThread
  public ScanLoginStatusFragment_ViewBinding(final ScanLoginStatusFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    // Clicks on the button pass through a debouncing listener, which ignores a click that arrives
    // before the previous one has been processed.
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
    ScanLoginStatusFragment target = this.target;
    // Because target is cleared next, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvButton = null;

    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
