/*
 * Binds the list and empty-state fields of a StudentMainMaterialFragment to the views with
 * matching ids under the source view, and unbind nulls them again. A missing id or a wrong view
 * type throws during construction. A second unbind throws because the target is already cleared.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.student.R;

public class StudentMainMaterialFragment_ViewBinding implements Unbinder {
  private StudentMainMaterialFragment target;

  @UiThread
  public StudentMainMaterialFragment_ViewBinding(StudentMainMaterialFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_layout = null;
  }
}
