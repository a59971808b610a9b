/*
 * Shows one user's course-circle page: a header with avatar, name and cover image, above a paged
 * list of that user's posts grouped by date. initData reads the uid and nickname from the
 * launching intent, sets up the list, pull-to-refresh and load-more, then asks the HomePresenter
 * for page 1. The presenter answers through the HomeContract.View callbacks, which rebuild the
 * shared messageList. When the viewed uid is the signed-in user's own, a "new post" placeholder
 * row and a tappable cover both open a camera/album popup after a permission check. The shared
 * clickType field records which one opened it, and so decides whether the picked media is
 * published as a post (0) or uploaded as the cover (1).
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.tuikit.IUIKitCallBack;
import com.solbeza.tim.tuikit.utils.ScreenUtil;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.GlideImageLoaderUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.activity.PicVideoShowActivitys;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.widget.GlideLoadEngine;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.CourseCircleUserInfoMsgAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers must put "uid" and "nickname" extras on the intent; initData reads both and falls back
 * to empty strings.
 */
@Route(path = "/app/activity/course_circle_user_info_activity")
public class CourseCircleUserInfoActivity extends BaseActivity<HomePresenter> implements HomeContract.View, View.OnClickListener {

    @BindView(R.id.course_circle_home_app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mine_header_icon_iv)
    ImageView roundedUserIcon;
    @BindView(R.id.course_circle_home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.back_icon)
    ImageView backImg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.course_circle_home_message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.swipe_pull_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.course_circle_cover_img)
    ImageView course_circle_cover_img;
    @BindView(R.id.tv_message_list)
    TextView tvMessageList;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;

    /**
     * Set by ARouter.inject in setupActivityComponent from this route path; initData reads it
     * right away for the token and the signed-in user.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Matched in onActivityResult to tell the Matisse album picker's result apart from others.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 100;
    private CourseCircleUserInfoMsgAdapter mAdapter;
    private String uid;
    private String nickname;
    private String token;
    private String myuid;
    /**
     * 0 means the placeholder row started the pick (publish a post), 1 means the cover did (upload
     * a single photo); it is set before initPermission and read by showPopup, openAlbum, goToShot
     * and onActivityResult.
     */
    private int clickType;
    /**
     * Placeholder row with message_id "-1" and type 5, put first in page 1 only on the user's own
     * page; the item click handler recognises it by the "-1" id before looking at its type.
     */
    private CourseCircleMessageListBean.ListBean newlistBean;
    /**
     * Last avatar URL loaded into the header, so the same URL is not loaded again.
     */
    private String tempHeaderStr = "";

    /**
     * Opens this route with an empty Bundle, so no uid or nickname is passed.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/activity/course_circle_user_info_activity", new Bundle());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs after Dagger injection and fills accountService, which initData needs before
        // anything else.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_circle_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式头
        initAppBar();
        // One token is read here and reused by every list, course-identity and upload request.
        token = accountService.getToken();
        Bundle bundle = getIntent().getExtras();
        uid = bundle.getString("uid", "");
        UserInfo userInfo = accountService.getUserInfo();
        myuid = userInfo.getUid();
        nickname = bundle.getString("nickname", "");
        // The avatar URL comes from the uid through NDUtils, not from the intent extras.
        String avatar = NDUtils.getAvatarByUid(uid);
        // The message-history link is shown only when the page belongs to the signed-in user.
        if (TextUtils.equals(uid, myuid)){
            tvMessageList.setVisibility(View.VISIBLE);
        }else {
            tvMessageList.setVisibility(View.GONE);
        }
        if (!TextUtils.equals(tempHeaderStr, avatar)) {
            GlideImageLoaderUtils.loadCircleUrlImage(this, roundedUserIcon, avatar, R.mipmap.ic_portrait_default);
            tempHeaderStr = avatar;
        }

        tvUserName.setText(nickname);
        // initRecycle must run before initPullRefresh, because it creates mAdapter, which gets the
        // load-more listener there.
        initRecycle();
        initPullRefresh();
        initFaceDate();
        femptyView();
        initBean();
        initClick();
    }

    /**
     * Builds the placeholder row dated today with an empty description; the success handler puts
     * it first in the list on page 1.
     */
    private void initBean() {
        newlistBean = new CourseCircleMessageListBean.ListBean();
        String todayDateTime = DateUtils.getTodayDateTime();
        newlistBean.setCreated_at(todayDateTime);
        newlistBean.setDescription("");
        newlistBean.setMessage_id("-1");
        newlistBean.setType(5);
    }

    /**
     * Sets the empty view's image and text and shows it at once; the first successful page-1 load
     * dismisses it.
     */
    private void femptyView() {
        empty_layout.setEmptyViewListener((view, position) -> {
            ((ImageView) view.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
            ((TextView) view.findViewById(R.id.tvEmptyText)).setText(getString(R.string.course_circle_is_empty));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Page size sent with every list request.
     */
    private int limit = 50;
    /**
     * 1-based page number. Refresh and events reset it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again; the success handler branches on it.
     */
    private int page = 1;

    /**
     * The adapter gets this same list at construction and again through setNewData, so changes
     * here are what the list shows.
     */
    private List<CourseCircleMessageListBean.ListBean> messageList = new ArrayList<>();
    /**
     * Date label of the item before the current one in forEach; "0" means no item has been seen
     * yet.
     */
    private String lastTime = "0";
    /**
     * Sends a list request for the current page, e.g. limit 50, page 1, the viewed uid and the
     * token; the result comes back in getCoursCircleMessageListSuccess or
     * getCoursCircleMessageListFailed.
     */
    private void initFaceDate() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("limit", limit);
        parms.put("page", page);
        parms.put("uid", uid);
        parms.put("token", token);
        mPresenter.getCoursCircleMessageList(parms);
    }

    private void initPullRefresh() {
        refreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor
                ("#43a047"), Color.parseColor("#fdd835"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success handler clear and rebuild the list
                // instead of adding to it.
                page = 1;
                initFaceDate();
            }
        });
        // The page is raised before the request; if the request fails, the failure handler lowers
        // it so the next try asks for the same page.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            initFaceDate();
        }, messageRecycler);
    }
    @Override
    public void getCoursCircleMessageListSuccess(CourseCircleMessageListBean bean) {
        // Stops the refresh spinner whichever page was loaded.
        refreshLayout.setRefreshing(false);
        // Page 1 replaces everything: clear, hide the empty view, add the placeholder on the
        // user's own page, then add the server items.
        if (page == 1) {
            messageList.clear();
            empty_layout.dismissEmptyView();
            if (TextUtils.equals(uid, accountService.getUserInfo().getUid())) {
                messageList.add(newlistBean);
            }
            if (bean.getList() != null) {
                messageList.addAll(bean.getList());
                // Resetting lastTime restarts the date grouping from the top, because forEach
                // walks the whole list again, not just the new items.
                lastTime = "0";
                forEach();
            }
            mAdapter.setNewData(messageList);
        } else {
            // Later pages are added after the rows already shown, and the whole list is regrouped.
            if (bean.getList() != null) {
                messageList.addAll(bean.getList());
                lastTime = "0";
                forEach();
            }
            mAdapter.setNewData(messageList);

        }
        // Load-more stays open when a full page (the limit of 50) came back.
        if (bean.getList() != null && bean.getList().size() >= 50) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Marks which rows start a new date group and sets each row's day and month labels. The first
     * row always shows its header; later rows show it only when their formatted date differs from
     * the row before. Rows dated today or yesterday get the words 今天 or 昨天 and no month.
     */
    private void forEach() {
        //按日期分组，今天、昨天单独标记
        for (CourseCircleMessageListBean.ListBean listBean : messageList) {
            String todayDateTime = DateUtils.getTodayDateTimes();
            // The date string is split at its last 月: for a string shaped like 3月15日, the month
            // part is "3", the chunk from 月 up to (not including) the last character is "月15", and
            // the day is 15.
            int todayMonthIndex = todayDateTime.lastIndexOf("月");

            String todayMonth = todayDateTime.substring(0, todayMonthIndex);
            String todaySubstring = todayDateTime.substring(todayMonthIndex, todayDateTime.length() - 1);
            int todayDays = Integer.parseInt(todaySubstring.substring(1, todaySubstring.length()));
            // Each row's created_at is formatted the same way as today's date, so the two can be
            // compared field by field.
            String beanTime = DateUtils.getTodayDateTimes(listBean.getCreated_at());

            // The first row has no row before it, so it always starts a group.
            if (lastTime.equals("0")) {
                lastTime = beanTime;
                listBean.setSetVisibility(true);
            }else {
                if (lastTime.equals(beanTime)) {
                    listBean.setSetVisibility(false);
                }else {
                    listBean.setSetVisibility(true);
                }
            }

            // Kept for the next row, which compares its own date with this one.
            lastTime = beanTime;
            int beanMonthIndex = beanTime.lastIndexOf("月");

            String paramMonth = beanTime.substring(0, beanMonthIndex);
            String paramSubstring = beanTime.substring(beanMonthIndex, beanTime.length() - 1);
            int paramDays = Integer.parseInt(paramSubstring.substring(1, paramSubstring.length()));
            // The number before the first 月, e.g. 12 for 12月3日, used for the month label.
            int month = Integer.parseInt(beanTime.substring(0, beanTime.indexOf("月")));
            // Same month text and same day means today, e.g. today 3月15日 and row 3月15日. The year
            // is not compared.
            if (todayMonth.equals(paramMonth) && paramDays - todayDays == 0) {
                listBean.setDay("今天");
                listBean.setMonth(null);
            } else if (todayMonth.equals(paramMonth) && paramDays - todayDays == -1) {
                listBean.setDay("昨天");
                listBean.setMonth(null);
            } else {
                // Any other date shows its day number and a month label such as "3月".
                listBean.setDay(paramDays + "");
                listBean.setMonth(month + "月");
            }

        }
    }

    /**
     * Both tags reload page 1, so the list is rebuilt after a message update or after a new post
     * is published.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        switch (event.getTag()) {
            case "student/msg_data_updata_message":
                page = 1;
                initFaceDate();
                break;
            case "app/msg_publish_circle_success":
                page = 1;
                initFaceDate();
                break;
        }
    }

    /**
     * On a first-page failure the empty view is shown even when items are already listed.
     */
    @Override
    public void getCoursCircleMessageListFailed(BaseResponse response) {
        // Stops the spinner on failure as well, so pull-to-refresh can be used again.
        refreshLayout.setRefreshing(false);
        // A failed load-more keeps the rows already shown and lowers the page number, so a retry
        // asks for the same page again.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
    }

    /**
     * Vertical list bound to messageList. A row click goes to the publish popup for the
     * placeholder, or otherwise to a screen picked by the row's type.
     */
    private void initRecycle() {
        mAdapter = new CourseCircleUserInfoMsgAdapter(messageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        messageRecycler.setLayoutManager(layoutManager);
        mAdapter.bindToRecyclerView(messageRecycler);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CourseCircleMessageListBean.ListBean> data = mAdapter.getData();
            // The placeholder row starts the new-post flow: clickType 0, then the permission check
            // and the popup.
            if (TextUtils.equals(data.get(position).getMessage_id(), "-1")) {
                clickType = 0;
                initPermission();
            } else {
                // Collects every content URL of the row; only the image/video viewer branches
                // (types 4, 5 and 6) use it.
                ArrayList<String> url = new ArrayList<>();
                for (CourseCircleMessageListBean.ListBean.ContentBean item : data.get(position).getContent()) {
                    url.add(item.getUrl());
                }
                //课程详情
                if (1 == data.get(position).getType()) {
                    List<CourseCircleMessageListBean.ListBean.ContentBean> content = data.get(position).getContent();
                    if (content!=null&&content.size()!=0){
                        String course_id = content.get(0).getCourse_id();
                        // This local uid is the signed-in user's and hides the field only inside
                        // this block.
                        String uid = accountService.getUserInfo().getUid();
                        mPresenter.queryIdentityInCourse(course_id, uid, token);
                    }
                } else if (2 == data.get(position).getType() || 3 == data.get(position).getType()) {
                    List<CourseCircleMessageListBean.ListBean.ContentBean> content = data.get(position).getContent();
                    if (content!=null&&content.size()!=0){
                        CommonRouter.startDialogActivity(this, content.get(0).getUnit_id());
                    }
                } else if (4 == data.get(position).getType() || 5 == data.get(position).getType()) {

                    // Types 4 and 5 open the viewer with mode 3 and index 0; type 6 below uses
                    // mode 2 and the row position. Both pass the full data list and use the same
                    // enter/exit animation.
                    PicVideoShowActivitys.startPicVideoShowActivity(this, url, 3, 0, position, data);
                    overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);

                } else if (6 == data.get(position).getType()) {
                    PicVideoShowActivitys.startPicVideoShowActivity(this, url, 2, position, position, data);
                    overridePendingTransition(R.anim.activity_center_in, R.anim.activity_center_out);
                } else {
                    // Any other type opens the message details; uid here is the field, i.e. the
                    // owner of the page, not the signed-in user.
                    Intent intent = new Intent(this, CourseCircleMessageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("message_id", data.get(position).getMessage_id());
                    bundle.putString("uid", uid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean bean) {
        // A success means the user has access, so the subscribed course detail page opens.
        CourseDetailSubscribedFragment.start(courseId);
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> value) {
        // Only the not-subscribed error code opens the not-subscribed detail page; any other error
        // code leaves the screen as it is.
        int errcode = value.getErrcode();
        if (errcode == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            CourseDetailNotSubscribedFragment.start(courseId);
        }
    }

    private void initClick() {
        backImg.setOnClickListener(this);
        tvMessageList.setOnClickListener(this);
        // Only the page owner can tap the cover to change it, which sets clickType 1 before the
        // permission check.
        if (TextUtils.equals(uid, accountService.getUserInfo().getUid())) {
            course_circle_cover_img.setOnClickListener(v -> {
                clickType = 1;
                initPermission();

            });
        }
        // A cover URL saved in preferences after an upload takes priority over the uid-based
        // default. The key is not per-user, so it is used only on the user's own page.
        if (TextUtils.equals(uid, myuid) && !TextUtils.isEmpty(SPUtils.getInstance().getString("course_circle_user_cover"))) {
            ImageLoaderUtils.loadImage(this, SPUtils.getInstance().getString("course_circle_user_cover"), course_circle_cover_img);
        } else {
            // Other users' pages, and the user's own page before any upload, load the cover from a
            // URL derived from the uid.
            String coverByUid = NDUtils.getCircleCoverByUid(uid);
            Glide.with(this)
                    .load(coverByUid)
                    .into(course_circle_cover_img);
        }
        // Tapping the avatar closes the page.
        roundedUserIcon.setOnClickListener(v -> finish());

    }

    /**
     * 沉浸式头
     */
    private void initAppBar() {
        // The toolbar gets a top margin equal to the status bar height, so it sits below the
        // status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar
                .getLayoutParams();
        params.topMargin = statusBarHeight;
        toolbar.setLayoutParams(params);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //已经完全偏移
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    refreshLayout.setEnabled(false);
                    backImg.setImageResource(R.drawable.icon_return_normal);
                    if (TextUtils.equals(uid, myuid)){
                        tv_title.setText("我的课程圈");
                        tv_title.setVisibility(View.VISIBLE);
                    }else {
                        tv_title.setVisibility(View.GONE);
                    }

                    tvMessageList.setTextColor(Color.parseColor("#ff292a2d"));
                } else {
                    refreshLayout.setEnabled(true);
                    backImg.setImageResource(R.drawable.icon_white_last);
                    tv_title.setVisibility(View.GONE);
                    tvMessageList.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the back icon and the message-history link that initClick registers.
        int id = v.getId();
        if (id == R.id.back_icon) {
            onBackPressed();
        } else if (id == R.id.camera_icon) {
            initPermission();
        } else if (id == R.id.tv_message_list) {
            startActivity(new Intent(this, CourseCircleMessageHistoryActivity.class));
        }
    }

    //请求相机权限
    private void initPermission() {
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        CourseCircleUserInfoActivity.this.showPopup();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                })
                .request();
    }

    /**
     * Dims the activity window to half opacity while the bottom popup is shown; the dismiss
     * listener brings it back to full.
     */
    private void showPopup() {
        setPopupWindowAlpha(0.5f);
        View view = View.inflate(this, R.layout.class_room_photograph_pop_layout, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击空白区域弹窗消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);

        TextView tv_select_camera = view.findViewById(R.id.pop_select_camera_tv);
        // The cover (clickType 1) takes photos only, so its label leaves out video.
        if (clickType == 1) {
            tv_select_camera.setText("(照片)");
        } else {
            tv_select_camera.setText("（照片/视频）");
        }

        TextView tv_select_album = view.findViewById(R.id.pop_select_album_tv);
        TextView tv_select_cancel = view.findViewById(R.id.pop_select_cancel_tv);
        LinearLayout layout = view.findViewById(R.id.pop_select_camera_parent);

        tv_select_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a new post, a saved photo path list in preferences sends the user straight
                // to the publish screen with camera_type "100" instead of the picker; the cover
                // always opens the picker.
                if (clickType == 0) {
                    ArrayList<String> strArrListValue = SPUtils.getInstance().getStrArrListValue("sp_photo_Path_List");
                    if (strArrListValue != null && strArrListValue.size() > 0) {
                        Intent intent = new Intent(CourseCircleUserInfoActivity.this, CourseCirclePublishActivity.class);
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
                if (popupWindow != null) {

                    popupWindow.dismiss();
                }
            }
        });
        tv_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed first, then for a new post a saved video path list opens
                // the publish screen with camera_type "101"; otherwise the camera opens.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (clickType == 0) {
                    ArrayList<String> strArrListValue = SPUtils.getInstance().getStrArrListValue("sp_video_Path_List");
                    if (strArrListValue != null && strArrListValue.size() > 0) {
                        Intent intent = new Intent(CourseCircleUserInfoActivity.this, CourseCirclePublishActivity.class);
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
        // 弹窗消失后恢复界面透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupWindowAlpha(1f);
            }
        });
        // Shown full width at the bottom of the page's root view.
        popupWindow.showAtLocation((View) findViewById(R.id.course_circle_home_root), Gravity.BOTTOM, 0, 0);

    }


    /**
     * For the cover (clickType 1): images only, at most one. For a post: all media types, up to 9
     * images and 1 video. The picked paths come back in onActivityResult under
     * REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
     */
    private void openAlbum() {
        Matisse.from(CourseCircleUserInfoActivity.this)
                //选择图片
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
     * Opens the camera with camera_type 259 for a post or 257 for the cover. The result comes back
     * through the static CameraActivity.mCallBack assigned right after the start, not through
     * onActivityResult.
     */
    private void goToShot() {
        Intent intent = new Intent(CourseCircleUserInfoActivity.this, com.solbeza.tim.tuikit.video.CameraActivity.class);
        if (clickType == 0) {
            intent.putExtra("camera_type", 259);
        } else {
            intent.putExtra("camera_type", 257);
        }
        startActivity(intent);
        com.solbeza.tim.tuikit.video.CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ArrayList<String> list = new ArrayList<>();
                // An Intent result is handled as video: its video path goes to the publish screen
                // with camera_type "101", whatever clickType is.
                if (data instanceof Intent) {
                    Intent intent = (Intent) data;
                    String imagePath = intent.getStringExtra("camera_image_path");
                    String path = intent.getStringExtra("camera_video_path");
                    list.add(path);
                    if (list.size() > 0) {
                        Intent intentPublish = new Intent(CourseCircleUserInfoActivity.this, CourseCirclePublishActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("photo_path_list", list);
                        bundle.putString("camera_type", "101");
                        intentPublish.putExtras(bundle);
                        startActivity(intentPublish);
                    }
                } else {
                    // Any other result is read as an image path through toString: a post opens the
                    // publish screen with camera_type "100", and the cover uploads it.
                    String imgPath = data.toString();
                    list.add(imgPath);
                    if (clickType == 0) {
                        if (list.size() > 0) {
                            Intent intentPublish = new Intent(CourseCircleUserInfoActivity.this, CourseCirclePublishActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("photo_path_list", list);
                            bundle.putString("camera_type", "100");
                            intentPublish.putExtras(bundle);
                            startActivity(intentPublish);
                        }
                    } else {
                        if (list.size() > 0) {
                            postImgResource(list);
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
        //本地相册选取
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            // Matisse returns the picked file paths; the loop below sets isVideo from each path's
            // extension.
            List<String> photoPathList = Matisse.obtainPathResult(data);
            boolean isVideo = false;
            for (String photePath : photoPathList) {
                if (photePath.endsWith(".mp4") || photePath.endsWith(".mpge") || photePath.endsWith(".quicktime") || photePath.endsWith(".threegpp") || photePath.endsWith(".threegpp2") || photePath.endsWith(".mkv") || photePath.endsWith(".ts") || photePath.endsWith(".avi")) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
            // For a post, the paths go to the publish screen with "101" when isVideo is set and
            // "100" otherwise; for the cover, the upload starts instead.
            if (clickType == 0) {

                if (photoPathList != null && photoPathList.size() > 0) {
                    Intent intent = new Intent(this, CourseCirclePublishActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photo_path_list", (ArrayList<String>) photoPathList);
                    if (isVideo) {
                        bundle.putString("camera_type", "101");
                    } else {
                        bundle.putString("camera_type", "100");
                    }

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (photoPathList != null && photoPathList.size() > 0) {
                    postImgResource(photoPathList);
                }
            }
        }
    }

    /**
     * Uploads only the first path, as a multipart part named "file[]". The organisation id comes
     * from the first organisation in the signed-in user's permission; the result arrives in
     * onUpImageSuccess or onUpImageFailed.
     */
    private void postImgResource(List<String> photoPathList) {
        String oid = accountService.getUserInfo().getPermission().getOrganization().get(0).getOid()+"";
        if (oid == null){
            oid = "1";
        }
        File photoFile = new File(photoPathList.get(0));
        List<MultipartBody.Part> list = new ArrayList<>();

        MediaType mediaType1 = MediaType.parse("audio/voice");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", photoFile.getName(), RequestBody.create(mediaType1, photoFile));
        list.add(part);
        mPresenter.upLoadImageRes(token, oid, list);
    }

    @Override
    public void onUpImageSuccess(UploadPhoneBean bean) {
        // Uses only the first returned entry, and only when its URL is not empty.
        if (bean.getData() != null && bean.getData().size() > 0) {
            UploadPhoneBean.DataBean dataBean = bean.getData().get(0);
            if (!TextUtils.isEmpty(dataBean.getUrl())) {
                String url = dataBean.getUrl();
                ImageLoaderUtils.loadImage(this, url, course_circle_cover_img);
                // Saving under this key lets initClick show the uploaded cover the next time the
                // user's own page opens.
                SPUtils.getInstance().put("course_circle_user_cover", url);
                // Posts the new cover URL on the event bus under
                // "app/course_circle_user_info_cover".
                EventMessage eventMessage = new EventMessage("app/course_circle_user_info_cover", null);
                eventMessage.setData(dataBean.getUrl());
                EventBusManager.getInstance().post(eventMessage);
            }
        }
    }

    @Override
    public void onUpImageFailed() {
        showMessage("上传失败");
    }

    @Override
    public void onReleasePictureMessageSuccess(BaseResponse<PostCourseCircleMsgBean> response) {
        if (response != null) {
            // Shows a success toast only when a response object came back.
            ToastUtil.toastShortMessage("发布成功");
        }
    }

    @Override
    public void onReleasePictureMessageFailed(BaseResponse<PostCourseCircleMsgBean> response) {
        // Shows the server's error message when there is one, and a generic failure toast when the
        // response is null.
        if (response != null) {
            ToastUtil.toastShortMessage(response.getErrmsg());
        } else {
            ToastUtil.toastShortMessage("发布失败");
        }
    }
    /**
     * Changes the opacity of the whole activity window; showPopup uses 0.5 while the popup is
     * open, and the dismiss listener sets it back to 1.
     */
    private void setPopupWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
