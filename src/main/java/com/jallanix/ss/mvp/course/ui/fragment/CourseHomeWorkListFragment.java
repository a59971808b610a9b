/*
 * Shows a course's homework list in a pull-to-refresh RecyclerView and opens a published practice
 * as a web page. During setupFragmentComponent, Dagger supplies the presenter and ARouter supplies
 * the account service. initData then reads the token and the "course_id" argument, builds the top
 * bar, empty view, refresh listener and adapter, and asks the presenter for page 1. The presenter
 * answers through onGetCourseHomeWorkListSuccess or onGetCourseHomeWorkListFailed, and both stop
 * the refresh spinner. The loaded list is kept in homeworkList, and the item click handler indexes
 * into it by position.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.classroom.ui.activity.WebShareActivity;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseHomeworkBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseHomeWorkListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/fragment/course/course_homework_list")
public class CourseHomeWorkListFragment extends BaseFragment<CoursePresenter>
    implements CourseContract.View, FragmentUtils.OnBackClickListener {

  /**
   * Filled by the ARouter injector under the same route name and read once in initData.
   */
  @Autowired(name = "/login/service/account")
  AccountService accountService;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.fragment_course_work_status_parent)
  RelativeLayout status_parent;
  @BindView(R.id.pullRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.rv_coursework)
  RecyclerView rvCoursework;

  @BindView(R.id.empty_layout)
  FEmptyViewUtils empty_layout;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBarLayout;

  /**
   * Created in setAdapter, so it is null until initData has run.
   */
  private CourseHomeWorkListAdapter homeworkAdapter;
  /**
   * Read once in initData, so later refreshes and practice URLs reuse that value.
   */
  private String token;
  private String courses_id = "";
  /**
   * Starts empty and is replaced, not appended to, on each successful non-empty load.
   */
  private List<CourseHomeworkBean.ListBean> homeworkList = new ArrayList<>();

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerCourseComponent
        .builder()
        .view(this)
        .appComponent(appComponent)
        .build()
        .inject(this);
    // Must run here so accountService is set before initData calls getToken.
    ARouter.getInstance().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_course_detail_work, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    status_parent.setVisibility(View.GONE);
    token = accountService.getToken();
    // getArguments() must be non-null or this throws; a missing key yields "", which makes
    // fetchData send nothing.
    courses_id = getArguments().getString("course_id", "");
    // 初始化 TopBar
    initTopBar();
    // 初始化无数据提示
    femptyView();
    // 初始化下拉刷新
    initPullRefresh();
    // 初始化Recyclerview
    setAdapter();
    // 获取作业列表
    fetchData();
  }

  private void initTopBar() {
    topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
    topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    topBarLayout.setTitle(getString(R.string.course_detail_bottom_sheet_name_homework));
    // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
    topBarLayout.setTitleGravity(17);
    topBarLayout.setBottomDividerAlpha(0);
  }

  private void femptyView() {
    //一句话设置空页面
    empty_layout.setEmptyViewListener((view, type) -> {
      ImageView iconImageView = view.findViewById(R.id.imagEmptyImage);
      iconImageView.setImageResource(R.drawable.img_empty_wujilu);
      TextView emptyText = view.findViewById(R.id.tvEmptyText);
      emptyText.setText(getString(R.string.there_is_no_work));
    });
    //使用自定义空页面
    empty_layout.showOtherView(R.layout.layout_empty);
  }

  private void initPullRefresh() {
    swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"),
        Color.parseColor("#fdd835"));

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A pull repeats the same page-1 request as the first load.
        fetchData();
      }
    });
  }

  private void setAdapter() {
    homeworkAdapter = new CourseHomeWorkListAdapter(R.layout.course_work_adapter_item);
    rvCoursework.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    // Binding attaches the adapter to the list so it can manage the item views.
    homeworkAdapter.bindToRecyclerView(rvCoursework);

    homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks made before any data has loaded.
        if (homeworkList == null || homeworkList.size() <= 0) {
          return;
        }
        // Positions map straight onto homeworkList because the adapter was given this same list
        // object.
        CourseHomeworkBean.ListBean homeworkBean = homeworkList.get(position);
        if (homeworkBean == null || homeworkBean.getPractice_info() == null) {
          return;
        }
        CourseHomeworkBean.ListBean.PracticeInfoBean practice_info = homeworkBean.getPractice_info();
        // Any status other than 1 gets the not-yet-published toast instead of opening a page.
        if (practice_info.getStatus() == 1) {
          // For id 42 and token "abc" the URL becomes ".../practice/42/ready?token=abc"; the token
          // is appended without encoding.
          String url = "https://learning-portal.example/study/learning/practice/" + practice_info.getId()
              + "/ready?token=" + token;
          Intent intent = new Intent(mContext, WebShareActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("key_show_web_url", url);
          intent.putExtras(bundle);
          startActivity(intent);
        } else {
          ToastUtils.showLong("作业暂未发布");
        }
      }
    });
  }

  private void fetchData() {
    // Both the token and the course id must be non-empty, otherwise no request is made.
    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(courses_id)) {
      // Always asks for page 1 with the type "course", so only the first page is ever loaded.
      mPresenter.getCourseWorkList(token, 1, "course", courses_id);
    }
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  /**
   * Messages from the presenter are ignored.
   */
  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public void onGetCourseHomeWorkListSuccess(BaseResponse<CourseHomeworkBean> response) {
    // Runs before the checks, so the spinner also stops on a null or empty response.
    swipeRefreshLayout.setRefreshing(false);
    // A null or empty result returns early, leaving the previous list and the empty-view state as
    // they were.
    if (response == null || response.getData() == null || response.getData().getList() == null
        || response.getData().getList().size() <= 0) {
      return;
    }
    // 有作业数据
    empty_layout.dismissEmptyView();
    // Replacing the reference keeps the click handler indexing the list the adapter now shows.
    homeworkList = response.getData().getList();

    homeworkAdapter.setNewData(homeworkList);
    rvCoursework.setAdapter(homeworkAdapter);
  }

  @Override
  public void onGetCourseHomeWorkListFailed() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public boolean onBackClick() {
    CommonFragmentPageController.back();
    return true;
  }
}
