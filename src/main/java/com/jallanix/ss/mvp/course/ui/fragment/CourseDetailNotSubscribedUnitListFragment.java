/*
 * Lists a course's units and activities in a RecyclerView, with a header that counts each kind.
 * getInstance stores the course id in the arguments. initData reads that id and the token, builds
 * the header before the list, and requests every item with fixed arguments "50" and "1". The
 * success callback fills the adapter and writes the counts into the header text.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseUnitListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailNotSubscribedUnitListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailNotSubscribedUnitListFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {

    /**
     * Filled by ARouter.getInstance().inject(this) in setupFragmentComponent; initData reads the
     * token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CourseDetailNotSubscribedUnitListAdapter mListAdapter;


    private String token;

    /**
     * Inflated once and kept, so repeated initHeaderView calls return the same view and its
     * tv_method child.
     */
    private View headerView;
    private TextView tvMethod;

    /**
     * Android recreates fragments through a public no-argument constructor, so the course id lives
     * in the arguments rather than here.
     */
    public CourseDetailNotSubscribedUnitListFragment() {

    }

    /**
     * Passing the id through setArguments lets it survive recreation; initData reads it back under
     * "course_id".
     */
    public static CourseDetailNotSubscribedUnitListFragment getInstance(String courseId) {
        CourseDetailNotSubscribedUnitListFragment fragment = new CourseDetailNotSubscribedUnitListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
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
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_course_detail_no_subscribed_unit_list, viewGroup, false);
    }

    /**
     * initHeaderView must run before initRecyclerView, because setHeaderView there reads the
     * headerView field.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        String courseId = arguments.getString("course_id");

        token = accountService.getToken();

        initHeaderView();
        initRecyclerView();

        Map<String, String> params = new HashMap<>();
        // The "type" filter is sent as an empty string.
        params.put("type", "");

        mPresenter.getAllUnitAndActivityInCourse(courseId, "50", "1", token, params);
    }

    @Override
    public void showMessage(@NonNull String s) {
    }

    private View initHeaderView() {
        if (headerView == null) {
            // The RecyclerView's parent supplies layout params, and attachToRoot is false because
            // the adapter attaches the header itself.
            headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_course_detail_no_subscribed_unit_list_header,
                            (ViewGroup) mRecyclerView.getParent(), false);
            tvMethod = headerView.findViewById(R.id.tv_method);
        }
        return headerView;
    }

    /**
     * Uses a vertical list with dividers. The item click listener is empty, so taps have no
     * effect.
     */
    private void initRecyclerView() {
        mListAdapter = new CourseDetailNotSubscribedUnitListAdapter(R.layout.fragment_course_detail_no_subscribed_unit_list_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mListAdapter.setHeaderView(headerView);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Counts items by type: type 1 is an activity and every other type is a unit. For example,
     * types [0, 1, 1, 2] give unitCount 2 and actCount 2. A null list gives 0 and 0.
     */
    @Override
    public void getAllUnitAndActivityInCourseSuccess(CourseUnitListBean bean) {
        int unitCount = 0;
        int actCount = 0;
        List<CourseUnitListBean.UnitBean> beanList = bean.getList();
        mListAdapter.setNewData(beanList);
        mListAdapter.notifyDataSetChanged();
        if (beanList != null) {
            for (CourseUnitListBean.UnitBean unitBean : beanList) {
                if (unitBean.getType() == 1) {
                    ++actCount;
                } else {
                    ++unitCount;
                }
            }
        }
        // The format string receives the unit count first and the activity count second.
        tvMethod.setText(getString(R.string.course_detail_no_subscribed_unit_text_method, unitCount, actCount));
    }

    /**
     * On failure the list stays empty and the header text is never set.
     */
    @Override
    public void getAllUnitAndActivityInCourseFailed() {

    }

}
