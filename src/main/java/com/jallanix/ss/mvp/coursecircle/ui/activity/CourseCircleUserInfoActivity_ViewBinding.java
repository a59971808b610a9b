/*
 * Fills eleven view fields of CourseCircleUserInfoActivity, among them a swipe-refresh layout, a
 * RecyclerView, an app bar with toolbar, header text and image views and an empty-state view, by
 * finding each id in a source view and casting it. unbind nulls every field and drops the target.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;

public class CourseCircleUserInfoActivity_ViewBinding implements Unbinder {
  private CourseCircleUserInfoActivity target;

  @UiThread
  public CourseCircleUserInfoActivity_ViewBinding(CourseCircleUserInfoActivity target) {
    // Lookups start at the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCircleUserInfoActivity_ViewBinding(CourseCircleUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the id is absent or holds a different view
    // type; empty_layout must be a FEmptyViewUtils view.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_pull_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.course_circle_home_message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_home_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.course_circle_home_toolbar, "field 'toolbar'", Toolbar.class);
    target.roundedUserIcon = Utils.findRequiredViewAsType(source, R.id.mine_header_icon_iv, "field 'roundedUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.course_circle_cover_img = Utils.findRequiredViewAsType(source, R.id.course_circle_cover_img, "field 'course_circle_cover_img'", ImageView.class);
    target.tvMessageList = Utils.findRequiredViewAsType(source, R.id.tv_message_list, "field 'tvMessageList'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backImg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCircleUserInfoActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views; any use of them after
    // unbind meets null.
    target.refreshLayout = null;
    target.messageRecycler = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.roundedUserIcon = null;
    target.tvUserName = null;
    target.course_circle_cover_img = null;
    target.tvMessageList = null;
    target.backImg = null;
    target.tv_title = null;
    target.empty_layout = null;
  }
}
