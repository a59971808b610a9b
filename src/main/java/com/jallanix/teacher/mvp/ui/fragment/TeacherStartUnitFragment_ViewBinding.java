/*
 * Connects TeacherStartUnitFragment to its inflated layout. The constructor looks up the top bar
 * and both choice buttons, stores them in the fragment's fields, and routes taps on the two
 * buttons to the fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherStartUnitFragment_ViewBinding implements Unbinder {
  private TeacherStartUnitFragment target;

  private View view7f090570;

  private View view7f090572;

  @UiThread
  public TeacherStartUnitFragment_ViewBinding(final TeacherStartUnitFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_and_live, "field 'tvLive' and method 'onClick'");
    target.tvLive = Utils.castView(view, R.id.tv_start_and_live, "field 'tvLive'", TextView.class);
    view7f090570 = view;
    // The debouncing listener drops a repeat tap that arrives before clicks are enabled again, so
    // a fast double tap reaches onClick once and posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_no_live, "field 'tvNoLive' and method 'onClick'");
    target.tvNoLive = Utils.castView(view, R.id.tv_start_no_live, "field 'tvNoLive'", TextView.class);
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStartUnitFragment target = this.target;
    // A second call fails here because the first call cleared target. Removing the listeners below
    // also stops the views from keeping a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.tvLive = null;
    target.tvNoLive = null;

    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
  }
}
