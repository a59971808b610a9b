/*
 * Binds the views of TeacherSettingFragment's layout into its fields and sends clicks on eight of
 * them to the fragment's single onClick; unbind later reverses both steps. The constructor looks
 * each view up by id inside the source view and writes it straight into the fragment's field. Each
 * clickable view is also kept in a field of its own, because unbind clears the fragment's fields
 * first and still needs those views to remove their listeners. The constructor must run before
 * unbind, and unbind may run only once per binding.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.suke.widget.SwitchButton;

public class TeacherSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private TeacherSettingFragment target;

  /**
   * Each of these fields keeps one clickable view alive until unbind, so its listener can be
   * detached even after the fragment's own field has been cleared.
   */
  private View view2131427314;

  private View view2131427323;

  private View view2131427329;

  private View view2131427333;

  private View view2131427339;

  private View view2131427342;

  private View view2131427345;

  private View view2131428662;

  /**
   * The source view must already contain every id looked up here; a required lookup that finds
   * nothing, or finds a view of another type, throws instead of leaving a null field.
   */
  @UiThread
  public TeacherSettingFragment_ViewBinding(final TeacherSettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first so it can be stored and given a
    // listener, and then cast into the fragment's typed field.
    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvContentMain = Utils.findRequiredViewAsType(source, R.id.tv_content_main, "field 'tvContentMain'", TextView.class);
    target.ivRightMian = Utils.findRequiredViewAsType(source, R.id.iv_right_mian, "field 'ivRightMian'", ImageView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_set_main, "field 'llSetMain' and method 'onClick'");
    target.llSetMain = Utils.castView(view, R.id.ll_set_main, "field 'llSetMain'", LinearLayout.class);
    view2131427339 = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, which
    // forwards the tapped view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the fragment has to tell the eight sources
        // apart by the id of the view passed in.
        target.onClick(p0);
      }
    });
    target.tvContentLive = Utils.findRequiredViewAsType(source, R.id.tv_content_live, "field 'tvContentLive'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.tvContentFp = Utils.findRequiredViewAsType(source, R.id.tv_content_fp, "field 'tvContentFp'", TextView.class);
    target.ivRightFp = Utils.findRequiredViewAsType(source, R.id.iv_right_fp, "field 'ivRightFp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_fp, "field 'llSetFp' and method 'onClick'");
    target.llSetFp = Utils.castView(view, R.id.ll_set_fp, "field 'llSetFp'", LinearLayout.class);
    view2131427329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here a text view is clickable in its own right, separate from the row ll_set_share that is
    // bound below it.
    view = Utils.findRequiredView(source, R.id.tv_content_share, "field 'tvContentShare' and method 'onClick'");
    target.tvContentShare = Utils.castView(view, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
    view2131428662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightShare = Utils.findRequiredViewAsType(source, R.id.iv_right_share, "field 'ivRightShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_share, "field 'llSetShare' and method 'onClick'");
    target.llSetShare = Utils.castView(view, R.id.ll_set_share, "field 'llSetShare'", LinearLayout.class);
    view2131427333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_merge, "field 'tvContentMerge' and method 'onClick'");
    target.tvContentMerge = Utils.castView(view, R.id.tv_content_merge, "field 'tvContentMerge'", TextView.class);
    view2131427323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightMerge = Utils.findRequiredViewAsType(source, R.id.iv_right_merge, "field 'ivRightMerge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_merge, "field 'llSetMerge' and method 'onClick'");
    target.llSetMerge = Utils.castView(view, R.id.ll_set_merge, "field 'llSetMerge'", LinearLayout.class);
    view2131427342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightSet = Utils.findRequiredViewAsType(source, R.id.iv_right_set, "field 'ivRightSet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    view2131427345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_over, "field 'tvClassOver' and method 'onClick'");
    target.tvClassOver = Utils.castView(view, R.id.tv_class_over, "field 'tvClassOver'", TextView.class);
    view2131427314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display content get no listener and no stored field, so unbind only has to
    // null them in the fragment.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvMerge = Utils.findRequiredViewAsType(source, R.id.tv_merge, "field 'tvMerge'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSettingFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the
    // fragment.
    this.target = null;

    // Nulling each field stops the fragment from holding on to views after they are unbound.
    target.ivUserAvatar = null;
    target.tvContentMain = null;
    target.ivRightMian = null;
    target.llSetMain = null;
    target.tvContentLive = null;
    target.switchButton = null;
    target.tvContentFp = null;
    target.ivRightFp = null;
    target.llSetFp = null;
    target.tvContentShare = null;
    target.ivRightShare = null;
    target.llSetShare = null;
    target.tvContentMerge = null;
    target.ivRightMerge = null;
    target.llSetMerge = null;
    target.ivRightSet = null;
    target.llSet = null;
    target.tvClassOver = null;
    target.tvMain = null;
    target.tvLive = null;
    target.tvFp = null;
    target.tvShare = null;
    target.tvMerge = null;
    target.tvSet = null;

    // Listeners are removed through the stored views, because the fragment's matching fields were
    // set to null just above.
    view2131427339.setOnClickListener(null);
    view2131427339 = null;
    view2131427329.setOnClickListener(null);
    view2131427329 = null;
    view2131428662.setOnClickListener(null);
    view2131428662 = null;
    view2131427333.setOnClickListener(null);
    view2131427333 = null;
    view2131427323.setOnClickListener(null);
    view2131427323 = null;
    view2131427342.setOnClickListener(null);
    view2131427342 = null;
    view2131427345.setOnClickListener(null);
    view2131427345 = null;
    view2131427314.setOnClickListener(null);
    view2131427314 = null;
  }
}
