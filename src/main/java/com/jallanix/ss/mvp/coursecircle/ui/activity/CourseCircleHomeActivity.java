/*
 * Shows the course-circle feed: a collapsing header with the user's avatar, name and cover image,
 * a paged list of messages, and an inline input for text or voice comments. Requests go from
 * fetchData or getSingleMessageBean through the Dagger-injected HomePresenter and come back
 * through the HomeContract.View callbacks. The shared field requestType tells
 * getCoursCircleMessageListSuccess whether a reply is a feed page (0) or a single-message refresh
 * (1) that replaces the row at messagePosition. Row clicks store messagePosition, messageBean and
 * message_id before a request is sent, so the async callbacks know which row to update. clickType
 * decides whether picked or shot media becomes a new post (0) or the cover image (1).
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.tuikit.IUIKitCallBack;
import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.solbeza.tim.tuikit.utils.ScreenUtil;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.tuikit.video.CameraActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.UtilIm;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.GlideImageLoaderUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.widget.GlideLoadEngine;
import com.jallanix.common.widget.PicPopWindows;
import com.jallanix.common.widget.roundimageutils.RoundedImageView;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.bean.PostMessageCommentBean;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.CourseCircleHomeMsgAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识圈首页Activty
 */
@Route(path = "/app/activity/course_circle_home_activity")
public class CourseCircleHomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View, View.OnClickListener {

    /**
     * Request code passed to Matisse in openAlbum and matched again in onActivityResult; any other
     * request code is ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 100;

    @BindView(R.id.mine_header_icon_iv)
    ImageView headerImg;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;

    @BindView(R.id.back_icon)
    ImageView backImg;

    @BindView(R.id.course_circle_cover_img)
    ImageView coverImg;

    @BindView(R.id.course_circle_home_collapsing_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.course_circle_home_message_recycler)
    RecyclerView messageRecycler;

    @BindView(R.id.course_circle_home_toolbar)
    Toolbar toolbar;

    @BindView(R.id.course_circle_home_app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.comment_inputLayout)
    InputLayout inputLayout;

    @BindView(R.id.swipe_pull_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.voice_recording_view)
    RelativeLayout voiceRecordParent;

    @BindView(R.id.recording_icon)
    ImageView recordImg;

    @BindView(R.id.recording_tips)
    TextView recordTipTv;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.camera_icon)
    ImageView cameraIv;

    /**
     * 0 means the next list reply is a feed page, 1 means it is a one-message refresh of the row
     * at messagePosition. It is set by fetchData, setPraise, openInput, onDeletedComment and
     * onEventMessage, and read only in getCoursCircleMessageListSuccess.
     */
    private int requestType;

    /**
     * One-based feed page. Pull refresh and the publish or update events reset it to 1, load more
     * increments it, and fetchData sends it together with limit (20 rows per page).
     */
    private int page = 1;
    private int limit = 20;
    private CourseCircleHomeMsgAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 0 sends media to the publish screen, or turns an uploaded voice file into a comment. 1 makes
     * an upload replace the cover image. It is read by showPopup, openAlbum, goToShot,
     * onActivityResult and onUpImageSuccess.
     */
    private int clickType;
    /**
     * Rows the adapter shows: cleared when page 1 arrives, appended for later pages, patched in
     * place for single-message refreshes, and cleared and set to null in onDestroy.
     */
    private List<CourseCircleMessageListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Stays empty until initUserInfo reads the logged-in user. While it is empty, course-identity
     * queries are skipped.
     */
    private String uid = "";
    private String token;
    /**
     * Row index of the message last clicked, replied to or commented on. Refresh, like and delete
     * callbacks use it to replace or remove that row.
     */
    private int messagePosition;
    CourseCircleMessageListBean.ListBean messageBean;
    /**
     * "0" for a top-level comment, otherwise the uid of the comment author being replied to. It is
     * set in openInput and sent with every text or voice comment.
     */
    private String puid = "0";
    /**
     * Message that the next comment, comment refresh or comment deletion targets; set by row
     * clicks, by openInput for replies and by onDeletedComment.
     */
    private String message_id = "";

    private AnimationDrawable mVolumeAnim;

    /**
     * Assigned by ARouter.getInstance().inject(this) in setupActivityComponent. initUserInfo and
     * all token-based requests depend on it being set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter with this activity as its view. The ARouter injection that
        // follows fills accountService.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_circle_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initUserInfo sets uid before setAdapter hands it to the adapter, and
        // setAdapter creates the adapter before initPullRefresh registers load-more on it.
        initAppBar();
        initUserInfo();
        initClick();
        initInputLayout();
        setAdapter();
        initPullRefresh();
    }

    private void initUserInfo() {

        // The token is read once here and cached. Every later request sends this copy.
        token = accountService.getToken();
        UserInfo userInfo = accountService.getUserInfo();
        // Without user info, uid stays empty and the name and avatar are left unchanged; the cover
        // then falls back to NDUtils.getCircleCoverByUid with the empty uid.
        if (userInfo != null) {
            uid = accountService.getUserInfo().getUid();
            if (!TextUtils.isEmpty(accountService.getUserInfo().getAvatar()))
                GlideImageLoaderUtils.loadCircleUrlImage(this, headerImg, accountService.getUserInfo().getAvatar(), R.mipmap.ic_portrait_default);
            userNameTv.setText(accountService.getUserInfo().getNickname());
        }
        //知识圈用户自定义图片封面
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("course_circle_user_cover"))) {
            ImageLoaderUtils.loadImage(this, SPUtils.getInstance().getString("course_circle_user_cover"), coverImg);
        } else {
            String circleCoverByUid = NDUtils.getCircleCoverByUid(uid);
            Glide.with(this).load(circleCoverByUid).into(coverImg);
        }
    }

    private void setAdapter() {

        // uid is passed in at construction, so initUserInfo must already have run.
        adapter = new CourseCircleHomeMsgAdapter(R.layout.course_circle_message_item, this, uid);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        messageRecycler.setLayoutManager(layoutManager);
        // After binding, change animations are turned off so that single-row updates through
        // thumbRefresh redraw in place instead of cross-fading.
        adapter.bindToRecyclerView(messageRecycler);
        ((SimpleItemAnimator) messageRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        messageRecycler.setHasFixedSize(true);
        messageRecycler.setFocusableInTouchMode(false);
        // The caller may pass new related notifications in the intent. When the list is non-empty,
        // it is shown as a header banner before the first page loads.
        List<MessageHistoryBean.ListBean> selfRelatedNewList = (List<MessageHistoryBean.ListBean>) getIntent().getSerializableExtra("self_related_new_List");
        if (selfRelatedNewList != null && selfRelatedNewList.size() > 0) {
            setRecyclerTopView(selfRelatedNewList);
        }

        // First feed request: page is still 1 and fetchData sets requestType to 0, so the reply
        // replaces the list.
        fetchData();

        // Every child click first records position, bean and id. The like, delete and comment
        // callbacks read these fields rather than receiving them as arguments.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            messagePosition = position;

            messageBean = beanList.get(position);
            message_id = messageBean.getMessage_id();
            switch (view.getId()) {
                case R.id.course_circle_praise_count_tv:

                    setPraise();
                    break;
                case R.id.message_avatar_img:

                    // The login user is read before the async friend check, so the callback can
                    // tell whether the tapped avatar belongs to the current user.
                    String loginUser = TIMManager.getInstance().getLoginUser();

                    // IM ids are the message author's uid prefixed with "ndm_". The profile opens
                    // only when checkFriends succeeds; on error nothing happens.
                    UtilIm.checkFriends(Collections.singletonList("ndm_" + messageBean.getUid()), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                            UserInfoActivity.startActivity("ndm_" + messageBean.getUid(), ("ndm_" + messageBean.getUid()).equalsIgnoreCase(loginUser));

                        }
                    });
                    break;
                case R.id.course_circle_comment_count_tv:

                    // The comment icon opens text input after permissions are granted (inputType
                    // 0). The voice icon below opens voice mode (inputType 1).
                    applyPermission(0);
                    break;
                case R.id.course_circle_voice_count_tv:

                    applyPermission(1);
                    break;

                case R.id.message_user_delete_img:

                    deletedMySelfMessage(message_id);
                    break;

                case R.id.course_circle_message_link_type_layout:

                    // Type 1 messages link to a course, other types link to a unit. Both branches
                    // read only the first content entry and do nothing when it is missing or its
                    // id is empty.
                    List<CourseCircleMessageListBean.ListBean.ContentBean> linkContentBeans = messageBean.getContent();

                    if (messageBean.getType() == 1) {
                        //课程
                        if (linkContentBeans != null && linkContentBeans.size() > 0) {
                            String courseId = linkContentBeans.get(0).getCourse_id();
                            if (!TextUtils.isEmpty(courseId)) {
                                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                                    // The presenter checks the user's standing in the course.
                                    // queryIdentityInCourseSuccess or queryIdentityInCourseFailed
                                    // then opens the matching course detail screen.
                                    mPresenter.queryIdentityInCourse(courseId, uid, token);
                                }
                            }
                        }
                    } else {
                        //单元
                        if (linkContentBeans != null && linkContentBeans.size() > 0) {
                            String unitId = linkContentBeans.get(0).getUnit_id();
                            if (!TextUtils.isEmpty(unitId)) {
                                CommonRouter.startDialogActivity(this, unitId);
                            }
                        }

                    }
                    break;

                case R.id.course_circle_message_video_type_layout:
                    // Every content URL is collected. Type 3 messages open the unit dialog of the
                    // first entry instead; other types show all collected URLs in a pager popup
                    // starting at index 0.
                    ArrayList<String> photos = new ArrayList<>();
                    List<CourseCircleMessageListBean.ListBean.ContentBean> contentBeans = messageBean.getContent();
                    if (contentBeans != null && contentBeans.size() > 0) {
                        for (CourseCircleMessageListBean.ListBean.ContentBean contentBean : contentBeans) {
                            photos.add(contentBean.getUrl());
                        }
                        if (messageBean.getType() == 3) {
                            if (!TextUtils.isEmpty(contentBeans.get(0).getUnit_id())) {
                                CommonRouter.startDialogActivity(this, contentBeans.get(0).getUnit_id());
                            }
                        } else {
                            PicPopWindows.getInstance().showViewPagerPopup(this, getWindow().getDecorView(), photos, 0, 2);
                        }
                    }
                    break;

                case R.id.course_circle_message_source_layout:
                    // A message without a source, or whose source has no course id, ignores the
                    // click. Otherwise it follows the same identity check as a course link.
                    CourseCircleMessageListBean.ListBean.SourceBean sourceBean = messageBean.getSource();
                    if (sourceBean != null) {
                        if (!TextUtils.isEmpty(sourceBean.getCourse_id())) {

                            String courseId = sourceBean.getCourse_id();
                            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
                                mPresenter.queryIdentityInCourse(courseId, uid, token);
                            }
                        }
                    }
                    break;
                case R.id.tv_all_comment:

                    Bundle bundle = new Bundle();
                    bundle.putString("message_id", message_id);
                    bundle.putString("uid", uid);
                    // Opens the message detail screen with the message id and its author's uid.
                    CommonRouter.startCouorseCircleDetailActivity(this, message_id, messageBean.getUid());
                default:
                    break;
            }
        });

        // Callbacks raised by comments inside a row: replying to one and deleting one. Both first
        // store the row position.
        adapter.setOnOpenInputCallBack(new CourseCircleHomeMsgAdapter.openInputCallBack() {
            @Override
            public void onReply(CourseCircleMessageListBean.ListBean.CommentBean bean, int position) {

                messagePosition = position;
                // openType 1 with focus type 0 opens text input as a reply to this comment's
                // author.
                openInput(1, bean, 0);
            }

            @Override
            public void onDeletedComment(CourseCircleMessageListBean.ListBean.CommentBean bean, int position) {
                messagePosition = position;
                // message_id is taken from the comment so that postDetelMessageCommentSuccess
                // refreshes the parent message. requestType 1 makes that refresh replace the row
                // instead of the feed.
                message_id = bean.getMessage_id();

                requestType = 1;
                if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(token)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    mPresenter.postDetelMessageComment(bean.getId(), params);
                }
            }
        });
    }

    /**
     * Microphone and storage are requested together. If either is denied, a toast explains this
     * and no input opens. inputType 0 opens the keyboard for text, 1 switches the input to voice.
     */
    private void applyPermission( int inputType) {

        PermissionUtils.permission("android.permission-group.MICROPHONE", "android.permission-group.STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        openInput( 0, null, inputType);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        ToastUtil.toastLongMessage("请开通“麦克风”和“存储”权限，否则不能正常使用！");
                    }
                })
                .request();
    }

    /**
     * Counts toolbar taps. Two taps trigger scrollTop, which resets the count to 0. scrollX and
     * scrollY hold the touch-down point on the list.
     */
    int topClickCount = 0;
    private float scrollX;
    private float scrollY;

    @SuppressLint("ClickableViewAccessibility")
    private void initInputLayout() {

        // A touch whose up point is within 5 px of its down point on both axes counts as a tap and
        // closes the input; for example, down at (100,200) and up at (103,204) closes it, up at
        // (100,210) does not. Returning false leaves scrolling and item clicks to the list.
        messageRecycler.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    if (Math.abs(scrollX - event.getX()) <= 5 &&
                            Math.abs(scrollY - event.getY()) <= 5) {
                        inputLayout.hideSoftInput();
                        inputLayout.setVisibility(View.GONE);
                    }
                }
            }
            return false;
        });
        messageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Starting a drag closes the input and discards any unsent text, so a later
                // comment starts empty.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (inputLayout != null) {

                        inputLayout.hideSoftInput();
                        inputLayout.setVisibility(View.GONE);
                        inputLayout.getInputText().setText("");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Initial input mode, set before any row is clicked; openInput switches the mode later.
        inputLayout.isMoreClick(1,0);
        inputLayout.setChatInputHandler(new InputLayout.ChatInputHandler() {
            @Override
            public void onstartSendFile() {
            }

            @Override
            public void onInputAreaClick() {

            }

            // Each status drives the recording overlay. Statuses 4 and 5 share stopAbnormally,
            // which picks the message text by status.
            @Override
            public void onRecordStatusChanged(int status) {
                // 1 开始，2 结束，3 取消，4 太短，5 失败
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
                        stopAbnormally(status);
                        break;
                    default:
                        break;
                }
            }

            // Any playing audio is stopped before the overlay appears. mVolumeAnim is taken from
            // the drawable set here, so the stop and error paths expect a start to have run first.
            private void startRecording() {
                Utils.runOnUiThread(() -> {
                    AudioPlayer.getInstance().stopPlay();
                    voiceRecordParent.setVisibility(View.VISIBLE);
                    recordImg.setImageResource(R.drawable.recording_volume);
                    mVolumeAnim = (AnimationDrawable) recordImg.getDrawable();
                    mVolumeAnim.start();
                    recordTipTv.setTextColor(0xFFFFFFFF);
                    recordTipTv.setText("手指上滑，取消发送");
                });
            }

            private void stopRecording() {
                // The overlay hides 500 ms after recording ends.
                Utils.runOnUiThreadDelayed(()->{
                    mVolumeAnim.stop();
                    voiceRecordParent.setVisibility(View.GONE);
                }, 500);
            }

            // The error icon and text are shown at once. The overlay then hides after 1000 ms, so
            // the message stays readable.
            private void stopAbnormally(final int recordStatus) {
                Utils.runOnUiThread(() -> {
                    mVolumeAnim.stop();
                    recordImg.setImageResource(R.drawable.ic_volume_dialog_length_short);
                    recordTipTv.setTextColor(0xFFFFFFFF);
                    if (recordStatus == 4) {
                        recordTipTv.setText("说话时间太短");
                    } else {
                        recordTipTv.setText("录音失败");
                    }
                });
                Utils.runOnUiThreadDelayed(()->{
                    voiceRecordParent.setVisibility(View.GONE);
                },1000);
            }

            // Cancel only turns the overlay into a red warning; hiding it is left to a later
            // status.
            private void cancelRecording() {
                Utils.runOnUiThread(() -> {
                    recordImg.setImageResource(R.drawable.ic_volume_dialog_cancel);
                    recordTipTv.setTextColor(0xFFFF0000);
                    recordTipTv.setText("松开手指，取消发送");
                });
            }
        });

        // Text comments are posted at once as JSON with type 1. Voice comments are uploaded first
        // and posted as type 2 with the returned URL in onUpImageSuccess.
        inputLayout.setCommentHandler(new InputLayout.CommentHandler() {
            @Override
            public void sendText(String contents) {
                // message_id and puid come from the last row click or openInput. For example,
                // replying to a comment by uid 42 sends puid "42"; a top-level comment sends "0".
                Map<String, Object> params = new HashMap();
                params.put("message_id", message_id);
                params.put("type", 1);
                params.put("content", contents);
                params.put("puid", puid);
                String json = GsonUtils.toJson(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                mPresenter.postMessageComment(token, body);
            }

            @Override
            public void sendVoice(String filePath, int duration) {
                // The organization id comes from the first organization in the user's permission
                // data.
                String orgId = "" + accountService.getUserInfo().getPermission().getOrganization().get(0).getOid();
                if (orgId == null) {
                    orgId = "1";
                }
                File file = new File(filePath);
                List<MultipartBody.Part> parts = new ArrayList<>();
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/voice"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(part);
                // clickType is forced to 0 so that onUpImageSuccess posts the uploaded URL as a
                // comment rather than setting the cover.
                clickType = 0;
                mPresenter.upLoadImageRes(token, orgId, parts);
            }
        });
    }

    /**
     * 上传资源成功后
     *
     * @param dataBean
     */
    @Override
    public void onUpImageSuccess(UploadPhoneBean dataBean) {

        // Only the first returned file is used. An empty list or an empty URL leaves the screen
        // unchanged.
        if (dataBean.getData() != null && dataBean.getData().size() > 0) {
            UploadPhoneBean.DataBean imgBean = dataBean.getData().get(0);

            if (!TextUtils.isEmpty(imgBean.getUrl())) {

                String imgUrl = imgBean.getUrl();
                // In cover mode the new cover is shown at once and saved under the key
                // initUserInfo reads, so it persists across launches.
                if (clickType == 1) {
                    ImageLoaderUtils.loadImage(this, imgUrl, coverImg);
                    SPUtils.getInstance().put("course_circle_user_cover", imgUrl);
                } else {
                    Map<String, Object> params = new HashMap();
                    params.put("message_id", message_id);
                    params.put("type", 2);
                    params.put("content", imgUrl);
                    params.put("puid", puid);
                    String json = GsonUtils.toJson(params);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
                    mPresenter.postMessageComment(token, body);
                }
            }
        }
    }

    /**
     * 上传资源失败后
     */
    @Override
    public void onUpImageFailed() {

        showMessage("上传资源失败");
    }

    @Override
    public void postMessageCommentSuccess(PostMessageCommentBean postMessageCommentBean) {

        // The input is closed first. Then only the commented message is fetched again, so its row
        // shows the new comment without reloading the feed.
        inputLayout.setVisibility(View.GONE);
        hideKeyboard();
        if (postMessageCommentBean != null) {
            getSingleMessageBean(message_id);
        }
    }

    /*点赞或取消点赞*/
    private void setPraise() {

        // requestType 1 makes the refetch in the like or unlike success callback replace only the
        // row at messagePosition. The current praised flag chooses between unliking and liking.
        requestType = 1;
        boolean isPraised = messageBean.isPraised();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        if (isPraised) {
            mPresenter.deleteMessageLike("" + messageBean.getMessage_id(), params);
        } else {
            mPresenter.postMessageLike("" + messageBean.getMessage_id(), params);
        }
    }

    @Override
    public void postMessageLikeSuccess(BaseResponse response) {

        // The row is refreshed from the server instead of being edited locally.
        getSingleMessageBean(messageBean.getMessage_id());
    }

    @Override
    public void postMessageLikeFailed(BaseResponse response) {
        // The server's error message is shown when a response exists; otherwise a fixed text is
        // shown.
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {

            showMessage("点赞失败");
        }
    }

    @Override
    public void deleteMessageLikeSuccess(BaseResponse response) {

        getSingleMessageBean(messageBean.getMessage_id());
    }

    @Override
    public void deleteMessageLikeFailed(BaseResponse response) {

        if (response != null) {
            showMessage(response.getErrmsg());
        } else {

            showMessage("取消点赞失败");
        }
    }

    /**
     * Edits the row at messagePosition locally: flips praised, moves like_num by one (5 becomes 6
     * on like, 4 on unlike), and adds or removes the current user's like entry. Removal matches by
     * numeric uid, so Integer.parseInt throws on a non-numeric uid. The row is then written back
     * to beanList and redrawn.
     */
    private void setGiveLike(String uid, boolean praised) {

        CourseCircleMessageListBean.ListBean bean = adapter.getData().get(messagePosition);
        bean.setPraised(praised);
        int likeNum = bean.getLike_num();
        if (praised) {
            likeNum += 1;
        } else {
            likeNum -= 1;
        }
        bean.setLike_num(likeNum);

        CourseCircleMessageListBean.ListBean.LikeBean likeBean = new CourseCircleMessageListBean.ListBean.LikeBean();
        List<CourseCircleMessageListBean.ListBean.LikeBean> lists = bean.getLike();
        if (!praised) {
            List<CourseCircleMessageListBean.ListBean.LikeBean> likeBeanList = bean.getLike();
            for (CourseCircleMessageListBean.ListBean.LikeBean ownLike : likeBeanList) {
                if (ownLike.getUid() == Integer.parseInt(uid)) {
                    lists.remove(ownLike);
                    break;
                }
            }
        } else {
            likeBean.setUid(Integer.parseInt(accountService.getUserInfo().getUid()));
            likeBean.setUsername(accountService.getUserInfo().getUsername());
            likeBean.setAvatar(accountService.getUserInfo().getAvatar());
            lists.add(likeBean);
        }
        bean.setLike(lists);
        if (beanList.size() > messagePosition) {
            beanList.set(messagePosition, bean);
        }
        adapter.thumbRefresh(messagePosition, bean);
    }

    private void deletedMySelfMessage(String messageId) {

        showDeletedPop(messageId);
    }

    /**
     * A confirmation popup dims the window to alpha 0.5 while shown, and its dismiss listener
     * restores 1. The delete request is sent only when both id and token are non-empty;
     * postDeteleMessageSuccess then removes the row at messagePosition.
     */
    private void showDeletedPop(String message_id) {

        setPopupWindowAlpha(0.5f);
        View popLayout = LayoutInflater.from(CourseCircleHomeActivity.this).inflate(R.layout.remove_member_pop, null);
        TextView tvTitle = popLayout.findViewById(R.id.tv_title);
        TextView tvCancel = popLayout.findViewById(R.id.mTvCancel);
        TextView mTvRemove = popLayout.findViewById(R.id.mTvRemove);
        PopupWindow popupWindow = new PopupWindow(popLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) findViewById(R.id.course_circle_home_root), Gravity.CENTER, 0, 0);

        tvTitle.setText("确定删除吗？");
        mTvRemove.setText("删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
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
                if (!TextUtils.isEmpty(message_id) && !TextUtils.isEmpty(token)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", token);
                    mPresenter.postDeteleMessage(message_id, params);
                }
            }
        });

        popupWindow.setOnDismissListener(() -> setPopupWindowAlpha(1f));
    }

    /**
     * Re-requests the list filtered to one message (limit 1, page 1). Callers set requestType to 1
     * first, so the reply replaces the row at messagePosition instead of resetting the feed.
     */
    private void getSingleMessageBean(String message_id) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("limit", 1);
        params.put("page", 1);
        params.put("message_id", message_id);
        mPresenter.getCoursCircleMessageList(params);
    }

    private void initClick() {

        // The activity handles these clicks in onClick, switching on view id. A long press on the
        // camera icon instead opens the publish screen directly.
        backImg.setOnClickListener(this);
        coverImg.setOnClickListener(this);
        cameraIv.setOnClickListener(this);
        headerImg.setOnClickListener(this);
        cameraIv.setOnLongClickListener(this::onLongClick);
        toolbar.setOnClickListener(this);
    }


    private void initAppBar() {

        // The toolbar is pushed below the status bar by the bar's height, because the header draws
        // behind it.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = statusBarHeight;
        toolbar.setLayoutParams(params);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The bar counts as collapsed only when the absolute offset equals the full scroll
                // range; with a range of 600, offset -600 is collapsed and -599 is not. While
                // collapsed, pull refresh is off, dark icons and the title show; otherwise white
                // icons show and refresh is enabled.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (Math.abs(i) == totalScrollRange) {
                    refreshLayout.setEnabled(false);
                    backImg.setImageResource(R.drawable.icon_return_normal);
                    cameraIv.setImageResource(R.drawable.classroom_icon_photograph);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setEnabled(true);
                    backImg.setImageResource(R.drawable.icon_white_last);
                    cameraIv.setImageResource(R.drawable.icon_photograph_white);
                    tv_title.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initPullRefresh() {
        // Pull refresh reloads page 1 and also re-queries the new-notification banner. Load more
        // only increments page and appends.
        refreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            fetchData();
            getSelfRelatedNewMessageList();
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            fetchData();
        }, messageRecycler);
    }

    private void getSelfRelatedNewMessageList() {

        // Skipped when there is no token. The result arrives in getMessageHistorySuccess, which
        // rebuilds the header banner.
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("detail", "1");
            mPresenter.getNewMessageHistory(params);
        }
    }

    private void fetchData() {
        // Every feed load closes the input, then sets requestType to 0 so the reply is handled as
        // a page.
        if (inputLayout != null) {
            inputLayout.hideSoftInput();
            inputLayout.setVisibility(View.GONE);
        }
        requestType = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("limit", limit);
        params.put("page", page);
        mPresenter.getCoursCircleMessageList(params);
    }

    @Override
    public void getCoursCircleMessageListSuccess(CourseCircleMessageListBean courseCircleMessageListBean) {
        // The spinner stops for every reply, including single-message refreshes.
        refreshLayout.setRefreshing(false);
        if (courseCircleMessageListBean != null) {

            if (requestType == 0) {
                // Page 1 clears the rows first, so a refresh replaces rather than appends.
                if (page == 1) {
                    beanList.clear();
                }
                if (courseCircleMessageListBean.getList() != null && courseCircleMessageListBean.getList().size() > 0) {

                    beanList.addAll(courseCircleMessageListBean.getList());
                    adapter.setNewData(beanList);
                    // Saves created_at of the first item of each non-empty page under
                    // "course_circle_list_time"; each later page overwrites it.
                    SPUtils.getInstance().put("course_circle_list_time", courseCircleMessageListBean.getList().get(0).getCreated_at());

                    // On page 1 the list is scrolled to the top and the app bar is fully expanded
                    // if it was offset.
                    if (page == 1) {
                        scrollTop();
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                                appBarLayoutBehavior.setTopAndBottomOffset(0);
                                appBarLayout.setExpanded(true, true);
                            }
                        }
                    }

                    // Load more ends once the accumulated rows equal the server total. For
                    // example, with a total of 45 and limit 20, pages bring 20, 40 and then 45
                    // rows, and the third page ends it. An empty page also ends it.
                    if (courseCircleMessageListBean.getTotal() == beanList.size()) {

                        adapter.loadMoreEnd(false);
                    } else {

                        adapter.loadMoreComplete();
                    }
                } else {

                    adapter.loadMoreEnd(false);
                }
            } else {
                // A single-message reply replaces the row at messagePosition only if that index is
                // still within beanList. An empty reply leaves the row unchanged.
                if (courseCircleMessageListBean.getList() != null) {

                    List<CourseCircleMessageListBean.ListBean> beans = courseCircleMessageListBean.getList();
                    if (beans.size() > 0) {
                        if (beanList.size() > messagePosition) {
                            beanList.set(messagePosition, beans.get(0));
                            adapter.thumbRefresh(messagePosition, beans.get(0));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getCoursCircleMessageListFailed(BaseResponse response) {

        refreshLayout.setRefreshing(false);
        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("获取课程圈列表失败");
        }
    }

    @Override
    public void getMessageHistorySuccess(MessageHistoryBean messageHistoryBean) {

        // The banner is rebuilt only for a non-empty history; otherwise any existing banner stays.
        if (messageHistoryBean.getList() != null && messageHistoryBean.getList().size() != 0) {
            List<MessageHistoryBean.ListBean> list = messageHistoryBean.getList();
            if (list.size() > 0) {
                setRecyclerTopView(list);
            }
        }
    }

    /**
     * Replaces any existing header with one showing the count and the first entry's avatar; for
     * example, 3 entries show "3条新消息". Tapping it opens the history screen with the same list and
     * removes the banner.
     */
    private void setRecyclerTopView(List<MessageHistoryBean.ListBean> list) {

        if (adapter != null) {
            adapter.removeAllHeaderView();
        }
        View headerView = LayoutInflater.from(this).inflate(R.layout.new_list_header_view, null);
        RoundedImageView imageView = headerView.findViewById(R.id.new_message_icon_iv);
        TextView textView = headerView.findViewById(R.id.new_message_count_tv);
        textView.setText(list.size() + "条新消息");
        if (!TextUtils.isEmpty(list.get(0).getAvatar())) {
            ImageLoaderUtils.loadImage(this, list.get(0).getAvatar(), imageView);
        }
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCircleMessageHistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newList", (Serializable) list);
                intent.putExtras(bundle);
                startActivity(intent);
                if (adapter != null) {
                    adapter.removeAllHeaderView();
                }
            }
        });
        if (adapter != null) {
            adapter.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }

    private void scrollTop() {

        // 获取到顶部的滑动容器的滑动布局参数
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // 获取到滑动布局的行为，根据不同的行为做不同的处理
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Acts only when the bar is offset. The list is then also scrolled to position 0, and the
        // tap count is reset in either case.
        if (behavior instanceof AppBarLayout.Behavior) {
            // 强制转换，获取到AppBarLayout的Behavior
            AppBarLayout.Behavior topBehavior = (AppBarLayout.Behavior) behavior;
            // 获取到AppBarLayout的偏移量，若是折叠状态，则偏移量是负值
            int topAndBottomOffset = topBehavior.getTopAndBottomOffset();
            if (topBehavior.getTopAndBottomOffset() != 0) {
                // 让顶部滑动到初始位置
                topBehavior.setTopAndBottomOffset(0);
                // 展开Toolbar
                appBarLayout.setExpanded(true, true);
                messageRecycler.scrollToPosition(0);
                layoutManager.scrollToPosition(0);
            }
        }
        topClickCount = 0;
    }

    /**
     * Removes the row stored by the click that opened the delete popup.
     */
    @Override
    public void postDeteleMessageSuccess(BaseResponse response) {

        adapter.remove(messagePosition);
    }

    @Override
    public void postDeteleMessageFailed(BaseResponse response) {

        if (response != null) {
            showMessage(response.getErrmsg());
        } else {
            showMessage("删除失败");
        }
    }

    @Override
    public void postDetelMessageCommentSuccess(BaseResponse response) {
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

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * The camera icon sets clickType 0 (media for a new post), the cover sets 1 (a new cover
     * image), two toolbar taps scroll to the top, and the own avatar opens the user's own profile.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.camera_icon:
                clickType = 0;
                initPermission();
                //进入拍照
                break;

            case R.id.course_circle_cover_img:

                clickType = 1;
                initPermission();
                break;
            case R.id.course_circle_home_toolbar:
                topClickCount++;
                // Taps need not be quick: the count only resets in scrollTop, so any second tap
                // scrolls.
                if (topClickCount >= 2) {
                    scrollTop();
                }
                break;
            case R.id.mine_header_icon_iv:
                String loginUser = TIMManager.getInstance().getLoginUser();
                UserInfoActivity.startActivity("ndm_" + uid, ("ndm_" + uid).equalsIgnoreCase(loginUser));
                break;

            default:
                break;
        }
    }

    private void initPermission() {

        // Camera, storage and microphone are requested together. The popup opens only when all are
        // granted; a denial does nothing.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE",
                "android.permission-group.MICROPHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        showPopup();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {

                    }
                })
                .request();
    }

    /**
     * Bottom popup with album, camera and cancel entries. The window is dimmed to alpha 0.5 while
     * it shows, and restored on dismiss.
     */
    private void showPopup() {

        setPopupWindowAlpha(0.5f);
        @SuppressLint("InflateParams") View mPopView = View.inflate(this, R.layout.class_room_photograph_pop_layout, null);
        PopupWindow mWindow = new PopupWindow(mPopView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，如果pop中有Editor类的控件，调用的时候必须pop获取焦点
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setAnimationStyle(R.style.pop_animstyle);

        TextView selectCamera = mPopView.findViewById(R.id.pop_select_camera_tv);
        if (clickType == 1) {
            selectCamera.setText("(照片)");

        } else {
            selectCamera.setText("（照片/视频）");
        }
        TextView selectAlbum = mPopView.findViewById(R.id.pop_select_album_tv);
        TextView selectCancel = mPopView.findViewById(R.id.pop_select_cancel_tv);
        LinearLayout selectPhotoparent = mPopView.findViewById(R.id.pop_select_camera_parent);
        selectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In post mode, a saved path list under "sp_photo_Path_List" sends the user
                // straight to the publish screen with camera_type "100" instead of the picker.
                if (clickType == 0) {

                    ArrayList<String> photoUriList = SPUtils.getInstance().getStrArrListValue("sp_photo_Path_List");
                    if (photoUriList != null && photoUriList.size() > 0) {

                        Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCirclePublishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("camera_type", "100");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        openAlbum();
                    }
                } else {
                    openAlbum();
                }

                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });
        selectPhotoparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWindow != null) {
                    mWindow.dismiss();
                }
                // Same for the camera entry: a saved "sp_video_Path_List" opens the publish screen
                // with "101"; otherwise the camera starts.
                if (clickType == 0) {

                    ArrayList<String> videoUriList = SPUtils.getInstance().getStrArrListValue("sp_video_Path_List");
                    if (videoUriList != null && videoUriList.size() > 0) {

                        Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCirclePublishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("camera_type", "101");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        goToShot();
                    }
                } else {
                    goToShot();
                }
            }
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupWindowAlpha(1f);
            }
        });
        mWindow.showAtLocation((View) findViewById(R.id.course_circle_home_root), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Cover mode allows images only, one at most. Post mode allows any type, up to 9 images and 1
     * video. The result returns to onActivityResult.
     */
    private void openAlbum() {
        Matisse.from(CourseCircleHomeActivity.this)
                .choose(clickType == 1 ? MimeType.ofImage() : MimeType.ofAll())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectablePerMediaType(clickType == 1 ? 1 : 9, 1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    /**
     * The camera result comes back through the static CameraActivity.mCallBack assigned below, not
     * through onActivityResult.
     */
    private void goToShot() {
        Intent intent = new Intent(CourseCircleHomeActivity.this, CameraActivity.class);
        if (clickType == 0) {
            intent.putExtra("camera_type", 259);
        } else {
            intent.putExtra("camera_type", 257);
        }
        startActivity(intent);
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

                ArrayList<String> photoPathList = new ArrayList<>();
                // An Intent result is treated as video: only its video path goes to the publish
                // screen with "101". Any other result is taken as a photo path: post mode
                // publishes it with "100", cover mode uploads it.
                if (data instanceof Intent) {
                    Intent resultIntent = (Intent) data;
                    String photoPath = resultIntent.getStringExtra("camera_image_path");
                    String videoPath = resultIntent.getStringExtra("camera_video_path");
                    photoPathList.add(videoPath);
                    if (photoPathList.size() > 0) {
                        Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCirclePublishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("photo_path_list", photoPathList);
                        bundle.putString("camera_type", "101");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    photoPathList.add(data.toString());

                    if (clickType == 0) {
                        if (photoPathList.size() > 0) {
                            Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCirclePublishActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("photo_path_list", photoPathList);
                            bundle.putString("camera_type", "100");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        if (photoPathList.size() > 0) {
                            postImgResource(photoPathList);
                        }
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Matisse pick is handled; cancelled or foreign results are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {

            //返回的是文件路径列表
            List<String> picsPathList = Matisse.obtainPathResult(data);

            boolean hasVideo = false;
            for (String path : picsPathList) {

                String lowerPath = path.toLowerCase(Locale.ROOT);
                if (lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mpge") || lowerPath.endsWith(".mpeg") || lowerPath.endsWith(".mpg") || lowerPath.endsWith(".mov") || lowerPath.endsWith(".3gp") || lowerPath.endsWith(".3g2") || lowerPath.endsWith(".webm") || lowerPath.endsWith(".quicktime") || lowerPath.endsWith(".threegpp") || lowerPath.endsWith(".threegpp2") || lowerPath.endsWith(".mkv") || lowerPath.endsWith(".ts") || lowerPath.endsWith(".avi")) {
                    //以最后一个文件是否为视频为准
                    hasVideo = true;

                } else {
                    hasVideo = false;
                }
            }
            // Post mode sends all picked paths to the publish screen with "101" or "100" according
            // to hasVideo. Cover mode uploads only the first path.
            if (clickType == 0) {
                if (picsPathList != null && picsPathList.size() > 0) {

                    Intent intent = new Intent(this, CourseCirclePublishActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photo_path_list", (ArrayList<String>) picsPathList);
                    if (hasVideo) {
                        bundle.putString("camera_type", "101");
                    } else {
                        bundle.putString("camera_type", "100");
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (picsPathList != null && picsPathList.size() > 0) {
                    postImgResource(picsPathList);
                }
            }
        }
    }

    /**
     * Uploads only the first path. onUpImageSuccess then acts on the returned URL according to
     * clickType.
     */
    private void postImgResource(List<String> photoPathList) {

        String orgId = "" + accountService.getUserInfo().getPermission().getOrganization().get(0).getOid();
        if (orgId == null) {
            orgId = "1";
        }
        File file = new File(photoPathList.get(0));
        List<MultipartBody.Part> parts = new ArrayList();
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/voice"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
        parts.add(part);
        mPresenter.upLoadImageRes(token, orgId, parts);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setPopupWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window: 0.5 while a popup shows, 1 to restore.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private boolean onLongClick(View v) {

        // Opens the publish screen with camera_type "99" and no media paths. Returning false
        // reports the long click as not consumed.
        Intent intent = new Intent(CourseCircleHomeActivity.this, CourseCirclePublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("camera_type", "99");
        intent.putExtras(bundle);
        startActivity(intent);
        return false;
    }

    /**
     * openType 0 starts a new comment, 1 replies to bean. requestFoucsTyep 0 opens text mode with
     * the keyboard; any other value switches to voice mode. requestType 1 makes the refresh after
     * posting replace only the row. With openType 1 and a null bean, puid and message_id keep
     * their previous values.
     */
    private void openInput(int openType, CourseCircleMessageListBean.ListBean.CommentBean bean, int requestFoucsTyep) {
        inputLayout.setVisibility(View.VISIBLE);
        requestType = 1;
        if (requestFoucsTyep == 0) {
            inputLayout.isMoreClick(1,2);
            inputLayout.getInputText().requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputLayout.getInputText(), 0);
            // Caps typed comments at 200 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(200)};
            inputLayout.getInputText().setFilters(filters);

            if (openType == 0) {
                puid = "0";
                inputLayout.getInputText().setHint("评论:");
            } else {
                if (bean != null) {

                    // A reply targets the comment's own message, and puid becomes that comment
                    // author's uid.
                    message_id = bean.getMessage_id();

                    puid = "" + bean.getUid();
                    inputLayout.getInputText().setHint(accountService.getUserInfo().getNickname() + "回复" + bean.getUsername() + ":");
                }
            }
        } else {

            // In voice mode, puid resets to "0" only for top-level comments.
            if (openType == 0) {
                puid = "0";
            }
            inputLayout.isMoreClick(1,1);
        }
    }

    @Override
    public void showLoading() {

        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {

        Tip.hideTip();
    }

    //隐藏软键盘
    private void hideKeyboard() {
        // The window token of the input text view is needed to hide the keyboard.
        if (inputLayout != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(inputLayout.getInputText().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // After this beanList is null. Audio playback is stopped and all video players are
        // released.
        super.onDestroy();
        if (beanList != null) {
            beanList.clear();
            beanList = null;
        }
        AudioPlayer.getInstance().stopPlay();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {

        // Back goes to an open input first, closing it. Next the video player may consume it
        // through JzvdStd.backPress. Only then does the activity close.
        if (inputLayout != null) {

            if (inputLayout.getVisibility() == View.VISIBLE) {
                inputLayout.setVisibility(View.GONE);
                inputLayout.hideSoftInput();
            } else {
                if (JzvdStd.backPress()) {
                    return;
                }
                super.onBackPressed();
            }
        } else {
            if (JzvdStd.backPress()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Publish success and data-update events reload page 1. The update case then falls into
        // the cover case and reloads the cover from the saved preference, as does the cover event
        // alone.
        switch (message.getTag()) {
            case "app/msg_publish_circle_success":
                requestType = 0;
                page = 1;
                fetchData();
                break;
            case "student/msg_data_updata_message":
                requestType = 0;
                page = 1;
                fetchData();
                // 继续刷新封面
            case "app/course_circle_user_info_cover":
                ImageLoaderUtils.loadImage(this, SPUtils.getInstance().getString("course_circle_user_cover"), coverImg);
                break;

            default:
                break;
        }
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean courseIdentifyBean) {
        // Success opens the subscribed course detail.
        CourseDetailSubscribedFragment.start(courseId);
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> identifyBeanBaseResponse) {

        // Only the not-subscribed error code opens the not-subscribed detail; other failures do
        // nothing.
        if (identifyBeanBaseResponse != null && identifyBeanBaseResponse.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {

            CourseDetailNotSubscribedFragment.start(courseId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video playback is resumed and paused along with the activity.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }
}
