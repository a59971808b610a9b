/*
 * Binds TeacherInterctFragment's view fields to views in its inflated layout, routes clicks on two
 * text views to the fragment's onClick, and undoes all of it in unbind. Every lookup is required,
 * so the constructor throws if an id is missing from the layout or names a view of another type.
 * It must run after the layout exists, and unbind may be called only once.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherInterctFragment_ViewBinding implements Unbinder {
  private TeacherInterctFragment target;

  /**
   * Kept so unbind can remove the click listener from the tv_interct view even after the
   * fragment's own field has been cleared.
   */
  private View view7f0b0582;

  private View view7f0b0583;

  @UiThread
  public TeacherInterctFragment_ViewBinding(final TeacherInterctFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.qmui_tabs = Utils.findRequiredViewAsType(source, R.id.qmui_tabs, "field 'qmui_tabs'", QMUITabSegment.class);
    target.interct_frame = Utils.findRequiredViewAsType(source, R.id.interct_frame, "field 'interct_frame'", FrameLayout.class);
    target.interct_number = Utils.findRequiredViewAsType(source, R.id.interct_number, "field 'interct_number'", TextView.class);
    // Fetched first as a plain View, so one reference serves both the typed field and the listener
    // registration below.
    view = Utils.findRequiredView(source, R.id.tv_interct, "field 'tv_interct' and method 'onClick'");
    target.tv_interct = Utils.castView(view, R.id.tv_interct, "field 'tv_interct'", TextView.class);
    view7f0b0582 = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks,
    // so a quick double tap reaches onClick once. Both text views share one onClick, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interct_or_screen, "field 'tv_interct_or_screen' and method 'onClick'");
    target.tv_interct_or_screen = Utils.castView(view, R.id.tv_interct_or_screen, "field 'tv_interct_or_screen'", TextView.class);
    view7f0b0583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.interct_recy = Utils.findRequiredViewAsType(source, R.id.interct_recy, "field 'interct_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInterctFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.qmui_tabs = null;
    target.interct_frame = null;
    target.interct_number = null;
    target.tv_interct = null;
    target.tv_interct_or_screen = null;
    target.interct_recy = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    view7f0b0582.setOnClickListener(null);
    view7f0b0582 = null;
    view7f0b0583.setOnClickListener(null);
    view7f0b0583 = null;
  }
}
