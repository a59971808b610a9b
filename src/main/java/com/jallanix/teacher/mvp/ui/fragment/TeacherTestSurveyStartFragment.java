/*
 * Teacher screen that shows a survey page in a web view and drives the survey through its start,
 * end and explanation steps. start() packs the ids into a Bundle and opens this route. initData
 * reads the ids back and asks the presenter for survey info, and onGetQuizUrlSuccess loads the
 * page. Button clicks switch on begin_text_type, send websocket messages and may ask the presenter
 * to start or end. The reply handler then relabels the buttons and posts a timeline add or update
 * on the event bus. The reply reads startOrend, so that field must be set alongside each start or
 * end request.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Bitmap;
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
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.QuizStartBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQuizBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.tencent.smtt.sdk.WebView;
import com.weigan.loopview.LoopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * start() opens this same path through CommonFragmentPageController.
 */
@Route(path = "/teacher/fragment/action_teacher_test_survey_start")
public class TeacherTestSurveyStartFragment extends BaseFragment<MainPresenter> implements MainContract.View,
        FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;

    /**
     * loadData loads the normal survey page here; begin_text in state 3 loads the explanation
     * variant of the same page.
     */
    @BindView(R2.id.quiz_web)
    NDBaseWebView survey_web;

    /**
     * The web view listener shows this bar when a page starts, feeds it the load percentage and
     * hides it when the page finishes.
     */
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;

    @BindView(R2.id.set_time_rela)
    RelativeLayout set_time_rela;

    /**
     * Holds the start, again and timer controls; it is visible in "key_screen" mode, while
     * tv_survey is visible in "key_edit" mode.
     */
    @BindView(R2.id.rl_survey_start)
    RelativeLayout rl_survey_start;

    @BindView(R2.id.set_time_text)
    TextView set_time_text;

    @BindView(R2.id.set_time_image)
    ImageView set_time_image;

    @BindView(R2.id.begin_text)
    TextView begin_text;

    @BindView(R2.id.agian_text)
    TextView agian_text;

    @BindView(R2.id.qmui_window_layout)
    QMUIWindowInsetLayout qmui_window_layout;

    @BindView(R2.id.tv_survey)
    TextView tv_survey;

    private String quiz_id;

    private String course_id;

    private String unit_id;

    /**
     * Mode from the "key_starts" argument; loadData compares it with "key_edit" and "key_screen"
     * to choose which controls show.
     */
    private String status;

    /**
     * When this equals "key_starts", loadData starts the survey as soon as the page is loaded.
     */
    private String quiz_status;

    private String title;

    /**
     * Null until onGetQuizUrlSuccess stores the reply; the start click checks the availability
     * window only once this is set.
     */
    private TeacherQuizBean quizBean;

    /**
     * Read once in initData from accountService and passed to every presenter call and page URL.
     */
    private String token;

    private String quiz_type;

    private String duration;

    /**
     * State of begin_text: 1 starts the survey, 2 ends it, 3 shows the explanation. Only
     * onGetSurveyStartOrEndUrlSuccess moves it to 2 or 3.
     */
    private int begin_text_type = 1;

    /**
     * True when the last request asked to start and false when it asked to end; the reply handler
     * uses it to choose the next state.
     */
    private boolean startOrend = false;

    /**
     * Minutes chosen in the duration picker, with 0 meaning unlimited. It is sent as text with
     * each start message and reset to 0 afterwards.
     */
    private int substring = 0;

    /**
     * Timeline entry id. While it is empty, updateTimeLine creates one and adds a new entry; once
     * set, it updates that entry.
     */
    private String uuid;

    /**
     * ARouter fills this in setupFragmentComponent; initData reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * 打开测试开始页面，任一必需参数为空时不打开
     *
     * @param quiz_id
     * @param unit_id
     * @param courseId
     * @param start_or_end
     * @param quiz_status
     * @param uuid
     */
    public static void start(String quiz_id, String unit_id, String courseId,
                             String start_or_end, String quiz_status, String uuid) {
        // uuid is not checked, so a null uuid reaches initData and leads updateTimeLine to create
        // a new entry.
        if (quiz_id == null || unit_id == null || courseId == null ||
                start_or_end == null || quiz_status == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The values are stored with putSerializable but read back with getString, which works
        // because each stored value is a String.
        bundle.putSerializable("quiz_id", quiz_id);
        bundle.putString("course_id", courseId);
        bundle.putString("unit_id", unit_id);
        bundle.putSerializable("key_starts", start_or_end);
        bundle.putSerializable("key_status", quiz_status);
        bundle.putSerializable("axis_uuid", uuid);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_test_survey_start", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter, then ARouter sets accountService; initData depends on both.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_test_survey_start, container, false);
    }

    /**
     * Builds a background with a 1-pixel border and a 2.0 corner radius in the given border and
     * fill colours.
     */
    private void setViewBackground(View view, String borderColor, String solidColor) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0f)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        status = getArguments().getString("key_starts");
        quiz_status = getArguments().getString("key_status");
        course_id = getArguments().getString("course_id");
        unit_id = getArguments().getString("unit_id");
        quiz_id = getArguments().getString("quiz_id");
        uuid = getArguments().getString("axis_uuid");
        // The token is read before getQuizData, whose request needs it.
        token = accountService.getToken();
        setViewBackground(tv_survey, "#F9BA00", "#F9BA00", 4);
        initTopBar();
        initConfigUI();
        //初始化测试相关信息
        getQuizData();
        //初始化webview回调
        initWebViewListener();
    }

    private void getQuizData() {
        mPresenter.getQuizUrl(unit_id, quiz_id, token);
    }

    @Override
    public void onGetQuizUrlSuccess(TeacherQuizBean quizBean) {
        this.quizBean = quizBean;
        // The page loads only when the reply has a non-empty survey type; otherwise the bean is
        // still kept for the availability check.
        if (!TextUtils.isEmpty(quizBean.getQuiz_type())) {
            quiz_type = this.quizBean.getQuiz_type();
            title = this.quizBean.getTitle();
            loadData();
        }
    }


    @Override
    public void onGetQuizUrlUrlFailed(BaseResponse baseResponse) {

    }

    private void initConfigUI() {
        // The start button is filled yellow, and the again button has a yellow border on white.
        setViewBackground(begin_text, "#F9BA00", "#F9BA00");
        setViewBackground(agian_text, "#F9BA00", "#FFFFFF");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R2.id.begin_text, R2.id.agian_text, R2.id.set_time_image, R2.id.tv_survey})
    public void onClick(View view) {
        int id = view.getId();
        // @OnClick lists R2 ids, but this branch compares against R ids; both name the same views.
        if (id == R.id.begin_text) {
            // While running (state 2), ask the server to end with status "2", mark this as an end
            // so the reply moves to state 3, then broadcast stop.
            if (begin_text_type == 2) {
                mPresenter.getSurveyStartOrEndUrl(unit_id, quiz_id, "2", token, "1");
                startOrend = false;
                //ws发送停止消息
                WSMessageSendUtil.sendStopQuiz();
            } else if (begin_text_type == 1) {
                // Blocks the start only when survey info has loaded and the current time is
                // outside its window; with no info yet, the start goes ahead.
                if (quizBean != null && !isAvailable()) {
                    Tip.showFailureTip(mContext, getString(R.string.teacher_not_currently_available));
                    return;
                }
                //ws发送开始消息
                WSMessageSendUtil.sendStartQuiz(substring + "", quiz_id);
                mPresenter.getSurveyStartOrEndUrl(unit_id, quiz_id, "1", token, "1");
                startOrend = true;
                substring = 0;
            } else if (begin_text_type == 3) {
                // State 3 loads the explanation variant of the page (first argument true) and
                // broadcasts screening; no presenter call is made, so the state stays 3.
                String teacherSurveyHtml = NDUtils.getTeacherSurveyHtml(true, token, course_id, quiz_type, quiz_id, unit_id);
                survey_web.loadUrl(teacherSurveyHtml);
                //ws发送讲解
                WSMessageSendUtil.sendScreeningQuiz();
            }
        } else if (id == R.id.agian_text) {
            //ws发送开始消息
            mPresenter.getSurveyStartOrEndUrl(unit_id, quiz_id, "1", token, "1");
            WSMessageSendUtil.sendStartQuiz(substring + "", quiz_id);
            startOrend = true;
            substring = 0;
        } else if (id == R.id.set_time_image) {
            showFinishCoursePopWindow();
        } else if (id == R.id.tv_survey) {
            //时间轴保存
            updateTimeLine(null, "0");
            onBackClick();
        }
    }

    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }

    private void loadData() {
        // The first argument false selects the normal page; a null URL leaves the web view
        // unchanged.
        String teacherSurveyHtml = NDUtils.getTeacherSurveyHtml(false, token, course_id, quiz_type, quiz_id, unit_id);
        Timber.i("teacherSurveyHtml---%s", teacherSurveyHtml);
        if (teacherSurveyHtml != null) {
            survey_web.loadUrl(teacherSurveyHtml);
        }
        // Any other status leaves both views as the layout sets them.
        if (TextUtils.equals("key_edit", status)) {
            tv_survey.setVisibility(View.VISIBLE);
            rl_survey_start.setVisibility(View.GONE);
        } else if (TextUtils.equals("key_screen", status)) {
            tv_survey.setVisibility(View.GONE);
            rl_survey_start.setVisibility(View.VISIBLE);
        }
        // Opening with quiz_status "key_starts" starts the survey right away; substring is still 0
        // here unless the picker was used, so "0" is sent.
        if (TextUtils.equals(quiz_status, "key_starts")) {
            //ws发送开始消息
            WSMessageSendUtil.sendStartQuiz(substring + "", quiz_id);
            mPresenter.getSurveyStartOrEndUrl(unit_id, quiz_id, "1", token, "1");
            startOrend = true;
            substring = 0;
        }
    }

    /**
     * Checks the current time against the survey's unlock and lock times, parsed as "yyyy-MM-dd
     * HH:mm:ss" in the default time zone. With both set, now must fall strictly between them; with
     * one set, only that side is checked; with neither, it returns true.
     */
    private boolean isAvailable() {
        if (quizBean == null) {
            return false;
        }
        String quizUnlockAt = quizBean.getQuiz_unlock_at();
        String quizLockAt = quizBean.getQuiz_lock_at();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (!TextUtils.isEmpty(quizUnlockAt) && !TextUtils.isEmpty(quizLockAt)) {
            try {
                long unLockTime = simpleDateFormat.parse(quizUnlockAt).getTime();
                long lockTime = simpleDateFormat.parse(quizLockAt).getTime();
                long currentTimeMillis = System.currentTimeMillis();
                // A time exactly equal to either bound counts as unavailable.
                return unLockTime < currentTimeMillis && currentTimeMillis < lockTime;
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparsable time counts as unavailable rather than failing the click.
                return false;
            }
        } else if (!TextUtils.isEmpty(quizUnlockAt)) {
            try {
                long l = simpleDateFormat.parse(quizUnlockAt).getTime();
                return l < System.currentTimeMillis();
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else if (!TextUtils.isEmpty(quizLockAt)) {
            try {
                long l = simpleDateFormat.parse(quizLockAt).getTime();
                return System.currentTimeMillis() < l;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void initWebViewListener() {
        survey_web.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // These null checks matter because unbind nulls the bound fields, and web view
                // callbacks can still arrive afterwards.
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(i);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * 添加或更新时间轴中的测试
     *
     * @param timeLimit
     * @param type
     */
    private void updateTimeLine(String timeLimit, String type) {
        // Adding posts the full survey info under a new id; updating sends only the id, the type
        // and the time limit as module data.
        if (TextUtils.isEmpty(uuid)) {
            // The new id is kept in the field, so every later call from this fragment takes the
            // update branch for the same entry.
            uuid = UUID.randomUUID().toString();
            //添加
            TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuType(
                    TeacherUtil.TeacherMenuType.MENU_QUIZ, type, quiz_id, title, timeLimit, quiz_type, uuid);
            EventMessage<TimeLineListBean.ListBean> message = new EventMessage<>("teacher/msg_axis_add_timeline", bean);
            EventBusManager.getInstance().post(message);

        } else {
            //更新
            TimeLineListBean.ListBean bean = TeacherUtil.getBeanFromMenuTypeWithUUID(
                    TeacherUtil.TeacherMenuType.MENU_QUIZ, type, uuid);
            TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            // timeLimit is the code from the start or end reply, or null from the edit-mode save.
            moduleDataBean.setCode(timeLimit);
            bean.setModule_data(moduleDataBean);
            EventMessage<TimeLineListBean.ListBean> message = new EventMessage<>("teacher/msg_axis_update_timeline", bean);
            EventBusManager.getInstance().post(message);
        }
    }

    @Override
    public void onGetSurveyStartOrEndUrlSuccess(QuizStartBean quizStartBean, String quizId, String quizStatus) {
        // The server's code is stored in the timeline entry as its time limit.
        String code = quizStartBean.getCode();
        // After a start, the button becomes End, the again and timer controls hide, and the entry
        // gets type "1". After an end, the button becomes Explain, they show again, and the type
        // is "2".
        if (startOrend) {
            begin_text.setText(getString(R.string.teacher_end));
            agian_text.setVisibility(View.GONE);
            set_time_image.setVisibility(View.GONE);
            begin_text_type = 2;
            updateTimeLine(code, "1");
        } else {
            begin_text.setText(getString(R.string.teacher_explain));
            agian_text.setVisibility(View.VISIBLE);
            begin_text_type = 3;
            set_time_image.setVisibility(View.VISIBLE);
            updateTimeLine(code, "2");
        }
    }

    @Override
    public void onGetSurveyStartOrEndUrlFailed(QuizStartBean quizStartBean) {

    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true reports the back press as handled here.
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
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
     * 显示测试时长选择弹窗
     */
    private void showFinishCoursePopWindow() {
        //背景变暗
        backgroundAlpha(0.5f);
        // The window is dimmed before the picker shows; every way of closing the popup restores
        // full alpha.
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_survey_show_result_list_pop, null);
        LoopView loopView = view.findViewById(R.id.loopview);
        TextView noTv = view.findViewById(R.id.tv_cancel);
        TextView yesTv = view.findViewById(R.id.tv_sure);

        // The popup is full width and as tall as its content, anchored to the bottom of the root
        // layout.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        //点击区域的外部，视为取消
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(qmui_window_layout, Gravity.BOTTOM, 0, 0);

        List<String> list = new ArrayList<>();
        // Builds 61 entries: index 0 is unlimited and index i is i followed by the minute label.
        // An entry's index therefore equals its minutes, for example index 15 is 15 minutes.
        for (int i = 0; i < 61; i++) {
            if (i == 0) {
                list.add(getString(R.string.teacher_unlimited_time));
            } else {
                list.add(i + mContext.getString(R.string.teacher_minute));
            }
        }
        loopView.setItems(list);
        //禁止循环
        loopView.setNotLoop();
        //设置初始位置
        loopView.setInitPosition(1);
        //滚动监听
        loopView.setListener(index -> {
            // On scroll, takes the minutes from the label text; the unlimited entry sets 0.
            if (list.get(index).contains(getString(R.string.teacher_minute))) {
                duration = list.get(index);
                substring = Integer.parseInt(duration.substring(0, duration.lastIndexOf(getString(R.string.teacher_min))));
                Timber.i("selectedItem----%s", substring);
            } else {
                substring = 0;
            }
        });
        //取消
        noTv.setOnClickListener(v -> {
            backgroundAlpha(1);
            popupWindow.dismiss();
        });
        //确定
        yesTv.setOnClickListener(v -> {
                    // The listener reports scrolls only, so the entry shown on confirm is taken here.
                    duration = list.get(loopView.getSelectedItem());
                    // Uses the selected index as the minutes, which holds because of how the list
                    // was built: index 0 gives unlimited and index 30 gives 30.
                    substring = loopView.getSelectedItem();
                    Map<String, Object> data = new HashMap<>();
                    // Converts minutes to thousandths, so 30 becomes 30000.
                    int final_time_limit = substring * 1000;
                    data.put("time_limit", final_time_limit);

                    // Zero minutes shows the unlimited label instead of a duration.
                    if (substring == 0) {
                        set_time_text.setText(getString(R.string.teacher_duration) + getString(R.string.teacher_unlimited_time));
                    } else {
                        set_time_text.setText(getString(R.string.teacher_duration) + duration);
                    }
                    backgroundAlpha(1);
                    popupWindow.dismiss();
                }
        );

        //pop弹框消失时
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and adds the dim-behind flag, so the
        // fragment must be attached when this runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds the same bordered drawable as the three-argument version.
     */
    private void setViewBackground(View view, String borderColor, String solidColor, int radius) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0f)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }
}
