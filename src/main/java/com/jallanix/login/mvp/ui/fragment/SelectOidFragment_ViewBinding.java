/*
 * Connects SelectOidFragment to its layout. The constructor finds the top bar, the list and the
 * confirm view in the source view and stores them on the fragment's fields. Taps on confirm go to
 * the fragment's onClick through a debouncing listener. Once the views are gone, unbind must run
 * exactly once: it clears those fields and the listener, and a second call throws.
 */
package com.jallanix.login.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.login.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SelectOidFragment_ViewBinding implements Unbinder {
  private SelectOidFragment target;

  /**
   * Held here so unbind can still remove the click listener from the confirm view after the
   * fragment's own field has been set to null.
   */
  private View viewTvConfirm;

  @UiThread
  public SelectOidFragment_ViewBinding(final SelectOidFragment target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    SelectOidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
