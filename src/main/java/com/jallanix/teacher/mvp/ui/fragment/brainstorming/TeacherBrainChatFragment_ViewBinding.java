/*
 * Binds the views of the TeacherBrainChatFragment layout into the fragment's fields, and sends
 * clicks on four of them to the fragment's single onClick. The constructor finds each view by id
 * in the source view and casts it to the field's type. It keeps each clickable view in a field of
 * its own, so unbind can later detach that view's listener. unbind may run only once; afterwards
 * the fragment's view fields and the kept views are null.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherBrainChatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a second
   * call.
   */
  private TeacherBrainChatFragment target;

  private View view7f0802b0;

  private View view7f080249;

  private View view7f0805a9;

  private View view7f0805a1;

  @UiThread
  public TeacherBrainChatFragment_ViewBinding(final TeacherBrainChatFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyChatContent = Utils.findRequiredViewAsType(source, R.id.rv_chat_content, "field 'mRecyChatContent'", RecyclerView.class);
    // The description text names both the field and the onClick method, so the failure message for
    // a missing id says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_bullet_screen, "field 'ivBulletScreen' and method 'onClick'");
    target.ivBulletScreen = Utils.castView(view, R.id.iv_bullet_screen, "field 'ivBulletScreen'", ImageView.class);
    view7f0802b0 = view;
    // All four listeners call the same target.onClick, so the fragment must tell the clicks apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_restore, "field 'ivAllRestore' and method 'onClick'");
    target.ivAllRestore = Utils.castView(view, R.id.iv_all_restore, "field 'ivAllRestore'", ImageView.class);
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_tile, "field 'tvModeTile' and method 'onClick'");
    target.tvModeTile = Utils.castView(view, R.id.tv_mode_tile, "field 'tvModeTile'", TextView.class);
    view7f0805a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_brain, "field 'tvFinishBrain' and method 'onClick'");
    target.tvFinishBrain = Utils.castView(view, R.id.tv_finish_brain, "field 'tvFinishBrain'", TextView.class);
    view7f0805a1 = view;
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
    TeacherBrainChatFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyChatContent = null;
    target.ivBulletScreen = null;
    target.ivAllRestore = null;
    target.tvModeTile = null;
    target.tvFinishBrain = null;

    // Each listener captures the target, so removing it stops a kept view from reaching the
    // fragment after unbind.
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
    view7f0805a9.setOnClickListener(null);
    view7f0805a9 = null;
    view7f0805a1.setOnClickListener(null);
    view7f0805a1 = null;
  }
}
