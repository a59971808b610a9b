/*
 * Connects a fragment's view fields to views inside a layout root, sends clicks on seven of them
 * to the fragment's onClick, and undoes both in unbind. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it into the fragment. For each clickable
 * view it also keeps its own reference and attaches a debouncing click listener. unbind is meant
 * to be called once after construction: it nulls the fragment's fields, detaches the listeners,
 * and throws on any later call.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherRescourceDetailsImgOrVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the check for whether unbinding
   * has already happened.
   */
  private TeacherRescourceDetailsImgOrVideoFragment target;

  /**
   * Private copies of the clickable views, so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View textAllView;
  private View textOneView;
  private View textTwoView;
  private View textThreeView;
  private View iconTurnLeftView;
  private View iconTurnRightView;
  private View textPushView;

  /**
   * Must run on the UI thread; source is the inflated root that has to contain every id looked up
   * below.
   */
  @UiThread
  public TeacherRescourceDetailsImgOrVideoFragment_ViewBinding(
      final TeacherRescourceDetailsImgOrVideoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast for the
    // fragment field.
    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    // The quoted description names the field and method, so a missing id or wrong type yields an
    // error that says which binding failed.
    view = Utils.findRequiredView(source, R.id.text_all, "field 'text_all' and method 'onClick'");
    target.text_all = Utils.castView(view, R.id.text_all, "field 'text_all'", TextView.class);
    textAllView = view;
    // Every clickable view forwards to the same target.onClick with the clicked view, so onClick
    // has to tell the views apart, for example by id. The debouncing base class drops rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_one, "field 'text_one' and method 'onClick'");
    target.text_one = Utils.castView(view, R.id.text_one, "field 'text_one'", TextView.class);
    textOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_two, "field 'text_two' and method 'onClick'");
    target.text_two = Utils.castView(view, R.id.text_two, "field 'text_two'", TextView.class);
    textTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_three, "field 'text_three' and method 'onClick'");
    target.text_three = Utils.castView(view, R.id.text_three, "field 'text_three'", TextView.class);
    textThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_turn_left, "field 'icon_turn_left' and method 'onClick'");
    target.icon_turn_left = Utils.castView(view, R.id.icon_turn_left, "field 'icon_turn_left'", ImageView.class);
    iconTurnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_turn_right, "field 'icon_turn_right' and method 'onClick'");
    target.icon_turn_right = Utils.castView(view, R.id.icon_turn_right, "field 'icon_turn_right'", ImageView.class);
    iconTurnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image and video views get no listener, so no private reference is kept for them.
    target.image_image = Utils.findRequiredViewAsType(source, R.id.image_image, "field 'image_image'", ImageView.class);
    target.video_playing = Utils.findRequiredViewAsType(source, R.id.video_playing, "field 'video_playing'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.text_push, "field 'text_push' and method 'onClick'");
    target.text_push = Utils.castView(view, R.id.text_push, "field 'text_push'", TextView.class);
    textPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.button_relative = Utils.findRequiredViewAsType(source, R.id.button_relative, "field 'button_relative'", RelativeLayout.class);
    target.relative_two = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relative_two'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRescourceDetailsImgOrVideoFragment target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing the
    // private view references that were cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above trips on any later call.
    this.target = null;

    target.topBarLayout = null;
    target.text_all = null;
    target.text_one = null;
    target.text_two = null;
    target.text_three = null;
    target.icon_turn_left = null;
    target.icon_turn_right = null;
    target.image_image = null;
    target.video_playing = null;
    target.text_push = null;
    target.button_relative = null;
    target.relative_two = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listener,
    // which captured target.
    textAllView.setOnClickListener(null);
    textAllView = null;
    textOneView.setOnClickListener(null);
    textOneView = null;
    textTwoView.setOnClickListener(null);
    textTwoView = null;
    textThreeView.setOnClickListener(null);
    textThreeView = null;
    iconTurnLeftView.setOnClickListener(null);
    iconTurnLeftView = null;
    iconTurnRightView.setOnClickListener(null);
    iconTurnRightView = null;
    textPushView.setOnClickListener(null);
    textPushView = null;
  }
}
