/*
 * Shows a screen for creating a course: a name field, a public or private switch, a school picker
 * and a confirm button. Clicks arrive at onClick through the Butter Knife binding and are
 * dispatched by view id. Confirm checks the trimmed name length, then asks HomePresenter to create
 * the course using the token cached in initData and the current publicType. The presenter reports
 * back through onNewBuildCourseSuccess, which opens the teacher screen, or through
 * onNewBuildCourseFailed. setupFragmentComponent has to inject both the presenter and
 * accountService before initData reads the token.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.NewBuildCourseBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

/**
 * The same path string is used by start() to open this page, so the two must stay in step.
 */
@Route(path = "/app/activity/user_center/scene/new_build_course")
public class HomeSceneNewBuildCourseFragment extends BaseFragment<HomePresenter>
        implements HomeContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.edit_course_name)
    EditText editCourseName;
    @BindView(R.id.tv_belong_school)
    TextView tvBelongSchool;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Left null until ARouter.inject runs in setupFragmentComponent; every other use of it depends
     * on that having happened first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Read once in initData and sent with each create request, so a token that changes later is
     * not picked up here.
     */
    private String token;

    private boolean isSwitchOpen = true;//true: the next click turns the switch on
    private String publicType = "0"; //公开类型 1、公开 0 不公开

    /**
     * RequiresApi covers the List.forEach call in getBelongSchool; the other two cases do not need
     * it.
     */
    @OnClick({R.id.iv_open, R.id.tv_belong_school, R.id.tv_confirm})
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open:
                switchPublicClick();
                break;
            case R.id.tv_belong_school:
                getBelongSchool();
                break;
            case R.id.tv_confirm:
                confirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * 获取所属学校数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void getBelongSchool() {
        // Builds a fresh bottom sheet on each tap, so the list always reflects the account's
        // current organizations.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        // Throws if the user info, its permission or its organization list is null; an empty list
        // gives a sheet with no items.
        List<UserInfo.PermissionOrganization> organizationList = accountService.getUserInfo().getPermission().getOrganization();
        organizationList.forEach(item -> builder.addItem(item.getName()));
        // The lambda keeps the same list that filled the sheet, so position lines up with the
        // order in which the items were added.
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Only the label changes; the chosen school is not stored anywhere else in
                    // this class.
                    tvBelongSchool.setText(String.format(getString(R.string.home_scene_tv_belong_school), organizationList.get(position).getName()));
                    dialog.dismiss();
                }
        ).build().show();
    }

    /**
     * 确定按钮点击事件
     */
    private void confirmClick() {
        // The length is measured after trimming: "  ab  " counts as 2, and a name of spaces only
        // counts as 0.
        int courseNameLength = editCourseName.getText().toString().trim().length();
        if (courseNameLength == 0) {
            showMessage(getString(R.string.home_scene_toast_set_course_title));
        } else if (courseNameLength >= 20) {
            showMessage(getString(R.string.home_scene_toast_course_name_too_long));
        } else {
            // The name is sent as typed, without trimming; the two "1" arguments are fixed values
            // passed on as they are.
            mPresenter.newBuildCourse("1", token, editCourseName.getText().toString(), "1", publicType);
        }
    }

    /**
     * 公开按钮点击事件
     */
    private void switchPublicClick() {
        // publicType and the switch image are updated together, so the picture always matches the
        // value sent on confirm.
        if (isSwitchOpen) {
            publicType = "1";
            ivOpen.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_home_scene_switch_open));
        } else {
            publicType = "0";
            ivOpen.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_home_scene_switch_close));
        }
        // Flipped last, so each tap alternates: the first sets "1" with the open image, the second
        // sets "0" with the closed one.
        isSwitchOpen = !isSwitchOpen;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter; without this line confirmClick would dereference a null
        // presenter.
        DaggerHomeComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        // Comes after the Dagger call and fills accountService, which initData and getBelongSchool
        // depend on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is attached by the framework.
        return inflater.inflate(R.layout.fragment_home_scene_new_build_course, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // Needs accountService to be injected already; if setupFragmentComponent has not run, this
        // throws NullPointerException.
        token = accountService.getToken();
        // A rounded rectangle (radius 4) with a solid fill, built in code and applied only to the
        // normal state.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .solid("#FFC727")
                        .build())
                .build();
        tvConfirm.setBackground(background);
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
    public void onNewBuildCourseSuccess(BaseResponse<NewBuildCourseBean> bean) {
        // A success response without data is ignored, with no message shown and no navigation.
        if (bean.getData() == null) {
            return;
        }
        // Prefixing with an empty string turns the id into a String whatever its declared type.
        String courseId = "" + bean.getData().getCourse_id();
        String courseName = bean.getData().getTitle();
        // The room id comes from local server info, not from the response.
        String roomId = LearningEnvChecker.getLocalServerInfo().getRoomId();
        // The null argument and the 100 are passed through unchanged to the router.
        CommonRouter.startTeacherActivity(mContext, null, courseId, courseName, roomId, 100);
    }

    @Override
    public void onNewBuildCourseFailed(BaseResponse<NewBuildCourseBean> bean) {
        // Shows the server's error text in a snackbar; the screen stays open so the user can
        // retry.
        showMessage(bean.getErrmsg());
    }

    /**
     * 初始化顶部导航自定义控件
     */
    private void initTopBar() {
        mTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_white));
        // The top bar back arrow goes through the same onBackClick as other back handling.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.home_scene_title_new_build_course));
    }

    /**
     * Opens this screen through its route path with an empty Bundle, so no arguments reach the
     * fragment.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage(
                "/app/activity/user_center/scene/new_build_course",
                new Bundle());
    }

    @Override
    public boolean onBackClick() {
        // Finishes the whole host activity rather than popping the fragment, and then returns
        // true.
        getActivity().finish();
        return true;
    }
}
