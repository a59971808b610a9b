/*
 * Connects CourseDetailFragment's five view fields to views found by id in a source view, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * uses the quoted field name in its error if the view is missing or of another type. unbind nulls
 * every field and forgets the target, so a second unbind throws IllegalStateException. Binding
 * must happen after the layout is inflated and before the fields are read.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  @UiThread
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBar.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.collapsing_topbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsing_topbar_layout'", QMUICollapsingTopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets the guard above catch a repeated unbind.
    this.target = null;

    target.topBarLayout = null;
    target.tv_event_title = null;
    target.mRecyclerView = null;
    target.iv_cover = null;
    target.collapsing_topbar_layout = null;
  }
}
