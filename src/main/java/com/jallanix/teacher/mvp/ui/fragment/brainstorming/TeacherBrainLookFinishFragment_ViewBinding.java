/*
 * Binds the brainstorming result fragment's top bar and its two lists to its fields by id, and
 * clears them on unbind. The fragment's initData depends on all three being bound before it runs.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.view.View;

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
public class TeacherBrainLookFinishFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a repeated call can be detected.
   */
  private TeacherBrainLookFinishFragment target;

  @UiThread
  public TeacherBrainLookFinishFragment_ViewBinding(TeacherBrainLookFinishFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.rvCamp = Utils.findRequiredViewAsType(source, R.id.rv_camp, "field 'rvCamp'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherBrainLookFinishFragment target = this.target;
    // A second unbind throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvCamp = null;
    target.rvGroup = null;
  }
}
