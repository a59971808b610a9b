/*
 * Butter Knife binding for CourseCircleHomeActivity: the constructors find fifteen views by ID
 * (header, cover and collapsing toolbar, message list, comment input, pull-to-refresh, recording
 * overlay, title and camera icon), cast each to its field's type and store it on the activity;
 * unbind reverses this by nulling every field. Bind after the content view is set, and unbind at
 * most once.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jallanix.ss.R;
import com.solbeza.tim.tuikit.input.InputLayout;

public class CourseCircleHomeActivity_ViewBinding implements Unbinder {
  private CourseCircleHomeActivity target;

  /**
   * The one-argument form searches the window's decor view, so it only finds the views once the
   * activity's layout has been set; before that, each required lookup throws.
   */
  @UiThread
  public CourseCircleHomeActivity_ViewBinding(CourseCircleHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field when the ID is absent or the view
   * has another class; because fields are set one by one, a failure leaves the earlier ones filled
   * and the later ones null.
   */
  @UiThread
  public CourseCircleHomeActivity_ViewBinding(CourseCircleHomeActivity target, View source) {
    this.target = target;

    target.headerImg = Utils.findRequiredViewAsType(source, R.id.mine_header_icon_iv, "field 'headerImg'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backImg'", ImageView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.course_circle_cover_img, "field 'coverImg'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_home_collapsing_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.course_circle_home_message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.course_circle_home_toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_home_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // inputLayout, voiceRecordParent, recordImg and recordTipTv use the same IDs as the message
    // details binding, so renaming any of those IDs means changing both bindings.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.comment_inputLayout, "field 'inputLayout'", InputLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_pull_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.voiceRecordParent = Utils.findRequiredViewAsType(source, R.id.voice_recording_view, "field 'voiceRecordParent'", RelativeLayout.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'recordImg'", ImageView.class);
    target.recordTipTv = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'recordTipTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cameraIv = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'cameraIv'", ImageView.class);
  }

  /**
   * Setting this.target to null before clearing the fields makes a repeat call throw "Bindings
   * already cleared."; after it returns, the activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseCircleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImg = null;
    target.userNameTv = null;
    target.backImg = null;
    target.coverImg = null;
    target.collapsingToolbarLayout = null;
    target.messageRecycler = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.inputLayout = null;
    target.refreshLayout = null;
    target.voiceRecordParent = null;
    target.recordImg = null;
    target.recordTipTv = null;
    target.tv_title = null;
    target.cameraIv = null;
  }
}
