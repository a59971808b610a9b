/*
 * Copies views from an inflated course-arrangement settings layout into the fragment's fields and
 * sends clicks on six of them to the fragment's one onClick(View). Those six are the classroom
 * row, the start-time and end-time rows, the cancel and save buttons, and the merge-classroom row,
 * so onClick must tell them apart by the view it receives. The constructor runs on the UI thread
 * against a view tree that has to contain every listed id. unbind undoes it: it nulls each
 * fragment field and detaches each listener, and it can succeed only once.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class CouresArrangeSettingFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CouresArrangeSettingFragment target;

  /**
   * The raw clickable views are kept here, apart from the fragment's typed fields, so unbind can
   * remove their listeners even after those fields are nulled.
   */
  private View llClassroomView;

  private View llStartTimeView;

  private View llEndTimeView;

  private View btnCancelView;

  private View btnSaveView;

  private View llMergerClsromView;

  @UiThread
  public CouresArrangeSettingFragment_ViewBinding(CouresArrangeSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text only names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'tvName'", EditText.class);
    target.activityTtype = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'activityTtype'", TextView.class);
    View view;
    // A clickable view is looked up once and then used twice, cast into the field and given the
    // listener, which is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_classroom, "field 'll_classroom' and method 'onClick'");
    target.ll_classroom = Utils.castView(view, R.id.ll_classroom, "field 'll_classroom'", LinearLayout.class);
    llClassroomView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread after the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity-type row is bound as a field only and gets no click listener, unlike the rows
    // around it.
    target.ll_activity_type = Utils.findRequiredViewAsType(source, R.id.ll_activity_type, "field 'll_activity_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onClick'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onClick'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_classroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // The QMUI container and top bar are looked up and cast the same way as the plain widgets.
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    target.image_classroom = Utils.findRequiredViewAsType(source, R.id.image_classroom, "field 'image_classroom'", ImageView.class);
    target.image_starttime = Utils.findRequiredViewAsType(source, R.id.image_starttime, "field 'image_starttime'", ImageView.class);
    target.image_endtime = Utils.findRequiredViewAsType(source, R.id.image_endtime, "field 'image_endtime'", ImageView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tvMergerNoset = Utils.findRequiredViewAsType(source, R.id.tv_merger_noset, "field 'tvMergerNoset'", TextView.class);
    target.tvMergerCls = Utils.findRequiredViewAsType(source, R.id.tv_merger_cls, "field 'tvMergerCls'", TextView.class);
    target.imageMerger = Utils.findRequiredViewAsType(source, R.id.image_merger, "field 'imageMerger'", ImageView.class);
    // The merge-classroom row is the last of the six views whose clicks reach the fragment's
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_merger_clsrom, "field 'llMergerClsrom' and method 'onClick'");
    target.llMergerClsrom = Utils.castView(view, R.id.ll_merger_clsrom, "field 'llMergerClsrom'", LinearLayout.class);
    llMergerClsromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMergers = Utils.findRequiredViewAsType(source, R.id.tv_mergers, "field 'tvMergers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated unbind reaches the null check and throws instead of running twice.
    CouresArrangeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment stops pointing at a view
    // tree it no longer shows.
    target.tvName = null;
    target.activityTtype = null;
    target.ll_classroom = null;
    target.ll_activity_type = null;
    target.ll_start_time = null;
    target.ll_end_time = null;
    target.tv_classroom = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.qmuiParent = null;
    target.mTopBar = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.ll_save = null;
    target.image_type = null;
    target.image_classroom = null;
    target.image_starttime = null;
    target.image_endtime = null;
    target.ll_header = null;
    target.tv_header = null;
    target.tvMergerNoset = null;
    target.tvMergerCls = null;
    target.imageMerger = null;
    target.llMergerClsrom = null;
    target.tvMergers = null;

    // Each listener captured the fragment, so removing it drops the reference from the old views
    // back to the fragment before the stored view is released.
    llClassroomView.setOnClickListener(null);
    llClassroomView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llMergerClsromView.setOnClickListener(null);
    llMergerClsromView = null;
  }
}
