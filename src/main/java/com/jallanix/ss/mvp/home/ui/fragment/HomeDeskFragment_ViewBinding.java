/*
 * ButterKnife binding for HomeDeskFragment. The constructor looks up each view by id in the source
 * view, writes it into the fragment's fields, and routes clicks on the course-circle layout to the
 * fragment's onClick. unbind undoes all of this by clearing the fields and that listener.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class HomeDeskFragment_ViewBinding implements Unbinder {
  private HomeDeskFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's own field
   * has been cleared.
   */
  private View viewRlCourseCircleView;

  @UiThread
  public HomeDeskFragment_ViewBinding(final HomeDeskFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found or the view has another type. The quoted
    // text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.fragment_desk_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.fragment_desk_grid = Utils.findRequiredViewAsType(source, R.id.fragment_desk_grid, "field 'fragment_desk_grid'", RecyclerView.class);
    // The view is fetched untyped and then cast, because the same view serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_course_circle, "field 'rlCourse_circle' and method 'onClick'");
    target.rlCourse_circle = Utils.castView(view, R.id.rl_course_circle, "field 'rlCourse_circle'", RelativeLayout.class);
    viewRlCourseCircleView = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick does not run several times
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseCircleNum = Utils.findRequiredViewAsType(source, R.id.tv_course_circle_num, "field 'tvCourseCircleNum'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
    target.rlCourseCircleIcon = Utils.findRequiredViewAsType(source, R.id.rl_course_circle_icon, "field 'rlCourseCircleIcon'", RelativeLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDeskFragment target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind fails at
    // once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.fragment_desk_grid = null;
    target.rlCourse_circle = null;
    target.tvCourseCircleNum = null;
    target.imgUserIcon = null;
    target.rlCourseCircleIcon = null;
    target.tvPoint = null;

    // The anonymous listener captures the target, so it is removed to stop the view from keeping
    // the fragment alive.
    viewRlCourseCircleView.setOnClickListener(null);
    viewRlCourseCircleView = null;
  }
}
