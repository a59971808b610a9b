/*
 * Links the group-discussion fragment to its layout by finding the top bar, the random-group text
 * and the list by id and expected type, and nulls them again on unbind.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * ButterKnife binding; the ids listed here must exist in the layout with matching view types or
 * construction throws.
 */
public class TeacherGroupDiscussFragment_ViewBinding implements Unbinder {
  private TeacherGroupDiscussFragment target;

  @UiThread
  public TeacherGroupDiscussFragment_ViewBinding(TeacherGroupDiscussFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvRandomGroup = Utils.findRequiredViewAsType(source, R.id.tv_random_group, "field 'tvRandomGroup'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and clearing it first makes a repeated unbind throw instead of clearing
    // twice.
    TeacherGroupDiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's three view fields are null until a new binding is made.
    target.mTopBar = null;
    target.tvRandomGroup = null;
    target.recyclerView = null;
  }
}
