/*
 * Finds the grouping fragment's views by resource id in the inflated source view and assigns them
 * to its fields. The minus, plus, random group and refresh views also get click listeners that
 * forward to the fragment's onClick. The constructor does all the binding on the UI thread. unbind
 * undoes it by nulling every field and removing the four listeners, and it fails if called twice.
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

public class TeacherRandomGroupingFragment_ViewBinding implements Unbinder {
  private TeacherRandomGroupingFragment target;

  /**
   * The clickable views are also held here, so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvLessView;

  private View tvPlusView;

  private View tvRandomGroupView;

  private View tvRefrishView;

  @UiThread
  public TeacherRandomGroupingFragment_ViewBinding(TeacherRandomGroupingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the layout
    // or the view is of another type.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    // Looked up as a plain View so one reference can be cast into the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_less, "field 'tv_less' and method 'onClick'");
    target.tv_less = Utils.castView(view, R.id.tv_less, "field 'tv_less'", TextView.class);
    tvLessView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap on the stepper changes the size once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tv_plus' and method 'onClick'");
    target.tv_plus = Utils.castView(view, R.id.tv_plus, "field 'tv_plus'", TextView.class);
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random_group, "field 'tv_random_group' and method 'onClick'");
    target.tv_random_group = Utils.castView(view, R.id.tv_random_group, "field 'tv_random_group'", TextView.class);
    tvRandomGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refrish, "field 'tv_refrish' and method 'onClick'");
    target.tv_refrish = Utils.castView(view, R.id.tv_refrish, "field 'tv_refrish'", TextView.class);
    tvRefrishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_number_groups = Utils.findRequiredViewAsType(source, R.id.tv_number_groups, "field 'tv_number_groups'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherRandomGroupingFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.tv_less = null;
    target.tv_num = null;
    target.tv_plus = null;
    target.tv_random_group = null;
    target.tv_refrish = null;
    target.tv_all_num = null;
    target.tv_number_groups = null;

    // Detaching the listeners releases the anonymous classes that keep a reference to the
    // fragment.
    tvLessView.setOnClickListener(null);
    tvLessView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    tvRandomGroupView.setOnClickListener(null);
    tvRandomGroupView = null;
    tvRefrishView.setOnClickListener(null);
    tvRefrishView = null;
  }
}
