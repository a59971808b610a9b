/*
 * Binds the fragment's views for Butter Knife: the constructor looks up the top bar, the recycler
 * view and the tv_new_build_course text view in the inflated source, stores them on the fragment
 * and routes clicks on the text view to the fragment's onClick through a debouncing listener.
 * unbind clears those fields and the listener and works only once.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeSceneNewBuildCourseListFragment_ViewBinding implements Unbinder {
  private HomeSceneNewBuildCourseListFragment target;

  private View tvNewBuildCourseView;

  @UiThread
  public HomeSceneNewBuildCourseListFragment_ViewBinding(
      final HomeSceneNewBuildCourseListFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or its view has another type, naming the field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyNewBuildCourse = Utils.findRequiredViewAsType(source, R.id.rv_new_build_course, "field 'mRecyNewBuildCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_build_course, "field 'tvNewBuildCourse' and method 'onClick'");
    target.tvNewBuildCourse = Utils.castView(view, R.id.tv_new_build_course, "field 'tvNewBuildCourse'", TextView.class);
    // Kept so unbind can still remove the listener after the fragment's field is cleared.
    tvNewBuildCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSceneNewBuildCourseListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyNewBuildCourse = null;
    target.tvNewBuildCourse = null;

    tvNewBuildCourseView.setOnClickListener(null);
    tvNewBuildCourseView = null;
  }
}
