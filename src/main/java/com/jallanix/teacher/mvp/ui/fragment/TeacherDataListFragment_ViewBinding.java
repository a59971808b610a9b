/*
 * Connects a TeacherDataListFragment to its inflated view tree. It fills eight view fields by id
 * and gives the four text buttons click listeners that call the fragment's onClick. Each lookup
 * throws if the view is missing or has the wrong type. The four clickable views are also kept
 * here, so unbind can remove their listeners after clearing the fragment's fields. unbind works
 * once and throws on a second call.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeacherDataListFragment_ViewBinding implements Unbinder {
  private TeacherDataListFragment target;

  /**
   * Kept only so unbind can detach the listener after the fragment's own field has been nulled.
   */
  private View tvLookBigDataView;

  private View tvScreenBigDataView;

  private View tvScreenFaceView;

  private View tvScreenCockpitView;

  @UiThread
  public TeacherDataListFragment_ViewBinding(final TeacherDataListFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.llBigData = Utils.findRequiredViewAsType(source, R.id.ll_big_data, "field 'llBigData'", LinearLayout.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.llCockpit = Utils.findRequiredViewAsType(source, R.id.ll_cockpit, "field 'llCockpit'", LinearLayout.class);
    // Fetched as a plain View first because this one view is both a field and a click source. The
    // typed cast follows, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_look_big_data, "field 'tvLookBigData' and method 'onClick'");
    target.tvLookBigData = Utils.castView(view, R.id.tv_look_big_data, "field 'tvLookBigData'", TextView.class);
    tvLookBigDataView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, and then calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. All four listeners call the
        // same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_big_data, "field 'tvScreenBigData' and method 'onClick'");
    target.tvScreenBigData = Utils.castView(view, R.id.tv_screen_big_data, "field 'tvScreenBigData'", TextView.class);
    tvScreenBigDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_face, "field 'tvScreenFace' and method 'onClick'");
    target.tvScreenFace = Utils.castView(view, R.id.tv_screen_face, "field 'tvScreenFace'", TextView.class);
    tvScreenFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_cockpit, "field 'tvScreenCockpit' and method 'onClick'");
    target.tvScreenCockpit = Utils.castView(view, R.id.tv_screen_cockpit, "field 'tvScreenCockpit'", TextView.class);
    tvScreenCockpitView = view;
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
    TeacherDataListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws instead of calling methods on
    // views that were already nulled.
    this.target = null;

    target.mTopBar = null;
    target.llBigData = null;
    target.llFace = null;
    target.llCockpit = null;
    target.tvLookBigData = null;
    target.tvScreenBigData = null;
    target.tvScreenFace = null;
    target.tvScreenCockpit = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the view
    // tree no longer holds the fragment.
    tvLookBigDataView.setOnClickListener(null);
    tvLookBigDataView = null;
    tvScreenBigDataView.setOnClickListener(null);
    tvScreenBigDataView = null;
    tvScreenFaceView.setOnClickListener(null);
    tvScreenFaceView = null;
    tvScreenCockpitView.setOnClickListener(null);
    tvScreenCockpitView = null;
  }
}
