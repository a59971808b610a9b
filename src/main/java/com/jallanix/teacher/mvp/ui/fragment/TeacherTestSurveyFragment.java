/*
 * Shows a unit's quizzes and questionnaires to the teacher and lets the teacher open one, view the
 * results of its past runs, or pick one for the course timeline. start packs the unit, course,
 * mode and timeline uuid into a Bundle and opens this page by route. initData reads them back,
 * takes the token from the injected account service and asks the MainPresenter for the list. The
 * presenter answers through the onGet… callbacks, which feed the adapter and keep listBeans, the
 * list every item click indexes. In "key_edit" mode one selected item is held in addList, and the
 * confirm button posts an add or update timeline event and then goes back.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyBean;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyTimListBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherTestSurveyAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.weigan.loopview.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * 老师端小测、问卷列表
 */
@Route(path = "/teacher/fragment/action_teacher_test_survey")
public class TeacherTestSurveyFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener,View.OnClickListener {


    /**
     * These view fields are assigned by TeacherTestSurveyFragment_ViewBinding and set back to null
     * by its unbind, so they are only usable while that binding is active.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    @BindView(R2.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.qmui_window_layout)
    RelativeLayout qmui_window_layout;
    /**
     * Confirm button: made visible only in "key_edit" mode, and its fill turns from pale to darker
     * yellow once an item is selected.
     */
    @BindView(R2.id.tv_survey)
    TextView tv_survey;
    /**
     * unit_id, course_id, status and uuid are read from the fragment arguments in initData and
     * sent with every presenter request or page start.
     */
    private String unit_id;
    private String course_id;
    /**
     * Mode string: "key_edit" or "key_screen" decide what loadData builds, and any other value
     * builds nothing.
     */
    private String status;
    /**
     * Read once in initData from accountService, so a pull-to-refresh reuses the same token.
     */
    private String token;
    private TeacherTestSurveyAdpter testSurveyAdpter ;
    private TeacherTestSurveyBean surveyBean;
    /**
     * Holds at most one item: mergerEditList clears it before each add, and onClick reads only
     * element 0.
     */
    private List<TeacherTestSurveyBean.ListBean> addList = new ArrayList<>();

    private int postion;
    /**
     * Timeline entry id: when it is null or empty, onClick creates a random one and posts an add
     * event, otherwise it posts an update for this id.
     */
    private String uuid;
    private UnitInfoBean unitInfoBean;

    /**
     * Assigned by ARouter.getInstance().inject(this) in setupFragmentComponent, which must run
     * before initData calls getToken on it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;


    /**
     * The latest list from onGetTestSurveyUrlSuccess, also handed to the adapter; the click
     * handlers index it by adapter position, so a click before the first success would find it
     * null.
     */
    private List<TeacherTestSurveyBean.ListBean> listBeans;
    /**
     * Run picked in the results popup; reset to null each time the popup opens and filled by the
     * wheel listener or on confirm.
     */
    private TeacherTestSurveyTimListBean.ListBean listBean;
    private TeacherManager teacherManager = TeacherManager.getInstance();

    /**
     * Returns without opening anything when unit_id, course_id or status is null, while uuid may
     * be null. The keys used here ("key_starts", "axis_uuid" and the others) must match the ones
     * initData reads.
     */
    public static void start(String unit_id, String course_id, String status,String uuid) {
        if (unit_id == null) return;
        if (course_id == null) return;
        if (status == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("unit_id", unit_id);
        bundle.putSerializable("course_id", course_id);
        bundle.putSerializable("key_starts", status);
        bundle.putSerializable("axis_uuid", uuid);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_test_survey", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter first, then ARouter fills accountService; initData relies on
        // both being set.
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
        return inflater.inflate(R.layout.teacher_fragment_test_survey, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assumes the arguments Bundle exists, as it does when the page is opened through start.
        unit_id = getArguments().getString("unit_id");
        course_id = getArguments().getString("course_id");
        status = getArguments().getString("key_starts");
        uuid = getArguments().getString("axis_uuid");
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        postion = getArguments().getInt("postion");
        Timber.i("unitInfoBean----"+course_id+unit_id+"-----"+status);
        token = accountService.getToken();
        // Order: top bar, then the empty placeholder, then the request; the placeholder is
        // dismissed only when a non-null list arrives.
        initTopBar();
        femptyView();
        loadData();
    }

    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.teacher_axis_quiz));
    }

    private void femptyView() {
        // The callback sets the empty view's image and text each time it is shown; its status
        // parameter shadows the field inside the lambda.
        empty_layout.setEmptyViewListener((fEmptyView, status) -> {
            ImageView imagEmptyImage = fEmptyView.findViewById(R.id.imagEmptyImage);
            imagEmptyImage.setImageResource(R.drawable.img_empty_weishangchuan);
            TextView text = fEmptyView.findViewById(R.id.tvEmptyText);
            text.setText(getString(R.string.no_quiz_survey));
        });
        // The empty placeholder is shown before any data arrives, so a failed first load leaves it
        // visible.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void loadData() {
        // Both modes build the list UI and send the request, and they differ only in showing or
        // hiding the confirm button. For any other status no adapter is created and no request is
        // made.
        if (TextUtils.equals("key_edit",status)){
            initConfigUI();
            tv_survey.setVisibility(View.VISIBLE);
            facedata();
        }else if (TextUtils.equals("key_screen",status)){
            initConfigUI();
            facedata();
            tv_survey.setVisibility(View.GONE);
        }
    }

    private void facedata() {
        // Asynchronous: the presenter answers through onGetTestSurveyUrlSuccess or
        // onGetTestSurveyUrlFailed; the same call runs on pull-to-refresh.
        mPresenter.getTestSurveyUrl(unit_id, token);
    }

    private void initConfigUI() {
        // The pale colour marks the state where nothing is selected yet; mergerEditList switches
        // to the darker colour.
        setViewBackground(tv_survey, "#FFE393", "#FFE393", 4);
        // Each item gets 10 px of space on every side, so two neighbouring items are 10 + 10 = 20
        // px apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        testSurveyAdpter = new TeacherTestSurveyAdpter(R.layout.teacher_fragment_test_survey_adapter_item);
        recyclerView.setAdapter(testSurveyAdpter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only onRefresh acts; the move callbacks are left empty.
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                facedata();
            }
        });
        testSurveyAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Holds the quiz id of the last clicked item.
            private String quiz_id;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                quiz_id = listBeans.get(position).getQuiz_id();
                // The time title asks the presenter for the quiz's runs, whose answer arrives in
                // onGetQueryTestListUrlSuccess.
                if (view.getId() == R.id.tv_time_title) {
                    mPresenter.getQueryTestListUrl(quiz_id,token,unit_id,course_id);
                } else if (view.getId() == R.id.ll_test_survey) {
                    // In either mode the item body opens TeacherTestSurveyStartFragment for the
                    // clicked quiz with the start state "key_unstart".
                    if (TextUtils.equals(status, "key_edit")){
                        Timber.i("quiz_id--"+quiz_id+"---"+ unit_id+"----"+course_id+"----"+ status+"------"+uuid);
                        TeacherTestSurveyStartFragment.start(quiz_id, unit_id, course_id, status,"key_unstart",uuid);
                    }else {
                        Timber.i("quiz_id--"+quiz_id+"---"+ unit_id+"----"+course_id+"----"+ status+"------"+uuid);
                        TeacherTestSurveyStartFragment.start(quiz_id, unit_id, course_id, status,"key_unstart",uuid);
                    }
                }else if (view.getId() == R.id.iv_select){
                    // Selection works only in "key_edit". Both branches call mergerEditList, so
                    // tapping an already selected item keeps it selected.
                    if (TextUtils.equals(status, "key_edit")){
                        boolean isSelect = listBeans.get(position).isSelect();
                        if (!isSelect){
                            mergerEditList(position);
                        }else {
                            mergerEditList(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Single-choice selection: every flag and addList are cleared, then only the tapped item is
     * marked and added. For example, tapping item 2 after item 0 leaves addList = [item 2] with
     * only item 2 flagged. Since an item was just added, addList.size() is at least 1 and the
     * darker colour is applied.
     */
    private void mergerEditList(int position) {
        addList.clear();
        for (int j = 0; j < listBeans.size(); j++) {
            listBeans.get(j).setSelect(false);
        }
        addList.add(listBeans.get(position));
        listBeans.get(position).setSelect(true);
        testSurveyAdpter.notifyDataSetChanged();
        if (addList.size() != 0){
            setViewBackground(tv_survey, "#F9BA00", "#F9BA00", 4);
        }else {
            setViewBackground(tv_survey, "#FFE393", "#FFE393", 4);
        }
    }


    /**
     * Also reached through the debounced listener that TeacherTestSurveyFragment_ViewBinding puts
     * on tv_survey.
     */
    @OnClick({R2.id.tv_survey})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_survey) {
            // With nothing selected, a failure tip is shown and the page stays open.
            if (addList.size() != 0){
                TeacherTestSurveyBean.ListBean listBean = addList.get(0);
                String quizId = listBean.getQuiz_id();
                String title = listBean.getTitle();
                String quizType = listBean.getQuiz_type();

                // Without a uuid a new entry is built with a fresh random UUID and posted as
                // "teacher/msg_axis_add_timeline". The fresh UUID is also stored in the uuid
                // field.
                if (TextUtils.isEmpty(uuid)){
                    uuid = UUID.randomUUID().toString();
                    TimeLineListBean.ListBean beanFromMenuType = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_QUIZ, "0", quizId, title, null,
                            quizType,uuid);
                    EventMessage eventMessage = new EventMessage("teacher/msg_axis_add_timeline",beanFromMenuType);
                    EventBusManager.getInstance().post(eventMessage);
                }else {
                    // With a uuid, the entry for that uuid gets new module data (title, quiz id,
                    // quiz type) and is posted as "teacher/msg_axis_update_timeline".
                    TimeLineListBean.ListBean beanFromMenuType = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_QUIZ, "0", uuid);
                    TimeLineListBean.ListBean.ModuleDataBean module_data = new TimeLineListBean.ListBean.ModuleDataBean();
                    module_data.setTitle(title);
                    module_data.setId(quizId);
                    module_data.setQuiz_type(quizType);
                    beanFromMenuType.setModule_data(module_data);

                    EventMessage eventMessage = new EventMessage("teacher/msg_axis_update_timeline",beanFromMenuType);
                    EventBusManager.getInstance().post(eventMessage);
                }
                // The page closes right after the event is posted.
                onBackClick();
            }else {
                Tip.showFailureTip(mContext,getString(R.string.teacher_please_select_a_test_or_questionnaire));
            }
        }
    }


    /**
     * 是否拦截返回键
     */
    @Override
    public boolean onBackClick() {
        // Returns true to report the back press as handled after the page controller has popped
        // this page.
        CommonFragmentPageController.back();
        return true;
    }



    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 测验问卷
     */
    @Override
    public void onGetTestSurveyUrlSuccess(TeacherTestSurveyBean teache_test_survey) {

        // The refresh indicator is finished on success and on failure alike.
        pullRefreshLayout.finishRefresh();
        // A null list shows the placeholder, while an empty non-null list still dismisses it and
        // gives the adapter zero rows.
        if (teache_test_survey.getList() != null) {
            empty_layout.dismissEmptyView();
            surveyBean = teache_test_survey;
            listBeans = surveyBean.getList();
            // The adapter gets the mode before the new list; listBeans and the adapter data are
            // the same list object.
            testSurveyAdpter.setStatus(status);
            testSurveyAdpter.setNewData(listBeans);
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
    }

    @Override
    public void onGetTestSurveyUrlFailed(BaseResponse baseResponse) {
        // Failure only stops the refresh, so the previous list or placeholder stays on screen.
        pullRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetQueryTestListUrlSuccess(TeacherTestSurveyTimListBean teacherTestSurveyTimListBean) {
        // Exactly one run opens its result page directly. Zero runs or several runs open the
        // picker popup, which for zero runs has an empty wheel.
        if (teacherTestSurveyTimListBean != null && teacherTestSurveyTimListBean.getList() != null) {
            List<TeacherTestSurveyTimListBean.ListBean> timListBean = teacherTestSurveyTimListBean.getList();
            if (timListBean.size() == 1) {
                String code = timListBean.get(0).getCode();
                String quiz_id = timListBean.get(0).getQuiz_id();
                TeacherTestSurveyResultFragment.start(unit_id, course_id,code,quiz_id);
            } else {
                showFinishCoursePopWindow(timListBean);
            }
        }
    }

    @Override
    public void onGetQueryTestListUrlFailed(BaseResponse baseResponse) {
        // Failure shows a tip from teacher_test_survey_nostart and nothing else changes.
        Tip.showFailureTip(mContext, getString(R.string.teacher_test_survey_nostart));
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


    /**
     * Dims the activity window to alpha 0.5 and shows a wheel of the quiz's runs at the bottom of
     * qmui_window_layout; confirm opens the result page for the chosen run.
     */
    private void showFinishCoursePopWindow(final List<TeacherTestSurveyTimListBean.ListBean> timListBean) {
        backgroundAlpha(0.5f);
        // 1、加载布局视图
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.teacher_survey_show_result_list_pop, null);
        LoopView loopview = view.findViewById(R.id.loopview);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        // 创建PopupWindow对象
        //  指定用于PopupWindow的视图, 宽度和高度
        final PopupWindow pop = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹框背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置加载动画
        pop.setAnimationStyle(R.style.pop_animstyle);
        // 设置弹框窗口可获取焦点
        pop.setFocusable(true);
        pop.showAtLocation(qmui_window_layout, Gravity.BOTTOM, 0, 0);
        List<String> timesList = new ArrayList<>();
        for (int i = 0; i < timListBean.size(); i++) {
            String start_time = timListBean.get(i).getStart_time();
            String end_time = timListBean.get(i).getEnd_time();
            // Runs with both times set are labelled with their start and end as HH:mm plus the
            // minute field of end - start. For example, the second run from 09:00 to 09:25 shows
            // "09:00-09:25" after the run number 2.
            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                long start = TimeUtils.string2Millis(start_time);
                long end = TimeUtils.string2Millis(end_time);
                String listTitle = TimeUtils.millis2String(start, new SimpleDateFormat("HH:mm"));
                String endListTitle = TimeUtils.millis2String(end, new SimpleDateFormat("HH:mm"));
                String costTime = TimeUtils.millis2String(end - start, new SimpleDateFormat("mm"));
                String titleType = getString(R.string.teacher_first) + (i + 1) + getString(R.string.teacher_times) + listTitle + "-" + endListTitle + " " + costTime + getString(R.string.teacher_minute);
                Timber.i("listTitle---" + start_time + "----" + listTitle + "----" + end_time + "----" + endListTitle + "----" + costTime);
                timesList.add(titleType);
            } else {
                // A run missing either time gets the unfinished string in place of the start, the
                // end and the length.
                String titleType = getString(R.string.teacher_first) + (i + 1) + getString(R.string.teacher_times) + getString(R.string.teacher_unfinished) + "-" + getString(R.string.teacher_unfinished) + " " + getString(R.string.teacher_unfinished);
                timesList.add(titleType);
            }
        }
        loopview.setItems(timesList);
        loopview.setNotLoop();
        // The initial position is fixed at 3 whatever the list size; listBean is set by the listener
        // below, or by confirm from the shown item when the wheel was not scrolled.
        loopview.setInitPosition(3);//设置初始位置
        // Cleared so that a run chosen in an earlier popup is not reused.
        listBean = null;

        // Records the run each time the wheel selection changes.
        loopview.setListener(index -> {
            listBean  = timListBean.get(index);
        });
        tv_cancel.setOnClickListener(v -> {
            // Cancel restores full alpha and closes the popup; the dismiss listener also restores
            // alpha when the popup is closed any other way.
            backgroundAlpha(1f);
            pop.dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            if (listBean == null) listBean = timListBean.get(loopview.getSelectedItem());//未滚动时取当前显示的一项
            String quiz_id = listBean.getQuiz_id();
            String code = listBean.getCode();
            // Opens the result page for the chosen run's code and quiz id, then undims and closes
            // the popup.
            TeacherTestSurveyResultFragment.start(unit_id, course_id,code,quiz_id);
            backgroundAlpha(1f);
            pop.dismiss();
        });
        //pop在恢复隐藏的时候恢复背景颜色
        pop.setOnDismissListener(() ->
                backgroundAlpha(1f));
    }

    /**
     * 0.5 dims the whole activity window while the popup is shown, and 1 undims it.
     * FLAG_DIM_BEHIND is added on every call and is not cleared here.
     */
    private void backgroundAlpha(float bgAlpha) {
        //调节透明度，背景颜色
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * 设置背景颜色
     *
     * @param view        需要设置背景色的view
     * @param strokeColor 边缘色
     * @param solidColor  填充色
     * @param radius      圆角的size
     */
    private void setViewBackground(View view, String strokeColor, String solidColor, int radius) {
        // Border and fill colours come from the arguments, with a fixed 2f corner radius and a
        // border width of 1; the radius parameter is not used.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor(strokeColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build();
        view.setBackground(background);
    }

 }
