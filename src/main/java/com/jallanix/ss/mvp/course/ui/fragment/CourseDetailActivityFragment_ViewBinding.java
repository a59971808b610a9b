/*
 * Connects a CourseDetailActivityFragment to its inflated layout. The constructor finds each
 * required view in the source tree and writes it into a fragment field. It also sends clicks on
 * the three tab rows and the upload frame to the fragment's onClick. unbind later clears those
 * fields and listeners, and it may run only once per binding.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;

/**
 * Holds the fragment until unbind; a null target marks the binding as already released.
 */
public class CourseDetailActivityFragment_ViewBinding implements Unbinder {
  private CourseDetailActivityFragment target;

  /**
   * These four fields keep each clickable view so unbind can detach its listener after the
   * fragment's fields are set to null.
   */
  private View liveLayoutView;

  private View noBeginLayoutView;

  private View reminisceLayoutView;

  private View uploadFileView;

  @UiThread
  public CourseDetailActivityFragment_ViewBinding(final CourseDetailActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the layout has no view with this id, and the description string names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'lineLive' and method 'onClick'");
    target.lineLive = Utils.castView(view, R.id.ll_live, "field 'lineLive'", LinearLayout.class);
    liveLayoutView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, which must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_begin, "field 'lineNoBegin' and method 'onClick'");
    target.lineNoBegin = Utils.castView(view, R.id.ll_no_begin, "field 'lineNoBegin'", LinearLayout.class);
    noBeginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reminisce, "field 'lineReminisce' and method 'onClick'");
    target.lineReminisce = Utils.castView(view, R.id.ll_reminisce, "field 'lineReminisce'", LinearLayout.class);
    reminisceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored in fields; no listener is attached to them here.
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvNoBegin = Utils.findRequiredViewAsType(source, R.id.tv_no_begin, "field 'tvNoBegin'", TextView.class);
    target.tvReminisce = Utils.findRequiredViewAsType(source, R.id.tv_reminisce, "field 'tvReminisce'", TextView.class);
    target.viewLive = Utils.findRequiredView(source, R.id.view_live, "field 'viewLive'");
    target.viewNoBegin = Utils.findRequiredView(source, R.id.view_no_begin, "field 'viewNoBegin'");
    target.viewReminisce = Utils.findRequiredView(source, R.id.view_reminisce, "field 'viewReminisce'");
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvLiveCourse = Utils.findRequiredViewAsType(source, R.id.rv_live_course, "field 'mRvLiveCourse'", RecyclerView.class);
    // The cast fails unless the view at this id is of this class or a subclass of it.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    view = Utils.findRequiredView(source, R.id.frame_upload_file, "field 'frame_upload_file' and method 'onClick'");
    target.frame_upload_file = Utils.castView(view, R.id.frame_upload_file, "field 'frame_upload_file'", FrameLayout.class);
    uploadFileView = view;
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
    CourseDetailActivityFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before clearing so the check above trips on any later call.
    this.target = null;

    target.lineLive = null;
    target.lineNoBegin = null;
    target.lineReminisce = null;
    target.tvLive = null;
    target.tvNoBegin = null;
    target.tvReminisce = null;
    target.viewLive = null;
    target.viewNoBegin = null;
    target.viewReminisce = null;
    target.pullRefreshLayout = null;
    target.mRvLiveCourse = null;
    target.empty_layout = null;
    target.frame_upload_file = null;

    // Removing the listeners stops a later click from calling onClick on a fragment whose view
    // fields are now null.
    liveLayoutView.setOnClickListener(null);
    liveLayoutView = null;
    noBeginLayoutView.setOnClickListener(null);
    noBeginLayoutView = null;
    reminisceLayoutView.setOnClickListener(null);
    reminisceLayoutView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
  }
}
