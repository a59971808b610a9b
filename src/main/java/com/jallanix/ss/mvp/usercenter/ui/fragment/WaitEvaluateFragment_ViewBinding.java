/*
 * Connects the tab segment, pager and back button of a WaitEvaluateFragment to its fields and
 * clears them again. The constructor must run before initData uses these fields. unbind nulls them
 * and the target, so it works once.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class WaitEvaluateFragment_ViewBinding implements Unbinder {
  private WaitEvaluateFragment target;

  @UiThread
  public WaitEvaluateFragment_ViewBinding(WaitEvaluateFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception that names the field, so the layout
    // must contain all three ids.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.write_eva_tab, "field 'mTabLayout'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.write_eva_viewpager, "field 'mViewPager'", ViewPager.class);
    target.write_ev_back = Utils.findRequiredViewAsType(source, R.id.write_ev_back, "field 'write_ev_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail with the exception above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.write_ev_back = null;
  }
}
