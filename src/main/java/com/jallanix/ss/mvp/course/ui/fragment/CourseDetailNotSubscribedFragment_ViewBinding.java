/*
 * Butter Knife binding for the fragment. The constructor looks up each @BindView id in the
 * inflated source view and assigns it to the matching typed field. unbind clears all of those
 * fields again. It must be created after the layout is inflated and unbound once when that view
 * goes away.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CourseDetailNotSubscribedFragment_ViewBinding implements Unbinder {
  private CourseDetailNotSubscribedFragment target;

  @UiThread
  public CourseDetailNotSubscribedFragment_ViewBinding(CourseDetailNotSubscribedFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The field description only serves that error message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPage'", ViewPager.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'tvCourseAttendNum'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvCoursePrice'", TextView.class);
    target.ivCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'ivCourseType'", ImageView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException. Clearing every field
   * stops the fragment from holding views after its layout is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailNotSubscribedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.ivCover = null;
    target.mTabSegment = null;
    target.mViewPage = null;
    target.tvCourseTitle = null;
    target.tvCourseAttendNum = null;
    target.tvCoursePrice = null;
    target.ivCourseType = null;
    target.tvJoin = null;
  }
}
