/*
 * Shows how far the user's face enrollment has got and offers a button to start or redo the photo
 * capture. The token read in initData is reused for every status check, and a check runs on each
 * resume and each time the page is shown again. The presenter replies through
 * onCheckFaceStatusSuccess or onCheckFaceStatusFailed, and both only set the two texts. The start
 * button opens FaceTakePhotoFragment, and returning from it triggers the next check.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.GetFaceStatusBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 人脸设置状态页：显示人脸录入的状态（未设置、审核中、成功、失败），从这里进入拍照录入。
 */
@Route(path = "/app/fragment/user_center/face_setting_state")
public class FaceSettingStateFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_face_state)
    TextView tvFaceState;
    @BindView(R.id.tv_face_start)
    TextView tvFaceStart;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Read once in initData. onResume and onHiddenChanged rely on initData having run first;
     * otherwise null is passed to checkFaceStatus.
     */
    private String token;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        // Dagger sets mPresenter first, and then the router fills accountService, which initData
        // needs for the token.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face_setting_state, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is cached here and not read again before later checks.
        token = accountService.getToken();
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.home_mine_face_set));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从拍照页返回后刷新状态
        mPresenter.checkFaceStatus(token);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 拍照页关闭时本页只是重新显示（不会再走 onResume）
        if (!hidden) mPresenter.checkFaceStatus(token);
    }

    @Override
    public void onCheckFaceStatusSuccess(BaseResponse<GetFaceStatusBean> response) {
        // These defaults cover a null data payload and any status other than 0, 1 or 2: the page
        // then reads not set, with the start label. For example, status 2 gives the failed text
        // and the restart label.
        int state = R.string.home_mine_face_set_status_no_set;
        int button = R.string.face_setting_start;
        if (response.getData() != null) {
            if (response.getData().getStatus() == 0) {
                state = R.string.home_mine_face_set_status_wait;
                button = R.string.face_setting_restart;
            } else if (response.getData().getStatus() == 1) {
                state = R.string.home_mine_face_set_status_success;
                button = R.string.face_setting_restart;
            } else if (response.getData().getStatus() == 2) {
                state = R.string.home_mine_face_set_status_failed;
                button = R.string.face_setting_restart;
            }
        }
        tvFaceState.setText(state);
        tvFaceStart.setText(button);
    }

    @Override
    public void onCheckFaceStatusFailed() {
        // A failed check shows the same texts as a user with no enrollment, so the user can still
        // start capture.
        tvFaceState.setText(R.string.home_mine_face_set_status_no_set);
        tvFaceStart.setText(R.string.face_setting_start);
    }

    @OnClick(R.id.tv_face_start)
    public void onStartClick() {
        // This only opens the capture page; the status refresh happens when this page resumes or
        // becomes visible again.
        FaceTakePhotoFragment.start();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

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
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * 启动当前Fragment
     */
    public static void start() {
        // An empty bundle is passed because this page reads no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/face_setting_state", new Bundle());
    }
}
