/*
 * Binds MineCloudFragment's top bar, RecyclerView and empty-state container to views found by id
 * in the inflated layout, and nulls those three fields again in unbind; no click listeners are
 * bound here.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineCloudFragment_ViewBinding implements Unbinder {
  private MineCloudFragment target;

  @UiThread
  public MineCloudFragment_ViewBinding(MineCloudFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // quoted field name appears in the message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.rv_mine_cloud = Utils.findRequiredViewAsType(source, R.id.rv_mine_cloud, "field 'rv_mine_cloud'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCloudFragment target = this.target;
    // unbind nulls target right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.rv_mine_cloud = null;
    target.empty_layout = null;
  }
}
