/*
 * Butter Knife binding for LivingRoomCourseWareView: the constructor looks up nine child views by
 * ID and stores them in the view's fields, and unbind nulls them again. Each lookup checks the
 * view's class, so a layout change that swaps a widget type or drops an ID fails when binding
 * rather than at first use.
 */
package com.jallanix.ss.mvp.course.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.jallanix.common.ui.browser.JzvdStdMp3;
import com.jallanix.ss.R;

/**
 * Binds the courseware view's children; the view itself is the root searched.
 */
public class LivingRoomCourseWareView_ViewBinding implements Unbinder {
  private LivingRoomCourseWareView target;

  @UiThread
  public LivingRoomCourseWareView_ViewBinding(LivingRoomCourseWareView target) {
    this(target, target);
  }

  /**
   * Lookups run in order; if one throws, the fields before it are already set on the view and the
   * rest stay null.
   */
  @UiThread
  public LivingRoomCourseWareView_ViewBinding(final LivingRoomCourseWareView target, View source) {
    this.target = target;

    target.recy_course_big_icon = Utils.findRequiredViewAsType(source, R.id.recy_course_big_icon, "field 'recy_course_big_icon'", RecyclerView.class);
    target.recy_course_small_icon = Utils.findRequiredViewAsType(source, R.id.recy_course_small_icon, "field 'recy_course_small_icon'", RecyclerView.class);
    target.ll_ppt = Utils.findRequiredViewAsType(source, R.id.ll_ppt, "field 'll_ppt'", LinearLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    // The view with ID ll_JzvdStd must be a JzvdStd, and jzmp3 below must be a JzvdStdMp3, or the
    // cast check throws.
    target.ll_JzvdStd = Utils.findRequiredViewAsType(source, R.id.ll_JzvdStd, "field 'll_JzvdStd'", JzvdStd.class);
    target.ll_audio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'll_audio'", LinearLayout.class);
    target.rl_courseware = Utils.findRequiredViewAsType(source, R.id.rl_courseware, "field 'rl_courseware'", RelativeLayout.class);
    target.course_ware_image = Utils.findRequiredViewAsType(source, R.id.course_ware_image, "field 'course_ware_image'", ImageView.class);
    target.jzmp3 = Utils.findRequiredViewAsType(source, R.id.jzmp3, "field 'jzmp3'", JzvdStdMp3.class);
  }

  /**
   * Clearing this.target first means a second unbind throws "Bindings already cleared." rather
   * than succeeding again; afterwards every bound field reads null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivingRoomCourseWareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_course_big_icon = null;
    target.recy_course_small_icon = null;
    target.ll_ppt = null;
    target.ll_image = null;
    target.ll_JzvdStd = null;
    target.ll_audio = null;
    target.rl_courseware = null;
    target.course_ware_image = null;
    target.jzmp3 = null;
  }
}
