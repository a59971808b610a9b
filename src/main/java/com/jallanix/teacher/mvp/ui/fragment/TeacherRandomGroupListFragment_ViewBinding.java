/*
 * Looks up the group list fragment's views by resource id in the inflated source view and stores
 * them in the fragment's fields. Clicks on the start, end and return text views are routed to the
 * fragment's single onClick handler. The constructor does all the binding at once on the UI
 * thread. unbind reverses it by nulling each field and detaching the listeners, and it may run
 * only once per binding.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class TeacherRandomGroupListFragment_ViewBinding implements Unbinder {
  private TeacherRandomGroupListFragment target;

  /**
   * Kept so that unbind can still detach this listener after the fragment's own field has been set
   * to null.
   */
  private View tvStartDiscussView;

  private View tvEndDiscussView;

  private View tvReturnView;

  @UiThread
  public TeacherRandomGroupListFragment_ViewBinding(TeacherRandomGroupListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has a different type.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.qmuiwindows_layout = Utils.findRequiredViewAsType(source, R.id.qmuiwindows_layout, "field 'qmuiwindows_layout'", QMUIWindowInsetLayout.class);
    target.rl_start_discuss = Utils.findRequiredViewAsType(source, R.id.rl_start_discuss, "field 'rl_start_discuss'", RelativeLayout.class);
    // Clickable views are fetched first as a plain View, so the same reference can be cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_discuss, "field 'tv_start_discuss' and method 'onClick'");
    target.tv_start_discuss = Utils.castView(view, R.id.tv_start_discuss, "field 'tv_start_discuss'", TextView.class);
    tvStartDiscussView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_discuss, "field 'tv_end_discuss' and method 'onClick'");
    target.tv_end_discuss = Utils.castView(view, R.id.tv_end_discuss, "field 'tv_end_discuss'", TextView.class);
    tvEndDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_discuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'll_discuss'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    tvReturnView = view;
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
    TeacherRandomGroupListFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.recyclerView = null;
    target.qmuiwindows_layout = null;
    target.rl_start_discuss = null;
    target.tv_start_discuss = null;
    target.tv_end_discuss = null;
    target.ll_discuss = null;
    target.tv_return = null;

    // Removing the listeners releases the anonymous classes, each of which holds a reference to
    // the fragment.
    tvStartDiscussView.setOnClickListener(null);
    tvStartDiscussView = null;
    tvEndDiscussView.setOnClickListener(null);
    tvEndDiscussView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
