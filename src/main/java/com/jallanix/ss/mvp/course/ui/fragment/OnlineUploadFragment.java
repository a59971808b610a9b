/*
 * Shows the details of one file-upload assignment on a page opened through the common fragment
 * page controller. start puts a CourseWorkBean into the arguments under "CourseWorkBean" and opens
 * this route. setupFragmentComponent runs Dagger and then ARouter injection. initView inflates the
 * layout, and initData reads the bean back, fills the title, type, validity period and content
 * labels, and lastly sets the state label from the push type. The top bar's back button goes
 * through onBackClick, as the back listener does.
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
 * 上传文件
 */
@Route(path = "/app/fragment/course/course_detail_online_upload")
public class OnlineUploadFragment extends BaseFragment<CoursePresenter>
    implements CourseContract.View, FragmentUtils.OnBackClickListener {
  /**
   * Set by ARouter.getInstance().inject(this) in setupFragmentComponent, not by Dagger; the name
   * must match the service's route path.
   */
  @Autowired(name = "/login/service/account")
  AccountService accountService;

  public static void start(CourseWorkBean courseWorkBean) {
    if (courseWorkBean == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("CourseWorkBean",courseWorkBean);
    CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_online_upload",bundle);
  }

  @BindView(R.id.topbar)
  QMUITopBarLayout topBarLayout;
  @BindView(R.id.tv_upload_state)
  TextView tv_upload_state;//是否交作业
  @BindView(R.id.tv_upload_title)
  TextView tv_upload_title;//作业标题
  @BindView(R.id.tv_upload_type)
  TextView tv_upload_type;//作业类型
  @BindView(R.id.tv_upload_date)
  TextView tv_upload_date;//作业有效期
  @BindView(R.id.tv_upload_content)
  TextView tv_upload_content;//作业详情

  CourseWorkStatusBean courseWorkStatusBean = new CourseWorkStatusBean();
  /**
   * Starts as an empty bean so Processinglogic has something to read when no bean came in the
   * arguments; initData replaces it with the argument bean when there is one.
   */
  private CourseWorkBean courseWorkBeans = new CourseWorkBean();


  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerCourseComponent
        .builder()
        .view(this)
        .appComponent(appComponent)
        .build()
        .inject(this);
    // Dagger inject fills the presenter; this second step fills accountService from the router.
    ARouter.getInstance().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_online_upload, container, false);
  }
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initTopBar();
    courseWorkBeans.setCourseWorkStatusBean(courseWorkStatusBean);

    // The call below reads the arguments without a null check, so the fragment needs an arguments
    // Bundle, as start supplies.
    Bundle arguments=getArguments();
    if (arguments.getSerializable("CourseWorkBean")!=null) {
      courseWorkBeans = (CourseWorkBean) arguments.getSerializable("CourseWorkBean");
      tv_upload_title.setText(courseWorkBeans.getName());
      topBarLayout.setTitle(courseWorkBeans.getName());
      // The content label is filled from getName, the same value as the title.
      tv_upload_content.setText(courseWorkBeans.getName());
      tv_upload_type.setText(mContext.getString(R.string.course_worktype_push_file));
      // Both ends are needed: with start "A" and end "B" the label reads the effective-time text
      // followed by "A-B"; if either is null the unlimited-time text shows instead.
      if (courseWorkBeans.getStarttime() != null && courseWorkBeans.getEndtime() != null) {
        String starttime = courseWorkBeans.getStarttime();
        String endtime = courseWorkBeans.getEndtime();
        tv_upload_date.setText(mContext.getString(R.string.course_worktype_effective_time)+ starttime + "-" + endtime);
      } else {
        tv_upload_date.setText(mContext.getString(R.string.course_worktype_effective_time_unlimited_time));
      }
    }
    // Runs whether or not an argument bean was found; with the empty default bean an empty push
    // type leaves the state label as the layout set it.
    Processinglogic();
  }

  /**
   * Sets the state label and its background from the work's push type.
   */
  private void Processinglogic() {
    // Only "unsubmitted", "submitted" and "expired" change the label; any other non-empty value
    // leaves it as it is.
    if(!TextUtils.isEmpty(courseWorkBeans.getPush_type())){
      String string = courseWorkBeans.getPush_type();
      // Each branch sets both the text and a matching background drawable, so a new state needs
      // both.
      if (string.equals("unsubmitted")){
        tv_upload_state.setText(mContext.getString(R.string.course_detail_textview_padding));
        tv_upload_state.setBackgroundResource(R.drawable.course_icon_done);
      }else if(string.equals("submitted")){
        tv_upload_state.setText(mContext.getString(R.string.course_detail_my_order_status_have_finished));
        tv_upload_state.setBackgroundResource(R.drawable.course_icon_readier);
      }else if(string.equals("expired")){
        tv_upload_state.setText(mContext.getString(R.string.course_detail_textview_expired));
        tv_upload_state.setBackgroundResource(R.drawable.course_icon_past);
      }
    }
  }

  private void initTopBar() {
    topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
    // The top bar's back button uses the same onBackClick path as the back listener.
    topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    topBarLayout.setTitleGravity(Gravity.CENTER);
    // Alpha 0 hides the top bar's bottom divider line.
    topBarLayout.setBottomDividerAlpha(0);
  }

  /**
   * No-op; nothing in this page reads data pushed through this method.
   */
  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void showMessage(@NonNull String message) {

  }

  @Override
  public boolean onBackClick() {
    // Leaves through the page controller and returns true, telling the caller the back press was
    // handled.
    CommonFragmentPageController.back();
    return true;
  }
}
