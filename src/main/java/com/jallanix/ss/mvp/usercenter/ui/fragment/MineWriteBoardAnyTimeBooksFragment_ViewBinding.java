/*
 * Looks up four views of MineWriteBoardAnyTimeBooksFragment by id in the source view and stores
 * them in the fragment's fields on construction; unbind later sets those fields back to null.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class MineWriteBoardAnyTimeBooksFragment_ViewBinding implements Unbinder {
  private MineWriteBoardAnyTimeBooksFragment target;

  @UiThread
  public MineWriteBoardAnyTimeBooksFragment_ViewBinding(MineWriteBoardAnyTimeBooksFragment target,
                                                        View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from source or the
    // view is of another type, so the layout must contain all four ids.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'mRecyclerView'", RecyclerView.class);
    target.qmui_linear = Utils.findRequiredViewAsType(source, R.id.qmui_linear, "field 'qmui_linear'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteBoardAnyTimeBooksFragment target = this.target;
    // Only the first unbind succeeds: it nulls target before clearing the fields, so any later
    // call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.pullRefreshLayout = null;
    target.mRecyclerView = null;
    target.qmui_linear = null;
  }
}
