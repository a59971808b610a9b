/*
 * Connects a MineCalendarFragment to its inflated layout. The constructor finds the top bar, the
 * month and year labels, the calendar widget and the RecyclerView by id, and stores each one in a
 * field of the fragment. It then attaches debounced click listeners to the left and right arrow
 * views, and both listeners forward to the fragment's onClick. unbind undoes all of this, and it
 * can run only once for each binding.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.necer.calendar.Miui9Calendar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MineCalendarFragment target;

  /**
   * Kept only so unbind can remove the listener from the left arrow view.
   */
  private View calendarLeftView;

  private View calendarRightView;

  @UiThread
  public MineCalendarFragment_ViewBinding(MineCalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mTvTitleMonth = Utils.findRequiredViewAsType(source, R.id.tv_title_month, "field 'mTvTitleMonth'", TextView.class);
    target.mTvTitleYear = Utils.findRequiredViewAsType(source, R.id.tv_title_year, "field 'mTvTitleYear'", TextView.class);
    target.mMiuCalendar = Utils.findRequiredViewAsType(source, R.id.mMiuCalendar, "field 'mMiuCalendar'", Miui9Calendar.class);
    target.mRecyclerCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'mRecyclerCalendar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar_left, "method 'onClick'");
    calendarLeftView = view;
    // Both arrows call the same target.onClick and pass the clicked view along, and
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_right, "method 'onClick'");
    calendarRightView = view;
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
    MineCalendarFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvTitleMonth = null;
    target.mTvTitleYear = null;
    target.mMiuCalendar = null;
    target.mRecyclerCalendar = null;

    // Detaching the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer hold it.
    calendarLeftView.setOnClickListener(null);
    calendarLeftView = null;
    calendarRightView.setOnClickListener(null);
    calendarRightView = null;
  }
}
