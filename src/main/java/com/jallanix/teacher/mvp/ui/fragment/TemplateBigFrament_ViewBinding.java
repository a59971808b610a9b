/*
 * ButterKnife binding that looks up the four views by id and assigns them to the fragment's
 * fields. unbind nulls those fields so the fragment no longer holds the view tree.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uk.co.senab2.photoview2.PhotoView;

public class TemplateBigFrament_ViewBinding implements Unbinder {
  private TemplateBigFrament target;

  @UiThread
  public TemplateBigFrament_ViewBinding(TemplateBigFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has another type. The
    // quoted field name goes into that error.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img_big_phontoview, "field 'mPhotoView'", PhotoView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.mTvUsening = Utils.findRequiredViewAsType(source, R.id.tv_usening, "field 'mTvUsening'", TextView.class);
    target.mBottomRelative = Utils.findRequiredViewAsType(source, R.id.bottom_relative, "field 'mBottomRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateBigFrament target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.topbar = null;
    target.mTvUsening = null;
    target.mBottomRelative = null;
  }
}
