/*
 * Butter Knife binding that finds the fragment's RecyclerView under the given root view and stores
 * it in mRecyclerView; the fragment keeps the returned Unbinder and calls unbind once to release
 * the view.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

/**
 * Binds the detail tab's list.
 */
public class CourseDetailNotSubscribedDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailNotSubscribedDetailFragment target;

  /**
   * There is no one-argument form, so the caller must pass the inflated root; the lookup throws an
   * IllegalStateException naming mRecyclerView if no RecyclerView with ID recyclerview is under
   * it.
   */
  @UiThread
  public CourseDetailNotSubscribedDetailFragment_ViewBinding(final CourseDetailNotSubscribedDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * this.target is nulled before the field, so a repeat call throws "Bindings already cleared."
   * rather than passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailNotSubscribedDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
