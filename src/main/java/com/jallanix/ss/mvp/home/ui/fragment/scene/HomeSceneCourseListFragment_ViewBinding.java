/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up four views by id in the given root and assigns them to the target; unbind
 * clears those fields and the held target.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.ss.R;
import com.necer.calendar.WeekCalendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeSceneCourseListFragment_ViewBinding implements Unbinder {
  private HomeSceneCourseListFragment target;

  @UiThread
  public HomeSceneCourseListFragment_ViewBinding(HomeSceneCourseListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // name in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecyCourseList'", RecyclerView.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSceneCourseListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyCourseList = null;
    target.weekCalendar = null;
    target.pullRefreshLayout = null;
  }
}
