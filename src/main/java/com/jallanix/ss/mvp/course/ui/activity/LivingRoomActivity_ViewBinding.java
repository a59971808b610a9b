/*
 * Connects LivingRoomActivity to its live-room layout. Each view is found by id, cast to the
 * field's type and assigned, and thirteen of them also get a debounced click listener that calls
 * target.onClick with the tapped view. The clickable views are kept in this object's own fields so
 * unbind can detach their listeners after the activity's fields are cleared. unbind may run once;
 * it nulls every bound field and listener, and a second call throws.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.util.LiveRoomToolBar;
import com.jallanix.ss.mvp.course.util.LivingRoomCourseWareView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the live room's views and click handlers; lookups run against the window's decor view, so the content view must be set first.
 */
public class LivingRoomActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LivingRoomActivity target;

  /**
   * Views with click listeners are held here as well, because unbind nulls the activity's fields
   * first and still needs these references to remove the listeners.
   */
  private View viewLivingNote;

  private View viewLivingMore;

  private View viewLivingReturn;

  private View viewLivingRotate;

  private View viewLivingNocommunication;

  private View viewLivingMicrophone;

  private View viewLivingEdit;

  private View viewLivingStart;

  private View viewLlMessage;

  private View viewLivingDate;

  private View viewLivingIcon;

  private View viewLivingPhoto;

  private View viewLlPosition;

  @UiThread
  public LivingRoomActivity_ViewBinding(LivingRoomActivity target) {
    // Searches from the decor view, so a view anywhere in the window, not only in the content
    // area, can match an id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRoomActivity_ViewBinding(final LivingRoomActivity target, View source) {
    // Stored so unbind can clear the activity's fields later.
    this.target = target;

    // Reused for each clickable view: it holds the plain View long enough to cast it for the field
    // and also attach the listener.
    View view;
    // Each lookup requires the view to exist and be of the cast type, and ButterKnife throws if
    // either check fails; fields bound before that point stay set while later ones remain null.
    target.mPusherView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'mPusherView'", TXCloudVideoView.class);
    target.frame_surface = Utils.findRequiredViewAsType(source, R.id.frame_surface, "field 'frame_surface'", FrameLayout.class);
    target.teacherNickname = Utils.findRequiredViewAsType(source, R.id.tea_nickname, "field 'teacherNickname'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.living_contrain, "field 'constraintLayout'", ConstraintLayout.class);
    target.liveing_title = Utils.findRequiredViewAsType(source, R.id.liveing_title, "field 'liveing_title'", TextView.class);
    target.living_number = Utils.findRequiredViewAsType(source, R.id.living_number, "field 'living_number'", TextView.class);
    // The description string names both field and method so a missing id reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.living_note, "field 'living_note' and method 'onClick'");
    // The layout element must be a RelativeLayout or castView throws.
    target.living_note = Utils.castView(view, R.id.living_note, "field 'living_note'", RelativeLayout.class);
    // Kept for unbind; target.living_note alone would already be null by the time listeners are
    // removed.
    viewLivingNote = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    // Same pattern as living_note; only the id, field and cast type change.
    view = Utils.findRequiredView(source, R.id.living_more, "field 'living_more' and method 'onClick'");
    target.living_more = Utils.castView(view, R.id.living_more, "field 'living_more'", TextView.class);
    viewLivingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.living_time = Utils.findRequiredViewAsType(source, R.id.living_time, "field 'living_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.living_return, "field 'living_return' and method 'onClick'");
    target.living_return = Utils.castView(view, R.id.living_return, "field 'living_return'", TextView.class);
    viewLivingReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_rotate, "field 'living_rotate' and method 'onClick'");
    target.living_rotate = Utils.castView(view, R.id.living_rotate, "field 'living_rotate'", TextView.class);
    viewLivingRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named nocommunication while the id is living_nocommunication; the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.living_nocommunication, "field 'nocommunication' and method 'onClick'");
    target.nocommunication = Utils.castView(view, R.id.living_nocommunication, "field 'nocommunication'", TextView.class);
    viewLivingNocommunication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one get no listener and are not kept in this object.
    target.recy_living = Utils.findRequiredViewAsType(source, R.id.recy_living, "field 'recy_living'", RecyclerView.class);
    target.living_chat_line = Utils.findRequiredViewAsType(source, R.id.living_chat_line, "field 'living_chat_line'", LinearLayout.class);
    target.living_position = Utils.findRequiredViewAsType(source, R.id.living_position, "field 'living_position'", TextView.class);
    view = Utils.findRequiredView(source, R.id.living_microphone, "field 'living_microphone' and method 'onClick'");
    target.living_microphone = Utils.castView(view, R.id.living_microphone, "field 'living_microphone'", TextView.class);
    viewLivingMicrophone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_first_chat = Utils.findRequiredViewAsType(source, R.id.tv_first_chat, "field 'tv_first_chat'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    // Bound to the field tvEdit, not to a field named after the id living_edit.
    view = Utils.findRequiredView(source, R.id.living_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.living_edit, "field 'tvEdit'", TextView.class);
    viewLivingEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.living_countdown = Utils.findRequiredViewAsType(source, R.id.living_countdown, "field 'living_countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.living_start, "field 'living_start' and method 'onClick'");
    target.living_start = Utils.castView(view, R.id.living_start, "field 'living_start'", TextView.class);
    viewLivingStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onClick'");
    target.ll_message = Utils.castView(view, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_date, "field 'living_date' and method 'onClick'");
    target.living_date = Utils.castView(view, R.id.living_date, "field 'living_date'", TextView.class);
    viewLivingDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_icon, "field 'living_icon' and method 'onClick'");
    // Cast to ImageView here, unlike the TextView casts above, so the layout element must match.
    target.living_icon = Utils.castView(view, R.id.living_icon, "field 'living_icon'", ImageView.class);
    viewLivingIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.living_photo, "field 'living_photo' and method 'onClick'");
    target.living_photo = Utils.castView(view, R.id.living_photo, "field 'living_photo'", ImageView.class);
    viewLivingPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_living_icon = Utils.findRequiredViewAsType(source, R.id.ll_living_icon, "field 'll_living_icon'", LinearLayout.class);
    // Last clickable binding; its saved view is the last listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_position, "field 'll_position' and method 'onClick'");
    target.ll_position = Utils.castView(view, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    viewLlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Id container maps to the field ft_container.
    target.ft_container = Utils.findRequiredViewAsType(source, R.id.container, "field 'ft_container'", FrameLayout.class);
    // Requires a LottieAnimationView in the layout at bluetooth_status.
    target.ivBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.bluetooth_status, "field 'ivBluetoothStatus'", LottieAnimationView.class);
    // LivingRoomCourseWareView and LiveRoomToolBar are this app's own classes; the layout must
    // declare these exact types.
    target.course_view = Utils.findRequiredViewAsType(source, R.id.course_view, "field 'course_view'", LivingRoomCourseWareView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", LiveRoomToolBar.class);
    // Cast to ConstraintLayout, the same type as constraintLayout above.
    target.rl_living_room = Utils.findRequiredViewAsType(source, R.id.rl_living_room, "field 'rl_living_room'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, another call still fails fast
    // here.
    this.target = null;

    // Dropping view references lets the view tree be collected while the activity object itself
    // stays alive.
    target.mPusherView = null;
    target.frame_surface = null;
    target.teacherNickname = null;
    target.constraintLayout = null;
    target.liveing_title = null;
    target.living_number = null;
    target.living_note = null;
    target.living_more = null;
    target.living_time = null;
    target.living_return = null;
    target.living_rotate = null;
    target.nocommunication = null;
    target.recy_living = null;
    target.living_chat_line = null;
    target.living_position = null;
    target.living_microphone = null;
    target.tv_first_chat = null;
    target.tv_join = null;
    target.tvEdit = null;
    target.living_countdown = null;
    target.living_start = null;
    target.ll_message = null;
    target.living_date = null;
    target.living_icon = null;
    target.living_photo = null;
    target.ll_living_icon = null;
    target.ll_position = null;
    target.ll_bottom = null;
    target.ft_container = null;
    target.ivBluetoothStatus = null;
    target.course_view = null;
    target.toolBar = null;
    // rl_living_room is the last field; any new bound field needs a matching line here and one in
    // the constructor.
    target.rl_living_room = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    viewLivingNote.setOnClickListener(null);
    // Then the saved view itself is released; the same pair repeats for each clickable view.
    viewLivingNote = null;
    viewLivingMore.setOnClickListener(null);
    viewLivingMore = null;
    viewLivingReturn.setOnClickListener(null);
    viewLivingReturn = null;
    viewLivingRotate.setOnClickListener(null);
    viewLivingRotate = null;
    viewLivingNocommunication.setOnClickListener(null);
    viewLivingNocommunication = null;
    viewLivingMicrophone.setOnClickListener(null);
    viewLivingMicrophone = null;
    viewLivingEdit.setOnClickListener(null);
    viewLivingEdit = null;
    viewLivingStart.setOnClickListener(null);
    viewLivingStart = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLivingDate.setOnClickListener(null);
    viewLivingDate = null;
    viewLivingIcon.setOnClickListener(null);
    viewLivingIcon = null;
    viewLivingPhoto.setOnClickListener(null);
    viewLivingPhoto = null;
    // These saved views are never null here, since the constructor either set all thirteen or
    // threw before returning an object.
    viewLlPosition.setOnClickListener(null);
    viewLlPosition = null;
  }
}
