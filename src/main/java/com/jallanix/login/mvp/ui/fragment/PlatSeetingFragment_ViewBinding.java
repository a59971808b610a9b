/*
 * Binds a PlatSeetingFragment's top bar, recycler view and other-platform text view from an
 * inflated source view, and sends debounced clicks on that text view to the fragment's onClick.
 * The constructor fills the fields. unbind clears them and removes the click listener, and it
 * works once only: a second call finds target already null and throws.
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

public class PlatSeetingFragment_ViewBinding implements Unbinder {
  private PlatSeetingFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131428331;

  @UiThread
  public PlatSeetingFragment_ViewBinding(final PlatSeetingFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click hookup; the description string names both
    // uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_other_plat, "field 'tvOtherPlat' and method 'onClick'");
    target.tvOtherPlat = Utils.castView(view, R.id.tv_other_plat, "field 'tvOtherPlat'", TextView.class);
    view2131428331 = view;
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
    PlatSeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above instead
    // of touching stale views.
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
    target.tvOtherPlat = null;

    view2131428331.setOnClickListener(null);
    view2131428331 = null;
  }
}
