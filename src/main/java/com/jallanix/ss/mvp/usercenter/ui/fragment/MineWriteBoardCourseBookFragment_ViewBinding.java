/*
 * Looks up the refresh layout, the grouped list and the empty layout of
 * MineWriteBoardCourseBookFragment by id and stores them in its fields; unbind later clears those
 * fields.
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

public class MineWriteBoardCourseBookFragment_ViewBinding implements Unbinder {
  private MineWriteBoardCourseBookFragment target;

  @UiThread
  public MineWriteBoardCourseBookFragment_ViewBinding(MineWriteBoardCourseBookFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type, so the layout must contain all three ids.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.recy_view = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recy_view'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteBoardCourseBookFragment target = this.target;
    // Works only once: target is nulled before the fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.recy_view = null;
    target.empty_layout = null;
  }
}
