/*
 * Binds the fragment's five view fields to views found by id under the given root view, and clears
 * them on unbind. The constructor needs the inflated layout, because each lookup is required.
 * unbind works once, since it drops its reference to the fragment.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class AllCourseCRFragment_ViewBinding implements Unbinder {
  private AllCourseCRFragment target;

  @UiThread
  public AllCourseCRFragment_ViewBinding(AllCourseCRFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is absent or the view has
    // another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.rvNotstarted = Utils.findRequiredViewAsType(source, R.id.rv_notstarted, "field 'rvNotstarted'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FEmptyViewUtils.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseCRFragment target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view hierarchy is gone.
    target.mTopBar = null;
    target.rvNotstarted = null;
    target.emptyLayout = null;
    target.pullRefreshLayout = null;
    target.qmuiParent = null;
  }
}
