/*
 * Binds the refresh layout and the grid to views found by id in the inflated layout, and sets them
 * back to null on unbind. A missing id or a wrong view type makes the constructor throw at once.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class ClassRoomAllFragment_ViewBinding implements Unbinder {
  private ClassRoomAllFragment target;

  @UiThread
  public ClassRoomAllFragment_ViewBinding(ClassRoomAllFragment target, View source) {
    this.target = target;

    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomAllFragment target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that uses these fields after unbind gets a NullPointerException.
    target.pullRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
