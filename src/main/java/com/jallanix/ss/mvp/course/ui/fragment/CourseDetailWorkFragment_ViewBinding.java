/*
 * Binds a CourseDetailWorkFragment's eight view fields to the views of its layout and routes
 * clicks on the two radio buttons to the fragment's onClick. The constructor looks each id up in
 * the given root view and fails if a view is absent or of the wrong type. Unbind may run once; it
 * nulls those fields and removes the two click listeners.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseDetailWorkFragment_ViewBinding implements Unbinder {
  private CourseDetailWorkFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View rbPaddingView;

  private View rbAllView;

  @UiThread
  public CourseDetailWorkFragment_ViewBinding(final CourseDetailWorkFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, so the same object serves as both the field value and the click
    // source.
    view = Utils.findRequiredView(source, R.id.rb_padding, "field 'rbPadding' and method 'onClick'");
    target.rbPadding = Utils.castView(view, R.id.rb_padding, "field 'rbPadding'", RadioButton.class);
    rbPaddingView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onClick'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoursework = Utils.findRequiredViewAsType(source, R.id.rv_coursework, "field 'rvCoursework'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailWorkFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbPadding = null;
    target.topBarLayout = null;
    target.tvNum = null;
    target.rbAll = null;
    target.swipeRefreshLayout = null;
    target.rvCoursework = null;
    target.empty_layout = null;

    // Clearing the listeners drops the views' references to the fragment that the click handlers
    // hold.
    rbPaddingView.setOnClickListener(null);
    rbPaddingView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
  }
}
