/*
 * Shows the courses that belong to the oid passed in through start, requesting 50 at a time. A
 * local "默认课程" entry with id "0" is placed first on each first-page load. When a course is tapped,
 * it is posted on the event bus and the page closes. setupFragmentComponent fills the presenter
 * and the account service, and it must run before initData, which reads the token. The page field
 * is shared by refresh, load more and both presenter callbacks, which use it to decide whether to
 * rebuild the list or append to it.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.GetCourseListAdapter;
import com.jallanix.ss.mvp.home.model.bean.GetCourseuUnitBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalrovik.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择现有课程
 */
@Route(path = CreateLiveListFragment.PATH)
public class CreateLiveListFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    public static final String PATH = "/app/fragment/course/create_live_list";
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_course)
    RecyclerView mRecyclerCourse;
    private GetCourseListAdapter listAdapter;

    /**
     * Counts from 1. Refresh resets it to 1, load more raises it, and a failed load more steps it
     * back.
     */
    private int page = 1;
    private int limit = 50;
    private String oid;
    private List<GetCourseListBean.ListBean> beanList = new ArrayList<>();
    private LocalServerInfo localServerInfo;
    private String token;
    /**
     * Course id given by the caller. It is handed to the adapter on each first-page load so the
     * adapter can mark that course as chosen.
     */
    private String selectCourse_id;
    public static final String COURSE_OID_TAG = "course_oid";
    public static final String COURSE_ID_TAG = "course_id";

    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_create_live_new_list, container, false);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initTopBar();

        token = accountService.getToken();
        // Both arguments come from the bundle built by start. If the fragment is opened without
        // arguments, getArguments returns null and this line throws.
        selectCourse_id = getArguments().getString(COURSE_ID_TAG);
        oid = getArguments().getString(COURSE_OID_TAG);

        listAdapter = new GetCourseListAdapter(R.layout.fragment_create_live_list_item);
        LinearLayoutManager curTeacherLL = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerCourse.setLayoutManager(curTeacherLL);
        listAdapter.bindToRecyclerView(mRecyclerCourse);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are read from beanList, whose first element after a first-page load is
                // the default entry with id "0".
                GetCourseListBean.ListBean item = beanList.get(position);
                if (item != null) {
                    // The chosen bean is posted under the tag "app/course_create_select_bean_tag",
                    // so a receiver must subscribe with that tag.
                    EventMessage<GetCourseListBean.ListBean> eventMessage = new EventMessage<>("app/course_create_select_bean_tag", item);
                    EventBusManager.getInstance().post(eventMessage);
                    onBackClick();
                }
            }
        });

        initPullRefresh();

        fetchData();
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        mTopBar.setTitle("选择课程");
        mTopBar.setTitleGravity(Gravity.CENTER);
        Button rightBtn = mTopBar.addRightTextButton(R.string.home_course_create_live_bar_right_title, R.id.tv_title);
        rightBtn.setTextColor(Color.parseColor("#009CFF"));
        rightBtn.setOnClickListener(view -> {
            CreateCourseDataFragment.start();
        });
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1, so the success callback rebuilds the list instead of
            // appending to it.
            page = 1;
            fetchData();
        });

        listAdapter.setOnLoadMoreListener(() -> {
            // page is raised before the request is sent. If the request fails,
            // onGetCourseListFailed lowers it again, so the next attempt asks for the same page.
            page += 1;
            fetchData();
        }, mRecyclerCourse);
    }

    private void fetchData() {
        // With an empty or null oid nothing is requested, and the list stays empty.
        if (!TextUtils.isEmpty(oid)) {
            mPresenter.getCourseListByOid(limit, page, "1", "created", "desc", token, oid);
        }
    }

    @Override
    public void onGetCourseListSuccess(BaseResponse<GetCourseListBean> response) {
        // This runs first so the spinner stops on every response, including one with a nonzero
        // errcode, which is otherwise ignored.
        pullRefreshLayout.setRefreshing(false);
        if (response != null && response.getErrcode() == 0) {
            // A first page clears earlier results and re-inserts the default entry, so a refresh
            // never duplicates rows.
            if (page == 1) {
                beanList.clear();
                GetCourseListBean.ListBean listBean = new GetCourseListBean.ListBean("0","默认课程");
                beanList.add(0,listBean);
                listAdapter.setSelectedCourse(selectCourse_id);
            }

            // An empty total leaves only the default entry in beanList.
            if (response.getData().getTotal() != 0) {
                if (response.getData().getList() != null) {
                    beanList.addAll(response.getData().getList());
                }
            }
            // The whole accumulated list is set each time, not only the newly fetched page.
            listAdapter.setNewData(beanList);
            // the first entry is the local default course, not part of the total
            if (response.getData().getTotal() == beanList.size()-1) {
                listAdapter.loadMoreEnd(true);
            } else {
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onGetCourseListFailed() {
        pullRefreshLayout.setRefreshing(false);
        // A failed first page leaves the current rows in place. Only a failed load more undoes the
        // page step and marks the load more as failed.
        if (page > 1) {
            page -= 1;
            listAdapter.loadMoreFail();
        }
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

    /**
     * Packs the oid and the preselected course id into the bundle that initData reads, then opens
     * this fragment's route.
     */
    public static void start(String course_oid, String course_id) {
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_OID_TAG, course_oid);
        bundle.putString(COURSE_ID_TAG, course_id);
        CommonFragmentPageController.startFragmentPage(PATH, bundle);
    }

    @Override
    public boolean onBackClick() {
        // Returns true to report the back press as handled after leaving the page.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
