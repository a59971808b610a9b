/*
 * Shows one course-circle message in detail and lets the user like or unlike it, comment by text
 * or voice, reply to comments, and delete their own message or comments. initData takes message_id
 * from the launching intent and asks HomePresenter for that single message.
 * getCoursCircleMessageListSuccess then renders it through messageData, which fills the header,
 * likes, comments and the media block for its type. Every successful like, unlike, comment or
 * comment delete requests the same message again, so the screen is redrawn by the same render
 * path. A voice comment takes two calls: the recorded file is uploaded first, and onUpImageSuccess
 * then posts the returned URL as a type 2 comment using the shared message_id and puid fields.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.classroomsdk.tools.ScreenScale;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.CommentsView;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.widget.ItemOffsetDecoration;
import com.jallanix.common.widget.PicPopWindows;
import com.jallanix.common.widget.roundimageutils.RoundedImageView;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.coursecircle.bean.PostMessageCommentBean;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.CourseCircleGridAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//课圈消息的详情
@Route(path = "/app/activity/course_circle_message_details_activity")
public class CourseCircleMessageDetailsActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    @BindView(R.id.message_top_layout)
    RelativeLayout messageTopLayout;
    @BindView(R.id.course_circle_message_description_tv)
    TextView courseCircleMessageDescriptionTv;
    @BindView(R.id.course_circle_message_source_layout)
    LinearLayout courseCircleMessageSourceLayout;
    @BindView(R.id.message_link_img)
    ImageView messageLinkImg;
    @BindView(R.id.message_link_title)
    TextView messageLinkTitle;
    @BindView(R.id.course_circle_message_link_type_layout)
    RelativeLayout courseCircleMessageLinkTypeLayout;
    @BindView(R.id.message_video_img)
    ImageView messageVideoImg;
    @BindView(R.id.course_circle_message_video_type_layout)
    RelativeLayout courseCircleMessageVideoTypeLayout;
    @BindView(R.id.course_circle_message_many_pictures_grid)
    RecyclerView courseCircleMessageManyPicturesGrid;
    @BindView(R.id.course_circle_message_single_picture_img)
    ImageView courseCircleMessageSinglePictureImg;
    /**
     * Shared comment box that starts hidden. openInput shows it, and it is hidden again by a tap
     * or scroll on the content, by the back key, or after a comment posts successfully.
     */
    @BindView(R.id.comment_inputLayout)
    InputLayout inputLayout;
    @BindView(R.id.message_avatar_new_img)
    RoundedImageView messageAvatarImg;
    @BindView(R.id.message_user_name_tv)
    TextView messageUserNameTv;
    @BindView(R.id.message_time_tv)
    TextView messageTimeTv;
    @BindView(R.id.message_source_name_tv)
    TextView messageSourceNameTv;
    @BindView(R.id.message_source_tv)
    TextView messageSourceTv;
    @BindView(R.id.message_user_delete_img)
    ImageView messageUserDeleteImg;
    @BindView(R.id.course_circle_praise_count_tv)
    TextView courseCirclePraiseCountTv;
    @BindView(R.id.course_circle_home_praise_flow_view)
    TagFlowLayout courseCircleHomePraiseFlowView;
    @BindView(R.id.course_circle_home_praise_flow_layout)
    LinearLayout courseCircleHomePraiseFlowLayout;
    @BindView(R.id.course_circle_comment_count_tv)
    TextView courseCircleCommentCountTv;
    @BindView(R.id.course_circle_home_comment_voice_recycler_parent)
    LinearLayout courseCircleHomeCommentVoiceRecyclerParent;
    @BindView(R.id.course_circle_voice_count_tv)
    TextView courseCircleVoiceCountTv;
    @BindView(R.id.course_circle_home_praise_and_comment_parent_layout)
    LinearLayout courseCircleHomePraiseAndCommentParentLayout;
    @BindView(R.id.course_circle_home_comments_view)
    CommentsView courseCircleHomeCommentsView;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_scrollview)
    NestedScrollView ll_scrollview;
    /**
     * Overlay shown while a voice comment is being recorded. recordImg and recordTipTv inside it
     * are driven by the record status callbacks wired in initInputLayout.
     */
    @BindView(R.id.voice_recording_view)
    RelativeLayout voiceRecordParent;
    @BindView(R.id.recording_icon)
    ImageView recordImg;
    @BindView(R.id.recording_tips)
    TextView recordTipTv;

    /**
     * Filled by ARouter.inject in setupActivityComponent and supplies the token, uid, nickname and
     * permissions used throughout. It must be injected before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * limit and page are sent only by initFaceDate. getSingleMessageBean sends the literals 1 and
     * 1, so changing these fields does not affect reloads.
     */
    private int limit = 1;
    private int page = 1;
    /**
     * Id that the next comment post, message delete and reload target. It is set from the intent
     * in initData, and overwritten with a comment's message id when replying in openInput or
     * deleting in onDeletedClick.
     */
    private String message_id;
    private String token;
    /**
     * Logged-in user's uid, left as an empty string when the account has no user info or no uid.
     * It is passed to CommentsView.setList with the comments.
     */
    private String uid = "";
    /**
     * Parent uid sent with every comment post. "0" marks a top-level comment; openInput sets it to
     * the replied-to commenter's uid for a reply.
     */
    private String puid = "0";
    /**
     * Last fetched message list. Only element 0 is rendered, and the like callbacks read its
     * message id, so they depend on at least one successful fetch.
     */
    private List<CourseCircleMessageListBean.ListBean> list;

    /**
     * Set to 1 by setPraise, openInput and the comment delete handler.
     */
    private int requestType;

    /**
     * Touch-down coordinates in the scroll view, compared on touch-up to tell a tap from a drag.
     */
    private float scrollX, scrollY;
    /**
     * Volume animation assigned and started in startRecording, then stopped by stopRecording or
     * stopAbnormally.
     */
    private AnimationDrawable mVolumeAnim;

    private int clickType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the home component with this activity as the view and injects mPresenter.
        // ARouter then fills the @Autowired accountService. initData reads both, so both
        // injections must already have run.
        DaggerHomeComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token read here is sent with every request this screen makes.
        token = accountService.getToken();
        // getExtras() is used without a null check, so the launching intent must carry extras. A
        // missing message_id becomes an empty string.
        Bundle mBundle = getIntent().getExtras();
        // uid keeps its default empty string when there is no user info or no uid.
        if (accountService.getUserInfo()!=null) {
            if (accountService.getUserInfo().getUid() != null) {
                uid = accountService.getUserInfo().getUid();
            }
        }
        message_id = mBundle.getString("message_id", "");
        // Sets the top bar first, then starts the fetch, then wires the input. The fetch result
        // arrives asynchronously through the presenter callbacks.
        initTopBar();
        initFaceDate();
        initInputLayout();
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle(getString(R.string.course_no_attend_detail));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    private void initFaceDate() {
        // Initial fetch for page 1, limit 1, filtered by message_id. The result arrives in
        // getCoursCircleMessageListSuccess or getCoursCircleMessageListFailed.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("message_id", message_id);
        map.put("token", token);
        mPresenter.getCoursCircleMessageList(map);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInputLayout() {
        // A tap on the content closes the input. Touch-down stores the position; touch-up hides
        // the keyboard and the input only if the finger moved at most 5 px on each axis. For
        // example, down at (100,200) and up at (103,198) counts as a tap, while up at (100,260) is
        // a drag. Returning false lets the scroll view still handle the event.
        ll_scrollview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0
                        && Math.abs(scrollX - event.getX()) <= 5
                        && Math.abs(scrollY - event.getY()) <= 5) {
                    inputLayout.hideSoftInput();
                    inputLayout.setVisibility(View.GONE);
                }
            }
            return false;
        });

        // Any scroll also closes the input and clears its text, so a half-typed comment is
        // discarded when the user scrolls.
        ll_scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, i, i1, i2, i3) -> {
            if (inputLayout != null) {
                inputLayout.hideSoftInput();
                inputLayout.setVisibility(View.GONE);
                inputLayout.getInputText().setText("");
            }
        });
        // openInput later calls isMoreClick with 2 for text entry and 1 for voice; 0 is the value
        // set at startup.
        inputLayout.isMoreClick(1, 0);
        inputLayout.setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {

            }

            @Override
            public void onstartSendFile() {

            }

            @Override
            public void onRecordStatusChanged(int status) {
                // Maps the input layout's record status codes: 1 starts the overlay, 2 stops it, 3
                // shows the cancel hint, and 4 and 5 end it abnormally. Any other value is
                // ignored.
                switch (status) {
                    case 1:
                        startRecording();
                        break;
                    case 2:
                        stopRecording();
                        break;
                    case 3:
                        cancelRecording();
                        break;
                    case 4:
                    case 5:
                        // 录音时间超短或发生错误，提示用户
                        stopAbnormally(status);
                        break;
                    default: {
                        break;
                    }
                }
            }

            private void cancelRecording() {
                // Keeps the overlay visible but switches to the red cancel icon and tip while the
                // finger is in the cancel zone.
                Utils.runOnUiThread(() -> {
                    recordImg.setImageResource(R.drawable.ic_volume_dialog_cancel);
                    recordTipTv.setTextColor(Color.RED);
                    recordTipTv.setText("松开手指，取消发送");
                });
            }

            private void startRecording() {
                // View changes are posted through Utils.runOnUiThread so they happen on the main
                // thread.
                Utils.runOnUiThread(() -> {
                    // Stops any playing voice comment first, so playback and recording do not
                    // overlap.
                    AudioPlayer.getInstance().stopPlay();
                    voiceRecordParent.setVisibility(View.VISIBLE);
                    recordImg.setImageResource(R.drawable.recording_volume);
                    // The cast requires the recording_volume drawable to be an AnimationDrawable.
                    // The reference is kept so the stop paths can end the animation.
                    mVolumeAnim = (AnimationDrawable) recordImg.getDrawable();
                    mVolumeAnim.start();
                    recordTipTv.setTextColor(Color.WHITE);
                    recordTipTv.setText("手指上滑，取消发送");
                });
            }

            private void stopRecording() {
                // Stops the animation and hides the overlay after a 500 ms delay rather than at
                // once.
                Utils.runOnUiThreadDelayed(() -> {
                    mVolumeAnim.stop();
                    voiceRecordParent.setVisibility(View.GONE);
                }, 500);
            }

            private void stopAbnormally(int status) {
                // Swaps in the short-length icon and shows one tip text for status 4 and another
                // for status 5.
                Utils.runOnUiThread(() -> {
                    mVolumeAnim.stop();
                    recordImg.setImageResource(R.drawable.ic_volume_dialog_length_short);
                    recordTipTv.setTextColor(Color.WHITE);
                    if (status == 4) {
                        recordTipTv.setText("说话时间太短");
                    } else {
                        recordTipTv.setText("录音失败");
                    }
                });
                // Hides the overlay 1000 ms later, so the error tip stays readable for about a
                // second.
                Utils.runOnUiThreadDelayed(() -> voiceRecordParent.setVisibility(View.GONE), 1000);
            }
        });
        inputLayout.setCommentHandler(new InputLayout.CommentHandler() {
            @Override
            public void sendText(String msg) {
                // Posts a text comment as JSON with type 1, the current message_id and puid. puid
                // decides whether it is a top-level comment or a reply. Success lands in
                // postMessageCommentSuccess, which hides the input and reloads the message.
                Map<String, Object> map = new HashMap<>();
                map.put("message_id", message_id);
                map.put("type", 1);
                map.put("content", msg);
                map.put("puid", puid);
                String json = GsonUtils.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                mPresenter.postMessageComment(token, body);
            }

            @Override
            public void sendVoice(String voicePath, int duration) {
                // First step of a voice comment. The recorded file is uploaded as the multipart
                // part "file[]" with media type audio/voice through upLoadImageRes. The comment
                // itself is posted later from onUpImageSuccess.
                Log.e(TAG, "sendVoice:   voicePath == " + voicePath);
                // Uses the first organization in the user's permissions as the upload target id.
                // An empty list falls back to the default id.
                String id = null;
                if (!accountService.getUserInfo().getPermission().getOrganization().isEmpty()) {
                    UserInfo.PermissionOrganization mPermissionOrganization = accountService.getUserInfo().getPermission().getOrganization().get(0);
                    id = mPermissionOrganization.getOid() + "";
                }
                if (id == null) {
                    id = "1";
                }
                File file = new File(voicePath);
                List<MultipartBody.Part> parts = new ArrayList<>();
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/voice"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);

                parts.add(part);
                // The organization id chosen above goes with the token as the upload target.
                mPresenter.upLoadImageRes(token, id, parts);
            }
        });
    }

    @Override
    public void onUpImageSuccess(UploadPhoneBean bean) {
        // Second step of a voice comment. The first uploaded item's URL is posted as a type 2
        // comment with the current message_id and puid. Nothing is posted when the data is null or
        // empty or when the first URL is empty.
        if (bean.getData() != null && bean.getData().size() > 0) {
            UploadPhoneBean.DataBean dataBean = bean.getData().get(0);
            if (!TextUtils.isEmpty(dataBean.getUrl())) {
                String url = dataBean.getUrl();
                Map<String, Object> map = new HashMap<>();
                map.put("message_id", message_id);
                map.put("type", 2);
                map.put("content", url);
                map.put("puid", puid);
                String json = GsonUtils.toJson(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                mPresenter.postMessageComment(token, body);
            }
        }
    }

    @Override
    public void onUpImageFailed() {
        showMessage("上传失败");
    }

    //消息列表的回调
    @Override
    public void getCoursCircleMessageListSuccess(CourseCircleMessageListBean bean) {
        // Handles both the first fetch and every reload. A null or empty list leaves the previous
        // list and rendering in place, and only the first element is shown.
        if (bean.getList() != null && bean.getList().size() != 0) {
            list = bean.getList();
            messageData(list.get(0));
        }
    }

    private void messageData(CourseCircleMessageListBean.ListBean listBean) {
        // Renders one message and rebinds every click listener. It runs again after each reload,
        // so most steps set text or visibility in both branches. The praise-and-comment container
        // and the media layouts are only ever made visible here.
        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.getUsername())) {
                messageUserNameTv.setText(listBean.getUsername());
            } else {
                messageUserNameTv.setText("未知");
            }
            // The delete icon appears only when the logged-in uid equals the author's uid compared
            // as strings; for example, "42" matches the number 42 turned into "42".
            if (TextUtils.equals(accountService.getUserInfo().getUid(), listBean.getUid() + "")) {
                messageUserDeleteImg.setVisibility(View.VISIBLE);
            } else {
                messageUserDeleteImg.setVisibility(View.GONE);
            }
            messageUserDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the message_id field as it is at click time, which a reply or a
                    // comment delete may have changed.
                    showDeletedPop(message_id);
                }
            });
            if (!TextUtils.isEmpty(listBean.getAvatar())) {
                ImageLoaderUtils.loadImage(this, listBean.getAvatar(), messageAvatarImg);
            } else {
                ImageLoaderUtils.loadCircleImage(this, NDUtils.defaultAvatarCover(), messageAvatarImg);
            }
            messageAvatarImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the avatar adds the "ndm_" prefix to the author's uid to form the IM
                    // identifier and runs a friend check. On success it opens the profile, in self
                    // mode when that identifier matches the logged-in IM user ignoring case. A
                    // failed check opens nothing.
                    String loginUser = TIMManager.getInstance().getLoginUser();
                    UtilIm.checkFriends(Collections.singletonList("ndm_"+listBean.getUid()), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                            UserInfoActivity.startActivity("ndm_"+listBean.getUid(),("ndm_"+listBean.getUid()).equalsIgnoreCase(loginUser));

                        }
                    });
                }
            });
            if (!TextUtils.isEmpty(listBean.getCreated_at())) {
                // Shows the message's age by comparing created_at with the current time formatted
                // by DateUtils.formatDate. The round trip through a string and Long.parseLong
                // keeps the same millisecond value.
                String currentTime = System.currentTimeMillis() + "";
                messageTimeTv.setText(DateUtils.differenceText(listBean.getCreated_at(), DateUtils.formatDate(Long.parseLong(currentTime))));
            }
            if (!TextUtils.isEmpty(listBean.getDescription())) {
                courseCircleMessageDescriptionTv.setVisibility(View.VISIBLE);
                courseCircleMessageDescriptionTv.setText(listBean.getDescription());
            } else {
                courseCircleMessageDescriptionTv.setVisibility(View.GONE);
            }
            // The source row is shown only when a source exists and has a non-empty title;
            // otherwise it is hidden.
            if (listBean.getSource() != null) {
                courseCircleMessageSourceLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listBean.getSource().getTitle())) {
                    messageSourceNameTv.setText(listBean.getSource().getTitle());
                } else {
                    courseCircleMessageSourceLayout.setVisibility(View.GONE);
                }
            } else {
                courseCircleMessageSourceLayout.setVisibility(View.GONE);
            }

            // The container becomes visible when there is at least one like or one comment.
            if (listBean.getLike_num() > 0 || (listBean.getComment() != null && listBean.getComment().size() > 0)) {
                courseCircleHomePraiseAndCommentParentLayout.setVisibility(View.VISIBLE);
            }
            setPraiseLayout(listBean);
            courseCirclePraiseCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPraise(listBean);
                }
            });
            courseCircleCommentCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text comment: the microphone and storage permission groups must be granted
                    // before the input opens in text mode (state 0). Denial does nothing.
                    PermissionUtils.permission("android.permission-group.MICROPHONE", "android.permission-group.STORAGE")
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    openInput(0, null, 0);
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            })
                            .request();
                }
            });
            courseCircleVoiceCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Voice comment: the same permission request, but the input opens in voice
                    // mode (state 1).
                    PermissionUtils.permission("android.permission-group.MICROPHONE", "android.permission-group.STORAGE")
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    openInput(0, null, 1);
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                }
                            })
                            .request();

                }
            });
            setCommentLayout(listBean);
            // Types 1 and 2 show the link card, 3 and 6 the video thumbnail, and 4 and 5 the
            // picture grid or single picture. Any other type shows no media block.
            switch (listBean.getType()) {
                case 1:
                    setCourseLayout(listBean);
                    break;
                case 2:
                    setCourseLayout(listBean);
                    break;
                case 3:
                    setVideoLayout(listBean);
                    break;
                case 4:
                    setPicturesLayout(listBean);
                    break;
                case 5:
                    setPicturesLayout(listBean);
                    break;
                case 6:
                    setVideoLayout(listBean);
                    break;
                default:
                    break;
            }
        }
    }


    private void deletedMySelfMessage(String message_id) {
        // Deletes the whole message and is skipped when the id or token is empty. The result comes
        // back in postDeteleMessageSuccess or postDeteleMessageFailed.
        if (TextUtils.isEmpty(message_id) || TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        mPresenter.postDeteleMessage(message_id, map);
    }

    /**
     * After a delete, shows a success tip and posts the "student/msg_data_updata_message" event
     * for EventBus subscribers. It then finishes after 1500 ms, so the tip is visible before the
     * screen closes.
     */
    @Override
    public void postDeteleMessageSuccess(BaseResponse response) {
        Tip.showSuccessTip(CourseCircleMessageDetailsActivity.this, getString(R.string.course_detail_file_delete_success));
        EventMessage<Object> studentMsgDataUpdateBean = new EventMessage<>("student/msg_data_updata_message", null);
        EventBusManager.getInstance().post(studentMsgDataUpdateBean);
        new Handler().postDelayed(this::finish, 1500);
    }

    @Override
    public void postDeteleMessageFailed(BaseResponse response) {
        // Shows the server's error text, or a fixed text when the response is null.
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("删除失败");
        }
    }


    //点赞区域的设置
    private void setPraiseLayout(CourseCircleMessageListBean.ListBean listBean) {
        // With likes, shows the count, marks the message praised if any liker's uid matches the
        // current user, sets the matching icon and lists the liker names. With none, shows the
        // plain label and forces praised to false. The like list is iterated without a null check,
        // so a positive like_num depends on a non-null list.
        if (listBean.getLike_num() > 0) {
            courseCirclePraiseCountTv.setText(listBean.getLike_num() + "");
            courseCircleHomePraiseFlowLayout.setVisibility(View.VISIBLE);
            List<CourseCircleMessageListBean.ListBean.LikeBean> likeBeans = listBean.getLike();
            // This loop only ever sets praised to true. The false state comes from the bean's own
            // value or from the no-likes branch below.
            for (CourseCircleMessageListBean.ListBean.LikeBean likeBean : likeBeans) {
                if (TextUtils.equals(likeBean.getUid() + "", accountService.getUserInfo().getUid())) {
                    listBean.setPraised(true);
                }
            }
            if (listBean.isPraised()) {
                courseCirclePraiseCountTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.coursecircle_icon_praise_already), null, null, null);
            } else {
                courseCirclePraiseCountTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.coursecircle_icon_praise_normal), null, null, null);
            }
            courseCircleHomePraiseFlowView.setAdapter(new TagAdapter<CourseCircleMessageListBean.ListBean.LikeBean>(likeBeans) {
                @Override
                public View getView(FlowLayout parent, int position, CourseCircleMessageListBean.ListBean.LikeBean likeBean) {
                    TextView tv = new TextView(CourseCircleMessageDetailsActivity.this);
                    // Every name except the last gets a trailing comma; for example, likers A, B
                    // and C render as "A," "B," "C".
                    if (position == likeBeans.size() - 1) {
                        tv.setText(likeBean.getUsername());
                    } else {
                        tv.setText(likeBean.getUsername() + ",");
                    }
                    tv.setTextColor(getResources().getColor(R.color.course_circle_praise_bg));
                    tv.setTextSize(14);
                    return tv;
                }
            });
            courseCircleHomePraiseFlowView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping a liker's name opens that liker's profile through checkFriend.
                    checkFriend(likeBeans.get(position).getUid() + "");
                    return true;
                }
            });
        } else {
            courseCircleHomePraiseFlowLayout.setVisibility(View.GONE);
            courseCirclePraiseCountTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.coursecircle_icon_praise_normal), null, null, null);
            courseCirclePraiseCountTv.setText("赞");
            listBean.setPraised(false);
        }
    }

    //点赞或取消点赞
    private void setPraise(CourseCircleMessageListBean.ListBean listBean) {
        // Toggles the like: an already praised message sends deleteMessageLike, otherwise
        // postMessageLike. Either success reloads the message, and the redraw recomputes praised
        // from the fresh like list.
        requestType = 1;
        boolean praised = listBean.isPraised();
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        if (praised) {
            mPresenter.deleteMessageLike(listBean.getMessage_id() + "", map);
        } else {
            mPresenter.postMessageLike(listBean.getMessage_id() + "", map);
        }
    }

    @Override
    public void postMessageLikeSuccess(BaseResponse response) {
        // Reloads by the id of the rendered message rather than the message_id field, which a
        // reply may have pointed elsewhere.
        getSingleMessageBean(list.get(0).getMessage_id());
    }

    @Override
    public void postMessageLikeFailed(BaseResponse response) {
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("点赞失败");
        }
    }

    @Override
    public void postMessageCommentSuccess(PostMessageCommentBean postMessageCommentBean) {
        // Closes the input and keyboard first, then reloads message_id when the response is
        // non-null.
        inputLayout.setVisibility(View.GONE);
        hideKeyboard();
        if (postMessageCommentBean != null) {
            getSingleMessageBean(message_id);
        }
    }

    //隐藏键盘(软输入)
    private void hideKeyboard() {
        // Hides the soft keyboard attached to the input field's window through InputMethodManager.
        // It does nothing when the input view is null.
        if (this.inputLayout != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.inputLayout.getInputText().getWindowToken(), 0);
        }

    }

    @Override
    public void deleteMessageLikeSuccess(BaseResponse response) {
        getSingleMessageBean(list.get(0).getMessage_id());
    }

    @Override
    public void deleteMessageLikeFailed(BaseResponse response) {
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("取消点赞失败");
        }
    }
    //评论区域的设置
    private void setCommentLayout(CourseCircleMessageListBean.ListBean listBean) {

        // Counts comments by type string, "1" as text and "2" as voice, and shows the counts on
        // the two labels. A zero count falls back to the label's string resource; for example,
        // types 1, 1, 2 show 2 and 1. The full list goes to CommentsView together with the current
        // uid.
        if (listBean.getComment() != null) {
            List<CourseCircleMessageListBean.ListBean.CommentBean> comments = listBean.getComment();
            if (comments.size() > 0) {
                int commentCount = 0;
                int voiceCount = 0;
                for (CourseCircleMessageListBean.ListBean.CommentBean commentBean : comments) {
                    if (TextUtils.equals(commentBean.getType(), "1")) {
                        commentCount++;
                    }
                    if (TextUtils.equals(commentBean.getType(), "2")) {
                        voiceCount++;
                    }

                }
                if (commentCount > 0) {
                    courseCircleCommentCountTv.setText(commentCount + "");
                } else {
                    courseCircleCommentCountTv.setText(getResources().getString(R.string.course_circle_note_str));
                }
                if (voiceCount > 0) {
                    courseCircleVoiceCountTv.setText(voiceCount + "");
                } else {
                    courseCircleVoiceCountTv.setText(getResources().getString(R.string.course_circle_word_str));
                }
                courseCircleHomeCommentVoiceRecyclerParent.setVisibility(View.VISIBLE);
                courseCircleHomeCommentsView.setList(listBean.getComment(), uid);
                courseCircleHomeCommentsView.notifyDataSetChanged();
            } else {
                courseCircleHomeCommentVoiceRecyclerParent.setVisibility(View.GONE);
                courseCircleCommentCountTv.setText(getResources().getString(R.string.course_circle_note_str));
                courseCircleVoiceCountTv.setText(getResources().getString(R.string.course_circle_word_str));
            }
        } else {
            courseCircleCommentCountTv.setText(getResources().getString(R.string.course_circle_note_str));
            courseCircleVoiceCountTv.setText(getResources().getString(R.string.course_circle_word_str));
        }
        // Listeners are rebound on every render. Tapping a comment opens a reply to it, tapping a
        // user opens their profile, and delete sends postDetelMessageComment.
        courseCircleHomeCommentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CourseCircleMessageListBean.ListBean.CommentBean commentBean) {
                openInput(1, commentBean, 0);
            }

            @Override
            public void onItemUserClick(int uid) {
                checkFriend(uid + "");
            }

            @Override
            public void onDeletedClick(CourseCircleMessageListBean.ListBean.CommentBean commentBean) {
                // message_id is overwritten with the comment's message id before the checks, so
                // the reload in postDetelMessageCommentSuccess targets that message. The field is
                // changed even when the method returns early below.
                message_id = commentBean.getMessage_id();
                requestType = 1;
                if (TextUtils.isEmpty(commentBean.getId()) || TextUtils.isEmpty(token)) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                mPresenter.postDetelMessageComment(commentBean.getId(), map);
            }
        });
    }

    private void setPopupWindowAlpha(float alpha) {
        // Dims or restores the whole activity window through its alpha: 0.5 while the delete popup
        // is open and 1.0 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    //删除消息的确认弹框
    private void showDeletedPop(String message_id) {
        // Builds a full-width confirm popup centered on qmui_parent. Cancel only dismisses it; the
        // confirm button dismisses it and then deletes the given message id. Every dismiss,
        // including outside taps, restores the window alpha through the listener set at the end.
        setPopupWindowAlpha(0.5f);
        View view = LayoutInflater.from(this).inflate(R.layout.remove_member_pop, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView mTvCancel = view.findViewById(R.id.mTvCancel);
        TextView mTvRemove = view.findViewById(R.id.mTvRemove);
        mTvRemove.setText("删除");
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touchable setting can dismiss the popup
        // when the user taps outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) findViewById(R.id.qmui_parent), Gravity.CENTER, 0, 0);
        tv_title.setText("确定删除吗？");
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        mTvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                deletedMySelfMessage(message_id);
            }
        });

        popupWindow.setOnDismissListener(() -> setPopupWindowAlpha(1.0f));
    }


    private void openInput(int commentState, CourseCircleMessageListBean.ListBean.CommentBean commentBean, int state) {
        // Shows the input. state 0 is text mode and state 1 is voice mode. In text mode the field
        // is focused, the keyboard opens, and commentState 0 resets puid to "0" for a top-level
        // comment. Any other commentState makes a reply by copying the comment's message id and
        // uid into message_id and puid. A reply with a null commentBean returns after the keyboard
        // has already opened.
        inputLayout.setVisibility(View.VISIBLE);
        requestType = 1;
        if (state == 0) {
            inputLayout.isMoreClick(1, 2);
            inputLayout.getInputText().requestFocus();
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputLayout.getInputText(), 0);
            // Caps comment text at 200 characters; longer input is truncated by the filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(200)};
            inputLayout.getInputText().setFilters(filters);
            if (commentState == 0) {
                puid = "0";
                inputLayout.getInputText().setHint("评论:");
            } else {
                if (commentBean == null) {
                    return;
                }
                message_id = commentBean.getMessage_id();
                puid = commentBean.getUid() + "";
                // The reply hint combines the current user's nickname with the commenter's
                // username.
                inputLayout.getInputText().setHint(accountService.getUserInfo().getNickname() + "回复" + commentBean.getUsername() + ":");
            }
        } else {
            inputLayout.isMoreClick(1, 1);
        }
    }

    //课程链接类型的设置
    private void setCourseLayout(CourseCircleMessageListBean.ListBean listBean) {
        // Link card: shown whenever content is non-null. The image and title come from the first
        // content item, with a fixed placeholder title when that item has none.
        if (listBean.getContent() != null) {
            courseCircleMessageLinkTypeLayout.setVisibility(View.VISIBLE);
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = listBean.getContent();
            if (contentBeans.size() > 0) {
                if (!TextUtils.isEmpty(contentBeans.get(0).getUrl())) {
                    ImageLoaderUtils.loadImage(this, contentBeans.get(0).getUrl(), messageLinkImg);
                }
                if (!TextUtils.isEmpty(contentBeans.get(0).getTitle())) {
                    messageLinkTitle.setText(contentBeans.get(0).getTitle());
                } else {
                    messageLinkTitle.setText("暂无标题");
                }
            }
        }
    }

    //上传的视频设置
    private void setVideoLayout(CourseCircleMessageListBean.ListBean listBean) {
        // Shows a thumbnail for the first video URL by asking Glide for the frame at 2000000
        // microseconds (2 s), center-cropped. Tapping it opens every content URL in the
        // PicPopWindows pager at index 0.
        if (listBean.getContent() != null) {
            courseCircleMessageVideoTypeLayout.setVisibility(View.VISIBLE);
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = listBean.getContent();
            if (contentBeans.size() > 0) {
                if (!TextUtils.isEmpty(contentBeans.get(0).getUrl())) {
                    String url = contentBeans.get(0).getUrl();
                    RequestOptions options = new RequestOptions().frame(2000000).centerCrop();
                    Glide.with(this).setDefaultRequestOptions(options).load(url).into(messageVideoImg);
                }
                List<String> photoPathList = new ArrayList<>();
                for (CourseCircleMessageListBean.ListBean.ContentBean contentBean : contentBeans) {
                    photoPathList.add(contentBean.getUrl());
                }

                messageVideoImg.setOnClickListener(v -> PicPopWindows.getInstance().showViewPagerPopup(CourseCircleMessageDetailsActivity.this, courseCircleMessageManyPicturesGrid, photoPathList, 0, 2));
            }
        }
    }

    //课程圈消息图片的设置
    private void setPicturesLayout(CourseCircleMessageListBean.ListBean listBean) {
        // More than one item uses a 3-column grid; a single item uses the single-image view, sized
        // from the bitmap's own dimensions. In both cases a tap opens the full URL list in the
        // PicPopWindows pager at the tapped index.
        if (listBean.getContent() != null) {
            CourseCircleGridAdapter mGridAdapter = null;
            List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = listBean.getContent();
            if (contentBeans.size() > 1) {
                courseCircleMessageManyPicturesGrid.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                courseCircleMessageManyPicturesGrid.setLayoutManager(gridLayoutManager);
                ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.grid_item_offset_size);
                // Adds the offset decoration only once. This method runs again on each reload and
                // would otherwise stack the spacing.
                if (courseCircleMessageManyPicturesGrid.getItemDecorationCount() == 0) {
                    courseCircleMessageManyPicturesGrid.addItemDecoration(itemOffsetDecoration);
                }

                mGridAdapter = new CourseCircleGridAdapter(R.layout.course_circle_message_many_pictures_grid_item, contentBeans.size());
                courseCircleMessageManyPicturesGrid.setAdapter(mGridAdapter);
                mGridAdapter.setNewData(contentBeans);
            } else {
                courseCircleMessageSinglePictureImg.setVisibility(View.VISIBLE);
                if (contentBeans.size() > 0) {
                    // Loads the bitmap first only to read its size. The view is then sized and the
                    // image is loaded again through ImageLoaderUtils.
                    Glide.with(this).asBitmap().load(contentBeans.get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // The cast requires the single-image view to sit in a FrameLayout.
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) courseCircleMessageSinglePictureImg.getLayoutParams();
                                // Landscape: the image is scaled to at most the screen width minus
                                // 76 dp, keeping its aspect ratio. With 1080 px screen width and
                                // 76 dp at 228 px, a 2000x1000 image becomes 852x426, while a
                                // 400x200 image keeps 400x200.
                                if (width > height) {
                                    float ratio = ((float) height) / width;
                                    if (width > ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) {
                                        width = ScreenScale.getScreenWidth() - SizeUtils.dp2px(76);
                                    }
                                    int scaledHeight = (int) (ratio * width);
                                    if (scaledHeight > height) {
                                        width = (int) (height * ((float) resource.getWidth() / height));
                                    } else {
                                        height = scaledHeight;
                                    }
                                } else if (width < height) {
                                    if (height > ScreenScale.getScreenHeight()) {
                                        float heightRatio = (float) height / ScreenScale.getScreenHeight();
                                        if (heightRatio > 1.2) {
                                            width = (ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) / 4;
                                        }
                                    }
                                    if (width > ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) {
                                        width = (ScreenScale.getScreenWidth() - SizeUtils.dp2px(76)) / 2;
                                    }

                                    height = (int) (height * (((float) width) / resource.getWidth()));
                                } else {
                                    // Square: width and height are already equal, so the native
                                    // size is kept.
                                    width = height;
                                }

                                layoutParams.width = width;
                                layoutParams.height = height;

                                courseCircleMessageSinglePictureImg.setLayoutParams(layoutParams);
                                ImageLoaderUtils.loadImage(CourseCircleMessageDetailsActivity.this, contentBeans.get(0).getUrl(), courseCircleMessageSinglePictureImg);
                            }
                        }
                    });
                }
            }

            // The URL list is built from every content item, so the pager shows all pictures
            // whichever layout was used.
            List<String> photoPathList = new ArrayList<>();
            for (CourseCircleMessageListBean.ListBean.ContentBean contentBean : contentBeans) {
                photoPathList.add(contentBean.getUrl());
            }
            // Only the grid case has an adapter to bind. The single-image listener below is bound
            // in both cases.
            if (mGridAdapter != null) {
                mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        PicPopWindows.getInstance().showViewPagerPopup(CourseCircleMessageDetailsActivity.this, courseCircleMessageManyPicturesGrid, photoPathList, i, 3);
                        // Applies the center in/out animations when the pager opens.
                        overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);
                    }
                });
            }
            courseCircleMessageSinglePictureImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PicPopWindows.getInstance().showViewPagerPopup(CourseCircleMessageDetailsActivity.this, courseCircleMessageManyPicturesGrid, photoPathList, 0, 3);
                    overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);
                }
            });

        }
    }

    //检查好友关系后打开用户资料
    private void checkFriend(String uid) {
        // The profile opens in self mode only when the account is the logged-in IM user, and only
        // after the friend check succeeds.
        String loginUser = TIMManager.getInstance().getLoginUser();
        // Uses the same "ndm_" prefix as the avatar click. An onError result opens nothing.
        UtilIm.checkFriends(Collections.singletonList("ndm_"+uid), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                UserInfoActivity.startActivity("ndm_"+uid,("ndm_"+uid).equalsIgnoreCase(loginUser));
            }
        });
    }


    @Override
    public void postDetelMessageCommentSuccess(BaseResponse response) {
        // Reloads message_id, which onDeletedClick set to the deleted comment's message.
        getSingleMessageBean(message_id);
    }

    @Override
    public void postDetelMessageCommentFailed(BaseResponse response) {
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("删除失败");
        }
    }

//消息列表接口请求
    private void getSingleMessageBean(String message_id) {
        // Same request as initFaceDate but with literal limit 1 and page 1 and the given id. The
        // result is rendered again by getCoursCircleMessageListSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("limit", 1);
        map.put("page", 1);
        map.put("message_id", message_id);
        mPresenter.getCoursCircleMessageList(map);
    }

    @Override
    public void getCoursCircleMessageListFailed(BaseResponse response) {
        // Shows the server's error text as a failure tip; a null response shows nothing.
        if (response != null) {
            Tip.showFailureTip(this, response.getErrmsg());
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout the base activity inflates before the @BindView fields are bound.
        return R.layout.activity_course_circle_message_details;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Loading tip shown and hidden by the presenter around its requests.
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the JzvdStd video that onPause paused.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible input and its keyboard. Otherwise JzvdStd.backPress gets a
        // chance to consume it, for example to leave fullscreen. Only then does the activity
        // finish.
        if (inputLayout != null) {
            if (inputLayout.getVisibility() == View.VISIBLE) {
                inputLayout.setVisibility(View.GONE);
                inputLayout.hideSoftInput();
                return;
            } else {
                if (JzvdStd.backPress()) {
                    return;
                }
            }
        } else {
            if (JzvdStd.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops voice playback and releases all JzvdStd players so neither keeps running after the
        // screen is gone.
        AudioPlayer.getInstance().stopPlay();
        JzvdStd.releaseAllVideos();
    }
}
