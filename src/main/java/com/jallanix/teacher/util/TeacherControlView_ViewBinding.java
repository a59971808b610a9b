/*
 * Wires the five pad buttons of a TeacherControlView to its onClick and can undo that wiring. The
 * constructor looks up each required id in the source view, keeps a reference and installs a
 * debouncing click listener that forwards to the target. unbind, allowed only once, clears the
 * target and removes those listeners.
 */
package com.jallanix.teacher.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherControlView_ViewBinding implements Unbinder {
  private TeacherControlView target;

  private View viewControlOk;

  private View viewControlTop;

  private View viewControlDown;

  private View viewControlLeft;

  private View viewControlRight;

  @UiThread
  public TeacherControlView_ViewBinding(TeacherControlView target) {
    // The target doubles as the source, so the ids are searched within the control view itself.
    this(target, target);
  }

  @UiThread
  public TeacherControlView_ViewBinding(final TeacherControlView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.control_ok, "method 'onClick'");
    viewControlOk = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before calling doClick;
    // setOnClickListener keeps one listener per view, so this replaces any earlier one on the
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_top, "method 'onClick'");
    viewControlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_down, "method 'onClick'");
    viewControlDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_left, "method 'onClick'");
    viewControlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_right, "method 'onClick'");
    viewControlRight = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the anonymous classes that capture the target, then each
    // button reference is dropped.
    viewControlOk.setOnClickListener(null);
    viewControlOk = null;
    viewControlTop.setOnClickListener(null);
    viewControlTop = null;
    viewControlDown.setOnClickListener(null);
    viewControlDown = null;
    viewControlLeft.setOnClickListener(null);
    viewControlLeft = null;
    viewControlRight.setOnClickListener(null);
    viewControlRight = null;
  }
}
