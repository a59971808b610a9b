/*
 * Shows a summary of one quiz-type course work: its name, type, validity period and a state badge,
 * with no input from the user. start() puts a CourseWorkBean into the arguments and opens the page
 * by route. initData() reads the bean back, fills the views, then Processinglogic() picks the
 * badge from push_type. setupFragmentComponent gets the presenter from Dagger and the account
 * service from ARouter, and CommonFragmentPageController handles back navigation.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * This route string is the one start() opens, so the two must change together.
 */
@Route(path = "/app/fragment/course/course_detail_online_quiz")
public class OnLineQuizFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.tv_quiz_state)
    TextView tv_quiz_state;
    @BindView(R.id.tv_quiz_title)
    TextView tv_quiz_title;
    @BindView(R.id.tv_quiz_type)
    TextView tv_quiz_type;
    @BindView(R.id.tv_quiz_date)
    TextView tv_quiz_date;
    @BindView(R.id.tv_quiz_content)
    TextView tv_quiz_content;


    /**
     * These defaults give Processinglogic() a non-null bean even when no CourseWorkBean argument
     * arrives; initData links the status bean to this default bean.
     */
    CourseWorkStatusBean courseWorkStatusBean=new CourseWorkStatusBean();
    private CourseWorkBean courseWorkBeans = new CourseWorkBean();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs the Autowired helper, which sets accountService from the account route.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_quiz, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // This link only lasts while the default bean is in use; a passed-in bean replaces the
        // whole object below.
        courseWorkBeans.setCourseWorkStatusBean(courseWorkStatusBean);
        Bundle bundle=getArguments();
        // The text views are filled only when a CourseWorkBean was passed; otherwise they keep
        // their layout values, and the badge logic runs on the default bean.
        if (null != bundle.getSerializable("CourseWorkBean")) {
            courseWorkBeans = (CourseWorkBean) bundle.getSerializable("CourseWorkBean");
            tv_quiz_title.setText(courseWorkBeans.getName());
            topBarLayout.setTitle(courseWorkBeans.getName());
            tv_quiz_content.setText(courseWorkBeans.getName());
            tv_quiz_type.setText(mContext.getString(R.string.course_worktype_test));
            // A missing start or end time shows the unlimited-period text; with both present, the
            // text is the label followed by "S-E" for start S and end E.
            if (courseWorkBeans.getStarttime()==null||courseWorkBeans.getEndtime()==null){
                tv_quiz_date.setText(mContext.getString(R.string.course_worktype_effective_time_unlimited_time));
            }else {
                String startTime = courseWorkBeans.getStarttime();
                String endTime = courseWorkBeans.getEndtime();
                tv_quiz_date.setText(mContext.getString(R.string.course_worktype_effective_time) + startTime + "-" + endTime);
            }
        }
        // This runs outside the if, so the default bean also goes through the badge logic.
        Processinglogic();
    }


    private void Processinglogic() {
        // TextUtils.isEmpty covers both null and "", so either leaves the badge as the layout
        // defines it, and a value other than the three below also changes nothing.
        if (!TextUtils.isEmpty(courseWorkBeans.getPush_type())) {
            String push_type = courseWorkBeans.getPush_type();
            // Each branch sets the text and the background together, so the badge's label and its
            // icon always describe the same state.
            if (push_type.equals("unsubmitted")) {
                tv_quiz_state.setText(mContext.getString(R.string.course_detail_textview_padding));
                tv_quiz_state.setBackgroundResource(R.drawable.course_icon_done);
            }else if (push_type.equals("submitted")){
                tv_quiz_state.setText(mContext.getString(R.string.course_detail_my_order_status_have_finished));
                tv_quiz_state.setBackgroundResource(R.drawable.course_icon_readier);
            }else if (push_type.equals("expired")){
                tv_quiz_state.setText(mContext.getString(R.string.course_detail_textview_expired));
                tv_quiz_state.setBackgroundResource(R.drawable.course_icon_past);
            }
        }
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());

        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitleGravity(Gravity.CENTER);
        // An alpha of 0 hides the bar's bottom divider.
        topBarLayout.setBottomDividerAlpha(0);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * 启动方法
     */
    public static void start(CourseWorkBean courseWorkBean) {
        // With a null bean nothing opens, so this entry point never starts the page without its
        // argument.
        if (null == courseWorkBean) {
            return;
        }
        Bundle bundle = new Bundle();
        // initData reads the bean back under this same key.
        bundle.putSerializable("CourseWorkBean", courseWorkBean);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_online_quiz", bundle);
    }

}
