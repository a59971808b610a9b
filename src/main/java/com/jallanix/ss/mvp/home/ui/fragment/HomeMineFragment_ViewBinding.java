/*
 * Binds and unbinds the fragment's two view fields. The constructor looks up the refresh layout
 * and the recycler view in the given root by id, each required and type-checked. unbind sets both
 * fields to null and drops the target.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class HomeMineFragment_ViewBinding implements Unbinder {
  private HomeMineFragment target;

  @UiThread
  public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
