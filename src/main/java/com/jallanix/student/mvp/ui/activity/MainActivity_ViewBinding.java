/*
 * Binds MainActivity's layout views to its fields. The constructor looks up each required view by
 * ID, stores it on the activity and sends the hands-up icon's clicks to target.onClick through a
 * debouncing listener. unbind undoes this by nulling every bound field and detaching that
 * listener, and it may run only once per binding.
 */
package com.jallanix.student.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.student.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0b021a;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.videoRoot = Utils.findRequiredViewAsType(source, R.id.videoRoot, "field 'videoRoot'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.student_main_tabs, "field 'tabs'", QMUITabSegment.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.student_main_container, "field 'fragmentContainer'", FrameLayout.class);
    // The hands-up view is fetched once as a plain View so the same reference can be cast for the
    // field and also kept for the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_brain_handsup, "field 'ivHandsUp' and method 'onClick'");
    target.ivHandsUp = Utils.castView(view, R.id.iv_brain_handsup, "field 'ivHandsUp'", ImageView.class);
    // Kept so unbind can clear the click listener later.
    view7f0b021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.qmui_parent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmui_parent'", QMUIWindowInsetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRoot = null;
    target.topBar = null;
    target.tabs = null;
    target.fragmentContainer = null;
    target.ivHandsUp = null;
    target.tv_countdown = null;
    target.qmui_parent = null;

    view7f0b021a.setOnClickListener(null);
    view7f0b021a = null;
  }
}
