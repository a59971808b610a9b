/*
 * Screen where the user picks a school and sends that school, with its classrooms, to listeners on
 * the event bus. start() puts an oid into the arguments and opens the page by its route.
 * setupFragmentComponent injects the presenter and then the account service. initData reads the
 * oid and token, builds the list and asks the presenter for organizations. A non-empty result
 * fills the adapter, which is also given the oid as its default. A tap asks for that school's
 * classrooms, and a non-empty reply is posted as a SchoolBean before the page closes.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.SchoolBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.SchoolListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

@Route(path = "/app/fragment/course_school_list_fragment")
public class SchoolListFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.set_class_room_tv)
    TextView setSchoolTv;
    @BindView(R.id.rv_course)
    RecyclerView schoolRecycler;

    /**
     * Set by ARouter.getInstance().inject(this) in setupFragmentComponent. It must be set before
     * initData calls getToken().
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String token;
    private SchoolListAdapter adapter;
    /**
     * Stays null until a successful, non-empty organization reply arrives, so taps before then are
     * ignored.
     */
    private List<GetOrganizationBean.ListBean> organList;
    private GetOrganizationBean.ListBean bean;
    /**
     * Holds the oid and title of the last tapped school until getClassRoomListSuccess pairs it
     * with the classroom reply. A second tap before that reply replaces it.
     */
    private SchoolBean.OriginBean originBean;
    private static final String OID = "oid";
    /**
     * Overwritten in initData by the "oid" argument. Bundle.getString returns null when the key is
     * absent.
     */
    private String oid = "";

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs after the Dagger injection and fills the @Autowired accountService through the
        // ARouter-side injector class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_create_live_new_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // Expects arguments built by start(). The value is only passed on to the adapter as its
        // default once the organization list arrives.
        oid = getArguments().getString(OID);
        token = accountService.getToken();
        initRecycler();
        // The result comes back through onGetOrganizationSuccess or onGetOrganizationFailed below.
        mPresenter.getOrganizationList(token, "", "11");
    }

    private void initTopBar() {
        setSchoolTv.setVisibility(View.VISIBLE);
        setSchoolTv.setText("请选择学校");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("学校");
        mTopBar.setTitleGravity(Gravity.CENTER);

    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        schoolRecycler.setLayoutManager(linearLayoutManager);
        adapter = new SchoolListAdapter(R.layout.fragment_create_live_list_item);
        schoolRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(schoolRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that land before the organization list has loaded do nothing.
                if (organList == null) return;
                bean = organList.get(position);
                originBean = new SchoolBean.OriginBean(bean.getOid(), bean.getTitle());
                // Sets originBean first because getClassRoomListSuccess reads it when the
                // classroom reply arrives.
                mPresenter.getClassroomListByOid(50, 1, bean.getOid(), token);
            }
        });

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void getClassRoomListSuccess(CourseClassRoomListBean courseClassRoomListBean) {
        if (null != courseClassRoomListBean) {
            // A null or empty classroom list posts nothing and leaves the page open, so the user
            // can pick another school.
            if (null != courseClassRoomListBean.getList() && courseClassRoomListBean.getList().size() > 0) {

                SchoolBean bean = new SchoolBean(originBean, courseClassRoomListBean);
                // Listeners must subscribe to this exact tag to receive the chosen school and its
                // classrooms.
                final EventMessage<SchoolBean> busMsg = new EventMessage<>("app/course_create_select_school_tag", bean

                );
                EventBusManager.getInstance().post(busMsg);
                // Closes the page only after the event is posted, so the previous page receives
                // the selection.
                onBackClick();
            }
        }
    }

    @Override
    public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> getOrganizationBeanBaseResponse) {
        if (getOrganizationBeanBaseResponse != null) {
            // Only errcode 0 with non-null data counts as success. A failing or empty reply leaves
            // the adapter and organList as they were.
            if (getOrganizationBeanBaseResponse.getErrcode() == 0 && null != getOrganizationBeanBaseResponse.getData()) {
                if (null != getOrganizationBeanBaseResponse.getData().getList()
                        && getOrganizationBeanBaseResponse.getData().getList().size() > 0) {
                    organList = getOrganizationBeanBaseResponse.getData().getList();
                    adapter.setNewData(organList);
                    // Called after setNewData, so the default oid applies to the freshly set rows.
                    adapter.setDefaultOid(oid);
                }
            }
        }
    }

    @Override
    public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> getOrganizationBeanBaseResponse) {

        // A null response shows nothing.
        if (getOrganizationBeanBaseResponse != null) {
            showMessage(getOrganizationBeanBaseResponse.getErrmsg());
        }
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;

    }

    public static void start(String oid) {

        Bundle bundle = new Bundle();
        bundle.putString(OID, oid);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course_school_list_fragment", bundle);
    }
}
