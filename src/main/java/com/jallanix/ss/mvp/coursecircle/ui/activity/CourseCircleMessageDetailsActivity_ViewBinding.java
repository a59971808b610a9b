/*
 * Butter Knife binding for CourseCircleMessageDetailsActivity: the constructor finds thirty-two
 * views by ID under the root (top bar, message header and description, link, video and picture
 * areas, author row, praise and comment sections, scroll container, comment input and recording
 * overlay), checks each against its field's type and stores it on the activity. unbind nulls the
 * same thirty-two fields.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallanix.common.widget.roundimageutils.RoundedImageView;
import com.jallanix.ss.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.widget.CommentsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseCircleMessageDetailsActivity_ViewBinding implements Unbinder {
  private CourseCircleMessageDetailsActivity target;

  /**
   * The window's decor view is the search root, so this form must run after the activity's layout
   * is in place.
   */
  @UiThread
  public CourseCircleMessageDetailsActivity_ViewBinding(CourseCircleMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and each throws an IllegalStateException quoting the field name
   * when the ID is missing or the class differs; a failure partway leaves earlier fields set,
   * later ones null, and no Unbinder is returned.
   */
  @UiThread
  public CourseCircleMessageDetailsActivity_ViewBinding(CourseCircleMessageDetailsActivity target, View source) {
    this.target = target;

    // The top bar must be a QMUITopBarLayout and its parent a QMUIWindowInsetLayout; a plain
    // layout in their place fails the type check.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmuiParent = Utils.findRequiredViewAsType(source, R.id.qmui_parent, "field 'qmuiParent'", QMUIWindowInsetLayout.class);
    target.messageTopLayout = Utils.findRequiredViewAsType(source, R.id.message_top_layout, "field 'messageTopLayout'", RelativeLayout.class);
    target.courseCircleMessageDescriptionTv = Utils.findRequiredViewAsType(source, R.id.course_circle_message_description_tv, "field 'courseCircleMessageDescriptionTv'", TextView.class);
    target.courseCircleMessageSourceLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_message_source_layout, "field 'courseCircleMessageSourceLayout'", LinearLayout.class);
    // The link, video, grid and single-picture views are all bound without condition, so the
    // layout must contain every one of them whatever kind of message is displayed.
    target.messageLinkImg = Utils.findRequiredViewAsType(source, R.id.message_link_img, "field 'messageLinkImg'", ImageView.class);
    target.messageLinkTitle = Utils.findRequiredViewAsType(source, R.id.message_link_title, "field 'messageLinkTitle'", TextView.class);
    target.courseCircleMessageLinkTypeLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_message_link_type_layout, "field 'courseCircleMessageLinkTypeLayout'", RelativeLayout.class);
    target.messageVideoImg = Utils.findRequiredViewAsType(source, R.id.message_video_img, "field 'messageVideoImg'", ImageView.class);
    target.courseCircleMessageVideoTypeLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_message_video_type_layout, "field 'courseCircleMessageVideoTypeLayout'", RelativeLayout.class);
    target.courseCircleMessageManyPicturesGrid = Utils.findRequiredViewAsType(source, R.id.course_circle_message_many_pictures_grid, "field 'courseCircleMessageManyPicturesGrid'", RecyclerView.class);
    target.courseCircleMessageSinglePictureImg = Utils.findRequiredViewAsType(source, R.id.course_circle_message_single_picture_img, "field 'courseCircleMessageSinglePictureImg'", ImageView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.comment_inputLayout, "field 'inputLayout'", InputLayout.class);
    // Field name and ID differ here: messageAvatarImg reads message_avatar_new_img, and that view
    // must be a RoundedImageView, not a plain ImageView.
    target.messageAvatarImg = Utils.findRequiredViewAsType(source, R.id.message_avatar_new_img, "field 'messageAvatarImg'", RoundedImageView.class);
    target.messageUserNameTv = Utils.findRequiredViewAsType(source, R.id.message_user_name_tv, "field 'messageUserNameTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageSourceNameTv = Utils.findRequiredViewAsType(source, R.id.message_source_name_tv, "field 'messageSourceNameTv'", TextView.class);
    target.messageSourceTv = Utils.findRequiredViewAsType(source, R.id.message_source_tv, "field 'messageSourceTv'", TextView.class);
    target.messageUserDeleteImg = Utils.findRequiredViewAsType(source, R.id.message_user_delete_img, "field 'messageUserDeleteImg'", ImageView.class);
    target.courseCirclePraiseCountTv = Utils.findRequiredViewAsType(source, R.id.course_circle_praise_count_tv, "field 'courseCirclePraiseCountTv'", TextView.class);
    // The praise area needs a TagFlowLayout inside a LinearLayout; changing either widget class in
    // the layout makes binding fail.
    target.courseCircleHomePraiseFlowView = Utils.findRequiredViewAsType(source, R.id.course_circle_home_praise_flow_view, "field 'courseCircleHomePraiseFlowView'", TagFlowLayout.class);
    target.courseCircleHomePraiseFlowLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_home_praise_flow_layout, "field 'courseCircleHomePraiseFlowLayout'", LinearLayout.class);
    target.courseCircleCommentCountTv = Utils.findRequiredViewAsType(source, R.id.course_circle_comment_count_tv, "field 'courseCircleCommentCountTv'", TextView.class);
    target.courseCircleHomeCommentVoiceRecyclerParent = Utils.findRequiredViewAsType(source, R.id.course_circle_home_comment_voice_recycler_parent, "field 'courseCircleHomeCommentVoiceRecyclerParent'", LinearLayout.class);
    target.courseCircleVoiceCountTv = Utils.findRequiredViewAsType(source, R.id.course_circle_voice_count_tv, "field 'courseCircleVoiceCountTv'", TextView.class);
    target.courseCircleHomePraiseAndCommentParentLayout = Utils.findRequiredViewAsType(source, R.id.course_circle_home_praise_and_comment_parent_layout, "field 'courseCircleHomePraiseAndCommentParentLayout'", LinearLayout.class);
    // This view must be a CommentsView, and ll_scrollview below must be a NestedScrollView; a
    // plain ScrollView fails the cast.
    target.courseCircleHomeCommentsView = Utils.findRequiredViewAsType(source, R.id.course_circle_home_comments_view, "field 'courseCircleHomeCommentsView'", CommentsView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.ll_scrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'll_scrollview'", NestedScrollView.class);
    // The comment input and the three recording views use the same IDs as the course-circle home
    // binding, so renaming any of these IDs means changing both bindings.
    target.voiceRecordParent = Utils.findRequiredViewAsType(source, R.id.voice_recording_view, "field 'voiceRecordParent'", RelativeLayout.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'recordImg'", ImageView.class);
    target.recordTipTv = Utils.findRequiredViewAsType(source, R.id.recording_tips, "field 'recordTipTv'", TextView.class);
  }

  /**
   * this.target is cleared first so that a second unbind throws "Bindings already cleared."; the
   * activity's fields are then nulled in the order they were bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseCircleMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views; code that runs after
    // unbind must not rely on them.
    target.mTopBar = null;
    target.qmuiParent = null;
    target.messageTopLayout = null;
    target.courseCircleMessageDescriptionTv = null;
    target.courseCircleMessageSourceLayout = null;
    target.messageLinkImg = null;
    target.messageLinkTitle = null;
    target.courseCircleMessageLinkTypeLayout = null;
    target.messageVideoImg = null;
    target.courseCircleMessageVideoTypeLayout = null;
    target.courseCircleMessageManyPicturesGrid = null;
    target.courseCircleMessageSinglePictureImg = null;
    target.inputLayout = null;
    target.messageAvatarImg = null;
    target.messageUserNameTv = null;
    target.messageTimeTv = null;
    target.messageSourceNameTv = null;
    target.messageSourceTv = null;
    target.messageUserDeleteImg = null;
    target.courseCirclePraiseCountTv = null;
    target.courseCircleHomePraiseFlowView = null;
    target.courseCircleHomePraiseFlowLayout = null;
    target.courseCircleCommentCountTv = null;
    target.courseCircleHomeCommentVoiceRecyclerParent = null;
    target.courseCircleVoiceCountTv = null;
    target.courseCircleHomePraiseAndCommentParentLayout = null;
    target.courseCircleHomeCommentsView = null;
    target.llDetails = null;
    target.ll_scrollview = null;
    target.voiceRecordParent = null;
    target.recordImg = null;
    target.recordTipTv = null;
  }
}
