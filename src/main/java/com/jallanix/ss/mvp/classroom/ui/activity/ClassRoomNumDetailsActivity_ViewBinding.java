/*
 * Binds the views of ClassRoomNumDetailsActivity's layout to its fields and later clears them. The
 * constructor looks up eighteen ids under a source view and casts each one into the matching
 * activity field. unbind sets every one of those fields back to null and drops the reference to
 * the activity. The constructor must run before unbind, and unbind may run only once.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ClassRoomNumDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ClassRoomNumDetailsActivity target;

  @UiThread
  public ClassRoomNumDetailsActivity_ViewBinding(ClassRoomNumDetailsActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassRoomNumDetailsActivity_ViewBinding(ClassRoomNumDetailsActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is not found under source, naming
    // the quoted field in the message, and a view of another class fails the cast. Fields are
    // assigned one by one, so a failure part-way leaves the earlier fields set.
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.teacher_room_header_icon, "field 'headerIcon'", ImageView.class);
    target.classRoomTitleTv = Utils.findRequiredViewAsType(source, R.id.class_room_num_title_tv, "field 'classRoomTitleTv'", TextView.class);
    target.classRoomNumTv = Utils.findRequiredViewAsType(source, R.id.class_room_num_tv, "field 'classRoomNumTv'", TextView.class);
    target.classRoomAddressTv = Utils.findRequiredViewAsType(source, R.id.class_room_num_address_tv, "field 'classRoomAddressTv'", TextView.class);
    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.class_room_num_address_img, "field 'mapIcon'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.class_room_num_no_attention_fellow_tv, "field 'followTv'", TextView.class);
    target.noMoreAttentionTv = Utils.findRequiredViewAsType(source, R.id.class_room_no_more_attention_tv, "field 'noMoreAttentionTv'", TextView.class);
    target.adminAddSpaceTv = Utils.findRequiredViewAsType(source, R.id.class_room_admin_add_space, "field 'adminAddSpaceTv'", TextView.class);
    target.addSpaceTv = Utils.findRequiredViewAsType(source, R.id.class_room_add_space, "field 'addSpaceTv'", TextView.class);
    // moreVideoImg is bound as a RelativeLayout, not an ImageView, so the field must be declared
    // with a type that accepts it.
    target.moreVideoImg = Utils.findRequiredViewAsType(source, R.id.class_room_video_more_icon, "field 'moreVideoImg'", RelativeLayout.class);
    target.noAttentionParent = Utils.findRequiredViewAsType(source, R.id.class_room_num_no_attention_parent, "field 'noAttentionParent'", LinearLayout.class);
    target.attentionParent = Utils.findRequiredViewAsType(source, R.id.class_room_num_attention_parent, "field 'attentionParent'", LinearLayout.class);
    target.resourcesParent = Utils.findRequiredViewAsType(source, R.id.class_room_home_resources_recycle_parent, "field 'resourcesParent'", RelativeLayout.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_room_home_recycle, "field 'videoRecyclerView'", RecyclerView.class);
    target.adminRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_room_admins_recycle, "field 'adminRecyclerView'", RecyclerView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.adminParent = Utils.findRequiredViewAsType(source, R.id.class_room_num_admin_parent, "field 'adminParent'", LinearLayout.class);
    target.adminRecyclerParent = Utils.findRequiredViewAsType(source, R.id.class_room_admin_recycler_parent, "field 'adminRecyclerParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomNumDetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before the fields are cleared; the lines below work on the
    // local copy.
    this.target = null;

    // Every field bound in the constructor is nulled here, and the two lists must stay in step, or
    // a field keeps its view after unbind.
    target.headerIcon = null;
    target.classRoomTitleTv = null;
    target.classRoomNumTv = null;
    target.classRoomAddressTv = null;
    target.mapIcon = null;
    target.followTv = null;
    target.noMoreAttentionTv = null;
    target.adminAddSpaceTv = null;
    target.addSpaceTv = null;
    target.moreVideoImg = null;
    target.noAttentionParent = null;
    target.attentionParent = null;
    target.resourcesParent = null;
    target.videoRecyclerView = null;
    target.adminRecyclerView = null;
    target.topBarLayout = null;
    target.adminParent = null;
    target.adminRecyclerParent = null;
  }
}
