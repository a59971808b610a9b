/*
 * Butter Knife binding for AllCourseFragment. The constructor looks up the recycler view and the
 * pull-refresh layout in the inflated view and assigns them to the fragment's fields, and unbind
 * sets those fields back to null. findRequiredViewAsType fails if an id is missing from the layout
 * or has a different view type.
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

public class AllCourseFragment_ViewBinding implements Unbinder {
  private AllCourseFragment target;

  @UiThread
  public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_opencourse_tabitem, "field 'mRecyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first makes any later unbind call hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.pullRefreshLayout = null;
  }
}
