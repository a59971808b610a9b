/*
 * Binds the notebook fragment's grid RecyclerView from its inflated layout and nulls the field on
 * unbind. The lookup throws if rv_books is missing or is not a RecyclerView.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class MineWriteBoardNoteBookFragment_ViewBinding implements Unbinder {
  private MineWriteBoardNoteBookFragment target;

  @UiThread
  public MineWriteBoardNoteBookFragment_ViewBinding(MineWriteBoardNoteBookFragment target,
      View source) {
    this.target = target;

    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteBoardNoteBookFragment target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBooks = null;
  }
}
