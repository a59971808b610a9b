/*
 * Connects a face photo fragment to its layout: the constructor looks up each widget by id in the
 * given root view, stores it in the fragment's fields, and attaches click handlers to eight text
 * views that all call the fragment's single onClick. The clickable views are also kept in this
 * object's own fields, because unbind nulls the fragment's fields before it removes the listeners.
 * Construct this once the layout is inflated, and call unbind exactly once when the views go away;
 * a second unbind throws.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import android.view.SurfaceView;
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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases the bindings through
 * unbind rather than by clearing the fields by hand.
 */
public class FaceTakePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that the bindings
   * were already cleared.
   */
  private FaceTakePhotoFragment target;

  /**
   * Untyped references to the clickable views, one per listener, kept so unbind can detach the
   * listeners after the fragment's typed fields have already been set to null.
   */
  private View tvTakePhotoView;
  private View tvFrontStartView;
  private View tvLeftStartView;
  private View tvRightStartView;
  private View tvNextStepView;
  private View tvNewTakePhotoView;
  private View tvFaceSubmitView;
  private View tvAllNewTakePhotoView;

  /**
   * Must run on the main thread. Every id looked up must exist under source and have the requested
   * widget type, otherwise the lookup fails with an exception whose message carries the quoted
   * field description, so a layout edit that drops or retypes a widget fails here rather than
   * later with a null field.
   */
  @UiThread
  public FaceTakePhotoFragment_ViewBinding(final FaceTakePhotoFragment target, View source) {
    this.target = target;

    // Reused for each clickable widget in turn; only the per-widget fields keep each one.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.includeTakePhoto = Utils.findRequiredViewAsType(source, R.id.include_take_photo, "field 'includeTakePhoto'", LinearLayout.class);
    target.includeFrontExample = Utils.findRequiredViewAsType(source, R.id.include_front_example, "field 'includeFrontExample'", LinearLayout.class);
    target.includeLeftExample = Utils.findRequiredViewAsType(source, R.id.include_left_example, "field 'includeLeftExample'", LinearLayout.class);
    target.includeRightExample = Utils.findRequiredViewAsType(source, R.id.include_right_example, "field 'includeRightExample'", LinearLayout.class);
    target.includeFacePreview = Utils.findRequiredViewAsType(source, R.id.include_face_preview, "field 'includeFacePreview'", LinearLayout.class);
    target.includeFaceUpload = Utils.findRequiredViewAsType(source, R.id.include_face_upload, "field 'includeFaceUpload'", LinearLayout.class);
    // Clickable widgets are found untyped first and cast second, so the same reference can be
    // saved for listener removal and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    tvTakePhotoView = view;
    // The debouncing listener ignores further clicks until the main thread has finished its
    // current pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable widgets land in this same method, so the fragment tells them apart
        // only by the view passed in, such as its id.
        target.onClick(v);
      }
    });
    // The surface, the example panels and the image views get no listener, so unbind only has to
    // null their fragment fields.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_photo, "field 'mSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv_front_start, "field 'tvFrontStart' and method 'onClick'");
    target.tvFrontStart = Utils.castView(view, R.id.tv_front_start, "field 'tvFrontStart'", TextView.class);
    tvFrontStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_start, "field 'tvLeftStart' and method 'onClick'");
    target.tvLeftStart = Utils.castView(view, R.id.tv_left_start, "field 'tvLeftStart'", TextView.class);
    tvLeftStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_start, "field 'tvRightStart' and method 'onClick'");
    target.tvRightStart = Utils.castView(view, R.id.tv_right_start, "field 'tvRightStart'", TextView.class);
    tvRightStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgPreviewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_preview_photo, "field 'imgPreviewPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_take_photo, "field 'tvNewTakePhoto' and method 'onClick'");
    target.tvNewTakePhoto = Utils.castView(view, R.id.tv_new_take_photo, "field 'tvNewTakePhoto'", TextView.class);
    tvNewTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_front_photo, "field 'imgFrontPhoto'", ImageView.class);
    target.imgLeftPhoto = Utils.findRequiredViewAsType(source, R.id.iv_left_photo, "field 'imgLeftPhoto'", ImageView.class);
    target.imgRightPhoto = Utils.findRequiredViewAsType(source, R.id.iv_right_photo, "field 'imgRightPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_face_submit, "field 'tvFaceSubmit' and method 'onClick'");
    target.tvFaceSubmit = Utils.castView(view, R.id.tv_face_submit, "field 'tvFaceSubmit'", TextView.class);
    tvFaceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_new_take_photo, "field 'tvAllNewTakePhoto' and method 'onClick'");
    target.tvAllNewTakePhoto = Utils.castView(view, R.id.tv_all_new_take_photo, "field 'tvAllNewTakePhoto'", TextView.class);
    tvAllNewTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops every reference the fragment holds to the layout and detaches the listeners; as
   * CallSuper marks, an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    FaceTakePhotoFragment target = this.target;
    // The target is cleared just below, so any later call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.includeTakePhoto = null;
    target.includeFrontExample = null;
    target.includeLeftExample = null;
    target.includeRightExample = null;
    target.includeFacePreview = null;
    target.includeFaceUpload = null;
    target.tvTakePhoto = null;
    target.mSurfaceView = null;
    target.tvFrontStart = null;
    target.tvLeftStart = null;
    target.tvRightStart = null;
    target.imgPreviewPhoto = null;
    target.tvNextStep = null;
    target.tvNewTakePhoto = null;
    target.imgFrontPhoto = null;
    target.imgLeftPhoto = null;
    target.imgRightPhoto = null;
    target.tvFaceSubmit = null;
    target.tvAllNewTakePhoto = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable if they outlive it.
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvFrontStartView.setOnClickListener(null);
    tvFrontStartView = null;
    tvLeftStartView.setOnClickListener(null);
    tvLeftStartView = null;
    tvRightStartView.setOnClickListener(null);
    tvRightStartView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    tvNewTakePhotoView.setOnClickListener(null);
    tvNewTakePhotoView = null;
    tvFaceSubmitView.setOnClickListener(null);
    tvFaceSubmitView = null;
    tvAllNewTakePhotoView.setOnClickListener(null);
    tvAllNewTakePhotoView = null;
  }
}
