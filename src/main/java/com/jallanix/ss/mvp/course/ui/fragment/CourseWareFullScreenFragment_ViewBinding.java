/*
 * Binds CourseWareFullScreenFragment's views from its inflated layout and routes clicks on the two
 * turn arrows and the more icon to the fragment's onClick. The constructor looks up every view by
 * id, failing on any missing or wrongly typed one. It keeps the three clickable views so unbind
 * can later detach their listeners and null the fragment's fields. One constructor call is meant
 * to be followed by at most one unbind.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseWareFullScreenFragment_ViewBinding implements Unbinder {
  private CourseWareFullScreenFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View iconTurnLeftView;

  private View iconTurnRightView;

  private View imgMoreView;

  @UiThread
  public CourseWareFullScreenFragment_ViewBinding(CourseWareFullScreenFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_turn_left, "field 'icon_turn_left' and method 'onClick'");
    target.icon_turn_left = Utils.castView(view, R.id.icon_turn_left, "field 'icon_turn_left'", ImageView.class);
    iconTurnLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a reset it
    // posts, so a burst of taps on the arrows reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_turn_right, "field 'icon_turn_right' and method 'onClick'");
    target.icon_turn_right = Utils.castView(view, R.id.icon_turn_right, "field 'icon_turn_right'", ImageView.class);
    iconTurnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onClick'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so only the fragment field is set.
    target.text_push = Utils.findRequiredViewAsType(source, R.id.text_push, "field 'text_push'", TextView.class);
    target.recy_course_big_icon = Utils.findRequiredViewAsType(source, R.id.recy_course_big_icon, "field 'recy_course_big_icon'", RecyclerView.class);
    target.button_relative = Utils.findRequiredViewAsType(source, R.id.button_relative, "field 'button_relative'", RelativeLayout.class);
    target.relative_two = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relative_two'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWareFullScreenFragment target = this.target;
    // A second unbind throws rather than doing nothing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.icon_turn_left = null;
    target.icon_turn_right = null;
    target.img_more = null;
    target.text_push = null;
    target.recy_course_big_icon = null;
    target.button_relative = null;
    target.relative_two = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    iconTurnLeftView.setOnClickListener(null);
    iconTurnLeftView = null;
    iconTurnRightView.setOnClickListener(null);
    iconTurnRightView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
