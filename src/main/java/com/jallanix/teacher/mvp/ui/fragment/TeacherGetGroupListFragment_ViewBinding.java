/*
 * Butter Knife uses this to attach the fragment's layout views to its fields and to route
 * discussion button clicks to the fragment's onClick. The constructor looks each view up by id in
 * the source view. unbind nulls those fields and removes the button listener, and it can run only
 * once per binding.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class TeacherGetGroupListFragment_ViewBinding implements Unbinder {
  private TeacherGetGroupListFragment target;

  private View tvGroupDiscussView;

  @UiThread
  public TeacherGetGroupListFragment_ViewBinding(final TeacherGetGroupListFragment target,
                                                 View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all these ids.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.qmuiwindows_layout = Utils.findRequiredViewAsType(source, R.id.qmuiwindows_layout, "field 'qmuiwindows_layout'", QMUIWindowInsetLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button view is kept so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_group_discuss, "field 'tv_group_discuss' and method 'onClick'");
    target.tv_group_discuss = Utils.castView(view, R.id.tv_group_discuss, "field 'tv_group_discuss'", TextView.class);
    tvGroupDiscussView = view;
    // A debouncing listener drops a rapid second click, which helps keep onClick from moving
    // isstarts twice.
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
    TeacherGetGroupListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.qmuiwindows_layout = null;
    target.pullRefreshLayout = null;
    target.empty_layout = null;
    target.recyclerView = null;
    target.tv_group_discuss = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are now null.
    tvGroupDiscussView.setOnClickListener(null);
    tvGroupDiscussView = null;
  }
}
