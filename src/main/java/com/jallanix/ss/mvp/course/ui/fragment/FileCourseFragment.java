/*
 * Lists the courses that an activity can be archived into and archives it into the course the user
 * picks. setupFragmentComponent injects the presenter and the account service. initData then reads
 * the `unit_id` argument and the token, and asks the presenter for the course list, which arrives
 * in onGetCourseListSuccess. Tapping a row saves that course's id and title and opens a confirm
 * popup. Confirming sends the course id for `unitId`, and on success an event is posted and a
 * result popup is shown whose buttons leave the page. Opening the page through start is what
 * supplies the required `unit_id`.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.FileCourseListAdapter;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseDataFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/fragment/course_file_course_fragment")
public class FileCourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener{

  /**
   * Filled by ARouter.inject in setupFragmentComponent, so it is non-null by the time initData
   * reads the token.
   */
  @Autowired(name = "/login/service/account")
  AccountService accountService;
  @BindView(R.id.topbar)
  QMUITopBarLayout mTopBar;
  @BindView(R.id.rv_course)
  RecyclerView mRecyclerCourse;
  @BindView(R.id.root_view)
  QMUIWindowInsetLayout rootLayout;
  @BindView(R.id.set_class_room_tv)
  TextView selectTv;
  private FileCourseListAdapter listAdapter;
  private LocalServerInfo localServerInfo;
  /**
   * Starts as "1" and is replaced in initRecycler only when the local server info and its oid are
   * both non-null.
   */
  private String oid = "1";
  /**
   * courseId and courseTitle hold the last tapped row and are read later by both popups and by the
   * detail navigation.
   */
  private String courseId;
  private String token;
  private String unitId;
  private List<GetCourseListBean.ListBean> beanList;
  private String courseTitle;
  /**
   * onDestroyView dismisses mSureFilePop; mFileSuccessPop is cleared only by its own buttons.
   */
  private CustomPopWindow mSureFilePop;
  private CustomPopWindow mFileSuccessPop;

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // The Dagger inject sets mPresenter, and the ARouter inject that follows sets accountService;
    // initData depends on both.
    DaggerCourseComponent
        .builder()
        .view(this)
        .appComponent(appComponent)
        .build()
        .inject(this);
    ARouter.getInstance().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_course_create_live_list, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // This assumes arguments were set. start always sets them with a non-empty `unit_id`, because
    // it returns early for an empty id.
    unitId = getArguments().getString("unit_id");
    initTopBar();
    // The token is read once here and reused for the list request and for every archive request on
    // this page.
    token = accountService.getToken();
    initRecycler();
  }

  private void initTopBar() {
    // The top-bar back button takes the same path as system back, which is onBackClick going to
    // CommonFragmentPageController.back.
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());

    mTopBar.setTitle("可归档课程");
    mTopBar.setTitleGravity(Gravity.CENTER);
    Button button = mTopBar.addRightTextButton(R.string.home_course_create_live_bar_right_title, R.id.tv_title);
    button.setTextColor(Color.parseColor("#009CFF"));
    // The right-hand text button opens the course-creation page on top of this one.
    button.setOnClickListener(v -> CreateCourseDataFragment.start());
  }

  @SuppressLint("WrongConstant")
  private void initRecycler() {
    selectTv.setVisibility(View.VISIBLE);
    selectTv.setText("请选择");
    listAdapter = new FileCourseListAdapter(R.layout.fragment_create_live_list_item);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    mRecyclerCourse.setLayoutManager(linearLayoutManager);
    listAdapter.bindToRecyclerView(mRecyclerCourse);
    listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // `position` indexes the adapter's current data, which is the list set by
        // onGetCourseListSuccess.
        courseId = listAdapter.getData().get(position).getCourse_id();
        courseTitle = listAdapter.getData().get(position).getTitle();
        showSureFilePop();
      }
    });
    localServerInfo = LearningEnvChecker.getLocalServerInfo();
    if (localServerInfo != null && localServerInfo.getOid() != null) {
      oid = localServerInfo.getOid();
    }
    // The list is requested only once per initData, with the oid resolved just above; the reply
    // arrives in onGetCourseListSuccess.
    mPresenter.getCourseList("1", "created", "desc", oid, token);
  }

  private void showSureFilePop() {
    View popupView = LayoutInflater.from(mContext).inflate(R.layout.sure_file_pop_layout, null);
    TextView fileTipTv = popupView.findViewById(R.id.file_course_tip_tv);
    TextView mTvCancel = popupView.findViewById(R.id.mTvCancel);
    TextView mTvSuccess = popupView.findViewById(R.id.sure_file_tv);

    // For a title "Math", tip is 确定将此活动归档至课程“Math”？ and the span runs from tip.length() to the
    // end, so only the appended warning is red.
    String tip = "确定将此活动归档至课程“" + courseTitle + "”？";
    if (!TextUtils.isEmpty(tip)) {
      SpannableStringBuilder builder = new SpannableStringBuilder(tip+"操作后不可更改！");
      ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF4E44"));
      // 提示语之后的警告文字标红
      builder.setSpan(redSpan, tip.length(), (tip+"操作后不可更改！").length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      fileTipTv.setText(builder);
    }

    // Each row tap builds and shows a new popup centred on rootLayout and overwrites mSureFilePop.
    mSureFilePop = new CustomPopWindow.PopupWindowBuilder(mContext)
        .setView(popupView)//显示的布局
        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
        .setAnimationStyle(R.style.pop_animation) //设置动画
        .setFocusable(true)//是否获取焦点
        .enableBackgroundDark(true)
        .setTouchable(true) //是否相应触摸事件
        .setOutsideTouchable(true)//点击外部是否消失
        .create()//创建PopupWindow
        .showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

    mTvCancel.setOnClickListener(v -> {
      if (mSureFilePop != null) {
        mSureFilePop.dissmiss();
      }
    });

    // The popup is dismissed before the request is sent. The body is a JSON object with one key,
    // for example {"course_id":"42"}.
    mTvSuccess.setOnClickListener(v -> {
      if (mSureFilePop != null) {
        mSureFilePop.dissmiss();
      }

      Map<String, Object> jsonMapWithKeyValue = new HashMap<>();
      jsonMapWithKeyValue.put("course_id", courseId);
      String jsonParam = GsonUtils.toJson(jsonMapWithKeyValue);
      RequestBody requestBody = RequestBody.create(
          MediaType.parse("application/json;charset=utf-8"), jsonParam);
      // The reply arrives in onGetAddUnitsSuccess or onGetAddUnitsFailed; nothing here blocks a
      // second confirm while a request is in flight.
      mPresenter.getAddUnits(token, unitId, requestBody);
    });
  }

  /**
   * Reuses the confirm layout but replaces the tip text and relabels the cancel button as
   * "continue archiving"; unlike the confirm popup, it uses no red span.
   */
  private void FileSuccessPop() {
    View popupView = LayoutInflater.from(mContext).inflate(R.layout.sure_file_pop_layout, null);
    TextView fileTipTv = popupView.findViewById(R.id.file_course_tip_tv);
    TextView mTvCancel = popupView.findViewById(R.id.mTvCancel);
    TextView mTvSuccess = popupView.findViewById(R.id.sure_file_tv);

    mFileSuccessPop = new CustomPopWindow.PopupWindowBuilder(mContext)
        .setView(popupView)//显示的布局
        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
        .setAnimationStyle(R.style.pop_animation) //设置动画
        .setFocusable(true)//是否获取焦点
        .enableBackgroundDark(true)
        .setTouchable(true) //是否相应触摸事件
        .setOutsideTouchable(true)//点击外部是否消失
        .create()//创建PopupWindow
        .showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

    fileTipTv.setText("活动归档至课程“" + courseTitle + "”成功");
    mTvCancel.setText("继续归档");
    // Both buttons dismiss the popup and leave this page. Only the confirm button then also opens
    // the detail of the course that was archived into.
    mTvCancel.setOnClickListener(v -> {
      if (mFileSuccessPop != null) {
        mFileSuccessPop.dissmiss();
        mFileSuccessPop = null;
      }
      onBackClick();
    });

    mTvSuccess.setOnClickListener(v -> {
      if (mFileSuccessPop != null) {
        mFileSuccessPop.dissmiss();
        mFileSuccessPop = null;
      }
      onBackClick();
      // Uses courseTitle and courseId from the last tapped row, which is the course just archived
      // into; the third argument is passed as the fixed string "1".
      CommonRouter.startActivityDetail(courseTitle, courseId, "1");
    });
  }

  @Override
  public void onGetCourseListSuccess(BaseResponse<GetCourseListBean> baseResponse) {
    // The list is replaced only when errcode is 0 and a list is present. In any other case the old
    // list stays and no message is shown.
    if (baseResponse.getErrcode() == 0 && (baseResponse.getData() != null && baseResponse.getData().getList() != null)) {
      beanList = baseResponse.getData().getList();
      listAdapter.setNewData(beanList);
    }
  }

  @Override
  public void onGetAddUnitsSuccess(BaseResponse baseResponse) {
    // The event is posted before the popup is shown; subscribers must use this exact key string to
    // be notified that units were added.
    EventMessage message = new EventMessage("app/msg_key_add_units", null);
    EventBusManager.getInstance().post(message);
    FileSuccessPop();
  }

  @Override
  public void onGetAddUnitsFailed(BaseResponse baseResponse) {
    // A null response shows no message, so the user sees nothing when the failure carries no body.
    if (baseResponse != null) {
      showMessage(baseResponse.getErrmsg());
    }
  }

  @Override
  public boolean onBackClick() {
    CommonFragmentPageController.back();
    return true;
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  /**
   * A null or empty `unit_id` is ignored silently and no page opens, because initData needs that
   * argument.
   */
  public static void start(String unit_id){
    if (TextUtils.isEmpty(unit_id)) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("unit_id", unit_id);
    CommonFragmentPageController.startFragmentPage("/app/fragment/course_file_course_fragment", bundle);
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismisses the confirm popup so it does not stay on screen after the view it was shown over
    // is gone.
    if (mSureFilePop != null) {
      mSureFilePop.dissmiss();
      mSureFilePop = null;
    }
  }
}
