/*
 * A fragment in the main presenter's view set that shows the teacher_fragment_interct_group
 * layout. setupFragmentComponent injects the presenter through Dagger and then accountService
 * through ARouter. initData reads the account token, so it depends on that injection having run
 * first. Back presses go to CommonFragmentPageController, which steps back a page.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderFindUserBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResponderAdpter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherInterctGroupFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    private List<TeacherResponderFindUserBean.ListBean> list;

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String unit_id;
    private String token;
    private View view;
    private TeacherResponderAdpter ndt_respon_adapter;
    private MainActivity activity;

    public TeacherInterctGroupFragment() {
    }

    /**
     * Puts the id in the arguments Bundle, so the value is restored when the system recreates the
     * fragment.
     */
    public static TeacherInterctGroupFragment getInstance(String course_id){
        Bundle args = new Bundle();
        args.putString("course_id",course_id);
        TeacherInterctGroupFragment instance = new TeacherInterctGroupFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // This must run before initData, which calls accountService.getToken(). If the field were
        // still null there, that call would throw NullPointerException.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_interct_group, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is null for a fragment created without a Bundle, and this line would then
        // throw. getInstance always sets one.
        unit_id = getArguments().getString("unit_id");
        token = accountService.getToken();
        initConfigUI();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initConfigUI() {

    }

    /**
     * Sets a background with a border of width 1 in borderColor, corner radius 2 and a solid fill
     * of solidColor. The colour strings are handed to the CommonBackground builder as given.
     */
    private void setViewBackground(View v, String borderColor, String solidColor) {
        v.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor(borderColor)
                        .borderWidth(1).solid(solidColor).build()).build());
    }


    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage once the fragment is
     * registered. Switching on a null tag would throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "teacher/msg_teacher_member_change":
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * Returns true to report the back press as handled after the page controller has stepped back.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

}
