/*
 * Binds the fragment's top bar, list and two text buttons from its root view and routes clicks on
 * both buttons to the fragment's onClick, which tells them apart by view id. The constructor sets
 * the fields and listeners, and unbind undoes them and may run only once. The two button views are
 * kept here so their listeners can still be removed after the fragment's fields are cleared.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherSwitchSpeakerFragment_ViewBinding implements Unbinder {
  private TeacherSwitchSpeakerFragment target;

  private View tvAddTeacherView;

  private View tvSwitchSpeakerView;

  @UiThread
  public TeacherSwitchSpeakerFragment_ViewBinding(final TeacherSwitchSpeakerFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // findRequiredView throws with a message naming the field and method when the layout lacks the
    // id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_add_teacher, "field 'tvAddTeacher' and method 'onClick'");
    target.tvAddTeacher = Utils.castView(view, R.id.tv_add_teacher, "field 'tvAddTeacher'", TextView.class);
    tvAddTeacherView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the add button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerSpeaker = Utils.findRequiredViewAsType(source, R.id.rv_speaker, "field 'mRecyclerSpeaker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_speaker, "field 'tvSwitchSpeaker' and method 'onClick'");
    target.tvSwitchSpeaker = Utils.castView(view, R.id.tv_switch_speaker, "field 'tvSwitchSpeaker'", TextView.class);
    tvSwitchSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSwitchSpeakerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvAddTeacher = null;
    target.mRecyclerSpeaker = null;
    target.tvSwitchSpeaker = null;

    // Removing the listeners drops the views' references to the fragment through these click
    // handlers.
    tvAddTeacherView.setOnClickListener(null);
    tvAddTeacherView = null;
    tvSwitchSpeakerView.setOnClickListener(null);
    tvSwitchSpeakerView = null;
  }
}
