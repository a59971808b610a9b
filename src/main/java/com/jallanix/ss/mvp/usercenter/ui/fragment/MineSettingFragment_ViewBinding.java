/*
 * Connects MineSettingFragment's view fields to views found in the inflated layout, and clears
 * them again. The constructor must run on the UI thread with the fragment's root view as source.
 * unbind may be called only once: it drops the fragment reference first and then nulls each field,
 * so a second call hits the null check and throws IllegalStateException.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar, the settings list and the logout button; any absent id throws when binding,
 * naming the field.
 */
public class MineSettingFragment_ViewBinding implements Unbinder {
  private MineSettingFragment target;

  @UiThread
  public MineSettingFragment_ViewBinding(MineSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also throws if the view exists but is not of the requested class.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mRecyclerView = null;
    target.tvLogout = null;
  }
}
