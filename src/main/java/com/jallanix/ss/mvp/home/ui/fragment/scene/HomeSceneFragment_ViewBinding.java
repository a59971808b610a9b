/*
 * Connects the views of an already inflated layout to the fields of HomeSceneFragment, using
 * Butter Knife's lookup helpers. The constructor finds each view by resource id, casts it to the
 * field's type and stores it on the target. Seven of the views also get a debounced click listener
 * that forwards the click to target.onClick. The binding keeps each clicked view in a field of its
 * own so that unbind can later clear the fragment's fields and detach every listener it added.
 * Create the binding once per layout and call unbind once, when that layout is torn down.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

/**
 * One instance serves one fragment and one inflated layout, from the constructor until unbind
 * clears it.
 */
public class HomeSceneFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind call then sees
   * null and throws.
   */
  private HomeSceneFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the listener cannot be reached through
   * the fragment's fields once those are nulled.
   */
  private View ivCloseView;

  private View ivClassScheduleView;

  private View tvNoneOpenCourseView;

  private View tvNoneJoinClassView;

  private View tvHaveOpenCourseView;

  private View tvHaveJoinClassView;

  private View tvIntoClassView;

  @UiThread
  public HomeSceneFragment_ViewBinding(final HomeSceneFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method that need this view, and is used only in the
    // exception message when the view is not found.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares the fragment's single onClick, which has to tell the views
        // apart by their ids.
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_class_schedule, "field 'ivClassSchedule' and method 'onClick'");
    target.ivClassSchedule = Utils.castView(view, R.id.iv_class_schedule, "field 'ivClassSchedule'", ImageView.class);
    ivClassScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two alternative bottom button rows (none and have) are bound here, and both must exist in
    // the layout even if only one is shown.
    target.llNoneBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_none_bottom_btn, "field 'llNoneBottomBtn'", LinearLayout.class);
    target.llHaveBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_have_bottom_btn, "field 'llHaveBottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_none_open_course, "field 'tvNoneOpenCourse' and method 'onClick'");
    target.tvNoneOpenCourse = Utils.castView(view, R.id.tv_none_open_course, "field 'tvNoneOpenCourse'", TextView.class);
    tvNoneOpenCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none_join_class, "field 'tvNoneJoinClass' and method 'onClick'");
    target.tvNoneJoinClass = Utils.castView(view, R.id.tv_none_join_class, "field 'tvNoneJoinClass'", TextView.class);
    tvNoneJoinClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have_open_course, "field 'tvHaveOpenCourse' and method 'onClick'");
    target.tvHaveOpenCourse = Utils.castView(view, R.id.tv_have_open_course, "field 'tvHaveOpenCourse'", TextView.class);
    tvHaveOpenCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_have_join_class, "field 'tvHaveJoinClass' and method 'onClick'");
    target.tvHaveJoinClass = Utils.castView(view, R.id.tv_have_join_class, "field 'tvHaveJoinClass'", TextView.class);
    tvHaveJoinClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_class, "field 'tvIntoClass' and method 'onClick'");
    target.tvIntoClass = Utils.castView(view, R.id.tv_into_class, "field 'tvIntoClass'", TextView.class);
    tvIntoClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the resource id differ here (ivNoneUserAvatar is bound to iv_user_avatar,
    // and tvNoneUserName to tv_user_name), so search by id when changing the layout.
    target.ivNoneUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivNoneUserAvatar'", ImageView.class);
    target.tvNoneUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvNoneUserName'", TextView.class);
    target.tvHaveUserName = Utils.findRequiredViewAsType(source, R.id.tv_have_user_name, "field 'tvHaveUserName'", TextView.class);
    target.tvHaveTipContent = Utils.findRequiredViewAsType(source, R.id.tv_have_tip_content, "field 'tvHaveTipContent'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    // The list is bound only as a view; no adapter or layout manager is set here.
    target.mRecyCourseLive = Utils.findRequiredViewAsType(source, R.id.rv_course_live, "field 'mRecyCourseLive'", RecyclerView.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImage'", ImageView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tvUnitTitle'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.llNoneLive = Utils.findRequiredViewAsType(source, R.id.ll_none_live, "field 'llNoneLive'", LinearLayout.class);
    target.llHaveLive = Utils.findRequiredViewAsType(source, R.id.ll_have_live, "field 'llHaveLive'", LinearLayout.class);
    target.llUnderwayLive = Utils.findRequiredViewAsType(source, R.id.ll_underway_live, "field 'llUnderwayLive'", LinearLayout.class);
  }

  /**
   * Callers overriding this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing this.target lets the method keep using the fragment while
    // the binding already reports itself as cleared.
    HomeSceneFragment target = this.target;
    // Calling unbind twice fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a layout that is gone; any
    // later use of them throws NullPointerException.
    target.ivClose = null;
    target.tvClassRoom = null;
    target.ivClassSchedule = null;
    target.llNoneBottomBtn = null;
    target.llHaveBottomBtn = null;
    target.tvNoneOpenCourse = null;
    target.tvNoneJoinClass = null;
    target.tvHaveOpenCourse = null;
    target.tvHaveJoinClass = null;
    target.tvIntoClass = null;
    target.ivNoneUserAvatar = null;
    target.tvNoneUserName = null;
    target.tvHaveUserName = null;
    target.tvHaveTipContent = null;
    target.tvTipContent = null;
    target.mRecyCourseLive = null;
    target.ivCourseImage = null;
    target.tvUnitTitle = null;
    target.tvCourseTitle = null;
    target.tvCourseTeacher = null;
    target.tvCourseTime = null;
    target.tvJoinNum = null;
    target.llNoneLive = null;
    target.llHaveLive = null;
    target.llUnderwayLive = null;

    // The listener closures capture the fragment, so they are removed before the view references
    // are dropped; otherwise the old views would keep the fragment reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivClassScheduleView.setOnClickListener(null);
    ivClassScheduleView = null;
    tvNoneOpenCourseView.setOnClickListener(null);
    tvNoneOpenCourseView = null;
    tvNoneJoinClassView.setOnClickListener(null);
    tvNoneJoinClassView = null;
    tvHaveOpenCourseView.setOnClickListener(null);
    tvHaveOpenCourseView = null;
    tvHaveJoinClassView.setOnClickListener(null);
    tvHaveJoinClassView = null;
    tvIntoClassView.setOnClickListener(null);
    tvIntoClassView = null;
  }
}
