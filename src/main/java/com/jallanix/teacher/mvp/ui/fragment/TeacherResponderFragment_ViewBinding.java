/*
 * Connects the views of TeacherResponderFragment's layout to its fields, and sends clicks on four
 * buttons (btn_push, interation_btn, respon_remove and respon_begin) to the fragment's onClick.
 * The constructor looks up each view by id inside the source view. ButterKnife's Utils throws if
 * an id is missing or the view has the wrong type, naming the field in the message. Each clickable
 * view is also kept in a field of this class, so unbind can detach its listener after the
 * fragment's fields are cleared. unbind may run only once; a second call throws.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pl.droidsonroids.gif.GifImageView;

public class TeacherResponderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; that null is what makes a repeated
   * unbind fail.
   */
  private TeacherResponderFragment target;

  /**
   * This field and the three after it hold the clickable views for unbind, because the fragment's
   * matching fields are cleared before the listeners are removed.
   */
  private View btnPushView;

  private View interationBtnView;

  private View responRemoveView;

  private View responBeginView;

  @UiThread
  public TeacherResponderFragment_ViewBinding(final TeacherResponderFragment target, View source) {
    this.target = target;

    View view;
    // Every view in the layout is required: if any id is missing, binding stops with an exception
    // and the fields after it are left unset.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.respon_frame = Utils.findRequiredViewAsType(source, R.id.respon_frame, "field 'respon_frame'", FrameLayout.class);
    target.responder_first = Utils.findRequiredViewAsType(source, R.id.responder_first, "field 'responder_first'", RelativeLayout.class);
    target.image_respon = Utils.findRequiredViewAsType(source, R.id.image_respon, "field 'image_respon'", ImageView.class);
    target.respon_title = Utils.findRequiredViewAsType(source, R.id.respon_title, "field 'respon_title'", TextView.class);
    // The lookup and the cast are separate steps so that one View object can serve as the field
    // value, the saved reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
    target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
    btnPushView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's reset
    // has run. All four listeners call the same onClick, which must tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.responder_second = Utils.findRequiredViewAsType(source, R.id.responder_second, "field 'responder_second'", RelativeLayout.class);
    target.responder_second_first = Utils.findRequiredViewAsType(source, R.id.responder_second_first, "field 'responder_second_first'", RelativeLayout.class);
    target.respon_relative = Utils.findRequiredViewAsType(source, R.id.respon_relative, "field 'respon_relative'", RelativeLayout.class);
    // The view is cast to GifImageView, so the layout element with this id must be that type or a
    // subclass of it, or the cast fails.
    target.gif_respon = Utils.findRequiredViewAsType(source, R.id.gif_respon, "field 'gif_respon'", GifImageView.class);
    target.respon_number = Utils.findRequiredViewAsType(source, R.id.respon_number, "field 'respon_number'", ImageView.class);
    target.responder_second_second = Utils.findRequiredViewAsType(source, R.id.responder_second_second, "field 'responder_second_second'", LinearLayout.class);
    target.responder_second_three = Utils.findRequiredViewAsType(source, R.id.responder_second_three, "field 'responder_second_three'", LinearLayout.class);
    target.respon_first_name = Utils.findRequiredViewAsType(source, R.id.respon_first_name, "field 'respon_first_name'", TextView.class);
    target.respon_first_title = Utils.findRequiredViewAsType(source, R.id.respon_first_title, "field 'respon_first_title'", TextView.class);
    target.respon_first_image = Utils.findRequiredViewAsType(source, R.id.respon_first_image, "field 'respon_first_image'", ImageView.class);
    // This button is wired in the same way as btn_push: the View is saved in interationBtnView,
    // and its clicks go to target.onClick.
    view = Utils.findRequiredView(source, R.id.interation_btn, "field 'interation_btn' and method 'onClick'");
    target.interation_btn = Utils.castView(view, R.id.interation_btn, "field 'interation_btn'", Button.class);
    interationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.respon_recycler = Utils.findRequiredViewAsType(source, R.id.respon_recycler, "field 'respon_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.respon_remove, "field 'respon_remove' and method 'onClick'");
    target.respon_remove = Utils.castView(view, R.id.respon_remove, "field 'respon_remove'", Button.class);
    responRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // respon_begin is the last clickable view, and its reference is saved for unbind just like the
    // other three.
    view = Utils.findRequiredView(source, R.id.respon_begin, "field 'respon_begin' and method 'onClick'");
    target.respon_begin = Utils.castView(view, R.id.respon_begin, "field 'respon_begin'", Button.class);
    responBeginView = view;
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
    TeacherResponderFragment target = this.target;
    // This check makes a second unbind fail immediately, before it can touch the views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views.
    target.topBarLayout = null;
    target.respon_frame = null;
    target.responder_first = null;
    target.image_respon = null;
    target.respon_title = null;
    target.btn_push = null;
    target.responder_second = null;
    target.responder_second_first = null;
    target.respon_relative = null;
    target.gif_respon = null;
    target.respon_number = null;
    target.responder_second_second = null;
    target.responder_second_three = null;
    target.respon_first_name = null;
    target.respon_first_title = null;
    target.respon_first_image = null;
    target.interation_btn = null;
    target.respon_recycler = null;
    target.respon_remove = null;
    target.respon_begin = null;

    // The saved references are used because the fragment's matching fields were already set to
    // null above; each reference is cleared after its listener is removed.
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    interationBtnView.setOnClickListener(null);
    interationBtnView = null;
    responRemoveView.setOnClickListener(null);
    responRemoveView = null;
    responBeginView.setOnClickListener(null);
    responBeginView = null;
  }
}
