/*
 * Looks up five views by id in the list fragment's inflated layout and stores them in the
 * fragment's fields, then clears them all again on unbind. The constructor needs the layout to
 * exist already, and each binding can be unbound once only, because the first unbind drops the
 * held target.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineWriteBoardListFragment_ViewBinding implements Unbinder {
  private MineWriteBoardListFragment target;

  @UiThread
  public MineWriteBoardListFragment_ViewBinding(MineWriteBoardListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class, so layout ids and field types must stay in step.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_writeboard, "field 'mViewPage'", ViewPager.class);
    target.mydrawlayout = Utils.findRequiredViewAsType(source, R.id.mydrawlayout, "field 'mydrawlayout'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.recy_navigation = Utils.findRequiredViewAsType(source, R.id.recy_navigation, "field 'recy_navigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteBoardListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.mViewPage = null;
    target.mydrawlayout = null;
    target.navigation = null;
    target.recy_navigation = null;
  }
}
