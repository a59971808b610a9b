package com.jallanix.ss.mvp.course.ui.fragment;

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

/**
 * Finds the bulletin layout's refresh container, list, top bar and empty-state view by id and
 * stores them in the fragment's fields; none of them gets a click listener. unbind nulls the same
 * four fields, and a second unbind call throws.
 */
public class CourseBulletinFragment_ViewBinding implements Unbinder {
  private CourseBulletinFragment target;

  @UiThread
  public CourseBulletinFragment_ViewBinding(CourseBulletinFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, so the layout has to contain
    // all four views.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvLiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_course_bulltin, "field 'mRvLiveCourse'", RecyclerView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBulletinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.pullRefreshLayout = null;
    target.mRvLiveCourse = null;
    target.topBarLayout = null;
    target.empty_layout = null;
  }
}
