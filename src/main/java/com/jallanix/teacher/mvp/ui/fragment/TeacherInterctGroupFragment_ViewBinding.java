/*
 * A binder for TeacherInterctGroupFragment that binds no fields or listeners. The View constructor
 * forwards to the Context constructor, and unbind releases nothing, so repeated unbind calls do
 * not throw.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class TeacherInterctGroupFragment_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public TeacherInterctGroupFragment_ViewBinding(TeacherInterctGroupFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public TeacherInterctGroupFragment_ViewBinding(TeacherInterctGroupFragment target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
