/*
 * Binds MineCodeFragment's top bar, avatar and sex icons, nickname and region labels, code image
 * and container, download button and second icon to views found by id. It also attaches a
 * debounced click listener to the download button that forwards to the fragment's onClick. unbind
 * nulls those fields, removes that listener, and can run only once.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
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

public class MineCodeFragment_ViewBinding implements Unbinder {
  private MineCodeFragment target;

  /**
   * Holds the download view so unbind can detach its click listener.
   */
  private View view7f090394;

  @UiThread
  public MineCodeFragment_ViewBinding(MineCodeFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.iv_avater_type = Utils.findRequiredViewAsType(source, R.id.iv_avater_type, "field 'iv_avater_type'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    // findRequiredView is used here because this view is both a field and a click source; castView
    // then checks it is an ImageView and throws, naming img_download, if it is not.
    view = Utils.findRequiredView(source, R.id.img_download, "field 'img_download' and method 'onClick'");
    target.img_download = Utils.castView(view, R.id.img_download, "field 'img_download'", ImageView.class);
    view7f090394 = view;
    // The listener passes the clicked view to onClick, whose switch on the view id selects the
    // download branch, and DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCodeFragment target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.iv_avatar = null;
    target.ll_code = null;
    target.iv_avater_type = null;
    target.tv_nickname = null;
    target.tv_region = null;
    target.img_code = null;
    target.img_download = null;
    target.img_icon = null;

    // Detaching the listener drops its reference to the fragment before the cached view is
    // released.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
