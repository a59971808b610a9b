/*
 * Binds five views of the course book list fragment from its inflated layout: the top bar, the
 * swipe-refresh container, the notes RecyclerView, the empty-view helper and the inset layout.
 * unbind sets all five back to null. Construction must follow inflation, and a binding can be
 * unbound only once.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class MinecourseBookListFragment_ViewBinding implements Unbinder {
  private MinecourseBookListFragment target;

  @UiThread
  public MinecourseBookListFragment_ViewBinding(MinecourseBookListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another class. The field names differ from the ids, for example mRecyclerView comes from
    // rv_notes.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.qmui_linear = Utils.findRequiredViewAsType(source, R.id.qmui_linear, "field 'qmui_linear'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinecourseBookListFragment target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.pullRefreshLayout = null;
    target.mRecyclerView = null;
    target.empty_layout = null;
    target.qmui_linear = null;
  }
}
