/*
 * Shows a page with two ways to start a unit, with live or without, and reports the teacher's
 * choice to the rest of the app over the EventBus. initData styles both choice buttons and wires
 * the top-bar back button. A tap on either choice posts an EventMessage whose key names the
 * choice, then leaves the page the same way the back button does. The MainContract.View callbacks
 * and setupFragmentComponent are empty, so the page needs no presenter or injected data.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * This route path must match the string passed in start(), because the page controller finds this
 * fragment by that path.
 */
@Route(path = "/teacher/fragment/action_teacher_show_unit_start")
public class TeacherStartUnitFragment extends BaseFragment implements MainContract.View,
        FragmentUtils.OnBackClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.tv_start_and_live)
    TextView tvLive;
    @BindView(R2.id.tv_start_no_live)
    TextView tvNoLive;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_unit_start, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();

        // Both buttons use corner radius 23 and differ only in fill color. Only the normal state
        // is given, so no pressed or disabled look is set here.
        CommonBackground liveBackground = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(23)
                                .solid("#FFC727")
                                .build()
                )
                .build();

        CommonBackground noLiveBackground = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(23)
                                .solid("#5393FF")
                                .build()
                )
                .build();

        tvLive.setBackground(liveBackground);
        tvNoLive.setBackground(noLiveBackground);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Runs both from the top-bar back button and after every choice tap. It hands navigation to
     * CommonFragmentPageController.back() and returns true.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    private void initTopBar() {
        topBarLayout.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackClick();
                    }
                });
    }

    /**
     * Opens this page through the route declared on the class, with an empty Bundle because the
     * page reads no arguments.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage(
                "/teacher/fragment/action_teacher_show_unit_start",
                new Bundle()
        );
    }

    /**
     * The event is posted before leaving, so listeners get the choice even though the page closes
     * right after.
     */
    @OnClick({R2.id.tv_start_and_live, R2.id.tv_start_no_live})
    public void onClick(View view) {
        int id = view.getId();
        // Each message carries null data, so a listener can tell the two choices apart only by the
        // key string. An id matching neither branch posts nothing but still leaves the page.
        if (id == R.id.tv_start_and_live) {
            EventMessage<Object> message = new EventMessage<>("teacher/unit_start_live", null);
            EventBusManager.getInstance().post(message);
        } else if (id == R.id.tv_start_no_live) {
            EventMessage<Object> message = new EventMessage<>("teacher/unit_start_no_live", null);
            EventBusManager.getInstance().post(message);
        }
        onBackClick();
    }
}
