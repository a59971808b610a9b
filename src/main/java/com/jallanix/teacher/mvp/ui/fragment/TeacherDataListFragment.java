/*
 * Shows the teacher data screen. It has a top bar with a back button and three panels: one link
 * opens the data web page for the current unit, and three buttons send screen-display commands
 * over the websocket. setupFragmentComponent injects the presenter and router fields, initView
 * inflates the layout, and then initData builds the top bar and styles the views. Whether the
 * current teacher is the main teacher sets the button color and decides whether the three screen
 * buttons are enabled. Back from the top bar or the back callback finishes the hosting activity.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/teacher/fragment/action_teacher_show_data_list")
public class TeacherDataListFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_big_data)
    LinearLayout llBigData;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.ll_cockpit)
    LinearLayout llCockpit;
    @BindView(R.id.tv_look_big_data)
    TextView tvLookBigData;
    @BindView(R.id.tv_screen_big_data)
    TextView tvScreenBigData;
    @BindView(R.id.tv_screen_face)
    TextView tvScreenFace;
    @BindView(R.id.tv_screen_cockpit)
    TextView tvScreenCockpit;
    /**
     * Opens this screen by the same path as the Route annotation above, with an empty argument
     * bundle, so the two path strings must stay identical.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_show_data_list", new Bundle());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Fills any router-injected fields from the fragment's arguments after Dagger has set the
        // presenter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The view is not attached to the container here, because the fragment host attaches the
        // view it returns.
        return layoutInflater.inflate(R.layout.teacher_fragment_data_list, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initTopBar();
        initConfigUI();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        getActivity().finish();

        // Returning true marks the back press as handled, so no further back handling runs.
        return true;
    }

    /**
     * Shared by the four clickable text views, and the branches below choose the action by view
     * id. The binding wraps each view in a debouncing listener, so a fast double tap reaches this
     * method once.
     */
    @OnClick({R.id.tv_look_big_data, R.id.tv_screen_big_data, R.id.tv_screen_face, R.id.tv_screen_cockpit})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_look_big_data) {
            // The unit id is read from the TeacherManager singleton when the click happens, not
            // when the screen opens.
            TeacherLookDataWebFragment.start(TeacherManager.getInstance().getUnitInfoBean().getUnit_id());
        } else if (id == R.id.tv_screen_big_data) {
            // The three screen commands take no arguments. Only a main teacher can reach them,
            // because initConfigUI disables these buttons for everyone else.
            WSMessageSendUtil.sendInstrumentDisplay();
        } else if (id == R.id.tv_screen_face) {
            WSMessageSendUtil.sendBeginFace();
        } else if (id == R.id.tv_screen_cockpit) {
            WSMessageSendUtil.sendDisplayStatistics();
        }
    }

    private void initConfigUI() {
        // Starts as the pale yellow used for a teacher who is not the main teacher. The branch
        // below swaps it for the stronger #FFC727.
        String boderColor = "#FFE394";
        boolean isMainTeacher = TeacherManager.getInstance().isMainTeacher();

        if (isMainTeacher) {
            boderColor = "#FFC727";
        } else {
            // The buttons stay visible but stop taking clicks, so onClick never sends screen
            // commands for a teacher who is not the main teacher.
            tvScreenBigData.setEnabled(false);
            tvScreenCockpit.setEnabled(false);
            tvScreenFace.setEnabled(false);
        }

        // Fill and border share the chosen color, so the screen buttons look solid: #FFC727 for a
        // main teacher and #FFE394 otherwise.
        CommonBackground border6Background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4.0F)
                        .borderColor(boderColor)
                        .borderWidth(1)
                        .solid(boderColor)
                        .build())
                .build();

        // A near-white fill with a #FFC727 border makes the view link look outlined, unlike the
        // solid screen buttons.
        CommonBackground border7Background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4.0F)
                        .borderColor("#FFC727")
                        .borderWidth(1)
                        .solid("#FFFFFFFE")
                        .build())
                .build();

        // Panels use a larger radius of 10 and a light grey border of width 2, which sets them
        // apart from the buttons inside them.
        CommonBackground border10Background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .solid("#FFFFFFFE")
                        .borderRadius(10.0F)
                        .borderColor("#F3F3F5")
                        .borderWidth(2)
                        .build())
                .build();

        tvScreenBigData.setBackground(border6Background);
        tvScreenCockpit.setBackground(border6Background);
        tvScreenFace.setBackground(border6Background);

        tvLookBigData.setBackground(border7Background);

        llBigData.setBackground(border10Background);
        llCockpit.setBackground(border10Background);
        llFace.setBackground(border10Background);
    }

    private void initTopBar() {
        // The top-bar back button goes through onBackClick, so it behaves exactly like the back
        // callback and finishes the activity.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER);
        mTopBar.setTitle(getString(R.string.teacher_data));
    }

    @Override
    public void showLoading() {
        // The loading and hide calls work as a pair through Tip, so every showLoading from the
        // presenter needs a matching hideLoading.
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


}
