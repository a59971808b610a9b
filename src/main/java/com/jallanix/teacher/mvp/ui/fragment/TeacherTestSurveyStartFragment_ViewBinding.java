/*
 * Links the fragment's view fields to the inflated layout and routes clicks on four of those views
 * to its onClick. The constructor looks up each view by id, and a missing view or one of the wrong
 * type fails there. The clickable views are kept so unbind can detach their listeners. unbind
 * clears every field on the fragment and every kept view, and it may run only once.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class TeacherTestSurveyStartFragment_ViewBinding implements Unbinder {
  private TeacherTestSurveyStartFragment target;

  private View setTimeImageClick;

  private View beginTextClick;

  private View agianTextClick;

  private View tvSurveyClick;

  @UiThread
  public TeacherTestSurveyStartFragment_ViewBinding(TeacherTestSurveyStartFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.survey_web = Utils.findRequiredViewAsType(source, R.id.quiz_web, "field 'survey_web'", NDBaseWebView.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
    target.set_time_rela = Utils.findRequiredViewAsType(source, R.id.set_time_rela, "field 'set_time_rela'", RelativeLayout.class);
    target.rl_survey_start = Utils.findRequiredViewAsType(source, R.id.rl_survey_start, "field 'rl_survey_start'", RelativeLayout.class);
    target.set_time_text = Utils.findRequiredViewAsType(source, R.id.set_time_text, "field 'set_time_text'", TextView.class);
    // The view is fetched first as a plain View so it can be kept for unbinding, then cast to its
    // declared type for the field.
    view = Utils.findRequiredView(source, R.id.set_time_image, "field 'set_time_image' and method 'onClick'");
    target.set_time_image = Utils.castView(view, R.id.set_time_image, "field 'set_time_image'", ImageView.class);
    setTimeImageClick = view;
    // The debouncing listener drops rapid repeat clicks, then calls the fragment's onClick with
    // the clicked view, and onClick branches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.begin_text, "field 'begin_text' and method 'onClick'");
    target.begin_text = Utils.castView(view, R.id.begin_text, "field 'begin_text'", TextView.class);
    beginTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agian_text, "field 'agian_text' and method 'onClick'");
    target.agian_text = Utils.castView(view, R.id.agian_text, "field 'agian_text'", TextView.class);
    agianTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qmui_window_layout = Utils.findRequiredViewAsType(source, R.id.qmui_window_layout, "field 'qmui_window_layout'", QMUIWindowInsetLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_survey, "field 'tv_survey' and method 'onClick'");
    target.tv_survey = Utils.castView(view, R.id.tv_survey, "field 'tv_survey'", TextView.class);
    tvSurveyClick = view;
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
    TeacherTestSurveyStartFragment target = this.target;
    // target is cleared before anything else, so a second unbind call fails this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code sees null views, which is why the web view callbacks check the
    // progress bar for null.
    target.topBarLayout = null;
    target.survey_web = null;
    target.mRectProgressBar = null;
    target.set_time_rela = null;
    target.rl_survey_start = null;
    target.set_time_text = null;
    target.set_time_image = null;
    target.begin_text = null;
    target.agian_text = null;
    target.qmui_window_layout = null;
    target.tv_survey = null;

    // Removing each listener drops the fragment reference that the listener holds through target.
    setTimeImageClick.setOnClickListener(null);
    setTimeImageClick = null;

    beginTextClick.setOnClickListener(null);
    beginTextClick = null;

    agianTextClick.setOnClickListener(null);
    agianTextClick = null;

    tvSurveyClick.setOnClickListener(null);
    tvSurveyClick = null;
  }
}
