/*
 * Connects a HomeDiscoverFragment's four view fields to widgets in an inflated layout, and
 * disconnects them again. The constructor looks up each widget by resource id inside the source
 * view and stores it in the fragment's matching field. unbind clears the same four fields and its
 * own target reference, so each binding may be unbound only once.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeDiscoverFragment_ViewBinding implements Unbinder {
  private HomeDiscoverFragment target;

  @UiThread
  public HomeDiscoverFragment_ViewBinding(HomeDiscoverFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with an error that quotes the
    // description string.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_discover, "field 'mTabLayout'", QMUITabSegment.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_tab_more, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoverFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImageView = null;
  }
}
