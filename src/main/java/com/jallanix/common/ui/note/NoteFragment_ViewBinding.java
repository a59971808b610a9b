/*
 * ButterKnife binding for NoteFragment: the constructor looks up five views in the inflated layout
 * by id and assigns them to the fragment's fields, and unbind sets those fields back to null.
 */
package com.jallanix.common.ui.note;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  @UiThread
  public NoteFragment_ViewBinding(NoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing or of another type,
    // so the layout must contain all five ids with these view classes.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'groupView'", FrameLayout.class);
    target.paletteview = Utils.findRequiredViewAsType(source, R.id.paletteview, "field 'paletteview'", PaletteView.class);
    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting_view, "field 'settingView'", NoteSettingView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", NoteBackgroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.groupView = null;
    target.paletteview = null;
    target.settingView = null;
    target.backgroundView = null;
  }
}
