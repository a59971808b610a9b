/*
 * Connects a NoteBackgroundView to its layout. It finds the recycler view and stores it in
 * mRecyclerView, and it routes clicks on the cancel and confirm buttons to the target's onClick
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.jallanix.common.ui.note;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.R;

public class NoteBackgroundView_ViewBinding implements Unbinder {
  private NoteBackgroundView target;

  private View view2131427880;

  private View view2131427917;

  @UiThread
  public NoteBackgroundView_ViewBinding(NoteBackgroundView target) {
    // The target view itself is the tree searched for the child views.
    this(target, target);
  }

  @UiThread
  public NoteBackgroundView_ViewBinding(final NoteBackgroundView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present in the inflated layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131427880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131427917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteBackgroundView target = this.target;
    // A second unbind throws, so each Unbinder must be dropped after use, as NoteBackgroundView
    // does by nulling its field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131427880.setOnClickListener(null);
    view2131427880 = null;
    view2131427917.setOnClickListener(null);
    view2131427917 = null;
  }
}
