/*
 * Lists the units of one course and opens whatever unit item the user taps. getInstance stores the
 * course id and title as arguments. After Dagger and ARouter fill mPresenter and accountService,
 * initData reads the token and arguments, prepares the empty view, adapter and pull-to-refresh,
 * then asks the presenter for the unit list. onCourseUnitSuccess fills the shared list that both
 * the adapter and the click handler use. A tap triggers a presenter request, and its callback
 * opens a file, an assignment screen or a page. A quiz tap fetches the quiz first and then its
 * assignment.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlineQuizBean;
import com.jallanix.ss.mvp.course.model.bean.CourseWareDetailBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseUnitRecyclerAdapter;
import com.jallanix.ss.mvp.home.model.bean.CourseUnitBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * <!--   desc:    课程单元列表-->
 */


@Route(path = "/app/fragment/course/course_course_detail_unit")
public class CourseDetailUnitFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_course_unit)
    RecyclerView rvCourseUnit;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    /**
     * page is never changed here, so both the first load and every refresh request page 1.
     */
    private int page = 1;
    /**
     * source is sent as the last argument of getCourseWareDetail for file items.
     */
    private String source = "2";
    private String token;
    private String courses_id;
    private String coursesTitle;
    /**
     * items is passed as the second argument of myCourseUnit.
     */
    private String items = "items";
    private CourseUnitRecyclerAdapter courseUnitRecyclerAdapter;
    /**
     * The adapter is given this same list object, and the click handler indexes it by group
     * position. Adapter and handler therefore always see the same order.
     */
    private List<CourseUnitBean> list = new ArrayList<>();

    /**
     * getInstance stores the id and title in the arguments bundle, and initData reads them back
     * under the same keys.
     */
    public static CourseDetailUnitFragment getInstance(String courses_id, String coursesTitle) {
        CourseDetailUnitFragment courseDetailUnitFragment = new CourseDetailUnitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courses_id);
        bundle.putString("course_title", coursesTitle);
        courseDetailUnitFragment.setArguments(bundle);
        return courseDetailUnitFragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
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
        return inflater.inflate(R.layout.fragment_course_detail_unit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // accountService must already be set by ARouter in setupFragmentComponent.
        token = accountService.getToken();
        Bundle arguments = getArguments();
        courses_id = arguments.getString("course_id","");
        coursesTitle = arguments.getString("course_title","");
        // The adapter must exist before fetchData, because the success callback writes to it. The
        // empty view is set up first and stays until a non-empty result dismisses it.
        femptyView();
        initAdapter();
        initPullRefresh();
        fetchData();
        initTopBar();
    }

    private void femptyView() {
        // This listener sets the image and text inside the empty layout that FEmptyViewUtils
        // shows.
        empty_layout.setEmptyViewListener((group, otherLayout) -> {
            ImageView imageView = group.findViewById(R.id.imagEmptyImage);
            imageView.setImageResource(R.drawable.img_empty_wudanyuan);
            TextView textView1 = group.findViewById(R.id.tvEmptyText);
            textView1.setText(getString(R.string.no_unit));
        });
        // The empty layout is visible from the start, before any data arrives.
        empty_layout.showOtherView(R.layout.layout_empty);

    }

    private void initTopBar() {
        // The back arrow finishes the whole host activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());

        mTopBar.setTitle(getString(R.string.home_unit));
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onCourseUnitSuccess(CourseUnitBean[] courseUnitBeans) {
        Timber.i("courseUnitBeans----" + Arrays.asList(courseUnitBeans));

        // Emptiness is judged from the printed list: an empty array prints as "[]". That case
        // shows the empty layout and posts the "app/unit_is_null" event through EventBusManager.
        if (TextUtils.isEmpty(Arrays.asList(courseUnitBeans).toString())
                || TextUtils.equals(Arrays.asList(courseUnitBeans).toString(), "[]")) {
            empty_layout.showOtherView(R.layout.layout_empty);
            EventMessage eventMessage = new EventMessage("app/unit_is_null", "app/unit_is_null");
            EventBusManager.getInstance().post(eventMessage);
        } else {
            // A non-empty result clears the old entries before its units are appended, so the list
            // is replaced rather than extended.
            list.clear();
            empty_layout.dismissEmptyView();
        }

        pullRefreshLayout.setRefreshing(false);
        list.addAll(Arrays.asList(courseUnitBeans));
        // The adapter is handed the same list the click handler reads from.
        courseUnitRecyclerAdapter.setListData(list);
    }

    @Override
    public void onCourseUnitFailed() {
        // On failure the spinner stops and the empty layout is shown, but the current list is
        // kept.
        pullRefreshLayout.setRefreshing(false);
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @SuppressLint("WrongConstant")
    private void initAdapter() {
        courseUnitRecyclerAdapter = new CourseUnitRecyclerAdapter(mContext);
        rvCourseUnit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCourseUnit.setAdapter(courseUnitRecyclerAdapter);
        courseUnitRecyclerAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition picks the unit in the list, and childPosition picks the item
                // inside that unit.
                String unitId = list.get(groupPosition).getId();
                String unitTitle = list.get(groupPosition).getName();
                Timber.i("courseId:" + courses_id+ "--courseTitle:" + coursesTitle);
                Timber.i("unitId:" + unitId+"--unitTitle:"+unitTitle);
                // A study record is added on every tap, before the item type is checked, even for
                // items that then do nothing.
                mPresenter.addStudyRecord(token,"1",unitId, unitTitle,"1", courses_id,coursesTitle);
                CourseUnitBean.ItemsBean itemsBean = (CourseUnitBean.ItemsBean) list.get(groupPosition).getItems().get(childPosition);
                // The type is lower-cased and compared against lower-cased names, so "Quiz",
                // "quiz" and "QUIZ" all match. Types not listed below do nothing.
                String type = itemsBean.getType().toLowerCase();

                if (TextUtils.equals(type, "file")) {
                    int content_id = itemsBean.getContent_id();
                    // The answer arrives in getCourseWareDetailSuccess, which opens the file in
                    // BrowserActivity.
                    mPresenter.getCourseWareDetail(content_id + "", token, source);
                } else if (TextUtils.equals(type, "Assignment".toLowerCase())) {
                    int content_id = itemsBean.getContent_id();
                    // The answer goes to onGetAssignmentDetailSuccess, which picks a screen from
                    // the submission types.
                    mPresenter.getAssignmentDetail(courses_id, content_id + "", token);
                } else if (TextUtils.equals(type, "Discussion".toLowerCase())) {
                    // Discussion items only show an info tip saying the format is not yet
                    // supported.
                    Tip.showInfoTip(mContext, "暂不支持该格式");
                } else if (TextUtils.equals(type, "Quiz".toLowerCase())) {
                    int content_id = itemsBean.getContent_id();
                    // The answer goes to onGetQuizDetailSuccess, which then requests the
                    // assignment behind the quiz.
                    mPresenter.getQuizDetail(courses_id,content_id + "",token);
                } else if (TextUtils.equals(type, "SubHeader".toLowerCase())) {
                    // sub headers have no click action
                } else if (TextUtils.equals(type, "ExternalUrl".toLowerCase())) {
                    String external_url = itemsBean.getExternal_url();
                    BrowserActivity.viewWebPage(external_url);
                } else if (TextUtils.equals(type, "Page".toLowerCase())) {
                    String external_url = itemsBean.getPage_url();
                    // Page items with a null or empty page URL are ignored.
                    if (!TextUtils.isEmpty(external_url)){
                        CourseDetailPageFragment.start(courses_id,external_url);
                    }
                } else if (TextUtils.equals(type, "ExternalTool".toLowerCase())) {
                    String external_url = itemsBean.getExternal_url();
                    BrowserActivity.viewWebPage(external_url);
                }
            }
        });
    }

    private void fetchData() {
        // The result arrives in onCourseUnitSuccess or onCourseUnitFailed, and both stop the
        // refresh spinner.
        mPresenter.myCourseUnit(courses_id, items, page, token);
    }

    private void initPullRefresh() {
        // The spinner cycles through these three colors while refreshing.
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh repeats the same request as the first load.
                fetchData();
            }
        });
    }

    @Override
    public void getCourseWareDetailSuccess(CourseWareDetailBean courseWareDetailBean) {
        // A null detail stops the spinner but opens nothing.
        pullRefreshLayout.setRefreshing(false);
        if (courseWareDetailBean != null) {
            BrowserActivity.viewFile(courseWareDetailBean.getFilepath(), null, courseWareDetailBean.getTitle());
        }

    }

    @Override
    public void getCourseWareDetailFailed() {
        pullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetAssignmentDetailSuccess(CourseWorkBean courseWorkBean) {
        Timber.i("response.getName()) : " + courseWorkBean.getName());
        // Submission types are compared by their printed form, so only a single-element list
        // matches. A list holding only online_upload prints "[online_upload]" and opens
        // OnlineUploadFragment. Two types print as "[a, b]" and fall through to the info tip.
        String submission_types = courseWorkBean.getSubmission_types().toString();
        if (submission_types.equals("[online_text_entry]")) {
            OnLineTextFragment.start(courseWorkBean);
        } else if (submission_types.equals("[online_upload]")) {
            OnlineUploadFragment.start(courseWorkBean);
        } else if (submission_types.equals("[online_quiz]")) {//课程测验
            OnLineQuizFragment.start(courseWorkBean);
        } else {
            Tip.showInfoTip(mContext,"请检查文件");
        }
    }

    @Override
    public void onGetAssignmentDetailFailed() {

    }

    @Override
    public void onGetQuizDetailSuccess(CourseOnlineQuizBean courseOnlineQuizBean) {
        // The quiz detail carries its assignment id. Fetching that assignment sends the quiz
        // through onGetAssignmentDetailSuccess, where "[online_quiz]" opens OnLineQuizFragment.
        mPresenter.getAssignmentDetail(courses_id,courseOnlineQuizBean.getAssignment_id() + "",token);
    }

    @Override
    public void onGetQuizDetailFailed() {

    }
}
