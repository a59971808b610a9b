/*
 * ButterKnife binding for NoteHistoryListFragment: the constructor finds the top bar, the
 * pull-refresh layout and the note grid by id and assigns them to the fragment, and unbind nulls
 * them again.
 */
package com.jallanix.common.ui.note;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteHistoryListFragment_ViewBinding implements Unbinder {
  private NoteHistoryListFragment target;

  @UiThread
  public NoteHistoryListFragment_ViewBinding(NoteHistoryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all three must
    // exist in the inflated layout.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.rvNoteHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_note_history_list, "field 'rvNoteHistoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteHistoryListFragment target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pullRefreshLayout = null;
    target.rvNoteHistoryList = null;
  }
}
