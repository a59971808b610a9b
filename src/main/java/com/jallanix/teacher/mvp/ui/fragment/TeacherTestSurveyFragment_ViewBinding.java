/*
 * Connects the views of TeacherTestSurveyFragment's layout to its fields through ButterKnife. The
 * constructor looks up each required view by id and assigns it, failing if a view is missing or
 * has the wrong type, and it puts a debounced click listener on tv_survey that calls the
 * fragment's onClick. unbind reverses this: it nulls every view field, removes the listener, and
 * throws if it is called a second time.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherTestSurveyFragment_ViewBinding implements Unbinder {
  private TeacherTestSurveyFragment target;

  /**
   * Keeps the tv_survey view so that unbind can remove its click listener.
   */
  private View view7f0b05ef;

  @UiThread
  public TeacherTestSurveyFragment_ViewBinding(final TeacherTestSurveyFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", CommonPullRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qmui_window_layout = Utils.findRequiredViewAsType(source, R.id.qmui_window_layout, "field 'qmui_window_layout'", RelativeLayout.class);
    // tv_survey is looked up as a plain View first so the same reference can be cast into the
    // field and also get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_survey, "field 'tv_survey' and method 'onClick'");
    target.tv_survey = Utils.castView(view, R.id.tv_survey, "field 'tv_survey'", TextView.class);
    view7f0b05ef = view;
    // Repeated taps close together reach onClick once, which keeps a confirm tap from posting the
    // timeline event twice.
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
    TeacherTestSurveyFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.pullRefreshLayout = null;
    target.empty_layout = null;
    target.recyclerView = null;
    target.qmui_window_layout = null;
    target.tv_survey = null;

    view7f0b05ef.setOnClickListener(null);
    view7f0b05ef = null;
  }
}
