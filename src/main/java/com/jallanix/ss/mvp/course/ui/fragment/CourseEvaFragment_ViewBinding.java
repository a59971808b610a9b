/*
 * Connects CourseEvaFragment's bound view fields and its tv_sort click handler to the views inside
 * an inflated layout, and undoes that in unbind. The constructor looks up each id under source and
 * casts it to the field's type; a missing id or a wrong type makes Utils throw instead of leaving
 * a field null. Each binding can be unbound once: unbind nulls every bound field, detaches the
 * click listener and rejects a second call.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseEvaFragment_ViewBinding implements Unbinder {
  private CourseEvaFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tvSortView;

  @UiThread
  public CourseEvaFragment_ViewBinding(CourseEvaFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.pbFive = Utils.findRequiredViewAsType(source, R.id.progressBarFive, "field 'pbFive'", ProgressBar.class);
    target.pbFour = Utils.findRequiredViewAsType(source, R.id.progressBarFour, "field 'pbFour'", ProgressBar.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.progressBarThree, "field 'pbThree'", ProgressBar.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'pbTwo'", ProgressBar.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.progressBarOne, "field 'pbOne'", ProgressBar.class);
    target.tv_eva = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'tv_eva'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    // The debouncing listener forwards the click to the fragment's onClick, which opens the sort
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_eva = Utils.findRequiredViewAsType(source, R.id.recycler_eva, "field 'recycler_eva'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.pullRefreshLayout = null;
    target.number = null;
    target.pbFive = null;
    target.pbFour = null;
    target.pbThree = null;
    target.pbTwo = null;
    target.pbOne = null;
    target.tv_eva = null;
    target.tvSort = null;
    target.recycler_eva = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
