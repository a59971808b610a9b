/*
 * Shows one course's member list, fetched page by page through the presenter and regrouped into
 * teachers, a separator entry and students for the adapter. initData reads the token, user id and
 * arguments, sets up the top bar and adapter, then requests page 1. onCourseUserListSuccess keeps
 * requesting pages into countList while page 1 was full or later pages return a non-null list,
 * then rebuilds memberList. Adding, renaming and removing members go through popups and presenter
 * calls, and each success resets page to 1 and reloads. Tapping a member either photographs and
 * uploads for that member, or opens IM chat or a profile, depending on isJoin.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.tuikit.IUIKitCallBack;
import com.solbeza.tim.tuikit.video.CameraActivity;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.UtilIm;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.CommonPopWindows;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseUserListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseMemberAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Route path that start() passes to CommonFragmentPageController to open this fragment.
 */
@Route(path = "/app/fragment/course/course_detail_member")
public class CourseDetailMemberFragment extends BaseFragment<CoursePresenter>
        implements CourseContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result under it uploads the first
     * returned path.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 100;

    /**
     * Filled by ARouter in setupFragmentComponent; initData and initGetData read the token and
     * user id from it, so injection must come first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;


    private NDCameraUtils ndCameraUtils;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.rv_member)
    RecyclerView mRvMember;

    /**
     * Parent view over which the member-name, cannot-remove and remove-confirmation popups are
     * shown.
     */
    @BindView(R.id.qmui_window)
    QMUIWindowInsetLayout qmuiwindow;
    private CourseMemberAdapter memberAdapter;
    private String course_id;
    private String token;
    private String uid;
    private boolean role;
    private boolean isJoin;
    /**
     * Page size sent with every courseUserList request; page is 1-based and is reset to 1 before
     * each full reload.
     */
    private int limit = 50;
    private int page = 1;

    /**
     * Member count reported by the server; shown in the title and compared with memberList size to
     * end load-more.
     */
    private int total = 0;
    /**
     * Member last chosen for renaming in the adapter's set callback; onUpdateSave reads its uid,
     * so that callback must run first.
     */
    CourseUserListBean.ListBean listBean = new CourseUserListBean.ListBean();
    /**
     * Rows handed to the adapter: teachers, one separator bean with identity "0", then students;
     * the adapter is built over this same list.
     */
    private List<CourseUserListBean.ListBean> memberList = new ArrayList<>();
    /**
     * Raw members accumulated across all pages of one load, before grouping.
     */
    private List<CourseUserListBean.ListBean> countList = new ArrayList<>();
    /**
     * Holds identity "1" or "3"; studentList holds identity "2", and members with any other
     * identity are left out of memberList.
     */
    List<CourseUserListBean.ListBean> teachetList = new ArrayList<>();
    List<CourseUserListBean.ListBean> studentList = new ArrayList<>();
    private String modifyNickName = null;
    private int modifyType = -1;

    /**
     * Uid of the member last tapped; used for the friend check and sent as the uid part of an
     * upload.
     */
    private String itemUid;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies the presenter, then ARouter fills accountService, before initData reads
        // either.
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail_member, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null and carry course_id; role and isJoin read as false when
        // absent.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        course_id = getArguments().getString("course_id");
        role = getArguments().getBoolean("role");
        isJoin = getArguments().getBoolean("isJoin");
        initTopBar();
        // The adapter is bound here before initFaceDate requests page 1, so the first response has
        // an adapter to fill.
        initGetData();
        initPullRefreshAndLoadMore();
        initFaceDate();
        ndCameraUtils = new NDCameraUtils(this);
    }


    private void initPullRefreshAndLoadMore() {
        pullRefreshLayout.setColorSchemeColors(
                Color.parseColor("#1E88E5"), Color.parseColor("#43A047"), Color.parseColor("#FDD835"));
        // A pull resets to page 1 and reloads; the spinner is cleared only where
        // onCourseUserListSuccess finishes grouping.
        pullRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            initFaceDate();
        });
    }



    private void initFaceDate() {
        // Asynchronous; the result arrives in onCourseUserListSuccess or onCourseUserListFailed,
        // with page still holding the requested number.
        mPresenter.courseUserList(course_id, limit, page, token);
    }

    private void initTopBar() {
        //返回事件
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        // Not joined: a plain centred title. Joined: teachers (role true) also get an add button,
        // and the title shows total, which is still 0 here until the first response.
        if (!isJoin) {
            mTopBar.setTitle(getString(R.string.course_check_member_title));
            mTopBar.setTitleGravity(Gravity.CENTER);
        } else {
            if (role) {
                mTopBar.addRightTextButton(mContext.getString(R.string.course_member_add), R.id.right)
                        .setOnClickListener(v -> {
                            // Opens the shared member popup with no nickname, identity "2" and
                            // flag true, unlike the rename path in set(), which passes the
                            // member's own values and false.
                            CommonPopWindows.updateCourseMbmberName(mContext, R.layout.update_course_member_name
                                    , qmuiwindow, course_id, null, "2", true);
                        });
            }
            mTopBar.setBottomDividerAlpha(0);
            mTopBar.setTitle(getString(R.string.course_detail_member_title) + "(" + total + ")");
            mTopBar.setTitleGravity(Gravity.CENTER);
        }

    }

    @SuppressLint("WrongConstant")
    private void initGetData() {
        mRvMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        memberAdapter = new CourseMemberAdapter(memberList);
        memberAdapter.bindToRecyclerView(mRvMember);
        // The load-more listener below increments page and issues the same request a refresh does.
        memberAdapter.setEnableLoadMore(true);
        memberAdapter.setTeacher(role);
        memberAdapter.setJoin(isJoin);
        // Passes the role, join state and own uid to the adapter before any data is loaded.
        memberAdapter.setMyUid(accountService.getUserInfo().getUid());
        memberAdapter.setmSetOnClickListener(new CourseMemberAdapter.SetOnClickListener() {
            @Override
            public void set(CourseUserListBean.ListBean list) {
                String nickname = list.getNickname();
                String identity = list.getIdentity();
                // Remembered so that onUpdateSave can send this member's uid.
                listBean = list;
                CommonPopWindows.updateCourseMbmberName(mContext, R.layout.update_course_member_name
                        , qmuiwindow, course_id, nickname, identity, false);

            }

            @Override
            public void delete(CourseUserListBean.ListBean list) {
                String nickname = list.getNickname();
                String identity = list.getIdentity();
                String uid = list.getUid();
                // Identity "1" cannot be removed and gets an information popup; every other
                // identity, including "3", goes to the confirm dialog.
                if (!TextUtils.isEmpty(identity) && TextUtils.equals(identity, "1")) {
                    isTeacherNotDelete();
                } else {
                    showMessageRemoveStudentDialog(uid, nickname);
                }
            }

            @Override
            public void clickItem(CourseUserListBean.ListBean list) {
                // Read at tap time so the asynchronous friend-check callback compares against the
                // user logged in then.
                String loginUser = TIMManager.getInstance().getLoginUser();
                itemUid = list.getUid();
                // Not joined: the tap starts the camera flow for this member. Joined: the IM
                // friend check chooses between chat and profile.
                if (!isJoin) {
                    initPermissions();
                } else {
                    // Only one id is checked, so index 0 of the result is this member's entry.
                    UtilIm.checkFriends(Collections.singletonList("ndm_" + itemUid), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                        @Override
                        public void onSuccess(List<TIMCheckFriendResult> result) {
                            TIMCheckFriendResult checkFriendResult = result.get(0);
                            if (null != memberList) {
                                // 3: both users are friends of each other
                                if (checkFriendResult.getResultType() == 3) {
                                    ChatActivity.startActivity(TIMConversationType.C2C.value(), "ndm_" + itemUid);
                                } else {
                                    // True when the tapped member is the logged-in IM user,
                                    // compared case-insensitively.
                                    boolean equalsIgnoreCase = loginUser.equalsIgnoreCase("ndm_" + itemUid);
                                    UserInfoActivity.startActivity("ndm_" + itemUid, equalsIgnoreCase);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }
                    });
                }
            }
        });
        // Each load-more bumps page and requests it; the response is handled on the non-first-page
        // branch of onCourseUserListSuccess.
        memberAdapter.setOnLoadMoreListener(() -> {
            page++;
            initFaceDate();
        }, mRvMember);
        // Registers the popup save handlers on CommonPopWindows; both serialise the popup's field
        // map to a JSON request body.
        CommonPopWindows.setOnClickListener(new CommonPopWindows.onClickListener() {
            @Override
            public void onAddSave(Map<String, String> paramsMap) {
                String strEntity = GsonUtils.toJson(paramsMap);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
                mPresenter.addCourseMember(course_id, "1", token, requestBody);
            }

            @Override
            public void onUpdateSave(Map<String, String> paramsMap) {
                String strEntity = GsonUtils.toJson(paramsMap);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
                // Uses listBean from the last set() call; before any set() it is a new empty bean.
                mPresenter.updateCourseUserName(course_id, listBean.getUid(), "1", token, requestBody);
            }
        });
    }

    private void initPermissions() {
        // Both permission groups must be granted before the camera opens; a denial only shows a
        // toast.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("camera_type", 257);
                startActivity(intent);
                // The callback is a static field on CameraActivity, assigned right after launching
                // it; a captured path is uploaded for itemUid.
                CameraActivity.mCallBack = new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        String path = data.toString();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(path);
                        uploadData(list.get(0));
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                };
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort(R.string.consent_authority_str);
            }

        }).request();
    }

    @Override
    public void onUploadPanelDataSuccess(NoteUploadBean res) {
        Tip.showSuccessTip(mContext, getString(R.string.note_save_success));
        Handler handler = new Handler();
        // Leaves the page 1.5 s after the success tip, through the same path as the back button.
        handler.postDelayed(this::onBackClick, 1500);
    }

    @Override
    public void onUploadPanelDataFailed() {
        Tip.showFailureTip(mContext, getString(R.string.note_save_failed));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled, and of several picked paths
        // only the first is uploaded.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            List<String> stringList = Matisse.obtainPathResult(data);
            if (stringList != null && stringList.size() > 0) {
                uploadData(stringList.get(0));
            }
        }
    }

    /**
     * Builds three multipart parts in this order: a fresh random note_id, the tapped member's uid,
     * and the file as image/jpeg under coverfile.
     */
    private void uploadData(String path) {
        File coverFile = new File(path);
        RequestBody coverRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), coverFile);
        MultipartBody.Part coverPart = MultipartBody.Part.createFormData("coverfile", coverFile.getName(), coverRequestBody);
        Timber.i("note_id----save---" + coverFile);
        MultipartBody.Part uidPart = MultipartBody.Part.createFormData("uid", itemUid);
        MultipartBody.Part noteIdPart = MultipartBody.Part.createFormData("note_id", UUID.randomUUID().toString());
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(noteIdPart);
        parts.add(uidPart);
        parts.add(coverPart);
        mPresenter.uploadPanelData(course_id, token, parts);
    }


    @Override
    public void updateCourseUserNameSuccess(BaseResponse res) {
        Tip.showSuccessTip(mContext, getString(R.string.course_detail_file_save_success));
        // A rename refetches everything from page 1 instead of patching the row.
        page = 1;
        initFaceDate();
    }

    @Override
    public void updateCourseUserNameFailed(BaseResponse res) {
        // A null response carries no server message, so a fixed string is shown.
        if (res == null) {
            Tip.showFailureTip(mContext, getString(R.string.course_detail_file_save_failed));
        } else {
            Tip.showFailureTip(mContext, res.getErrmsg());
        }
    }

    @Override
    public void joinFreeAndPublicCourseSuccess() {
        Tip.showSuccessTip(mContext, getString(R.string.member_add_successfully));
        page = 1;
        initFaceDate();
    }

    private void isTeacherNotDelete() {
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // restores it to 1.
        backgroundAlpha(0.5f);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.not_open_pop_layout, null);
        TextView mTvOpen = (TextView) contentView.findViewById(R.id.mTvCancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(getString(R.string.cannot_be_removed));
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background plus outside touch lets a tap outside close the popup, which also runs the
        // restore listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(qmuiwindow, Gravity.CENTER, 0, 0);
        mTvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }
    @Override
    public void joinFreeAndPublicCourseFailed(BaseResponse res) {
        if (res == null) {
            Tip.showFailureTip(mContext, getString(R.string.home_onFailed));
        } else {
            Tip.showFailureTip(mContext, res.getErrmsg());
        }
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment; the fragment must be
     * attached.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void showMessageRemoveStudentDialog(String student_uid, String nickName) {
        backgroundAlpha(0.5f);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.remove_member_pop, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView mTvCancel = (TextView) contentView.findViewById(R.id.mTvCancel);
        TextView mTvRemove = (TextView) contentView.findViewById(R.id.mTvRemove);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(qmuiwindow, Gravity.CENTER, 0, 0);
        // The string resource is a format pattern whose placeholder takes the nickname.
        String message = String.format(getString(R.string.are_you_suer_remove_member), nickName);
        tv_title.setText(message);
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
                // The request is sent and the popup closed at once; the outcome arrives in
                // deleteMemberSuccess or deleteMemberFailed.
                mPresenter.deleteMember(course_id, student_uid, "1", token);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    @Override
    public void deleteMemberSuccess() {
        Tip.showSuccessTip(mContext, getString(R.string.course_remove_success));
        // Reloads from page 1 so the list and total reflect the removal.
        page = 1;
        initFaceDate();
    }

    @Override
    public void deleteMemberFailed(BaseResponse res) {
        Tip.showFailureTip(mContext, res.getErrmsg());
    }


    @Override
    public void updateNickNameSuccess(BaseResponse res) {
        Tip.showSuccessTip(mContext, getString(R.string.home_mine_modify_success));

        // Updates the row at index modifyType in place and redraws the whole list.
        memberList.get(modifyType).setNickname(modifyNickName);
        memberAdapter.notifyDataSetChanged();

        //brocast personal
        EventMessage<String> message = new EventMessage<>("app/user_info_modified", null);
        EventBusManager.getInstance().post(message);
    }

    @Override
    public void updateNickNameFailed(BaseResponse res) {
        if (res != null)
            Tip.showFailureTip(mContext, res.getErrmsg());
        else
            Tip.showFailureTip(mContext, getString(R.string.home_mine_modify_failed));
    }
    //课程成员信息返回

    @Override
    public void onCourseUserListSuccess(CourseUserListBean list) {
        // total is overwritten by every page, so the title and the end-of-list check use the
        // latest count.
        total = list.getTotal();

        List<CourseUserListBean.ListBean> lists = list.getList();

        // The title is rewritten on each page; in the joined view it keeps its previous count when
        // total is 0.
        if (!isJoin) {
            mTopBar.setTitle(getString(R.string.course_check_member_title));
            mTopBar.setTitleGravity(Gravity.CENTER);
        } else {
            if (total != 0) {
                mTopBar.setTitle(getString(R.string.course_detail_member_title) + "(" + total + ")");
            }
        }

        // Page 1 starts a new load, so all four lists are cleared.
        if (page == 1) {
            memberList.clear();
            studentList.clear();
            teachetList.clear();
            countList.clear();
            countList.addAll(lists);
            // A full page of 50 means more may follow: page becomes 2 and the next request runs
            // before anything is shown.
            if (lists.size() >= 50) {
                page++;
                initFaceDate();
            } else {
                // With fewer than 50 members on page 1 everything has arrived; grouping and
                // display happen only when there is at least one member.
                if (countList.size() != 0) {
                    for (CourseUserListBean.ListBean item : countList) {
                        if (TextUtils.equals(item.getIdentity(), "1") || TextUtils.equals(item.getIdentity(), "3")) {
                            teachetList.add(item);
                        } else if (TextUtils.equals(item.getIdentity(), "2")) {
                            studentList.add(item);
                        }
                    }
                    // The adapter gets the student count separately from memberList.
                    memberAdapter.setStudentSize(studentList.size());
                    memberList.addAll(teachetList);
                    // Separator entry with identity "0" placed between the two groups; it counts
                    // toward memberList size.
                    CourseUserListBean.ListBean bean = new CourseUserListBean.ListBean();
                    bean.setIdentity("0");
                    memberList.add(bean);
                    memberList.addAll(studentList);
                    memberAdapter.setNewData(memberList);
                    memberAdapter.loadMoreComplete();
                    // memberList size includes the separator: total 10 with 3 teachers and 7
                    // students gives 11 >= 10, so load-more is ended.
                    if (memberList.size() >= total) {
                        memberAdapter.loadMoreEnd(false);
                    }
                    // Stops the spinner started by a pull.
                    pullRefreshLayout.setRefreshing(false);
                }
            }
        } else {
            // Later pages: a null list ends the chain and countList is grouped as for page 1. For
            // example, 120 members arrive as 50 on page 1 and then 50 and 20 on pages 2 and 3. All
            // are appended, and grouping runs once a following response carries a null list.
            if (list.getList() == null) {
                memberList.clear();
                studentList.clear();
                teachetList.clear();
                for (CourseUserListBean.ListBean item : countList) {
                    if (TextUtils.equals(item.getIdentity(), "1") || TextUtils.equals(item.getIdentity(), "3")) {
                        teachetList.add(item);
                    } else if (TextUtils.equals(item.getIdentity(), "2")) {
                        studentList.add(item);
                    }
                }
                memberAdapter.setStudentSize(studentList.size());
                memberList.addAll(teachetList);
                CourseUserListBean.ListBean bean = new CourseUserListBean.ListBean();
                bean.setIdentity("0");
                memberList.add(bean);
                memberList.addAll(studentList);
                memberAdapter.setNewData(memberList);
                memberAdapter.loadMoreComplete();
                if (memberList.size() >= total) {
                    memberAdapter.loadMoreEnd(false);
                }
                pullRefreshLayout.setRefreshing(false);
            } else {
                // Any non-null list is appended and the next page requested at once.
                countList.addAll(lists);
                page++;
                initFaceDate();
            }

        }


    }

    @Override
    public void onCourseUserListFailed() {

    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Reports the back press as handled after leaving the page.
        return true;
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);

    }

    @Override
    public void hideLoading() {
        Tip.hideTip();

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Opens this fragment as a page, and does nothing for a null course_id. Only course_id and
     * role go into the bundle, so isJoin reads as false.
     */
    public static void start(String course_id, boolean role) {
        if (course_id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putBoolean("role", role);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_member", bundle);
    }
}
