/*
 * A page for picking which classrooms are merged with a course's main classroom. start packs the
 * course id, the main room id and the already merged rooms into a bundle and opens the route.
 * setupFragmentComponent injects the presenter and the account service. initData then reads the
 * arguments, turns the merged rooms into selectedBeans, builds the list and requests the
 * classrooms. The presenter answers through onGetClassroomListSuccess, which fills the adapter and
 * marks the main room and the prior picks. The confirm button posts the adapter's current picks on
 * the event bus and closes the page.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.BingBanRoomBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.MergeClassRoomListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This path must equal the literal passed in start; if only one of them changes, the page can no
 * longer be opened.
 */
@Route(path = "/app/fragment/course_select_merger_classroom_fragment")
public class SelectMergerClassRoomFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {


    @BindView(R.id.set_class_room_tv)
    TextView setClassRoomTv;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_course)
    RecyclerView classRoomRecycler;

    private String oid;
    private String token;
    private MergeClassRoomListAdapter adapter;

    /* 主教室id */
    private String mainClassRoomId = "";
    /**
     * Holds the rooms that were already merged, passed in under "merge_room". It is read only
     * once, to seed selectedBeans.
     */
    private BingBanRoomBean bingBanRoomBean;

    /* 选中的并班教室 */
    private List<CourseClassRoomListBean.ListBean> selectedBeans = new ArrayList<>();
    /**
     * The name must match the path used by the ARouter injector. The field stays null until
     * setupFragmentComponent runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;


    /**
     * Dagger injects the presenter, then ARouter fills accountService. initData depends on both,
     * so this must run first.
     */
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

        // getArguments is called without a null check, so opening this route without a bundle,
        // instead of through start, throws NullPointerException.
        token = accountService.getToken();
        oid = getArguments().getString("course_oid");
        mainClassRoomId = getArguments().getString("main_class_room_id");
        // 已添加并班教室
        bingBanRoomBean = (BingBanRoomBean) getArguments().get("merge_room");
        // Each merged room is copied into a ListBean with its id and name, so the adapter gets the
        // same bean type as the server list. A null bean or a null list leaves selectedBeans
        // empty.
        if (bingBanRoomBean != null && bingBanRoomBean.getList() != null) {
            for (int i = 0; i < bingBanRoomBean.getList().size(); i++) {
                CourseClassRoomListBean.ListBean listBean = new CourseClassRoomListBean.ListBean(bingBanRoomBean.getList().get(i).getClassRoomId(), bingBanRoomBean.getList().get(i).getClassRoomName());
                selectedBeans.add(listBean);
            }
        }

        // The adapter is created before the request because the success callback writes into it.
        initRecycler();
        mPresenter.getClassroomList(50, 1, oid, token);

    }

    private void initTopBar() {
        setClassRoomTv.setVisibility(View.VISIBLE);
        setClassRoomTv.setText("请设置并班教室（可多选）");
        // The back arrow takes the same path as the system back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        Button mTopRightBtn = mTopBar.addRightTextButton("确定", R.id.add);
        mTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the adapter does not exist yet, the tap does nothing and the page stays open.
                if (adapter != null) {
                    // This local variable shadows the field. What gets posted is the adapter's
                    // live selection, not the seeded list.
                    List<CourseClassRoomListBean.ListBean> selectedBeans = adapter.getSelectedBeans();
                    // Whatever screen receives the result must listen for this exact tag.
                    EventMessage eventMessage = new EventMessage("app/course_create_select_merge_class_room_tag", selectedBeans);
                    EventBusManager.getInstance().post(eventMessage);
                    onBackClick();
                }
            }
        });
        mTopBar.setTitle("教室");
        mTopBar.setTitleGravity(Gravity.CENTER);

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        classRoomRecycler.setLayoutManager(layoutManager);
        adapter = new MergeClassRoomListAdapter(R.layout.merge_class_room_item_layout);
        classRoomRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(classRoomRecycler);
        // On every selection change, the main room id and the new list are pushed back into the
        // adapter. A null list is ignored.
        adapter.setonClickSelectedListener(new MergeClassRoomListAdapter.onClickSelectedListener() {
            @Override
            public void onSelected(List<CourseClassRoomListBean.ListBean> listBeans) {
                if (listBeans != null) {
                    adapter.setMainClassRoomAndMergeId(mainClassRoomId, listBeans);
                }
            }
        });
    }

    /**
     * A null or empty response leaves the adapter as it was and skips the back-fill. For example,
     * zero rooms means no prior picks are shown.
     */
    @Override
    public void onGetClassroomListSuccess(CourseClassRoomListBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            adapter.setNewData(bean.getList());
            // 回填数据
            adapter.setMainClassRoomAndMergeId(mainClassRoomId, selectedBeans);
        }
    }

    /**
     * Failure shows nothing, and the list stays empty.
     */
    @Override
    public void onGetClassroomListFailed() {

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The keys must match the ones initData reads. The merged room bean goes in through
     * putSerializable, and null is accepted because initData checks for it.
     */
    public static void start(String oid, String mainClassRoomId, BingBanRoomBean selectedBeans) {
        Bundle bundle = new Bundle();
        bundle.putString("course_oid", oid);
        bundle.putString("main_class_room_id", mainClassRoomId);
        bundle.putSerializable("merge_room", selectedBeans);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course_select_merger_classroom_fragment", bundle);
    }

    /**
     * Always returns true, so a back press counts as handled once the page is popped.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

}
