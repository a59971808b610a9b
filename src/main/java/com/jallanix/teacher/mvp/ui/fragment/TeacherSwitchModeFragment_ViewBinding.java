/*
 * Connects TeacherSwitchModeFragment to its inflated layout. The constructor finds all eight views
 * the fragment declares, stores them in its fields, and sends taps on the two mode rows to the
 * fragment's onClick. unbind clears the fields and listeners and may run only once. Every lookup
 * is required, so a layout missing any of these ids fails during binding rather than later in the
 * fragment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherSwitchModeFragment_ViewBinding implements Unbinder {
  private TeacherSwitchModeFragment target;

  private View view7f090313;

  private View view7f090314;

  @UiThread
  public TeacherSwitchModeFragment_ViewBinding(final TeacherSwitchModeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // One lookup serves both the field and the click listener. The same view is kept in
    // view7f090313 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_mode_speak, "field 'llModeSpeak' and method 'onClick'");
    target.llModeSpeak = Utils.castView(view, R.id.ll_mode_speak, "field 'llModeSpeak'", LinearLayout.class);
    view7f090313 = view;
    // The debouncing listener lets only the first of several rapid taps reach onClick, which
    // limits repeated mode-switch messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mode_discuss, "field 'llModeDiscuss' and method 'onClick'");
    target.llModeDiscuss = Utils.castView(view, R.id.ll_mode_discuss, "field 'llModeDiscuss'", LinearLayout.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvSpeakThis = Utils.findRequiredViewAsType(source, R.id.tv_speak_this, "field 'tvSpeakThis'", TextView.class);
    target.tvDiscussThis = Utils.findRequiredViewAsType(source, R.id.tv_discuss_this, "field 'tvDiscussThis'", TextView.class);
    target.tvDiscussTitle = Utils.findRequiredViewAsType(source, R.id.tv_discuss_title, "field 'tvDiscussTitle'", TextView.class);
    target.tvDiscussTip = Utils.findRequiredViewAsType(source, R.id.tv_discuss_tip, "field 'tvDiscussTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSwitchModeFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.llModeSpeak = null;
    target.llModeDiscuss = null;
    target.llTip = null;
    target.tvSpeakThis = null;
    target.tvDiscussThis = null;
    target.tvDiscussTitle = null;
    target.tvDiscussTip = null;

    // Each listener captures the fragment, so removing them keeps the views from holding the
    // fragment after unbinding.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
