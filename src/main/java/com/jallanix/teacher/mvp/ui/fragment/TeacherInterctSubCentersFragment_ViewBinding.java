/*
 * Binds the RecyclerView and the empty-layout view of the inflated fragment layout onto the
 * fragment's fields, and clears them again. The constructor looks each id up under the given root
 * view. unbind nulls both fields and drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;

public class TeacherInterctSubCentersFragment_ViewBinding implements Unbinder {
  private TeacherInterctSubCentersFragment target;

  @UiThread
  public TeacherInterctSubCentersFragment_ViewBinding(TeacherInterctSubCentersFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has a different type, and the message names
    // the field.
    target.recy_sub_centers = Utils.findRequiredViewAsType(source, R.id.recy_sub_centers, "field 'recy_sub_centers'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInterctSubCentersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_sub_centers = null;
    target.empty_layout = null;
  }
}
