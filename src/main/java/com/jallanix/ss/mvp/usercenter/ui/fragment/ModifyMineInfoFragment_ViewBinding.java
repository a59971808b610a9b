/*
 * Binds the modify-info fragment's top bar and its settings list, found under rv_setting, from the
 * inflated layout, and nulls both fields on unbind. The constructor needs the inflated view, and
 * unbind can run once only.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ModifyMineInfoFragment_ViewBinding implements Unbinder {
  private ModifyMineInfoFragment target;

  @UiThread
  public ModifyMineInfoFragment_ViewBinding(ModifyMineInfoFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMineInfoFragment target = this.target;
    // A repeated unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mRecyclerView = null;
  }
}
