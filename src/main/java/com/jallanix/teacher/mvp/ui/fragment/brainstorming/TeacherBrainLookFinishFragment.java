/*
 * Shows a brainstorming result screen with two lists for one unit: camp statistics and group
 * participation statistics. start opens the route with the unit id. initData sets up the top bar
 * and both adapters, then asks the presenter for both statistic sets using the account token. The
 * presenter reports back through the two success callbacks, and each callback fills its own
 * adapter. Both adapters must exist before either callback arrives.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCampStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryGroupStatBean;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainLookFinishAdapter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainLookFinishGroupAdapter;

/**
 * 头脑风暴结果：阵营统计与小组参与统计。
 */
@Route(path = "/teacher/fragment/action_teacher_brian_look_finish")
public class TeacherBrainLookFinishFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.rv_camp)
    RecyclerView rvCamp;
    @BindView(R2.id.rv_group)
    RecyclerView rvGroup;
    /**
     * Set by ARouter's inject, which setupFragmentComponent calls after the Dagger injection;
     * initData reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Created in initData and bound to rvCamp and rvGroup. The success callbacks write into these,
     * so they must be set before the presenter reports.
     */
    private TeacherBrainLookFinishAdapter campAdapter;
    private TeacherBrainLookFinishGroupAdapter groupAdapter;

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
        return inflater.inflate(R.layout.teacher_fragment_brain_look_finish, container, false);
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

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is read once and passed to both queries.
        String token = accountService.getToken();
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("\u5934\u8111\u98ce\u66b4");
        mTopBar.setTitleGravity(Gravity.CENTER);
        campAdapter = new TeacherBrainLookFinishAdapter(R.layout.teacher_fragment_brain_look_finish_camp_item);
        // Each list gets its layout manager before the adapter is attached, so it can lay out rows
        // as soon as data arrives.
        rvCamp.setLayoutManager(new LinearLayoutManager(mContext));
        campAdapter.bindToRecyclerView(rvCamp);
        groupAdapter = new TeacherBrainLookFinishGroupAdapter(R.layout.teacher_fragment_brain_look_finish_group_item);
        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter.bindToRecyclerView(rvGroup);
        String unitId = getArguments().getString("unit_id"); // the statistics are the unit's (activity_id)
        // Each query has its own success callback that updates only its own list, so the two lists
        // fill independently.
        mPresenter.queryCampStatData(unitId, token);
        mPresenter.queryGroupStatData(unitId, token);
    }

    @Override
    public void onQueryCampStatDataSuccess(BaseResponse<TeacherQueryCampStatBean> baseResponse) {
        // A response with no data or no list leaves the current camp rows as they are rather than
        // clearing them.
        if (baseResponse.getData() != null && baseResponse.getData().getList() != null) {
            campAdapter.setNewData(baseResponse.getData().getList());
        }
    }

    @Override
    public void onQueryGroupStatDataSuccess(BaseResponse<TeacherQueryGroupStatBean> baseResponse) {
        // Same guard as the camp callback: a missing data object or list keeps the group rows
        // unchanged.
        if (baseResponse.getData() != null && baseResponse.getData().getList() != null) {
            groupAdapter.setNewData(baseResponse.getData().getList());
        }
    }

    /**
     * A null or empty unit id opens nothing. The second id is passed along under its own key, next
     * to unit_id.
     */
    public static void start(String unitId, String wechatGraffitiId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_wechat_graffitiid", wechatGraffitiId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_brian_look_finish", bundle);
    }
}
