/*
 * Binds the fragment's views and click handling for ButterKnife. The constructor looks up each
 * view by id in the inflated source and stores it in the matching field of the target. The four
 * clickable views also get a listener that forwards to target.onClick, and the binding keeps a
 * reference to each of them. unbind reverses this: it nulls the target's fields and removes the
 * listeners, and a second call throws because the target is already cleared.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherSetActivityFragment_ViewBinding implements Unbinder {
  private TeacherSetActivityFragment target;

  /**
   * These four references exist only so unbind can remove the listeners after the target's fields
   * are nulled.
   */
  private View tvDateView;

  private View tvTimeView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public TeacherSetActivityFragment_ViewBinding(final TeacherSetActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.editLiveName = Utils.findRequiredViewAsType(source, R.id.edit_live_name, "field 'editLiveName'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // The view is looked up once and used both for the field and for the listener; castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener ignores repeat clicks that arrive before its reset runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tvClassRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    TeacherSetActivityFragment target = this.target;
    // Detects a second unbind, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.editLiveName = null;
    target.tvCourseName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvClassRoom = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removes the forwarding listeners, which hold the fragment, so the views no longer call back
    // into it.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
