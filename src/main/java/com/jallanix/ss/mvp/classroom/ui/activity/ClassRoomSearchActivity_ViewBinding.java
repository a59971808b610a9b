/*
 * Looks up the five views of ClassRoomSearchActivity's layout into its fields and clears them on
 * unbind. A missing id or a wrong view class fails in the constructor. A second unbind throws
 * because target is already null.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ClassRoomSearchActivity_ViewBinding implements Unbinder {
  private ClassRoomSearchActivity target;

  @UiThread
  public ClassRoomSearchActivity_ViewBinding(ClassRoomSearchActivity target) {
    // Defaults the lookup root to the window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomSearchActivity_ViewBinding(ClassRoomSearchActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.tvSearchEmpty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'tvSearchEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomSearchActivity target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the fields bound above are nulled; a field left out here would keep its view after
    // unbind.
    target.topbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvSearch = null;
    target.tvSearchEmpty = null;
  }
}
