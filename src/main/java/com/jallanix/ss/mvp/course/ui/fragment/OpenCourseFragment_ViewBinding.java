/*
 * Binds OpenCourseFragment's list and its pull-to-refresh container to views in the inflated
 * layout by id, and nulls both on unbind. A missing or wrongly typed view throws at bind time, and
 * a second unbind throws.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class OpenCourseFragment_ViewBinding implements Unbinder {
  private OpenCourseFragment target;

  @UiThread
  public OpenCourseFragment_ViewBinding(OpenCourseFragment target, View source) {
    this.target = target;

    // The list's id is rv_opencourse_tabitem, which does not match the field name, so a renamed
    // layout id must be changed here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_opencourse_tabitem, "field 'mRecyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCourseFragment target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pullRefreshLayout = null;
  }
}
