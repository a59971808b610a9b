/*
 * Binds TeacherInterctStudentFragment's recy_student field to the RecyclerView in its inflated
 * layout and clears it on unbind. The lookup throws if the layout lacks that id or the view there
 * is not a RecyclerView.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherInterctStudentFragment_ViewBinding implements Unbinder {
  private TeacherInterctStudentFragment target;

  @UiThread
  public TeacherInterctStudentFragment_ViewBinding(TeacherInterctStudentFragment target,
      View source) {
    this.target = target;

    target.recy_student = Utils.findRequiredViewAsType(source, R.id.recy_student, "field 'recy_student'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInterctStudentFragment target = this.target;
    // unbind works once; a second call throws IllegalStateException because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's grid field is null, so any later use of recy_student must first
    // check for null.
    target.recy_student = null;
  }
}
