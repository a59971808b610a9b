/*
 * Binds ScanActivity's back icon and photo-album label from a root view and routes clicks on both
 * to the activity's single onClick handler. The two views are kept in their own fields so unbind
 * can detach their listeners. unbind clears the target first, so a second call fails.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view7f0903f7;

  private View view7f090a40;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0903f7 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one already handled.
    // doClick passes the clicked view on, so onClick tells the back icon and the album label apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onClick'");
    target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
    view7f090a40 = view;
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
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhotoAlbum = null;

    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f090a40.setOnClickListener(null);
    view7f090a40 = null;
  }
}
