/*
 * Screen where the user picks a main classroom for a course and posts the choice on the event bus.
 * start() packs an oid, the currently selected classroom id and a BingBanRoomBean into arguments.
 * initData reads these and falls back to the local server's oid when none was given. It then asks
 * the presenter for that organization's classrooms. A non-empty reply fills the adapter, followed
 * by the selected id and the BingBanRoomBean list. Tapping a clickable row posts it and closes the
 * page.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.BingBanRoomBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.MainClassRoomListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/fragment/course/be_the_speaking_class_room_list")
public class SelectCourseMainClassRoomFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.set_class_room_tv)
    TextView setClassRoomTv;
    @BindView(R.id.rv_course)
    RecyclerView classRoomRecycler;

    /**
     * Filled by ARouter.getInstance().inject(this) in setupFragmentComponent, before initData
     * reads the token.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * These start as empty strings, but initData may replace oid and class_room_id with null when
     * an argument key is absent.
     */
    private String token = "";
    private String oid = "";
    private String class_room_id = "";
    private BingBanRoomBean bingBanRoomBean;
    private LocalServerInfo localServerInfo;
    private MainClassRoomListAdapter adapter;
    /**
     * Starts as an empty list, so it is non-null when no BingBanRoomBean was passed. Otherwise it
     * is replaced by the bean's own list.
     */
    private List<BingBanRoomBean.ListBean> mergeBeanList = new ArrayList<>();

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
        return inflater.inflate(R.layout.fragment_course_create_live_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        token = accountService.getToken();
        // These keys must match the ones written in start().
        oid = getArguments().getString("course_oid");
        class_room_id = getArguments().getString("class_room_id");
        bingBanRoomBean = (BingBanRoomBean) getArguments().getSerializable("bing_ban_class_list");
        if (bingBanRoomBean != null) {
            mergeBeanList = bingBanRoomBean.getList();
        }

        localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // Example: start("", "r1", bean) leaves oid empty, so the oid from
        // LearningEnvChecker.getLocalServerInfo() is used. If that info is null, the request goes
        // out with the empty oid.
        if (TextUtils.isEmpty(oid)) {
            if (localServerInfo != null) {
                oid = localServerInfo.getOid();
            }
        }

        // Builds the adapter before the request, so the reply always finds it set.
        initRecycler();

        // The reply arrives in onGetClassroomListSuccess, or in onGetClassroomListFailed, which
        // does nothing here.
        mPresenter.getClassroomList(50, 1, oid, token);
    }

    private void initTopBar() {
        setClassRoomTv.setVisibility(View.VISIBLE);
        setClassRoomTv.setText("请设置主讲教室");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("教室");
        mTopBar.setTitleGravity(Gravity.CENTER);

    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        classRoomRecycler.setLayoutManager(linearLayoutManager);
        adapter = new MainClassRoomListAdapter(R.layout.fragment_create_live_list_item);
        classRoomRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(classRoomRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds CourseClassRoomListBean.ListBean items, set in
                // onGetClassroomListSuccess, so the cast matches.
                CourseClassRoomListBean.ListBean mainClassBean = (CourseClassRoomListBean.ListBean) adapter.getData().get(position);
                // Taps on null rows or rows whose isClickable() is false are ignored and keep the
                // page open.
                if (mainClassBean != null && mainClassBean.isClickable()) {
                    // Listeners must subscribe to this tag to receive the chosen classroom.
                    final EventMessage<CourseClassRoomListBean.ListBean> busMsg = new EventMessage<>("app/course_create_select_main_class_room_tag", mainClassBean
                    );
                    EventBusManager.getInstance().post(busMsg);
                    // Leaves the page only after posting, so the previous page receives the event.
                    onBackClick();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetClassroomListSuccess(CourseClassRoomListBean bean) {
        if (bean != null) {
            // A null or empty reply leaves the list unchanged.
            if (bean.getList() != null && bean.getList().size() > 0) {
                adapter.setNewData(bean.getList());
                // Runs after setNewData, so the selected id and the BingBanRoomBean list apply to
                // the new rows.
                adapter.setSelectedClassRoomAndBingBanList(class_room_id, mergeBeanList);
            }
        }

    }

    @Override
    public void onGetClassroomListFailed() {

    }

    /**
     * bingBanRoomBean may be null, in which case initData keeps mergeBeanList empty.
     */
    public static void start(String oid, String classRoomId, BingBanRoomBean bingBanRoomBean) {
        Bundle bundle = new Bundle();
        bundle.putString("course_oid", oid);
        bundle.putString("class_room_id", classRoomId);
        bundle.putSerializable("bing_ban_class_list", bingBanRoomBean);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/be_the_speaking_class_room_list", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
