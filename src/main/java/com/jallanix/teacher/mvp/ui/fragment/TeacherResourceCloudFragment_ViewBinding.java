/*
 * Connects the views of a TeacherResourceCloudFragment layout to that fragment's fields, and sends
 * clicks on three of them to the fragment's onClick method. The constructor looks up each view by
 * id inside the source view. ButterKnife's Utils throws if a view is missing or has the wrong
 * type, and the description string becomes part of that error message. For each clickable view,
 * this class keeps its own reference so that unbind can detach the listener later. unbind clears
 * the fields and listeners, and it may run only once.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class TeacherResourceCloudFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private TeacherResourceCloudFragment target;

  /**
   * This is a separate reference from target.tvAllDown, because unbind clears the fragment's field
   * before it removes the listener.
   */
  private View tvAllDownView;

  private View tvForScreenView;

  private View llSplitScreenView;

  @UiThread
  public TeacherResourceCloudFragment_ViewBinding(final TeacherResourceCloudFragment target,
      View source) {
    this.target = target;

    View view;
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Lookup and cast are separate steps so that the same View object can be stored in the field,
    // saved in tvAllDownView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_all_down, "field 'tvAllDown' and method 'onClick'");
    target.tvAllDown = Utils.castView(view, R.id.tv_all_down, "field 'tvAllDown'", TextView.class);
    tvAllDownView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches onClick once. All three listeners call the same
    // target.onClick, which has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_not_open = Utils.findRequiredViewAsType(source, R.id.tv_not_open, "field 'tv_not_open'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_for_screen, "field 'tvForScreen' and method 'onClick'");
    target.tvForScreen = Utils.castView(view, R.id.tv_for_screen, "field 'tvForScreen'", TextView.class);
    tvForScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.rl_import = Utils.findRequiredViewAsType(source, R.id.rl_import, "field 'rl_import'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_split_screen, "field 'll_split_screen' and method 'onClick'");
    target.ll_split_screen = Utils.castView(view, R.id.ll_split_screen, "field 'll_split_screen'", LinearLayout.class);
    llSplitScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherResourceCloudFragment target = this.target;
    // A second unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.empty_layout = null;
    target.recyclerView = null;
    target.tvAllDown = null;
    target.tv_not_open = null;
    target.tvForScreen = null;
    target.ll_select = null;
    target.rl_import = null;
    target.ll_split_screen = null;
    target.ll_screen = null;

    // The saved references are used here because the matching fragment fields were set to null
    // just above.
    tvAllDownView.setOnClickListener(null);
    tvAllDownView = null;
    tvForScreenView.setOnClickListener(null);
    tvForScreenView = null;
    llSplitScreenView.setOnClickListener(null);
    llSplitScreenView = null;
  }
}
