/*
 * Ties FaceSettingStateFragment's top bar, state text and start button to the layout and forwards
 * start-button clicks to onStartClick. unbind, allowed only once, clears the fields and detaches
 * the listener.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar, state text and start button of FaceSettingStateFragment; a click on the
 * start button goes to target.onStartClick.
 */
public class FaceSettingStateFragment_ViewBinding implements Unbinder {
  private FaceSettingStateFragment target;

  /**
   * Held so that unbind can remove the listener, which captures the fragment.
   */
  private View view_tv_face_start;

  @UiThread
  public FaceSettingStateFragment_ViewBinding(final FaceSettingStateFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvFaceState = Utils.findRequiredViewAsType(source, R.id.tv_face_state, "field 'tvFaceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_start, "field 'tvFaceStart' and method 'onStartClick'");
    target.tvFaceStart = Utils.castView(view, R.id.tv_face_start, "field 'tvFaceStart'", TextView.class);
    view_tv_face_start = view;
    // A click that arrives before the listener's re-enable step runs on the main thread is
    // dropped, so a quick double tap opens the capture page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceSettingStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvFaceState = null;
    target.tvFaceStart = null;

    view_tv_face_start.setOnClickListener(null);
    view_tv_face_start = null;
  }
}
