/*
 * Reads arguments packed by start, then sets up the top bar, a random-grouping shortcut and a list
 * of group categories, and asks the presenter for that list when a course id is present. The
 * presenter answers through onGetGroupDisCussSuccess, which fills the adapter, and tapping an item
 * child opens the group list for that category. unitId and uuid are kept in fields because the
 * click lambdas read them later.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.teacher.mvp.model.bean.TeacherGetGroupListBean;
import com.jallanix.teacher.mvp.ui.adapter.TeacherGroupDiscussAdpter;

import java.util.List;

/**
 * 分组讨论入口：随机分组，或课程（Canvas）分组类别列表，点一项进入该类别的小组。
 */
@Route(path = "/teacher/fragment/action_teacher_group_discuss")
public class TeacherGroupDiscussFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.tv_random_group)
    TextView tvRandomGroup;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled by router injection in setupFragmentComponent; initData reads its token, so it must
     * be set first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private TeacherGroupDiscussAdpter adapter;
    private String unitId;
    private String uuid;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_group_discuss, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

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
     * Returning true consumes the back press after the controller leaves the page.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        unitId = bundle.getString("unit_id");
        String courseId = bundle.getString("course_id");
        uuid = bundle.getString("key_uuid");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.teacher_group_discuss));
        mTopBar.setTitleGravity(Gravity.CENTER);
        // The lambda reads the unitId and uuid fields at click time and forwards both to the
        // random grouping page.
        tvRandomGroup.setOnClickListener(v -> TeacherRandomGroupingFragment.start(unitId, uuid));
        adapter = new TeacherGroupDiscussAdpter(R.layout.teacher_fragment_group_discuss_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created and bound here, so onGetGroupDisCussSuccess depends on initData
        // having run first.
        adapter.bindToRecyclerView(recyclerView);
        // Child clicks, not whole-row clicks, trigger this; the position indexes the adapter's
        // current data, so position 2 opens the third category with its id and name.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TeacherGetGroupListBean bean = adapter.getData().get(position);
            TeacherGetGroupListFragment.start(bean.getId(), bean.getName(), uuid);
        });
        // Without a course id no request is made, so the list stays empty and only random grouping
        // is offered.
        if (!TextUtils.isEmpty(courseId)) {
            mPresenter.getGroupDisCuss(courseId, accountService.getToken());
        }
    }

    @Override
    public void onGetGroupDisCussSuccess(List<TeacherGetGroupListBean> baseResponse) {
        // Replaces the whole list with the new result instead of appending to it.
        adapter.setNewData(baseResponse);
    }

    /**
     * The arguments come in the order unit id, course id, uuid; all three are plain strings, so
     * swapping them compiles but sends the wrong values.
     */
    public static void start(String unitId, String courseId, String uuid) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("course_id", courseId);
        bundle.putString("key_uuid", uuid);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_group_discuss", bundle);
    }
}
