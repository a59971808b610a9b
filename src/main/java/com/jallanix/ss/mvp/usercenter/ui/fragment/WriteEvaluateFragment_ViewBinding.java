/*
 * Ties WriteEvaluateFragment's four view fields to the inflated layout and sets up the submit
 * click, then undoes both in unbind. The submit view is kept in its own field because unbind must
 * remove its listener after clearing the fragment fields. unbind may run only once.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar, star bar, comment box and submit button of WriteEvaluateFragment; a click on
 * the submit button goes to target.onSubmitClick.
 */
public class WriteEvaluateFragment_ViewBinding implements Unbinder {
  private WriteEvaluateFragment target;

  /**
   * Kept so that unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View view_tv_write_evaluate_submit;

  @UiThread
  public WriteEvaluateFragment_ViewBinding(final WriteEvaluateFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.rbWriteEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_write_evaluate, "field 'rbWriteEvaluate'", RatingBar.class);
    target.etWriteEvaluate = Utils.findRequiredViewAsType(source, R.id.et_write_evaluate, "field 'etWriteEvaluate'", EditText.class);
    // The view is found as a plain View first, so the same object can be cast to TextView for the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_write_evaluate_submit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_write_evaluate_submit, "field 'tvSubmit'", TextView.class);
    view_tv_write_evaluate_submit = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so a fast double tap normally reaches onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.rbWriteEvaluate = null;
    target.etWriteEvaluate = null;
    target.tvSubmit = null;

    view_tv_write_evaluate_submit.setOnClickListener(null);
    view_tv_write_evaluate_submit = null;
  }
}
