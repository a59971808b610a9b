/*
 * Binds the views of TeacherResourceSceneFragment by id from the source view into the fragment's
 * fields, and sends clicks on rl_import to the fragment's onClick. The lookup throws if a view is
 * missing or has the wrong type. unbind clears every field and the one listener, and it may run
 * only once.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;

public class TeacherResourceSceneFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TeacherResourceSceneFragment target;

  /**
   * This reference is kept apart from target.rl_import so that unbind can still reach the view
   * after clearing the fragment's fields.
   */
  private View rlImportView;

  @UiThread
  public TeacherResourceSceneFragment_ViewBinding(final TeacherResourceSceneFragment target,
      View source) {
    this.target = target;

    View view;
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    view = Utils.findRequiredView(source, R.id.rl_import, "field 'rl_import' and method 'onClick'");
    target.rl_import = Utils.castView(view, R.id.rl_import, "field 'rl_import'", RelativeLayout.class);
    rlImportView = view;
    // The debouncing listener drops a click that lands before the previous click's reset has run;
    // each click that passes goes to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_unclass = Utils.findRequiredViewAsType(source, R.id.rl_unclass, "field 'rl_unclass'", RelativeLayout.class);
    target.tv_screening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tv_screening'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherResourceSceneFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.empty_layout = null;
    target.rl_import = null;
    target.recyclerView = null;
    target.rl_unclass = null;
    target.tv_screening = null;

    // The listener is detached through the saved reference, because target.rl_import is already
    // null at this point.
    rlImportView.setOnClickListener(null);
    rlImportView = null;
  }
}
