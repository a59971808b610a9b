/*
 * Lets a teacher enter a web address and title, preview the page, and either save it to the
 * timeline or project it to a chosen screen. The timeline item arrives as a fragment argument from
 * start(). initData reads it, sets the action button's label, and wires the top bar and the screen
 * picker. Picking a screen sends a websocket projection message and then posts an add or update
 * event for the timeline, chosen by whether the item already has a uuid. The button label doubles
 * as mode state: onClick compares it against the save string to decide between saving and showing
 * the screen picker.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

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
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.RegexUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherShowTimeView;
import com.jallanix.teacher.util.TeacherShowTimeViewListener;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.UUID;

/**
 * 网页浏览
 */
@Route(path = "/teacher/fragment/action_teacher_browser")
public class TeacherBrowserFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    /**
     * Stays null until ARouter.inject runs in setupFragmentComponent. postProjection dereferences
     * it without a check.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.edit_url)
    EditText edit_url;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.btn_preview)
    Button btn_preview;
    @BindView(R.id.btn_screen)
    Button btn_screen;
    @BindView(R.id.teacher_show_time_view)
    TeacherShowTimeView teacher_show_time_view;

    /**
     * The item passed in through start(). It is handed to the screen picker but never written
     * back; edits go out as new beans built in updateTimeLine.
     */
    TimeLineListBean.ListBean timeLineBean;

    private String url;
    private String title;
    private String status;
    /**
     * An empty uuid means the item is not on the timeline yet. updateTimeLine fills it on first
     * use, so later calls post updates instead of adds.
     */
    private String uuid;

    /**
     * Holds the last previewed address, possibly rewritten through the fallback template in
     * preview().
     */
    private String editUrl;

    private TeacherUtil.TeacherShowTimeType showTimeType;

    /**
     * The bundle keys must match those read in initData. A null bean here makes initData throw
     * when it reads the uuid.
     */
    public static void start(String status, TimeLineListBean.ListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("key_browser_status", status);
        bundle.putSerializable("TimeLineListBean", bean);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_browser", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The presenter is injected first, then the router fills accountService. Both must finish
        // before any click handler runs.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_browser, container, false);
    }


    /**
     * The border and fill colours come from the arguments. Border width is fixed at 1 and the
     * corner radius at 2.0F.
     */
    private void setViewBackground(View view, String borderColor, String solidtColor, int borderRadius) {
        Drawable drawable = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2.0F)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidtColor)
                        .build()).build();
        view.setBackground(drawable);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is assumed non-null, and the bean must have module data. Opening the
        // fragment without going through start() fails here.
        status = getArguments().getString("key_browser_status");
        timeLineBean = (TimeLineListBean.ListBean) getArguments().getSerializable("TimeLineListBean");
        uuid = timeLineBean.getUuid();
        title = timeLineBean.getModule_data().getTitle();
        url = timeLineBean.getModule_data().getUrl();

        // Only the status "key_browser_over" gives the save label. Any other value, including
        // null, gives the projection label, which later decides onClick's branch.
        if (TextUtils.equals(status, "key_browser_over")) {
            btn_screen.setText(getString(R.string.teacher_unit_save));
        } else {
            btn_screen.setText(getString(R.string.teacher_rescource_screening));
        }

        if (!TextUtils.isEmpty(url)) {
            edit_url.setText(url);
        }
        if (!TextUtils.isEmpty(title)) {
            edit_title.setText(title);
        }

        // 初始化头部
        initTopBar();
        initConfigUI();

        initScreenViewListener();

    }

    /**
     * Builds a fresh bean from the two text fields and posts it on the event bus. With no uuid, it
     * creates a random UUID, stores it in the field, and posts an add event. With an existing
     * uuid, it posts an update event instead. For example, projecting a new item to screen "2"
     * adds a bean with status "1" and indexScreen "2". A later save posts an update with the same
     * uuid, status "0" and no index.
     */
    private void updateTimeLine(String status, String indexScreen) {
        TimeLineListBean.ListBean listBean;

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();

            listBean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_BROWSER, status);
            // The add path sets status explicitly after building the bean. The update path relies
            // on the helper, which receives status as an argument.
            listBean.setStatus(status);

            TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            moduleDataBean.setUrl(edit_url.getText().toString().trim());
            moduleDataBean.setTitle(edit_title.getText().toString().trim());
            // A null or empty index leaves indexScreen unset, which is what the save path relies
            // on by passing null.
            if(!TextUtils.isEmpty(indexScreen)){
                moduleDataBean.setIndexScreen(indexScreen);
            }
            listBean.setModule_data(moduleDataBean);
            listBean.setUuid(uuid);

            EventMessage message = new EventMessage<>("teacher/msg_axis_add_timeline", listBean);
            EventBusManager.getInstance().post(message);
        } else {
            listBean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_BROWSER, status, uuid);

            TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            moduleDataBean.setUrl(edit_url.getText().toString().trim());
            moduleDataBean.setTitle(edit_title.getText().toString().trim());
            if(!TextUtils.isEmpty(indexScreen)){
                moduleDataBean.setIndexScreen(indexScreen);
            }
            listBean.setModule_data(moduleDataBean);

            EventMessage message = new EventMessage<>("teacher/msg_axis_update_timeline", listBean);
            EventBusManager.getInstance().post(message);
        }
    }


    /**
     * 初始化顶部
     */
    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.teacher_url_information));
    }

    /**
     * 初始化UI配置
     */
    private void initConfigUI() {
        setViewBackground(btn_screen, "#F9BA00", "#F9BA00", 4);
        setViewBackground(btn_preview, "#F9BA00", "#FFFFFF", 4);
    }


    /**
     * One handler serves both buttons. The screen button's behaviour is chosen by its current
     * label, not by a separate flag.
     */
    @OnClick({R.id.btn_preview, R.id.btn_screen})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_preview) {
            preview();
        } else if (viewId == R.id.btn_screen) {
            // The comparison is against the localized save string, so the label set in initData is
            // the real mode switch.
            if (TextUtils.equals(btn_screen.getText(), getString(R.string.teacher_unit_save))) {
                //更新时间轴
                updateTimeLine("0", null);
                onBackClick();
            } else {
                // Hands the original bean to the picker and shows it. The picker's callback in
                // initScreenViewListener takes over from here.
                teacher_show_time_view.setTimeLineBean(timeLineBean);
                teacher_show_time_view.setVisibility(View.VISIBLE);
            }
        }
    }


    private void initScreenViewListener() {
        teacher_show_time_view.setClickListener(new TeacherShowTimeViewListener() {
            @Override
            public void onClickListener(TeacherUtil.TeacherShowTimeType showTimeType, TimeLineListBean.ListBean bean) {
                TeacherBrowserFragment.this.showTimeType = showTimeType;
                if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_AIRPLAY || TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_CONNECT) {

                } else if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_WHOLE) {
                    postProjection("0");
                } else if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_ONE) {
                    postProjection("1");
                } else if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_TWO) {
                    postProjection("2");
                } else if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_THREE) {
                    postProjection("3");
                } else if (TeacherBrowserFragment.this.showTimeType == TeacherUtil.TeacherShowTimeType.SHOW_TIME_CLOSE) {
                    teacher_show_time_view.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 投屏
     *
     * @param screenIndex 投屏屏幕索引
     */
    private void postProjection(String screenIndex) {
        // Projects the trimmed address as typed, without the validation or rewriting that
        // preview() applies. Empty text is still sent.
        String browserUrl = edit_url.getText().toString().trim();
        String nickName = accountService.getUserInfo().getNickname();
        // 发送投屏的websocket
        WSMessageSendUtil.sendBrowserScreen(screenIndex, browserUrl, accountService.getUserInfo().getUid() + ":" + nickName);
        teacher_show_time_view.setVisibility(View.GONE);

        //更新时间轴
        updateTimeLine("1", screenIndex);
    }

    /**
     * 预览
     */
    private void preview() {
        // There are three outcomes. An empty field shows a tip. Text that passes the URL check
        // opens as is. Otherwise, text containing an http or https scheme is rejected, and
        // anything else is inserted into the teacher_no_browser_url string template and opened.
        // For example, "abc" has no scheme and is passed through the template.
        editUrl = edit_url.getText().toString().trim();
        if (!TextUtils.isEmpty(editUrl)) {
            boolean isUrl = RegexUtils.isURL(editUrl);
            if (isUrl) {
                BrowserActivity.viewWebPage(editUrl);
            } else {
                if (editUrl.contains("https://") || editUrl.contains("http://")) {
                    Tip.showFailureTip(mContext, "请检查网址设置");
                } else {
                    editUrl = getString(R.string.teacher_no_browser_url, editUrl);
                    BrowserActivity.viewWebPage(editUrl);
                }
            }
        } else {
            Tip.showFailureTip(mContext, "请先设置网址");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returns true to mark the back press as handled after popping the page. The top bar's back
     * button reuses this method.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void showLoading() {
        // Loading and message callbacks come from the presenter contract. They use the shared tip
        // and snackbar helpers.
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
