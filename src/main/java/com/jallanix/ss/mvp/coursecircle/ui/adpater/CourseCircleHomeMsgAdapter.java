/*
 * Binds each course-circle message into a RecyclerView row: author name, avatar, relative post
 * time, a collapsible description, an optional source, likes, comments, and one content layout
 * chosen by the item's type. convert first hides every optional section because rows are recycled,
 * then reveals only the sections the item fills. Tapping a liker's or commenter's name runs an IM
 * friend check and then opens that user's profile. Taps and deletes on comments go out through
 * openInputCallBack with the row's current adapter position. thumbRefresh swaps one item and
 * redraws only its row.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.classroomsdk.tools.ScreenScale;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.CommentsView;
import com.jallanix.common.ListUtil;
import com.jallanix.common.arch.imgaEngine.GlideImageLoaderUtils;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.activity.PicVideoShowActivitys;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.widget.ItemOffsetDecoration;
import com.jallanix.ss.R;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The base adapter calls convert once for each bound row. mContext must be an Activity, because
 * the picture click handlers cast it to Activity to set the transition animation.
 */
public class CourseCircleHomeMsgAdapter extends BaseQuickAdapter<CourseCircleMessageListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Compared as text with "" + uid from items, likes and comments, so it must hold the bare
     * numeric id, for example "42" to match a uid of 42. It decides whether the delete icon shows
     * and whether an item counts as praised.
     */
    private String selfUid;
    /**
     * May be null; every call through it is guarded, so without a callback, comment taps and
     * deletes do nothing.
     */
    private openInputCallBack inputCallBack;

    public CourseCircleHomeMsgAdapter(int layoutResId, Context mContext, String selfUid) {
        super(layoutResId);
        this.mContext = mContext;
        this.selfUid = selfUid;
    }

    /**
     * Positions at or past the data size are ignored; with 5 items, position 5 changes nothing.
     * Only the given row is rebound, so the praise and comment sections are recomputed from the
     * new bean.
     */
    public void thumbRefresh(int position, CourseCircleMessageListBean.ListBean listBean) {
        if (getData().size() > position) {
            getData().set(position, listBean);
            notifyItemChanged(position);
        }
    }

    public void setOnOpenInputCallBack(openInputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Both methods receive the comment that was tapped and the row's adapter position, read at
     * click time rather than bind time.
     */
    public interface openInputCallBack {
        void onReply(CourseCircleMessageListBean.ListBean.CommentBean comment, int position);

        void onDeletedComment(CourseCircleMessageListBean.ListBean.CommentBean comment, int position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseCircleMessageListBean.ListBean item) {
        // Each of these child views gets a click listener from the base adapter at the
        // addOnClickListener step below, so their taps are reported through the adapter's
        // child-click handling instead of being handled here.
        int[] clickIds = new int[]{R.id.message_user_delete_img, R.id.message_avatar_img, R.id.course_circle_praise_count_tv,
                R.id.course_circle_comment_count_tv, R.id.course_circle_voice_count_tv,
                R.id.course_circle_message_link_type_layout, R.id.course_circle_message_video_type_layout,
                R.id.course_circle_message_source_layout,
                R.id.tv_all_comment};
        ImageView messageAvatarImg = helper.getView(R.id.message_avatar_img);//头像

        TextView messageUserNameTv = helper.getView(R.id.message_user_name_tv);//userName
        TextView messageTimeTv = helper.getView(R.id.message_time_tv);//时间
        TextView messageDescriptionTv = helper.getView(R.id.course_circle_message_description_tv);//描述
        TextView messageSourceNameTv = helper.getView(R.id.message_source_name_tv); //来源名称
        TextView showAllTv = helper.getView(R.id.tv_see_all);

        //隐藏视图
        helper.setGone(R.id.course_circle_message_description_tv, false);
        // A recycled row keeps the visibility set for its previous item, so every optional section
        // starts hidden and the code below shows only what this item needs.
        helper.setGone(R.id.course_circle_message_video_type_layout, false);
        helper.setGone(R.id.course_circle_message_link_type_layout, false);
        helper.setGone(R.id.course_circle_message_single_picture_img, false);
        helper.setGone(R.id.course_circle_message_many_pictures_grid, false);
        helper.setGone(R.id.course_circle_message_source_layout, false);
        helper.setGone(R.id.course_circle_home_praise_and_comment_parent_layout, false);//赞和评论
        helper.setGone(R.id.course_circle_home_comment_voice_recycler_parent, false);//评论

        // A null item binds nothing and leaves the row with every optional section hidden.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getUsername())) {
                messageUserNameTv.setText(item.getUsername());
            } else {
                messageUserNameTv.setText("未知");
            }
            // The delete icon shows only for the user's own messages, for example selfUid "42" and
            // uid 42 give "42" == "42".
            if (TextUtils.equals(selfUid, ""+item.getUid())){
                helper.setGone(R.id.message_user_delete_img, true);
            }else {
                helper.setGone(R.id.message_user_delete_img, false);
            }
            // An empty avatar URL falls back to the default cover from NDUtils, so the image never
            // keeps another row's avatar.
            if (!TextUtils.isEmpty(item.getAvatar())) { //头像
                GlideImageLoaderUtils.loadCircleDiskCacheUrlImage(mContext, messageAvatarImg, item.getAvatar(), R.mipmap.ic_portrait_default);
            } else {
                GlideImageLoaderUtils.loadCircleDiskCacheUrlImage(mContext, messageAvatarImg, NDUtils.defaultAvatarCover(), R.mipmap.ic_portrait_default);
            }
            // The label is computed from created_at against the current time formatted by
            // DateUtils; when created_at is empty the view is not updated.
            if (!TextUtils.isEmpty(item.getCreated_at())) {
                messageTimeTv.setText(DateUtils.differenceText(item.getCreated_at(),
                        DateUtils.formatDate(System.currentTimeMillis()))); //发布时间
            }
            if (!TextUtils.isEmpty(item.getDescription())) {
                messageDescriptionTv.setVisibility(View.VISIBLE);
                messageDescriptionTv.setText(item.getDescription());
                // Max lines is reset to unlimited first, so the pre-draw check below counts the
                // full text and not a 7-line cap left from a recycled row.
                messageDescriptionTv.setMaxLines(Integer.MAX_VALUE);
                // The line count is only known after layout, so a one-shot pre-draw listener makes
                // the truncation decision just before the first draw.
                messageDescriptionTv.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @Override
                            public boolean onPreDraw() {
                                // For example, 9 lines are capped at 7 with an end ellipsis and
                                // the toggle shows; 7 or fewer lines show in full and the toggle
                                // is hidden.
                                if (messageDescriptionTv.getLineCount() > 7) {
                                    messageDescriptionTv.setMaxLines(7);
                                    messageDescriptionTv.setEllipsize(TextUtils.TruncateAt.END);
                                    showAllTv.setVisibility(View.VISIBLE);
                                } else {//否则显示全部
                                    messageDescriptionTv.setMaxLines(Integer.MAX_VALUE);
                                    showAllTv.setVisibility(View.GONE);
                                }
                                //移除监听
                                messageDescriptionTv.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Returning true lets this frame draw; the max-lines change then
                                // takes effect in the next layout pass.
                                return true;
                            }
                        });

            } else {
                messageDescriptionTv.setVisibility(View.GONE);
                showAllTv.setVisibility(View.GONE);
            }
            // The toggle's state lives only in its own label. "全文" expands to unlimited lines and
            // shows "收起"; any other label collapses back to 7 lines and shows "全文".
            showAllTv.setOnClickListener(v -> {
                if (showAllTv.getText().toString().equals("全文")) {
                    messageDescriptionTv.setMaxLines(Integer.MAX_VALUE);
                    showAllTv.setText("收起");
                } else {
                    messageDescriptionTv.setMaxLines(7);
                    messageDescriptionTv.setEllipsize(TextUtils.TruncateAt.END);
                    showAllTv.setText("全文");
                }
            });

            // The source row shows only when a source exists and its title is non-empty; a source
            // with an empty title stays hidden.
            if (item.getSource() != null) {
                helper.setGone(R.id.course_circle_message_source_layout, true);
                if (!TextUtils.isEmpty(item.getSource().getTitle())) {//来源标题
                    messageSourceNameTv.setText(item.getSource().getTitle());
                } else {
                    helper.setGone(R.id.course_circle_message_source_layout, false);
                }
            } else {
                helper.setGone(R.id.course_circle_message_source_layout, false);
            }
            // Registered on every bind; the ids come from clickIds above.
            helper.addOnClickListener(clickIds);

            // getComment() is null-checked here, as in setCommentLayout, so a null comment list
            // counts as no comments.
            if (item.getLike_num() > 0 || (item.getComment() != null && item.getComment().size() > 0)) {//有赞或者有点评的时候就显示，否则就隐藏起来
                helper.setGone(R.id.course_circle_home_praise_and_comment_parent_layout, true);
            }
            //赞

            setPraiseLayout(item, helper);

//评论
            setCommentLayout(item, helper);

            // Types 1 and 2 get the link card, 3 and 6 the video block, and 4 and 5 the picture
            // block. Any other type shows none of them, because all three were hidden above.
            switch (item.getType()) {
                case 1://课程
                case 2://讨论
                    setCourseLayout(item, helper);
                    break;
                case 3:
                case 6://直播或者视频
                    setVideoLayout(item, helper);
                    break;
                case 4:
                case 5://图片
                    setPicturesLayout(item, helper);
                    break;
            }
        }
    }

    /**
     * 赞视图
     *
     * @param item
     * @param helper
     */
    private void setPraiseLayout(CourseCircleMessageListBean.ListBean item, BaseViewHolder helper) {
        // Visibility is driven by like_num, not by the size of the like list.
        TextView praiseCountTv = helper.getView(R.id.course_circle_praise_count_tv);
        TagFlowLayout praiseFlowLayout = helper.getView(R.id.course_circle_home_praise_flow_layout);
        TextView tvPraise = helper.getView(R.id.tv_praise);
        // When like_num > 0, getLike() must be non-null, because the loop below iterates it
        // directly.
        if (item.getLike_num() > 0) { //有点赞(显示点赞，否则隐藏掉)
            praiseCountTv.setText("" + item.getLike_num()); //点赞数量
            tvPraise.setVisibility(View.VISIBLE);
            praiseFlowLayout.setVisibility(View.VISIBLE);
            //点赞列表数据
            List<CourseCircleMessageListBean.ListBean.LikeBean> likeBeans = item.getLike();
            // This scan can only set praised to true. A flag already true on the bean, for example
            // set before thumbRefresh, stays true even if the user's uid is not in the list.
            for (CourseCircleMessageListBean.ListBean.LikeBean bean : likeBeans) {
                if (TextUtils.equals("" + bean.getUid(), selfUid)) {
                    item.setPraised(true);
                }
            }
            // The icon follows the bean's flag, so a locally set praise shows even before the
            // server list contains the user.
            if (item.isPraised()) {
                Drawable praisedImg = ContextCompat.getDrawable(mContext, R.drawable.coursecircle_icon_praise_already);
                praiseCountTv.setCompoundDrawablesWithIntrinsicBounds(praisedImg, null, null, null);
            } else {
                Drawable praisedImg = ContextCompat.getDrawable(mContext, R.drawable.coursecircle_icon_praise_normal);
                praiseCountTv.setCompoundDrawablesWithIntrinsicBounds(praisedImg, null, null, null);
            }
            //流式布局
            praiseFlowLayout.setAdapter(new TagAdapter<CourseCircleMessageListBean.ListBean.LikeBean>(likeBeans) {
                @Override
                public View getView(final FlowLayout parent, int position, CourseCircleMessageListBean.ListBean.LikeBean likeBean) {
                    TextView tv = new TextView(mContext);
                    // Every name except the last gets a trailing comma; likes [A, B, C] render as
                    // "A,", "B,", "C".
                    if (position == likeBeans.size() - 1) {
                        tv.setText(likeBean.getUsername());
                    } else {
                        tv.setText(likeBean.getUsername() + ",");
                    }
                    tv.setTextColor(mContext.getResources().getColor(R.color.course_circle_praise_bg)); //字体颜色
                    tv.setTextSize(14);  //字体大小
                    return tv;
                }
            });
            //添加标签监听
            praiseFlowLayout.setOnTagClickListener((view, position, parent) -> {
                // Uses the tapped tag's position in the same list the tag adapter was built from,
                // then opens that user's profile through the friend check.
                checkFriend("" + likeBeans.get(position).getUid());
                return true;
            });
        } else {//不显示点赞
            // With no likes, the count label becomes the word "赞", the names are hidden and the
            // praised flag is cleared. This keeps the bean consistent if the user's like was
            // removed.
            tvPraise.setVisibility(View.GONE);
            praiseFlowLayout.setVisibility(View.GONE);
            Drawable praisePraiseBeanImg = mContext.getResources().getDrawable(R.drawable.coursecircle_icon_praise_normal);
            praiseCountTv.setCompoundDrawablesWithIntrinsicBounds(praisePraiseBeanImg, null, null, null);
            praiseCountTv.setText("赞");
            item.setPraised(false);
        }
    }

    /**
     * 设置评论布局
     *
     * @param item
     * @param helper
     */
    private void setCommentLayout(CourseCircleMessageListBean.ListBean item, BaseViewHolder helper) {
        //評論视图
        //点评
        TextView commentCountTv = helper.getView(R.id.course_circle_comment_count_tv);
        //语音
        TextView voiceCountTv = helper.getView(R.id.course_circle_voice_count_tv);
        // The comment section itself was hidden in convert; it is shown here only when the list is
        // non-empty.
        CommentsView commentsView = helper.getView(R.id.course_circle_home_comments_view);
        TextView allCommentTv = helper.getView(R.id.tv_all_comment);
        if (item.getComment() != null) {
            List<CourseCircleMessageListBean.ListBean.CommentBean> commentList = item.getComment();
            if (commentList.size() > 0) {//有评论数据,显示评论
                helper.setGone(R.id.course_circle_home_comment_voice_recycler_parent, true);
                //点评个数
                int commentCount = 0;
                //语音个数
                int voiceCount = 0;
                // Type "1" counts as a note and "2" as a voice comment; other types count as
                // neither but are still listed. For example, types [1, 1, 2, 3] give 2 notes and 1
                // voice.
                for (CourseCircleMessageListBean.ListBean.CommentBean comment : commentList) {//点评,语音统计
                    if (TextUtils.equals(comment.getType(), "1")) {
                        commentCount++;
                    }
                    if (TextUtils.equals(comment.getType(), "2")) {
                        voiceCount++;
                    }
                }

                // A zero count shows the label string instead of "0"; the voice count below
                // follows the same rule.
                if (commentCount > 0) {
                    commentCountTv.setText("" + commentCount);
                } else {
                    commentCountTv.setText(mContext.getResources().getString(R.string.course_circle_note_str));
                }
                if (voiceCount > 0) {
                    voiceCountTv.setText("" + voiceCount);
                } else {
                    voiceCountTv.setText(mContext.getResources().getString(R.string.course_circle_word_str));
                }

                //最多显示7条评论
                if (item.getComment().size() > 7) {
                    // subList gives a view of the item's own list, not a copy. With 10 comments,
                    // the first 7 are shown and the all-comments link appears.
                    commentsView.setList(item.getComment().subList(0, 7), selfUid);
                    allCommentTv.setVisibility(View.VISIBLE);

                } else {
                    // With 7 or fewer comments the whole list is shown and the all-comments link
                    // is hidden.
                    commentsView.setList(item.getComment().subList(0, item.getComment().size()), selfUid);
                    allCommentTv.setVisibility(View.GONE);
                }
                // Without this call, CommentsView would not redraw with the list just set.
                commentsView.notifyDataSetChanged();
            } else {
                // An empty list keeps the comment section hidden and resets both counters to their
                // labels, so a recycled row shows no old numbers.
                helper.setGone(R.id.course_circle_home_comment_voice_recycler_parent, false);
                commentCountTv.setText(mContext.getResources().getString(R.string.course_circle_note_str));
                voiceCountTv.setText(mContext.getResources().getString(R.string.course_circle_word_str));
            }
        } else {

            // A null list leaves the section hidden from the reset in convert and only resets the
            // counter labels.
            commentCountTv.setText(mContext.getResources().getString(R.string.course_circle_note_str));
            voiceCountTv.setText(mContext.getResources().getString(R.string.course_circle_word_str));
        }
        // The listener is attached again on every bind. Positions are read when the click happens,
        // so they stay correct after rows above are inserted or removed.
        commentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CourseCircleMessageListBean.ListBean.CommentBean comment) {
                if (inputCallBack != null) {
                    inputCallBack.onReply(comment, helper.getAdapterPosition());
                }
            }

            @Override
            public void onItemUserClick(int uid) {
                Log.e("TAG", "onClick: " + "走了吗222");
                // Opens the commenter's profile in the same way as a tap on a liker's name.
                checkFriend("" + uid);
            }

            @Override
            public void onDeletedClick(CourseCircleMessageListBean.ListBean.CommentBean comment) {
                if (inputCallBack != null) {
                    inputCallBack.onDeletedComment(comment, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 设置课程或者讨论布局
     *
     * @param item
     * @param helper
     */
    private void setCourseLayout(CourseCircleMessageListBean.ListBean item, BaseViewHolder helper) {
        // The link card is shown whenever content is non-null, even when the list is empty. In
        // that case its image and title are not rebound and keep what they had.
        if (item.getContent() != null) {
            helper.setGone(R.id.course_circle_message_link_type_layout, true);
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = item.getContent();
            if (contentBeans.size() > 0) {//链接
                //图片
                ImageView linkImg = helper.getView(R.id.message_link_img);
                //标题
                TextView messageLinkTitleTv = helper.getView(R.id.message_link_title);
                // Only the first content entry is used; an empty URL loads the default course
                // cover from NDUtils.
                if (!TextUtils.isEmpty(contentBeans.get(0).getUrl())) {
                    GlideImageLoaderUtils.loadDiskCacheUrlImage(mContext, linkImg, contentBeans.get(0).getUrl());
                } else {
                    GlideImageLoaderUtils.loadDiskCacheUrlImage(mContext, linkImg, NDUtils.defaultCourseCover());
                }
                if (!TextUtils.isEmpty(contentBeans.get(0).getTitle())) {
                    messageLinkTitleTv.setText(contentBeans.get(0).getTitle());
                } else {
                    messageLinkTitleTv.setText("暂无标题");
                }
            }
        }
    }

    /**
     * 设置视频和直播
     *
     * @param item
     * @param helper
     */
    private void setVideoLayout(CourseCircleMessageListBean.ListBean item, BaseViewHolder helper) {
        if (item.getContent() != null) {
            helper.setGone(R.id.course_circle_message_video_type_layout, true);
            // The status badge starts hidden on every bind and is shown below only for a live item
            // that has a URL.
            helper.setGone(R.id.unit_status_tv, false);
            ImageView videoImg = helper.getView(R.id.message_video_img);
            TextView unitStatusTv = helper.getView(R.id.unit_status_tv);
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = item.getContent();
            CourseCircleMessageListBean.ListBean.ContentBean contentBean = null;
            String url = null;
            // url stays null when there is no content or the first entry has an empty URL; the
            // thumbnail load at the end still runs with that null.
            if (contentBeans != null && contentBeans.size() > 0) {
                contentBean = contentBeans.get(0);
                if (!TextUtils.isEmpty(contentBeans.get(0).getUrl())) {
                    url = contentBeans.get(0).getUrl();
                }
            }
            // For type 3, status "1" shows a live badge and "2" shows a replay badge, each only
            // when a URL exists. With a URL the badge shows and the image is fixed at 299×227 dp;
            // any other status shows no badge text but still resizes.
            if (item.getType() == 3) { //直播
                if (contentBean != null && !TextUtils.isEmpty(contentBean.getStatus())) {//直播状态（1:直播中,2:已结束）
                    String status = contentBean.getStatus();
                    if (TextUtils.equals(status, "1")) {
                        if (!TextUtils.isEmpty(url)) {//直播中
                            unitStatusTv.setText("直播中");
                            unitStatusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                            unitStatusTv.setBackgroundResource(R.drawable.unit_living_bg);
                        }
                    } else if (TextUtils.equals(status, "2")) {
                        if (!TextUtils.isEmpty(url)) {//已结束
                            unitStatusTv.setText("回看");
                            unitStatusTv.setTextColor(mContext.getResources().getColor(R.color.tab_title_selected_bg));
                            unitStatusTv.setBackgroundResource(R.drawable.unit_play_back_bg);
                        }
                    }
                    if (!TextUtils.isEmpty(url)) {
                        helper.setGone(R.id.unit_status_tv, true);
                        RelativeLayout.LayoutParams videoImgParams = (RelativeLayout.LayoutParams) videoImg.getLayoutParams();
                        videoImgParams.width = SizeUtils.dp2px(299);
                        videoImgParams.height = SizeUtils.dp2px(227);
                        videoImg.setLayoutParams(videoImgParams);
                    }
                }
            } else {

                // For type 6, the bitmap is fetched first only to read its shape. Landscape gives
                // 226×170 dp and portrait gives 170×226 dp; a square image keeps the current
                // layout params.
                if (contentBean != null) {
                    Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            if (resource != null) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                RelativeLayout.LayoutParams videoImgParams = (RelativeLayout.LayoutParams) videoImg.getLayoutParams();
                                if (width > height) {

                                    videoImgParams.width = SizeUtils.dp2px(226);
                                    videoImgParams.height = SizeUtils.dp2px(170);
                                } else {
                                    if (height > width) {

                                        videoImgParams.height = SizeUtils.dp2px(226);
                                        videoImgParams.width = SizeUtils.dp2px(170);
                                    }
                                }
                                videoImg.setLayoutParams(videoImgParams);
                            }
                        }
                    });

                }

            }
            // Sets default options on the request manager returned by Glide.with, taking the frame
            // at 10 µs for video sources and center-cropping, then applies the cache options to
            // this load into the image view.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                            .frame(10)
                            .centerCrop())
                    .load(url)
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(videoImg);
        }
    }

    /**
     * 设置图片
     *
     * @param item
     * @param helper
     */
    private void setPicturesLayout(CourseCircleMessageListBean.ListBean item, BaseViewHolder helper) {
        if (item.getContent() != null) {
            final List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = item.getContent();
            //单张图片
            ImageView singlePictureImg = helper.getView(R.id.course_circle_message_single_picture_img);
            //多张图
            RecyclerView manyPicturesGrid = helper.getView(R.id.course_circle_message_many_pictures_grid);
            // Nested scrolling is turned off so the inner grid never scrolls separately inside the
            // outer list.
            manyPicturesGrid.setNestedScrollingEnabled(false);

            CourseCircleGridAdapter courseCircleGridAdapter = null;
            // More than one picture uses a 3-column grid; exactly one, or none, uses the single
            // image view.
            if (contentBeans.size() > 1) {//做个判断，如果是多张图片，单张的就隐藏起来
                helper.setGone(R.id.course_circle_message_many_pictures_grid, true);
                manyPicturesGrid.setLayoutManager(new GridLayoutManager(mContext, 3));
                ItemOffsetDecoration courseCircleItemDecoration = new ItemOffsetDecoration(mContext, R.dimen.grid_item_offset);
                // The grid view is recycled, so the offset decoration is added only once; adding
                // it on each bind would stack the offsets.
                if (manyPicturesGrid.getItemDecorationCount() == 0) {
                    manyPicturesGrid.addItemDecoration(courseCircleItemDecoration);
                }
                // A new grid adapter is built on each bind, and setNewData runs only when
                // ListUtil.compareList reports that its data differs from this item's pictures.
                courseCircleGridAdapter = new CourseCircleGridAdapter(R.layout.course_circle_message_many_pictures_grid_item, contentBeans.size());
                manyPicturesGrid.setAdapter(courseCircleGridAdapter);
                if (!ListUtil.compareList(courseCircleGridAdapter.getData(), contentBeans)) {
                    courseCircleGridAdapter.setNewData(contentBeans);
                }
            } else {//如果是单张就把多图的隐藏起来
                helper.setGone(R.id.course_circle_message_single_picture_img, true);
                if (contentBeans.size() > 0) {
                    // Records which position this bind was for, so that a bitmap arriving after
                    // the row was reused can be dropped.
                    final int boundPosition = helper.getAdapterPosition();

                    Glide.with(mContext).asBitmap().load(contentBeans.get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // If the row now shows another item, the late result is ignored, so it
                            // cannot resize or fill that item's image.
                            if (helper.getAdapterPosition() != boundPosition) {
                                return;
                            }
                            if (resource != null) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                FrameLayout.LayoutParams pictureParams = (FrameLayout.LayoutParams) singlePictureImg.getLayoutParams();
                                // Landscape: the width is capped at screen width minus 76 dp and
                                // the height keeps the aspect ratio. For example, with screen
                                // width 1080 and 76 dp equal to 228 px, a 2000×1000 image becomes
                                // 852×426.
                                if (width > height) {
                                    float ratio = (float) height / (float) width;

                                    if (width > ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) {

                                        width = ScreenScale.getScreenWidth() - SizeUtils.dp2px(76);
                                    }
                                    height = (int) (width * ratio);
                                    if (height > resource.getHeight()) {
                                        height = resource.getHeight();
                                        ratio = (float) width / (float) height;
                                        width = (int) (height * ratio);
                                    }
                                } else {
                                    // Portrait: a width over the cap becomes half the cap. An
                                    // image taller than the screen by more than 1.2 times gets a
                                    // quarter of the cap. The height is then scaled by the same
                                    // factor as the width.
                                    if (width < height) {
                                        if (width > ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) {
                                            width = ScreenScale.getScreenWidth() - SizeUtils.dp2px(76);
                                            width = (int) (width * 0.5);
                                        }

                                        //长图
                                        if (height > ScreenScale.getScreenHeight()) {
                                            if (((float) height / (float) ScreenScale.getScreenHeight()) > 1.2) {
                                                width = ScreenScale.getScreenWidth() - SizeUtils.dp2px(76);
                                                width = (int) (width * 0.25);
                                            }
                                        }
                                        // For example, a 1000×4000 image on a 1920-pixel-tall
                                        // screen, with a cap of 852, gets a width of 213 and a
                                        // height of 4000 × 213 / 1000 = 852. A square image keeps
                                        // its pixel size.
                                        height = (int) ((float) height * ((float) width / (float) resource.getWidth()));
                                    }
                                }

                                pictureParams.width = width;
                                pictureParams.height = height;
                                singlePictureImg.setLayoutParams(pictureParams);
                                // The first bitmap is used only for sizing; the image is loaded
                                // into the view only after its layout params are set.
                                GlideImageLoaderUtils.loadDiskCacheUrlImage(mContext, singlePictureImg, contentBeans.get(0).getUrl());
                            }
                        }
                    });
                }

            }

            // All picture URLs are collected in order, so the viewer can page through every
            // picture in the message.
            ArrayList<String> stringList = new ArrayList<>();
            //跳转，放大，缩小，多图
            for (CourseCircleMessageListBean.ListBean.ContentBean picturesBean : contentBeans) {//图片
                stringList.add(picturesBean.getUrl());
            }
            if (courseCircleGridAdapter != null) {
                // A grid tap opens the viewer at the tapped index; only the multi-picture branch
                // has a grid adapter.
                courseCircleGridAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {//多张图点击
                    PicVideoShowActivitys.startPicVideoShowActivity(mContext, stringList, 3,
                            position, position, new ArrayList<>());
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);
                });
            }
            // The single-image tap always opens the viewer at index 0.
            singlePictureImg.setOnClickListener(v -> {//单张图点击
                PicVideoShowActivitys.startPicVideoShowActivity(mContext, stringList, 3,
                        0, 0, new ArrayList<>());
                ((Activity) mContext).overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);
            });
        }
    }

    /**
     * Forms the IM id as "ndm_" + uid and reads the logged-in user before the async check. On
     * success, the profile opens whatever the result list says, and the second argument is true
     * when the id matches the logged-in user, ignoring case. On error nothing opens.
     */
    private void checkFriend(String uid) {
        String userId = TIMManager.getInstance().getLoginUser();
        UtilIm.checkFriends(Collections.singletonList("ndm_" + uid), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {

                UserInfoActivity.startActivity("ndm_" + uid, ("ndm_" + uid).equalsIgnoreCase(userId));
            }
        });
    }
}
