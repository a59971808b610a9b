/*
 * Binds the views of an inflated layout into the fields of a CreateCouresArrangementFragment and
 * routes seven clickable views to the fragment's one onClick handler. The constructor looks up
 * each view by resource id in `source`. Each lookup throws with its description string if the id
 * is missing or the view has the wrong type. The clickable views are also kept in this object's
 * own fields, so that unbind can later remove their listeners. The constructor has to run on the
 * UI thread before the fragment reads any bound field. unbind then clears every field it set, and
 * it may be called only once.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.suke.widget.SwitchButton;

public class CreateCouresArrangementFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private CreateCouresArrangementFragment target;

  /**
   * The seven clickable views below are held here only so unbind can remove their listeners,
   * because only some of them have a field on the fragment.
   */
  private View schoolParentClickView;

  private View courseParentClickView;

  private View mainClassRoomClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View releaseClickView;

  private View combineClassRoomClickView;

  @UiThread
  public CreateCouresArrangementFragment_ViewBinding(final CreateCouresArrangementFragment target,
      View source) {
    this.target = target;

    target.hostTv = Utils.findRequiredViewAsType(source, R.id.hello_host_tv, "field 'hostTv'", TextView.class);
    // A scratch variable reused for every view that needs both a typed fragment field and a click
    // listener, so each view is looked up only once.
    View view;
    // This lookup is untyped so the same View can be cast for the field and also get a listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_school_type_tv, "field 'schoolParent' and method 'onClick'");
    target.schoolParent = Utils.castView(view, R.id.ll_school_type_tv, "field 'schoolParent'", LinearLayout.class);
    schoolParentClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method, so the fragment must tell the sources apart
        // by the id of `p0`.
        target.onClick(p0);
      }
    });
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'schoolNameTv'", TextView.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'courseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_type_tv, "field 'courseParent' and method 'onClick'");
    target.courseParent = Utils.castView(view, R.id.ll_course_type_tv, "field 'courseParent'", LinearLayout.class);
    courseParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseMoreImg = Utils.findRequiredViewAsType(source, R.id.course_more_img, "field 'courseMoreImg'", ImageView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'unitName'", EditText.class);
    target.areaTypeRadio = Utils.findRequiredViewAsType(source, R.id.area_type_rg, "field 'areaTypeRadio'", RadioGroup.class);
    target.classRoomParent = Utils.findRequiredViewAsType(source, R.id.class_room_parent_layout, "field 'classRoomParent'", LinearLayout.class);
    target.netWorkParent = Utils.findRequiredViewAsType(source, R.id.ll_course_network_parent, "field 'netWorkParent'", LinearLayout.class);
    target.fieldParent = Utils.findRequiredViewAsType(source, R.id.ll_field_parent, "field 'fieldParent'", LinearLayout.class);
    target.classRoomButton = Utils.findRequiredViewAsType(source, R.id.area_class_room_rb, "field 'classRoomButton'", RadioButton.class);
    target.netWorkButton = Utils.findRequiredViewAsType(source, R.id.area_network_rb, "field 'netWorkButton'", RadioButton.class);
    target.netWorkRadio = Utils.findRequiredViewAsType(source, R.id.ll_course_network_rg, "field 'netWorkRadio'", RadioGroup.class);
    target.liveButton = Utils.findRequiredViewAsType(source, R.id.network_live_rb, "field 'liveButton'", RadioButton.class);
    target.smallClassButton = Utils.findRequiredViewAsType(source, R.id.network_small_class_rb, "field 'smallClassButton'", RadioButton.class);
    target.main_classroom_tv = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'main_classroom_tv'", TextView.class);
    // `ll_classroom` is the third clickable view; it is bound the same way as the school and
    // course rows.
    view = Utils.findRequiredView(source, R.id.ll_classroom, "field 'mainClassRoomParent' and method 'onClick'");
    target.mainClassRoomParent = Utils.castView(view, R.id.ll_classroom, "field 'mainClassRoomParent'", LinearLayout.class);
    mainClassRoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classroomMore = Utils.findRequiredViewAsType(source, R.id.classroom_more_icon, "field 'classroomMore'", ImageView.class);
    target.mergeClassRoomTv = Utils.findRequiredViewAsType(source, R.id.combine_class_rooms_tv, "field 'mergeClassRoomTv'", TextView.class);
    target.mergeSetTv = Utils.findRequiredViewAsType(source, R.id.merge_setting_tv, "field 'mergeSetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onClick'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onClick'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.image_starttime = Utils.findRequiredViewAsType(source, R.id.image_starttime, "field 'image_starttime'", ImageView.class);
    target.image_endtime = Utils.findRequiredViewAsType(source, R.id.image_endtime, "field 'image_endtime'", ImageView.class);
    // The release button is cast to Button rather than LinearLayout, so a layout change to another
    // widget type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'releaseBtn' and method 'onClick'");
    target.releaseBtn = Utils.castView(view, R.id.btn_release, "field 'releaseBtn'", Button.class);
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.share_circle_switch_button, "field 'switchButton'", SwitchButton.class);
    // This view gets a listener but no fragment field, so unbind only has to remove its listener
    // and has nothing to null on the target.
    view = Utils.findRequiredView(source, R.id.combine_class_room_ll, "method 'onClick'");
    combineClassRoomClickView = view;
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
    CreateCouresArrangementFragment target = this.target;
    // A second call throws IllegalStateException, so the owner must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above trips even if a later step throws.
    this.target = null;

    // Nulling each field stops the fragment from holding on to a destroyed view hierarchy. Any
    // code that reads these fields after unbind will get null.
    target.hostTv = null;
    target.schoolParent = null;
    target.schoolNameTv = null;
    target.courseNameTv = null;
    target.courseParent = null;
    target.courseMoreImg = null;
    target.unitName = null;
    target.areaTypeRadio = null;
    target.classRoomParent = null;
    target.netWorkParent = null;
    target.fieldParent = null;
    target.classRoomButton = null;
    target.netWorkButton = null;
    target.netWorkRadio = null;
    target.liveButton = null;
    target.smallClassButton = null;
    target.main_classroom_tv = null;
    target.mainClassRoomParent = null;
    target.classroomMore = null;
    target.mergeClassRoomTv = null;
    target.mergeSetTv = null;
    target.ll_start_time = null;
    target.ll_end_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.qmuiParent = null;
    target.mTopBar = null;
    target.image_starttime = null;
    target.image_endtime = null;
    target.releaseBtn = null;
    target.switchButton = null;

    // Removing each listener drops the anonymous listener's reference to the target fragment. The
    // holder field is then nulled as well.
    schoolParentClickView.setOnClickListener(null);
    schoolParentClickView = null;
    courseParentClickView.setOnClickListener(null);
    courseParentClickView = null;
    mainClassRoomClickView.setOnClickListener(null);
    mainClassRoomClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    combineClassRoomClickView.setOnClickListener(null);
    combineClassRoomClickView = null;
  }
}
