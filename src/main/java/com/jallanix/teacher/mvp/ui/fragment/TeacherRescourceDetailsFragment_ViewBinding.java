/*
 * Looks up the fragment's views in a given layout root and assigns them to the fragment's fields,
 * then clears them again. The constructor must run on the UI thread with a root that holds every
 * listed id. It stores eight clickable views twice: once in the fragment and once in this object.
 * Each of those eight sends its clicks to the fragment's single onClick method. unbind() reverses
 * this and may be called only once for each instance.
 */
package com.jallanix.teacher.mvp.ui.fragment;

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

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherRescourceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null until unbind(), which uses null to
   * mean the bindings are already cleared.
   */
  private TeacherRescourceDetailsFragment target;

  /**
   * Each clickable view is kept here as well, so unbind() can still remove its listener after the
   * matching fragment field has been set to null.
   */
  private View textAllView;
  private View textOneView;
  private View textTwoView;
  private View textThreeView;
  private View iconTurnLeftView;
  private View iconTurnRightView;
  private View imgMoreView;
  private View textPushView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The description string names the field and method in that error. The fragment's fields are
   * written in the order listed, so a failure partway leaves the earlier ones set.
   */
  @UiThread
  public TeacherRescourceDetailsFragment_ViewBinding(final TeacherRescourceDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    // The text_all view is fetched once as a plain View. It is then cast for the field and kept
    // untyped for the listener, so the lookup is not repeated.
    view = Utils.findRequiredView(source, R.id.text_all, "field 'text_all' and method 'onClick'");
    target.text_all = Utils.castView(view, R.id.text_all, "field 'text_all'", TextView.class);
    textAllView = view;
    // The Butterknife debouncing listener drops a second click that comes before the main thread
    // has handled the first. The clicked view is passed on, so the one shared onClick can tell
    // which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_one, "field 'text_one' and method 'onClick'");
    target.text_one = Utils.castView(view, R.id.text_one, "field 'text_one'", TextView.class);
    textOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_two, "field 'text_two' and method 'onClick'");
    target.text_two = Utils.castView(view, R.id.text_two, "field 'text_two'", TextView.class);
    textTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_three, "field 'text_three' and method 'onClick'");
    target.text_three = Utils.castView(view, R.id.text_three, "field 'text_three'", TextView.class);
    textThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_turn_left, "field 'icon_turn_left' and method 'onClick'");
    target.icon_turn_left = Utils.castView(view, R.id.icon_turn_left, "field 'icon_turn_left'", ImageView.class);
    iconTurnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_turn_right, "field 'icon_turn_right' and method 'onClick'");
    target.icon_turn_right = Utils.castView(view, R.id.icon_turn_right, "field 'icon_turn_right'", ImageView.class);
    iconTurnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'onClick'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_push, "field 'text_push' and method 'onClick'");
    target.text_push = Utils.castView(view, R.id.text_push, "field 'text_push'", TextView.class);
    textPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views get no click listener, so no copy is kept for unbind().
    target.recy_second = Utils.findRequiredViewAsType(source, R.id.recy_second, "field 'recy_second'", RecyclerView.class);
    target.button_relative = Utils.findRequiredViewAsType(source, R.id.button_relative, "field 'button_relative'", RelativeLayout.class);
    target.relative_two = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relative_two'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRescourceDetailsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so an exception later in this method still
    // marks the bindings as cleared.
    this.target = null;

    target.topBarLayout = null;
    target.text_all = null;
    target.text_one = null;
    target.text_two = null;
    target.text_three = null;
    target.icon_turn_left = null;
    target.icon_turn_right = null;
    target.img_more = null;
    target.text_push = null;
    target.recy_second = null;
    target.button_relative = null;
    target.relative_two = null;

    // Each listener is detached through the stored view, because the fragment's field for it is
    // already null. After that the view copy is dropped too, so this object holds no views.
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
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    textPushView.setOnClickListener(null);
    textPushView = null;
  }
}
