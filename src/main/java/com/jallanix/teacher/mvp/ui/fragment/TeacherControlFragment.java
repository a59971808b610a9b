/*
 * Launched through start, which packs the course id and title into the arguments. initData builds
 * the top bar from those arguments and hooks the control view so that every user action becomes a
 * websocket send. The two bound views are the only shared state, and they must be bound before
 * initData runs.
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
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.util.TeacherControlView;
import com.jess.arms.integration.EventBusManager;

/**
 * 遥控器：方向键和确定键发给大屏（设备 0）。
 * 关闭时发 teacher/control_fragment_dismiss，主界面重新显示悬浮按钮。
 */
@Route(path = "/teacher/fragment/action_teacher_control")
public class TeacherControlFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Every control message targets this one device id; there is no per-course or per-room choice.
     */
    private static final String DEVICE_SM = "0";
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.control_view)
    TeacherControlView controlView;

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
        return inflater.inflate(R.layout.teacher_fragment_control, container, false);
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
        String courseTitle = getArguments().getString("course_title");
        // The back arrow routes through onBackClick, so it behaves exactly like the back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank course_title shows the
        // default control title, while a title such as "Math 101" is shown as is.
        mTopBar.setTitle(TextUtils.isEmpty(courseTitle) ? getString(R.string.teacher_control_title) : courseTitle);
        mTopBar.setTitleGravity(Gravity.CENTER);
        // Runs on each control action; the switch maps the action to one send call or to nothing.
        controlView.setOnControlListener(action -> {
            switch (action) {
                case OK:
                    WSMessageSendUtil.sendControlOk(DEVICE_SM);
                    break;
                // NONE is stopped here so it never reaches the default branch, which would send
                // its name as a direction.
                case NONE:
                    break;
                default:
                    // The direction text is the enum constant's name, so renaming a constant
                    // changes the string sent over the socket.
                    WSMessageSendUtil.sendControlDirection(action.name(), DEVICE_SM);
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The dismiss event is posted after the base teardown and carries a null payload, so
        // listeners receive only the event key.
        super.onDestroy();
        EventBusManager.getInstance().post(new EventMessage<>("teacher/control_fragment_dismiss", null));
    }

    /**
     * Opens this page through the common page controller using the route path declared on the
     * class, so the two strings must stay identical.
     */
    public static void start(String courseId, String courseTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_control", bundle);
    }
}
