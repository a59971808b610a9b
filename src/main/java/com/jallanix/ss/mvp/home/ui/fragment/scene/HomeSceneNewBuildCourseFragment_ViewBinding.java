/*
 * Connects the course creation layout to HomeSceneNewBuildCourseFragment's fields through Butter
 * Knife's lookup helpers. The top bar and the name field are only looked up and cast. The school
 * label, the public switch and the confirm button also get debounced click listeners that call the
 * fragment's onClick. unbind clears the fields, detaches those three listeners and throws if it is
 * called a second time.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeSceneNewBuildCourseFragment_ViewBinding implements Unbinder {
  private HomeSceneNewBuildCourseFragment target;

  private View tvBelongSchoolView;

  private View ivOpenView;

  private View tvConfirmView;

  /**
   * Every id must be present in source with the expected view class, or the lookup throws before
   * the binding finishes.
   */
  @UiThread
  public HomeSceneNewBuildCourseFragment_ViewBinding(final HomeSceneNewBuildCourseFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.editCourseName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'editCourseName'", EditText.class);
    // Views that are clicked are looked up, cast and also kept in a field of the binding, so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_belong_school, "field 'tvBelongSchool' and method 'onClick'");
    target.tvBelongSchool = Utils.castView(view, R.id.tv_belong_school, "field 'tvBelongSchool'", TextView.class);
    tvBelongSchoolView = view;
    // A second tap that arrives before the debounce resets is dropped, so only one bottom sheet or
    // one create request is started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first turns any second call into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSceneNewBuildCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and using them again throws
    // NullPointerException.
    target.mTopBar = null;
    target.editCourseName = null;
    target.tvBelongSchool = null;
    target.ivOpen = null;
    target.tvConfirm = null;

    // The listeners capture the fragment, so removing them keeps the old views from holding on to
    // it.
    tvBelongSchoolView.setOnClickListener(null);
    tvBelongSchoolView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
