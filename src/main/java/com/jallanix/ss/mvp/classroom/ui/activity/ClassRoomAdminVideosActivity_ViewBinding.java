/*
 * Connects the admin videos screen's six view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * constructor accepts any root view. After unbind, the fields are null, and a second unbind
 * throws.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ClassRoomAdminVideosActivity_ViewBinding implements Unbinder {
  private ClassRoomAdminVideosActivity target;

  @UiThread
  public ClassRoomAdminVideosActivity_ViewBinding(ClassRoomAdminVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomAdminVideosActivity_ViewBinding(ClassRoomAdminVideosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.class_room_video_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.class_room_video_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.vrPanoramaView = Utils.findRequiredViewAsType(source, R.id.class_room_video_vr_view, "field 'vrPanoramaView'", VrPanoramaView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.class_room_video_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.class_room_video_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomAdminVideosActivity target = this.target;
    // A repeat call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so this binding no longer holds the activity
    // even though it still clears the activity's fields.
    this.target = null;

    target.topBarLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.vrPanoramaView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
