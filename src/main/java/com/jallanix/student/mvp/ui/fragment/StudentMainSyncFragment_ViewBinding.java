/*
 * ButterKnife binding that fills the fragment's six @BindView fields from the inflated layout,
 * fails when a required view is missing or has the wrong type, and sets them back to null on
 * unbind.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.ui.note.PaletteView;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.student.R;

public class StudentMainSyncFragment_ViewBinding implements Unbinder {
  private StudentMainSyncFragment target;

  @UiThread
  public StudentMainSyncFragment_ViewBinding(StudentMainSyncFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout; the quoted field name appears in the error raised when it
    // does not.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sync_recycler, "field 'recyclerView'", RecyclerView.class);
    target.paletteview = Utils.findRequiredViewAsType(source, R.id.draw_paletteView, "field 'paletteview'", PaletteView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", FEmptyViewUtils.class);
    target.sync_vedio = Utils.findRequiredViewAsType(source, R.id.sync_vedio, "field 'sync_vedio'", VideoView.class);
    target.themeIamgeView = Utils.findRequiredViewAsType(source, R.id.mp3_theme, "field 'themeIamgeView'", ImageView.class);
    target.errorIamgeView = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'errorIamgeView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainSyncFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so fragment code that runs later, such as the null
    // checks on sync_vedio in onResume and onDestroy, must not assume they are set.
    target.recyclerView = null;
    target.paletteview = null;
    target.empty_layout = null;
    target.sync_vedio = null;
    target.themeIamgeView = null;
    target.errorIamgeView = null;
  }
}
