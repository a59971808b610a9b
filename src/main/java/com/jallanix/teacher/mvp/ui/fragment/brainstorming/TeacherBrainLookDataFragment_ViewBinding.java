/*
 * Binds the TeacherBrainLookDataFragment layout's views into the fragment's fields, finding each
 * by id in the source view and casting it to the field's type. It also sends tv_screen's clicks to
 * the fragment's onClick. That clickable view is kept in view7f0805a7 so unbind can remove its
 * listener. unbind clears every bound field and may be called only once.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherBrainLookDataFragment_ViewBinding implements Unbinder {
  private TeacherBrainLookDataFragment target;

  private View view7f0805a7;

  /**
   * The constructor touches views, so it must run on the main thread.
   */
  @UiThread
  public TeacherBrainLookDataFragment_ViewBinding(final TeacherBrainLookDataFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view7f0805a7 = view;
    // The listener captures target, so clicks keep reaching the fragment until unbind sets the
    // listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editThemeName = Utils.findRequiredViewAsType(source, R.id.edit_theme_name, "field 'editThemeName'", EditText.class);
    target.ivThemeImage = Utils.findRequiredViewAsType(source, R.id.iv_theme_image, "field 'ivThemeImage'", ImageView.class);
    target.ivRemoveImage = Utils.findRequiredViewAsType(source, R.id.iv_remove_image, "field 'ivRemoveImage'", ImageView.class);
    target.includeTipView = Utils.findRequiredViewAsType(source, R.id.include_tip_view, "field 'includeTipView'", LinearLayout.class);
    target.tvTipNoSetData = Utils.findRequiredViewAsType(source, R.id.tv_tip_no_set_data, "field 'tvTipNoSetData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherBrainLookDataFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvScreen = null;
    target.editThemeName = null;
    target.ivThemeImage = null;
    target.ivRemoveImage = null;
    target.includeTipView = null;
    target.tvTipNoSetData = null;

    view7f0805a7.setOnClickListener(null);
    view7f0805a7 = null;
  }
}
