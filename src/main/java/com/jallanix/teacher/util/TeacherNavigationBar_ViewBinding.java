/*
 * Binds ten child views of a TeacherNavigationBar to the bar's fields and sends clicks on nine of
 * them to the bar's onClick(View). ButterKnife.bind(this) in the bar creates an instance of this
 * class with the bar as both the target and the search root. Each clickable view is looked up,
 * cast, saved privately and given a debouncing listener; tv_teacher is only looked up and cast.
 * unbind clears all ten fields on the bar and removes the nine listeners. Because it nulls target
 * first, a second call throws IllegalStateException, which is why the bar drops its Unbinder after
 * calling it.
 */
package com.jallanix.teacher.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;

public class TeacherNavigationBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on this to refuse a second run.
   */
  private TeacherNavigationBar target;

  /**
   * The saved click views let unbind detach listeners after the bar's fields have been nulled;
   * tvTeacher has no such field because it gets no listener.
   */
  private View ivBackClickView;
  private View llStatusClickView;
  private View tvTitleClickView;
  private View ivLiveStatusClickView;
  private View tvNoStartClickView;
  private View tvStartActionClickView;
  private View llRightStatusClickView;
  private View tvTimeClickView;
  private View ivDataClickView;

  @UiThread
  public TeacherNavigationBar_ViewBinding(TeacherNavigationBar target) {
    // Uses the bar itself as the root, so every id must be present in the layout that the bar
    // inflated into itself.
    this(target, target);
  }

  @UiThread
  public TeacherNavigationBar_ViewBinding(final TeacherNavigationBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing. Because TeacherNavigationBar binds right
    // after inflating, a layout without any of these ids fails inside the bar's constructor.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every listener forwards to the one onClick, which tells views apart by id;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    llStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liveStatus, "field 'ivLiveStatus' and method 'onClick'");
    target.ivLiveStatus = Utils.castView(view, R.id.iv_liveStatus, "field 'ivLiveStatus'", ImageView.class);
    ivLiveStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noStart, "field 'tvNoStart' and method 'onClick'");
    target.tvNoStart = Utils.castView(view, R.id.tv_noStart, "field 'tvNoStart'", TextView.class);
    tvNoStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startAction, "field 'tvStartAction' and method 'onClick'");
    target.tvStartAction = Utils.castView(view, R.id.tv_startAction, "field 'tvStartAction'", TextView.class);
    tvStartActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rightStatus, "field 'llRightStatus' and method 'onClick'");
    target.llRightStatus = Utils.castView(view, R.id.ll_rightStatus, "field 'llRightStatus'", LinearLayout.class);
    llRightStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_teacher is looked up and cast in a single call and gets no click listener, in line with
    // its absence from the bar's @OnClick list.
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_data, "field 'ivData' and method 'onClick'");
    target.ivData = Utils.castView(view, R.id.iv_data, "field 'ivData'", ImageView.class);
    ivDataClickView = view;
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
    // The local copy keeps the old target for the clearing below, and the field is nulled first so
    // the guard above rejects any later call.
    TeacherNavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields on the bar become null, which is why setUnitTimeLength has to check
    // tvTime before using it.
    target.ivBack = null;
    target.llStatus = null;
    target.tvTitle = null;
    target.ivLiveStatus = null;
    target.tvNoStart = null;
    target.tvStartAction = null;
    target.llRightStatus = null;
    target.tvTime = null;
    target.tvTeacher = null;
    target.ivData = null;

    // Removing listeners through the saved views drops each anonymous listener's reference to the
    // bar.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llStatusClickView.setOnClickListener(null);
    llStatusClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    ivLiveStatusClickView.setOnClickListener(null);
    ivLiveStatusClickView = null;
    tvNoStartClickView.setOnClickListener(null);
    tvNoStartClickView = null;
    tvStartActionClickView.setOnClickListener(null);
    tvStartActionClickView = null;
    llRightStatusClickView.setOnClickListener(null);
    llRightStatusClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    ivDataClickView.setOnClickListener(null);
    ivDataClickView = null;
  }
}
