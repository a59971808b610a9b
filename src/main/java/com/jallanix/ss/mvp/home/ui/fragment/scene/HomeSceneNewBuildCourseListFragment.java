/*
 * Shows the user's course list and lets them start a teacher session for a course or for a
 * temporary activity. After Dagger and ARouter injection in setupFragmentComponent, initData reads
 * the token and permission list, builds the list with a footer entry and asks the presenter for
 * one page of courses. The presenter answers through onGetUserCourseListSuccess, which stores
 * courseList and gives it to the adapter. Taps on a course title or on the footer check the
 * permission strings, and for courses the identity, before startTeacherModule opens the teacher
 * screen with the local server's room id. The tv_new_build_course view opens
 * HomeSceneNewBuildCourseFragment.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.GetUserCourseListBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.HomeSceneNewBuildCourseListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * start() opens this page by the same path string, so the two must change together.
 */
@Route(path = "/app/activity/user_center/scene/new_build_course_list")
public class HomeSceneNewBuildCourseListFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_new_build_course)
    RecyclerView mRecyNewBuildCourse;
    @BindView(R.id.tv_new_build_course)
    TextView tvNewBuildCourse;
    /**
     * Set by the ARouter syringe, not by Dagger; initData reads it, so injection must have run by
     * then.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private HomeSceneNewBuildCourseListAdapter listAdapter;
    private String token;
    /**
     * Null until the first successful response; the adapter is given this same list, so click
     * positions index into it.
     */
    private List<GetUserCourseListBean.ListBean> courseList;

    /**
     * Only page 1 with up to 50 rows is ever requested, since page and limit are not changed
     * anywhere.
     */
    private int limit = 50;
    private int page = 1;
    /**
     * Still 0 when bindAdapter runs, so the footer is added at index 0.
     */
    private int total=0;
    /**
     * oid starts as "1" and is replaced in initData when the local server reports one.
     */
    private String indentity = "1", oid = "1";
    /**
     * Matched as substrings of permissionList.toString(), not as whole list entries.
     */
    private static final String PERMISSION_US_LIVE_ACTIVITY_CREATE = "us_live_activity_create";
    private static final String PERMISSION_US_COURSE_ACTIVITY_CREATE = "us_course_activity_create";
    private ArrayList<String> permissionList;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_scene_new_build_course_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        token = accountService.getToken();
        // Expects the bundle built by start(); the list is kept as given and checked again on
        // every tap.
        permissionList = getArguments().getStringArrayList("permissionList");
        Timber.i("permissionList:%s", permissionList.toString());
        bindAdapter();
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // oid is overridden only when both the server info and its oid are non-null; otherwise "1"
        // is sent.
        if (localServerInfo!=null){
            if (localServerInfo.getOid()!=null){
                oid = localServerInfo.getOid();
            }
        }
        // The only request made; the answer comes back through onGetUserCourseListSuccess or
        // onGetUserCourseListFailed.
        mPresenter.getUserCourseList(limit, page, indentity, oid, token);
        // Normal-state background with a 4 radius and a 1-wide border in the given colour.
        CommonBackground background = new CommonBackground.Builder().stateNormal(
                new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .borderWidth(1).borderColor("#FFC727")
                        .build())
                .build();
        tvNewBuildCourse.setBackground(background);
    }

    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white));
        // The back arrow goes through onBackClick, which finishes the host activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.home_scene_title_new_build_course));
    }

    private void bindAdapter() {
        listAdapter = new HomeSceneNewBuildCourseListAdapter(R.layout.fragment_scene_new_build_course_list_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyNewBuildCourse.setLayoutManager(layoutManager);
        listAdapter.bindToRecyclerView(mRecyNewBuildCourse);
        // The footer reuses the course item layout; its ll_item_test row becomes the
        // temporary-activity entry.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_scene_new_build_course_list_item, null);
        listAdapter.addFooterView(view,total);
        LinearLayout linearLayout = view.findViewById(R.id.ll_item_test);
        // Only taps on tv_course_title react; other child views in a row do nothing.
        listAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.tv_course_title) {
                Timber.i(courseList.get(position).getCourse_id(), courseList.get(position).getTitle());
                itemClick(position);
            }
        });
        // Footer item starts a temporary activity without a course
        linearLayout.setOnClickListener(v -> {
            if (permissionList!=null){
                // For example "[us_live_activity_create, x]" contains the key; a null
                // permissionList does nothing at all, while itemClick shows a message in that
                // case.
                if (permissionList.toString().contains(PERMISSION_US_LIVE_ACTIVITY_CREATE)) {
                    // No task and a fixed course id of "0" mark the session as a temporary
                    // activity.
                    startTeacherModule(null, "0", "临时活动");
                } else {
                    showMessage(getString(R.string.home_scene_toast_not_have_permission));
                }
            }
        });
    }

    /**
     * Requires the course-create permission and a course identity equal to "1"; each failed check
     * shows its own message, and a null courseList does nothing.
     */
    private void itemClick(int position) {
        if (courseList != null) {
            String identity = courseList.get(position).getIdentity();// 判断 当前课程 身份。
            if (permissionList != null) {
                if (permissionList.toString().contains(PERMISSION_US_COURSE_ACTIVITY_CREATE)) {
                    if (TextUtils.equals(identity, "1")) {
                        startTeacherModule(null, courseList.get(position).getCourse_id(), courseList.get(position).getTitle());
                    } else {
                        showMessage(getString(R.string.home_scene_toast_not_is_teacher));
                    }
                } else {
                    showMessage(getString(R.string.home_scene_toast_not_have_permission));
                }
            } else {
                showMessage(getString(R.string.home_scene_toast_not_have_permission));
            }
        }
    }

    private void startTeacherModule(String taskId, String courseId, String courseName) {
        // Read again at tap time instead of reusing what initData saw, so the room id reflects the
        // current server.
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // Nothing is started when no local server is known.
        if (localServerInfo == null) {
            Timber.w("localServerInfo is null");
            return;
        }
        // The room id is passed on as is, null included.
        String roomId = localServerInfo.getRoomId();
        Timber.i("localServerInfo---0-=" + taskId + "-1-" + courseId + "-2-" + courseName + "-3-" + roomId);
        CommonRouter.startTeacherActivity(mContext, taskId, courseId, courseName, roomId, 100);
    }

    /**
     * Called through the debouncing listener set up when views are bound, so rapid double taps
     * open one page.
     */
    @Override
    @OnClick({R.id.tv_new_build_course})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_new_build_course) {
            HomeSceneNewBuildCourseFragment.start();
        }
    }

    @Override
    public void onGetUserCourseListSuccess(BaseResponse<GetUserCourseListBean> response) {
        // total is updated whenever data is present, even if the list itself is missing.
        if (response.getData() != null) {
            total = response.getData().getTotal();
        }
        // A null list keeps the rows already shown; an empty list clears them, leaving just the
        // footer.
        if (response.getData() != null && response.getData().getList() != null) {
            courseList = response.getData().getList();
            listAdapter.setNewData(courseList);
        }

    }

    /**
     * On failure the list stays as it was, which before any success is only the footer.
     */
    @Override
    public void onGetUserCourseListFailed() {

    }

    /**
     * The bundle key must equal the one initData reads.
     */
    public static void start(ArrayList<String> permissionList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("permissionList", permissionList);
        CommonFragmentPageController.startFragmentPage("/app/activity/user_center/scene/new_build_course_list", bundle);
    }

    @Override
    public boolean onBackClick() {
        // Closes the whole host activity rather than just this page.
        getActivity().finish();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Shown and hidden by the presenter around the request.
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
}
