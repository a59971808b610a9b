/*
 * Looks up the pull-to-refresh layout, the empty-state view and the slide recycler view in the
 * inflated source view, and stores them in the fragment's fields. unbind() later clears those same
 * fields.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.util.SlideRecyclerView;

public class TeacherAxisFragment_ViewBinding implements Unbinder {
  private TeacherAxisFragment target;

  @UiThread
  public TeacherAxisFragment_ViewBinding(TeacherAxisFragment target, View source) {
    this.target = target;

    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAxisFragment target = this.target;
    // A second call to unbind() throws here, so the binding must be released exactly once.
    // Clearing target first makes that check work on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.empty_layout = null;
    target.recyclerView = null;
  }
}
