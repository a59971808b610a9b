/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * those fields again on unbind.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherTestSurveyResultFragment_ViewBinding implements Unbinder {
  private TeacherTestSurveyResultFragment target;

  @UiThread
  public TeacherTestSurveyResultFragment_ViewBinding(TeacherTestSurveyResultFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name goes into that error message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mRectProgressBar = Utils.findRequiredViewAsType(source, R.id.rectProgressBar, "field 'mRectProgressBar'", QMUIProgressBar.class);
    target.survey_web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'survey_web'", NDBaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTestSurveyResultFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, and then its fields are set to null. That is why the fragment's
    // progress callbacks check the bar for null.
    this.target = null;

    target.topBarLayout = null;
    target.mRectProgressBar = null;
    target.survey_web = null;
  }
}
