/*
 * Looks up CreateCourseDataFragment's views in the inflated layout and stores them in its fields.
 * It routes taps on the cancel, school and create views to the fragment's onClick. unbind reverses
 * this. Each lookup fails with an exception if the id is missing or the view has the wrong type.
 * The three clickable views are also kept here so unbind can detach their listeners after the
 * fragment's fields are cleared.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.suke.widget.SwitchButton;

public class CreateCourseDataFragment_ViewBinding implements Unbinder {
  private CreateCourseDataFragment target;

  /**
   * Kept only so unbind can remove the listener once target.tvCancel is null.
   */
  private View tvCancelView;

  private View tvBelongSchoolView;

  private View tvCreateView;

  @UiThread
  public CreateCourseDataFragment_ViewBinding(final CreateCourseDataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // fast double tap on create does not send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_belong_school, "field 'tvBelongSchool' and method 'onClick'");
    target.tvBelongSchool = Utils.castView(view, R.id.tv_belong_school, "field 'tvBelongSchool'", TextView.class);
    tvBelongSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener; the fragment attaches the switch listener itself in
    // initData.
    target.editCourseName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'editCourseName'", EditText.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCourseDataFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even an unbind that fails partway cannot run
    // twice.
    this.target = null;

    target.tvCancel = null;
    target.tvBelongSchool = null;
    target.tvCreate = null;
    target.editCourseName = null;
    target.mTopBar = null;
    target.switchButton = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvBelongSchoolView.setOnClickListener(null);
    tvBelongSchoolView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
