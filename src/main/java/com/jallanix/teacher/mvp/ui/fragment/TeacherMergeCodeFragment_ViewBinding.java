/*
 * Binds the merge-code fragment's top bar, copy button and code label, and routes clicks on the
 * copy button to the fragment's onClick through a debouncing listener. All three ids are required.
 * unbind clears the fields and detaches the click listener from the stored button view.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherMergeCodeFragment_ViewBinding implements Unbinder {
  private TeacherMergeCodeFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own tvCopy field
   * has been nulled.
   */
  private View tvCopyView;

  @UiThread
  public TeacherMergeCodeFragment_ViewBinding(final TeacherMergeCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The button is looked up once as a plain View, so the same reference serves the cast field,
    // the listener and unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMergeCode = Utils.findRequiredViewAsType(source, R.id.tv_merge_code, "field 'tvMergeCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMergeCodeFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvCopy = null;
    target.tvMergeCode = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
