/*
 * Binds TeacherShakeFragment's layout views into its fields and sends clicks on tv_create and
 * iv_empty_create to its onClick; unbind clears the fields and detaches both listeners. Each
 * required lookup throws if its id is missing from the source view or the view found has another
 * type.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherShakeFragment_ViewBinding implements Unbinder {
  private TeacherShakeFragment target;

  /**
   * These keep the two clickable views until unbind, which needs them after the fragment's fields
   * are already null.
   */
  private View view2131428688;

  private View view2131427947;

  @UiThread
  public TeacherShakeFragment_ViewBinding(final TeacherShakeFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // The view is found untyped so it can be both cast into tvCreate and stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view2131428688 = view;
    // Both listeners forward the tapped view to the same onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerShake = Utils.findRequiredViewAsType(source, R.id.rv_shake, "field 'mRecyclerShake'", RecyclerView.class);
    target.llShake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'llShake'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_empty_create, "field 'iv_empty_create' and method 'onClick'");
    target.iv_empty_create = Utils.castView(view, R.id.iv_empty_create, "field 'iv_empty_create'", ImageView.class);
    view2131427947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRecyCircle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherShakeFragment target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvCreate = null;
    target.mRecyclerShake = null;
    target.llShake = null;
    target.llEmpty = null;
    target.iv_empty_create = null;
    target.mRecyCircle = null;

    // Listeners are detached through the stored views, and those references are then dropped.
    view2131428688.setOnClickListener(null);
    view2131428688 = null;
    view2131427947.setOnClickListener(null);
    view2131427947 = null;
  }
}
