/*
 * Connects StudentMainTestFragment's recycler view and pull-refresh layout fields to views found
 * by id in the inflated source view. unbind later sets both fields back to null.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.student.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class StudentMainTestFragment_ViewBinding implements Unbinder {
  private StudentMainTestFragment target;

  @UiThread
  public StudentMainTestFragment_ViewBinding(StudentMainTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainTestFragment target = this.target;
    // Because the first unbind sets target to null, any second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pullRefreshLayout = null;
  }
}
