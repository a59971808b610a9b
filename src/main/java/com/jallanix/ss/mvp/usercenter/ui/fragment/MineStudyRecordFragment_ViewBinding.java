/*
 * Wires MineStudyRecordFragment's top bar, pull-to-refresh layout, record list and empty-state
 * view to the layout, and releases them again. Binding happens once in the constructor on the UI
 * thread, and unbind undoes it. After unbind the four fields are null, so fragment code that runs
 * later must not touch them.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the four required views; any absent id throws when binding, naming the field.
 */
public class MineStudyRecordFragment_ViewBinding implements Unbinder {
  private MineStudyRecordFragment target;

  @UiThread
  public MineStudyRecordFragment_ViewBinding(MineStudyRecordFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_study_record, "field 'mRecyStudyRecord'", RecyclerView.class);
    // The empty view is looked up as FEmptyViewUtils, so the layout element with this id must be
    // of that type or a subclass; otherwise binding fails with the field name in the message.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStudyRecordFragment target = this.target;
    // Unbinding twice is a state error; the target is cleared first so the check catches a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pullRefreshLayout = null;
    target.mRecyStudyRecord = null;
    target.empty_layout = null;
  }
}
