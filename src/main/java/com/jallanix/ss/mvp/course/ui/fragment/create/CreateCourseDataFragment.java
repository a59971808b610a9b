/*
 * Collects a new course's name, owning organization and public flag, then asks the presenter to
 * create the course. On setup it reads the token and uid from the account service and requests the
 * organization list. When the list arrives, it preselects the local server's organization, or else
 * the first entry. Tapping the school field opens a bottom sheet over the same list, and the
 * choice overwrites oid. Create checks the name and oid, then sends a parameter map. On success it
 * saves the oid to preferences and opens the success page with the new course id and title.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.NewAddCourseBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 新建课程的基本数据录入
 *
 */
@Route(path = "/app/fragment/course/create_course")
public class CreateCourseDataFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_belong_school)
    TextView tvBelongSchool;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.edit_course_name)
    EditText editCourseName;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Read from accountService in initData and passed to both presenter requests.
     */
    private String token;
    private String uid;
    /**
     * Stays null until a successful organization response arrives; showDialog treats null as
     * having no permitted schools.
     */
    private List<GetOrganizationBean.ListBean> organList;
    /**
     * The selected organization id. When it is empty, creation is blocked. It is set by
     * preselection in onGetOrganizationSuccess or by a bottom-sheet choice, whichever happens
     * last.
     */
    private String oid;
    private LocalServerInfo localServerInfo;
    /**
     * Starts at 1 and changes only through the switch listener; it is sent as the "public"
     * parameter, so the switch off sends "0".
     */
    private int publics = 1;

    /**
     * Null until ARouter inject runs in setupFragmentComponent; initData dereferences it straight
     * away.
     */
    @Autowired(name = "/login/service/account", desc = "账户服务")
    AccountService accountService;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter here, and initData calls it.
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Sets accountService; this has to happen before initData reads the token and user info.
        ARouter.getInstance().inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_create_course_data, container, false);
        return view;
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initConfigUI();
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        // The reply arrives in onGetOrganizationSuccess or onGetOrganizationFailed, which set
        // organList and possibly oid.
        mPresenter.getOrganizationList(token, "", "11");

        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (!isChecked) {
                publics = 0;
            } else {
                publics = 1;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_belong_school,R.id.tv_create})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackClick();
                break;
            case R.id.tv_belong_school:
                showDialog();
                break;
            case R.id.tv_create:
                // The name is checked before the school, so with both missing only the name
                // message appears and nothing is sent.
                if (TextUtils.isEmpty(editCourseName.getText().toString())) {
                    showMessage("请设置课程名称");
                    return;
                }
                if (TextUtils.isEmpty(oid)) {
                    showMessage("请选择所属学校");
                    return;
                }
                Timber.i("新建课程机构：------" + oid);
                // Example: title "Math", oid "5", switch off gives uid, published "1", an empty
                // course_id, oid "5", title "Math" and public "0".
                Map<String, String> params = new HashMap<>();
                params.put("uid", uid);
                params.put("published", "1");
                params.put("course_id", "");
                params.put("oid", oid);
                params.put("title", editCourseName.getText().toString());
                params.put("public", publics + "");

                // The reply comes back through onCreateCourseSuccess or onCreateCourseFailed.
                mPresenter.createCourse("1", token, params);

                break;
        }
    }

    /**
     * Gives the cancel button an outlined white background and the create button a filled one,
     * both with the same border.
     */
    private void initConfigUI() {
        CommonBackground bg_config = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#FFFFFE").build())
                .build();
        CommonBackground bg_conirm = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#F9BA00").build())
                .build();

        tvCancel.setBackground(bg_config);
        tvCreate.setBackground(bg_conirm);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v ->
                onBackClick());
        mTopBar.setTitle("新建课程");
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    /**
     * Sheet items are added in list order, so a tapped position is also the organList index of
     * that organization.
     */
    private void showDialog() {
        if (organList != null) {
            final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
            for (int i = 0; i < organList.size(); i++) {
                builder.addItem(organList.get(i).getTitle());
            }

            builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                // The loop only matches i with position, so it picks the same entry as a direct
                // organList.get(position).
                for (int i = 0; i < organList.size(); i++) {
                    if (position == i) {
                        oid = organList.get(position).getOid() + "";
                        tvBelongSchool.setText(organList.get(position).getTitle());
                        dialog.dismiss();
                        break;
                    }
                }
            })
                    .build()
                    .show();

        } else {
            // Reached while the organization request has not yet succeeded, or after it failed.
            showMessage("没有符合权限的学校");
        }
    }

    @Override
    public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> data) {
        // Only errcode 0 is handled; any other code leaves organList null and oid unchanged.
        if (data != null && data.getErrcode() == 0) {
            organList = data.getData().getList();
            /*获取当前服务器的机构*/
            localServerInfo = LearningEnvChecker.getLocalServerInfo();

            // The local server's oid is kept even if no listed organization matches. In that case
            // the school label keeps its previous text.
            if (localServerInfo != null) {
                oid = localServerInfo.getOid();
                for (GetOrganizationBean.ListBean bean : organList) {
                    if (TextUtils.equals(oid, bean.getOid())) {
                        tvBelongSchool.setText(bean.getTitle());
                    }
                }
            } else if (!organList.isEmpty()) {
                // Without a local server the first organization is preselected; with an empty list
                // nothing is preselected.
                oid = organList.get(0).getOid();
                tvBelongSchool.setText(organList.get(0).getTitle());
            }
        }
    }

    @Override
    public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> data) {
        if (data != null) {
            showMessage(data.getErrmsg());
        }
    }

    @Override
    public void onCreateCourseSuccess(BaseResponse<NewAddCourseBean> data) {
        // Only errcode 0 saves the oid and moves on; any other code shows nothing.
        if (data.getErrcode() == 0) {
            SPUtils.getInstance().put("sp_key_create_course_oid", oid, true);
            NewAddCourseBean courseData = data.getData();
            // CreateCourseSuccessFragment.start opens nothing when the returned course id is
            // empty.
            CreateCourseSuccessFragment.start(courseData.getCourse_id(), courseData.getTitle());
        }
    }

    @Override
    public void onCreateCourseFailed(BaseResponse<NewAddCourseBean> data) {
        showMessage(data.getErrmsg());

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
    public void setData(@Nullable Object data) {

    }

    public static void start() {
        Bundle args = new Bundle();
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/create_course", args);
    }

    /**
     * 当前Fragment的返回事件
     *
     * @return true 表示代理接管返回事件
     */
    @Override
    public boolean onBackClick() {
        // The page controller leaves this page, so the cancel button, the top-bar back button and
        // the system back key behave the same.
        CommonFragmentPageController.back();
        return true;
    }
}
