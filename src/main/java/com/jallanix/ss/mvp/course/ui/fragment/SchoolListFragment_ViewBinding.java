/*
 * Links SchoolListFragment's annotated view fields to views found under a source view. The
 * constructor looks up the top bar, the prompt text and the list by id and type. unbind() clears
 * those fields and the stored target.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SchoolListFragment_ViewBinding implements Unbinder {
  private SchoolListFragment target;

  @UiThread
  public SchoolListFragment_ViewBinding(SchoolListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.setSchoolTv = Utils.findRequiredViewAsType(source, R.id.set_class_room_tv, "field 'setSchoolTv'", TextView.class);
    target.schoolRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'schoolRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.setSchoolTv = null;
    target.schoolRecycler = null;
  }
}
