/*
 * Home screen that hosts the IM message list, a banner of live courses refreshed by polling, and
 * entry points for scanning, invitations, friends, the course circle, appointments, courses and
 * the class scene. Requests go to HomePresenter, and the answers come back through the
 * HomeContract.View callbacks here. Those callbacks choose the next screen from shared fields such
 * as type, isStudentOrTeacher, isRemote and mobileLiveDefaultOid. setupFragmentComponent must
 * inject the presenter and accountService before initData runs. initData starts a 4-second
 * UI-thread poll that feeds setBannerData, and onDestroyView disposes of it. EventBus IM events
 * for a forced logout or an expired signature show dialogs that end at the login screen.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.ui.activity.SearchActivity;
import com.solbeza.tim.ui.activity.contact.FriendProfileActivity;
import com.solbeza.tim.ui.fragment.MessageFragment;
import com.solbeza.tim.widget.ClassViewPager;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.VersionCheckBean;
import com.jallanix.common.callback.AccountIMLoginCallBack;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDPermissionUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.utils.update_apk.UpdateAPK;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineLiveFragment;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class HomeConversationFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Request code passed to startActivityForResult when ScanActivity is launched from scanClick.
     */
    private static final int SCAN_REQUEST_CODE = 100;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout mCollapsingTopBarLayout;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.qmui_win)
    QMUIWindowInsetLayout qmuiWindowInsetLayout;
    @BindView(R.id.live_banner)
    ClassViewPager liveBanner;
    /**
     * Filled by ARouter.inject in setupFragmentComponent. It stays null before that, and initData,
     * logout and the IM re-login all read it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.iv_home_linkman1)
    ImageView ivHomeLinkman1;
    @BindView(R.id.iv_pointer1)
    ImageView ivPointer1;
    @BindView(R.id.iv_home_more_open1)
    ImageView ivHomeMoreOpen1;
    @BindView(R.id.iv_home_linkman2)
    ImageView ivHomeLinkman2;
    @BindView(R.id.iv_pointer2)
    ImageView ivPointer2;
    @BindView(R.id.iv_home_more_open2)
    ImageView ivHomeMoreOpen2;
    @BindView(R.id.conversation_layout)
    FrameLayout conversationLayout;
    @BindView(R.id.ll_home_conversation)
    LinearLayout llHomeConversation;
    @BindView(R.id.ll_home_open_menu)
    LinearLayout llHomeOpenMenu;
    /**
     * True while LearningEnvChecker reports no local server. The scene handlers check it together
     * with a fresh lookup, so either one being remote blocks entering the room.
     */
    private boolean isRemote = true;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.iv_invitation_code)
    ImageView ivInvitationCode;
    @BindView(R.id.ll_invitation_code)
    LinearLayout llInvitationCode;

    @BindView(R.id.ll_home_menu_list)
    LinearLayout llHomeMenuList;
    @BindView(R.id.ll_scenes)
    LinearLayout llScenes;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    private CustomPopWindow popWindow;
    /**
     * Last count reported by MessageFragment's pointer listener. It is forwarded to
     * FriendProfileActivity when a contact icon is clicked.
     */
    private int friendNum = 0;
    /**
     * Stays 0 until getPersonCard answers, then becomes 1 (organizations found) or 2 (none). The
     * open-course callbacks show the teacher popup only when it is exactly 1.
     */
    private int isStudentOrTeacher = 0;
    /**
     * oid of the first organization in the person-card reply. releaseUnit sends it as "oid", and
     * it stays empty if no organizations were returned.
     */
    private String mobileLiveDefaultOid = "";
    /**
     * Set just before getOrganizationList. Because it is a single field, whichever click happened
     * last decides how the organization reply is routed.
     */
    private int type = 0; // 0代表预约 1代表课程

    @BindView(R.id.iv_appointment)
    ImageView ivAppointment;

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_scene1)
    LottieAnimationView ivScene1;
    @BindView(R.id.iv_scene2)
    LottieAnimationView ivScene2;
    @BindView(R.id.include_toolbar_close)
    View toolbarClose;

    @BindView(R.id.bg_toolbar_open)
    View bgToolbarOpen;
    @BindView(R.id.bg_toolbar_close)
    View bgToolbarClose;
    @BindView(R.id.ll_my_circle)
    LinearLayout llMyCircle;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_half_day)
    LinearLayout llHalfDay;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;

    /**
     * Passed to CourseCircleHomeActivity as a Serializable extra only when non-null.
     */
    private List<CourseCircleMessageListBean.ListBean> messageList;
    private List<MessageHistoryBean.ListBean> newList;

    private MessageFragment fragment;
    private LearningEnvChecker.Listener envListener;
    private LocalServerInfo localServerInfo;
    /**
     * Handle for the 4-second banner poll. onDestroyView disposes of it and nulls it so the poll
     * cannot outlive the view.
     */
    private Disposable loopDisposable;
    /**
     * Last list handed to the banner. Its string form is compared with each new list so unchanged
     * poll results are skipped.
     */
    private List<ClassViewPager.SubjectBean> bannerList;
    /**
     * Read once in initData. Every presenter request reuses this cached value, so a token change
     * after that is not picked up here.
     */
    private String token;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter with this fragment as the view. ARouter then fills
        // accountService. Both must finish before initData reads the token.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_conversation, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Red rounded badge: border and fill use the same color, with corner radius 5 and border
        // width 2.
        setViewBackground(tvPoint, "#FA5051", "#FA5051", 5, 2);

        initTopBar();
        // The version check is also started inside addFragment.
        addFragment();//消息列表

        // Throws NullPointerException if accountService was not injected, which is why injection
        // in setupFragmentComponent has to come first.
        token = accountService.getToken();
        envListener = new LearningEnvChecker.Listener() {
            @Override
            public void onEnvironmentChanged(LocalServerInfo localServerInfo) {
                checkLearningEnv();
            }
        };
        // The listener re-runs checkLearningEnv each time the local server info changes. The
        // direct call after it sets the initial scene images.
        LearningEnvChecker.addListener(envListener);//监听环境
        checkLearningEnv();

         /* 轮询ui操作*/
        loopDisposable = RxScheduler.doOnUIThreadInterval(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long data) {
                // onDestroyView nulls mPresenter, so this check stops ticks that arrive after the
                // view is gone. Each reply reaches onDynamicRemoteLiveSuccess, or
                // onDynamicRemoteLiveFailed on error.
                if (mPresenter != null) {
                    //循环调接口
                    mPresenter.dynamicRemoteLive(20, 1, token, String.valueOf(2), "1", "0", "0");
                }
            }
        }, 0, 4, TimeUnit.SECONDS);
    }

    /**
     * im监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        // Only two tags are handled; any other tag is ignored.
        String tag = event.getTag();

        if ("common/im_force_logout".equals(tag)) {

            Timber.i("被登出");
            // Forced-logout dialog, shown on the top activity and not closed by an outside touch.
            // Exit goes to showLoginActivity. Login asks accountService for a new IM user
            // signature.
            new QMUIDialog.MessageDialogBuilder(AppManager.getAppManager().getTopActivity())
                    .setTitle(getString(R.string.home_conversation_kick_out_notification))
                    .setMessage(getString(R.string.home_conversation_kick_out))
                    .addAction(getString(R.string.home_conversation_exit), (dialog, index) -> showLoginActivity())
                    .addAction(getString(R.string.home_conversation_login), (dialog1, index1) -> {

                        accountService.getIMUserSig(new AccountIMLoginCallBack() {
                            @Override
                            public void onLoginSuccess() {
                                // A successful re-login only closes the dialog, so the user stays
                                // on the current screen.
                                dialog1.dismiss();
                            }

                            @Override
                            public void onLoginFailed(int errorCode) {
                                Tip.showFailureTip(mContext, getString(R.string.home_conversation_login_failed));
                                // Waits 1500 ms after the failure tip so the tip can be seen
                                // before showLoginActivity replaces the screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        /**
                                         * 延迟操作
                                         */
                                        showLoginActivity();
                                    }
                                }, 1500);
                            }
                        });
                    })
                    .setCanceledOnTouchOutside(false)
                    .create(com.jallanix.ss.R.style.QMUI_Dialog).show();
        } else if ("common/im_usersig_expired".equals(tag)) {
            Timber.i("登录过期");

            // The expired-signature dialog has a single confirm action. That action runs the same
            // steps as showLoginActivity: log out, close the other activities, route to login.
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(getString(R.string.show_tip))
                    .setMessage(getString(R.string.home_conversation_sig_out_time))
                    .addAction(getString(R.string.show_confirm), (dialog, index) -> {
                        accountService.logout();
                        Activity topActivity = AppManager.getAppManager().getCurrentActivity();
                        AppManager.getAppManager().killAll(topActivity.getClass());

                        ARouter.getInstance()
                                .build("/login/activity/main")
                                .navigation(topActivity, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        topActivity.finish();
                                    }
                                });
                    })
                    .create(com.jallanix.ss.R.style.QMUI_Dialog).show();
        }
    }

    /**
     * Logs out, then closes every tracked activity except those of the current one's class, whose
     * class is passed to killAll as the exclusion. The current activity is finished only in
     * onArrival, once the login route has been reached, so the app keeps a live screen during
     * navigation. If there is no current activity, getClass throws NullPointerException.
     */
    final void showLoginActivity() {
        accountService.logout();
        Activity topActivity = AppManager.getAppManager().getCurrentActivity();
        AppManager.getAppManager().killAll(topActivity.getClass());

        ARouter.getInstance()
                .build("/login/activity/main")
                .navigation(topActivity, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        topActivity.finish();
                    }
                });
    }

    /**
     * 学习环境检测
     */
    private void checkLearningEnv() {
        // A null server info means remote: both scene views get static images. Otherwise both loop
        // the "shangke.json" Lottie animation. The null checks matter because onDestroyView nulls
        // the views while the environment listener can still call this method.
        localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (localServerInfo == null) {
            isRemote = true;
            if (ivScene1 != null) {
                ivScene1.setImageResource(R.drawable.img_home_scene);
            }

            if (ivScene2 != null) {
                ivScene2.setImageResource(R.drawable.img_home_scene_small);
            }
        } else {
            isRemote = false;
            /*教室*/
            if (ivScene1 != null) {
                ivScene1.setAnimation("shangke.json");
                ivScene1.loop(true);
                ivScene1.playAnimation();
            }

            if (ivScene2 != null) {
                ivScene2.setAnimation("shangke.json");
                ivScene2.loop(true);
                ivScene2.playAnimation();
            }
        }
    }

    /**
     * 消息列表
     */
    private void addFragment() {
        // The MessageFragment is added through the activity's fragment manager into
        // conversation_layout, not as a child of this fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment = MessageFragment.newInstance();
        transaction.add(R.id.conversation_layout, fragment);
        transaction.commit();

        // Drives the red dots on both contact icons from the message list's friend count.
        fragment.setListener(new MessageFragment.PointerIsShowListener() {
            @Override
            public void onPointerShowListener(int friendNum) {
                // Any show callback makes both dots visible and stores the reported count.
                if (ivPointer1 != null) {
                    ivPointer1.setVisibility(View.VISIBLE);
                }
                if (ivPointer2 != null) {
                    ivPointer2.setVisibility(View.VISIBLE);
                }
                HomeConversationFragment.this.friendNum = friendNum;
            }

            @Override
            public void onPointerGoneListener(int friendNum) {
                // Only a count of 0 hides the dots and updates friendNum. A gone callback with a
                // non-zero count changes nothing.
                if (friendNum == 0) {
                    if (ivPointer1 != null) {
                        ivPointer1.setVisibility(View.INVISIBLE);
                    }
                    if (ivPointer2 != null) {
                        ivPointer2.setVisibility(View.INVISIBLE);
                    }
                    HomeConversationFragment.this.friendNum = friendNum;
                }
            }
        });
        CommonNetWork commonNetWork = new CommonNetWork(getActivity());
        commonNetWork.checkVersion();
        // On a successful version check, UpdateAPK is built on the top activity and anchored to
        // qmuiWindowInsetLayout.
        commonNetWork.setCallback(new TencentImInterface() {
            @Override
            public void onVersionCheckSuccess(BaseResponse<VersionCheckBean> versionCheckBean) {
                UpdateAPK updateAPK = new UpdateAPK(AppManager.getAppManager().getTopActivity());
                updateAPK.update(versionCheckBean, qmuiWindowInsetLayout);
            }
        });
    }

    public void showPage() {
        // Does nothing until the message fragment exists and has been added.
        if (fragment != null && fragment.isAdded()) {
            FragmentUtils.show(fragment);
        }
    }

    private void initTopBar() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The AppBarLayout reports negative offsets while collapsing, so the absolute value is
            // compared with the total scroll range.
            verticalOffset = Math.abs(verticalOffset);
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Example with a range of 300: offset -150 becomes 150 and the collapsed toolbar stays
            // hidden; -300 becomes 300 and it is shown. Only full collapse shows it.
            if (verticalOffset == 0) {
                //展开状态
                toolbarClose.setVisibility(View.GONE);
            } else if (verticalOffset >= totalScrollRange) {
                //折叠状态
                toolbarClose.setVisibility(View.VISIBLE);

            } else {
                //中间状态
                toolbarClose.setVisibility(View.GONE);

            }
        });
    }


    @OnClick({R.id.iv_home_linkman1, R.id.iv_home_more_open1, R.id.ll_my_circle, R.id.ll_my_course, R.id.iv_home_linkman2,
            R.id.iv_home_more_open2, R.id.iv_scan, R.id.ll_scan, R.id.iv_invitation_code, R.id.ll_invitation_code, R.id.iv_scene2, R.id.ll_scenes, R.id.iv_appointment, R.id.ll_appointment,
            R.id.ll_live, R.id.ll_half_day
    })
    public void onViewClicked(View view) {
        // Paired icon and row ids share one handler. Appointment and course both call
        // getOrganizationList and differ only in the type set first. The scene ids start the
        // person-card lookup.
        switch (view.getId()) {
            case R.id.ll_live:
                MineLiveFragment.start();
                break;
            case R.id.ll_half_day:
                MineCalendarFragment.start();
                break;
            case R.id.iv_home_linkman1://好友
            case R.id.iv_home_linkman2://好友
                FriendProfileActivity.startActivity(mContext, friendNum);
                break;
            case R.id.iv_appointment:
            case R.id.ll_appointment:
                type = 0;
                getOrganizationList();
                break;
            case R.id.iv_home_more_open1://展开菜单
                showPopMenu(ivHomeMoreOpen1);
                break;
            case R.id.iv_home_more_open2://展开菜单
                showPopMenu(ivHomeMoreOpen2);
                break;
            case R.id.iv_invitation_code:
            case R.id.ll_invitation_code:
                invCodeClick();
                break;
            case R.id.iv_scan:
            case R.id.ll_scan:
                scanClick();
                break;
            case R.id.iv_scene2:
            case R.id.ll_scenes:
                goToClass();
                break;
            case R.id.ll_my_circle:

                // Hides the course-circle badge when the circle opens. The lists are attached only
                // if non-null, so the activity can receive neither extra.
                tvPoint.setVisibility(View.GONE);
                Intent intent = new Intent(mContext, CourseCircleHomeActivity.class);
                Bundle bundle = new Bundle();
                if (newList != null) {
                    intent.putExtra("newList", (Serializable) newList);
                }
                if (messageList != null) {
                    intent.putExtra("circle_message_list", (Serializable) messageList);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_my_course:
                type = 1;
                getOrganizationList();
                break;
            default:
                break;
        }
    }


    /**
     * ui优化
     */

    private void setViewBackground(View view, String colorCoder, String solidCode, int cornerRadius, int borderWidth) {
        // Builds a normal-state background from the given corner radius, border color and width,
        // and fill color.
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(cornerRadius)
                        .borderColor(colorCoder)
                        .borderWidth(borderWidth)
                        .solid(solidCode).build())
                .build());
    }

    /**
     * 场景_老师_点击事件 ，在线上课
     */
    private void sceneTeacherClick() {
        // Teacher path. If either the cached flag or a fresh lookup says remote, it shows the
        // start-class popup and dims the window to 0.5. Otherwise it asks for the open-course
        // status of the local room, answered in onQueryClassroomOpenCourseStatusSuccess or
        // onQueryClassroomOpenCourseStatusFailed.
        LocalServerInfo localServerInfo1 = LearningEnvChecker.getLocalServerInfo();
        if (isRemote || localServerInfo1 == null) {
            showNoRemotePop(getContext());
            backgroundAlpha(0.5f);
        } else {
            String roomId = localServerInfo1.getRoomId();
            mPresenter.queryClassroomOpenCourseStatus(roomId, token);
        }

    }

    /**
     * 场景_学生_点击事件 ，在线上课
     */
    private void sceneStudentClick() {
        // Student path. It makes the same remote check as the teacher path, but shows the
        // student-permission dialog instead of the start-class popup.
        LocalServerInfo localServerInfo1 = LearningEnvChecker.getLocalServerInfo();
        if (isRemote || localServerInfo1 == null) {
            showNoPermissionSec();
        } else {
            String roomId = localServerInfo1.getRoomId();
            mPresenter.queryClassroomOpenCourseStatus(roomId, token);
        }
    }

    /**
     * 去上课
     */
    private void goToClass() {

        // The reply in onGetPersonCardSuccess decides teacher or student and then runs the
        // matching scene handler.
        mPresenter.getPersonCard(token, "", "11");
    }

    /**
     * 获取权限进行跳转到上课
     */
    private void getOrganizationList() {
        // The reply is routed by the current value of type in onGetOrganizationSuccess or
        // onGetOrganizationFailed.
        mPresenter.getOrganizationList(token, "", "11");
    }

    /**
     * 教室未开课提示
     *
     * @param context
     */
    private void showNoRemotePop(Context context) {
        // Full-width bottom popup with a start-class button and a cancel button. Its dismiss
        // listener restores the window alpha that the callers set to 0.5.
        View contentView = LayoutInflater.from(context).inflate(R.layout.noremote_bottom_pop, null);
        TextView startClassView = contentView.findViewById(R.id.mTvPhoneClass);
        TextView cancel = contentView.findViewById(R.id.mTvCancel);
        //显示PopupWindow
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        // A background drawable is needed for outside touches and Back to dismiss a PopupWindow on
        // older Android versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAtLocation(qmuiWindowInsetLayout, Gravity.BOTTOM, 0, 0);
        // Start class first dismisses the popup, which restores the alpha, and then creates a unit
        // through releaseUnit.
        startClassView.setOnClickListener(view -> {
            mPopWindow.dismiss();
            releaseUnit();
        });
        cancel.setOnClickListener(view -> mPopWindow.dismiss());

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Dismisses on a release above the ll_pop panel. For example, with the panel top
                // at 400 px, an ACTION_UP at y=120 closes the popup. Returning true consumes every
                // touch on the content root.
                int height = contentView.findViewById(R.id.ll_pop).getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && y < height) {
                    mPopWindow.dismiss();
                }
                return true;
            }
        });
        mPopWindow.setOnDismissListener(() -> {
            //设置Pop关闭监听，用于改变背景透明度
            backgroundAlpha(1f);
        });
    }

    private void releaseUnit() {
        // Start is now in "yyyy-MM-dd HH:mm" and end is 60 minutes later via TimeUtils. For
        // example, a start at 09:30 gives an end of 10:30.
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String endTime = TimeUtils.addDateMinut(startTime, 60);
        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("teaching_type", 2);
        // The title is the resource string followed by the current MMddHHmm stamp.
        params.put("title", String.format(getString(R.string.course_detail_bottom_tab_name_activity) + "%s", new SimpleDateFormat("MMddHHmm").format(new Date())));
        params.put("type", 3);
        // Empty unless onGetPersonCardSuccess found at least one organization.
        params.put("oid", mobileLiveDefaultOid);
        String json = GsonUtils.toJson(params);
        // The map is serialized to JSON and sent as a UTF-8 JSON body. The reply arrives in
        // onAddUnitSuccess or onAddUnitFailed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mPresenter.addUnit(requestBody, token);
    }

    @Override
    public void onAddUnitSuccess(BaseResponse<AddUnitBean> t) {
        // Only errcode 0 opens the dialog activity with the new unit id; any other code is ignored
        // silently.
        if (t != null && t.getErrcode() == 0) {
            String unitId = t.getData().getUnit_id();
            CommonRouter.startDialogActivity(mContext, unitId);
        }
    }

    @Override
    public void onAddUnitFailed(BaseResponse t) {
        // Shows the server's error message in a snackbar; a null response shows nothing.
        if (t != null) {
            showMessage(t.getErrmsg());
        }
    }


    /*设置添加屏幕的背景透明度*/
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window. 0.5 dims the screen behind a popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void showPopMenu(ImageView atView) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_conversation_more_menu, null);
        LinearLayout layoutAttensionClass = contentView.findViewById(R.id.ll_attention_class);
        // The attention-class row is hidden only when the stored "plat_replace_set" value is
        // exactly "1". A missing or different value shows it.
        String attentionClass = SPUtils.getInstance().getString("plat_replace_set");
        if (!TextUtils.isEmpty(attentionClass) && "1".equals(attentionClass)) {
            layoutAttensionClass.setVisibility(View.GONE);
        } else {
            layoutAttensionClass.setVisibility(View.VISIBLE);
        }
        //处理popWindow 显示内容
        handleLogic(contentView);
        //创建并显示popWindow
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(SizeUtils.dp2px(160), SizeUtils.dp2px(231))//显示大小
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(atView, 0, -19, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 菜单项点击处理
     */
    private void handleLogic(View popup_layout) {
        // One listener serves all four rows. popWindow is assigned after this method returns but
        // before any click is possible, so it is set by the time a row is tapped.
        View.OnClickListener listener = v -> {
            if (popWindow != null) {
                popWindow.dissmiss();
            }
            switch (v.getId()) {
                case R.id.ll_scan:
                    scanClick();
                    break;
                case R.id.ll_invitation_code:
                    invCodeClick();
                    break;
                case R.id.ll_add_friend:
                    addFriendClick();
                    break;
                case R.id.ll_attention_class:
                    CommonRouter.startCRSearchActivity(mContext);
                    break;
                default:
                    break;
            }
        };

        popup_layout.findViewById(R.id.ll_scan).setOnClickListener(listener);
        popup_layout.findViewById(R.id.ll_invitation_code).setOnClickListener(listener);
        popup_layout.findViewById(R.id.ll_add_friend).setOnClickListener(listener);
        popup_layout.findViewById(R.id.ll_attention_class).setOnClickListener(listener);
    }

    /**
     * Opens the friend search screen through SearchActivity's static starter.
     */
    private void addFriendClick() {
        Bundle bundle = new Bundle();
        SearchActivity.startActivity();
    }

    private void invCodeClick() {
        // Opens the invitation screen with codeType "1".
        startActivity(new Intent(mContext, InvitationActivity.class)
                .putExtra("codeType", "1"));
    }

    private void scanClick() {
        //启动扫描二维码
        PermissionUtils.permission("android.permission-group.CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent1 = new Intent(mContext, ScanActivity.class);
                        startActivityForResult(intent1, SCAN_REQUEST_CODE);
                    }

                    @Override
                    public void onDenied() {
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setTitle(getString(R.string.public_tip))
                                .setMessage(getString(R.string.no_camera_permission))
                                .addAction(getString(R.string.public_tip_cancel), (dialog, index) -> {
                                    dialog.dismiss();
                                })
                                .addAction(getString(R.string.public_tip_sure), (dialog, index) -> {
                                    NDPermissionUtils.gotoPermission(mContext);
                                    dialog.dismiss();
                                })
                                .create(com.jallanix.ss.R.style.QMUI_Dialog).show();
                    }
                })
                .request();
    }


    @Override
    public void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean dynamicRemoteLiveBean) {
        // Turns each live item into a banner bean. A null reply, a total of 0 or a null list
        // passes an empty list, which hides the banner.
        ArrayList<ClassViewPager.SubjectBean> subjectBeans = new ArrayList<>();
        if (dynamicRemoteLiveBean == null || dynamicRemoteLiveBean.getTotal() == 0 || dynamicRemoteLiveBean.getList() == null) {
            setBannerData(subjectBeans);
            return;
        }

        List<DynamicRemoteLiveBean.ListBean> list = dynamicRemoteLiveBean.getList();

        for (DynamicRemoteLiveBean.ListBean listBean : list) {
            ClassViewPager.SubjectBean subjectBean = new ClassViewPager.SubjectBean();
            subjectBean.setCourse_id(listBean.getCourse_id());
            subjectBean.setName(listBean.getCourse_title());
            subjectBean.setCourse_title(listBean.getCourse_title());
            // The classroom id comes only from the first classroom, and only if the list is
            // non-empty and that entry is non-null; otherwise it is left unset.
            if (listBean.getClassroom() != null && listBean.getClassroom().size() > 0 && listBean.getClassroom().get(0) != null) {
                subjectBean.setClassRoom_id(listBean.getClassroom().get(0).getId());
            }
            subjectBean.setStatus(listBean.getStatus());
            subjectBean.setUnit_id(listBean.getUnit_id());
            subjectBean.setTeaching_type(listBean.getTeaching_type());
            subjectBean.setCtype(listBean.getCtype());
            subjectBeans.add(subjectBean);
        }
        setBannerData(subjectBeans);
    }

    @Override
    public void onDynamicRemoteLiveFailed() {

    }

    @Override
    public void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> t) {

        // Only errcode 0 is handled; any other code leaves the user where they are. intoclass
        // becomes true when the local server reports a non-empty unit id.
        if (t.getErrcode() == 0) {
            boolean intoclass = false;
            LocalServerInfo localServerInfo1 = LearningEnvChecker.getLocalServerInfo();
            if (localServerInfo1 != null && !TextUtils.isEmpty(localServerInfo1.getUnitId())) {
                intoclass = true;
            }
            // Entry is blocked only when the room has no course and a unit is present. For
            // example, an empty unit id makes intoclass false, so HomeSceneFragment opens even
            // with a null course id.
            if (t.getData().getCourse_id() == null && intoclass) {
                if (1 == isStudentOrTeacher) {  //老师
                    showNoRemotePop(getContext());
                    backgroundAlpha(0.5f);
                } else {   //学生
                    showNoPermissionSec();
                }

            } else {
                HomeSceneFragment.start();
            }
        }
    }

    @Override
    public void onQueryClassroomOpenCourseStatusFailed() {
        // Without a server reply, the decision rests on the local unit id alone: a non-empty id
        // leads to the teacher popup or the student dialog, and an empty one opens
        // HomeSceneFragment.
        boolean intoclass = false;
        LocalServerInfo localServerInfo1 = LearningEnvChecker.getLocalServerInfo();
        if (localServerInfo1 != null && !TextUtils.isEmpty(localServerInfo1.getUnitId())) {
            intoclass = true;
        }
        if (intoclass) {
            if (1 == isStudentOrTeacher) {  //老师
                showNoRemotePop(getContext());
                backgroundAlpha(0.5f);
            } else {   //学生
                showNoPermissionSec();
            }
        } else {
            HomeSceneFragment.start();
        }
    }

    @Override
    public void onGetPersonCardSuccess(BaseResponse<GetOrganizationBean> t) {
        // A total above 0 marks the user as a teacher (1) and runs sceneTeacherClick. Anything
        // else, including a null response or data, marks a student (2) and runs sceneStudentClick.
        if (t != null && t.getData() != null && t.getData().getTotal() > 0) {
            //老师
            List<GetOrganizationBean.ListBean> teacherList = new ArrayList<>();
            if (t.getData().getList() != null && t.getData().getList().size() > 0) {
                List<GetOrganizationBean.ListBean> listBeans = t.getData().getList();
                for (GetOrganizationBean.ListBean bean : listBeans) {
                    if (bean.getIdentity() == 2) {
                        teacherList.add(bean);
                        break;
                    }
                }
                if (listBeans.size() > 0) {
                    // The first organization's oid is used whatever its identity, and becomes the
                    // default for releaseUnit.
                    mobileLiveDefaultOid = listBeans.get(0).getOid();
                }
            }
            isStudentOrTeacher = 1;
            sceneTeacherClick();
        } else {
            //学生
            isStudentOrTeacher = 2;
            sceneStudentClick();
        }
    }

    @Override
    public void onGetPersonCardFailed(BaseResponse<GetOrganizationBean> t) {
        showMessage(t.getErrmsg());
    }

    @Override
    public void onGetPermissionFailed() {
        // A permission failure is shown with the student-permission dialog.
        showNoPermissionSec();
    }

    @Override
    public void onGetOrganizationSuccess(BaseResponse<GetOrganizationBean> t) {
        // type 0 with organizations opens CreateCouresArrangementFragment. type 1 with
        // organizations opens HomeCourseFragment with "1". With none, type 0 shows the
        // no-permission dialog and type 1 opens HomeCourseFragment with "2".
        if (t != null && t.getData() != null && t.getData().getTotal() > 0) {
            if (type == 0) {// 预约跳转
                CreateCouresArrangementFragment.start(2, "", "");
            } else { //课程跳转
                HomeCourseFragment.start("1");
            }
        } else {
            if (type == 0) {
                showNoPermission();
            } else {
                HomeCourseFragment.start("2");
            }

        }
    }

    @Override
    public void onGetOrganizationFailed(BaseResponse<GetOrganizationBean> t) {
        // Routed the same way as the no-organization case in onGetOrganizationSuccess.
        if (type == 0) {
            showNoPermission();
        } else {
            HomeCourseFragment.start("2");
        }
    }

    private void showNoPermission() {
        // Teacher-permission message with a single confirm action that only closes the dialog.
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.course_no_teacher_permission))
                .addAction(getString(R.string.show_confirm), (dialog, index) -> {
                    dialog.dismiss();
                })
                .create(com.jallanix.ss.R.style.QMUI_Dialog);
        qmuiDialog.show();
    }

    private void showNoPermissionSec() {
        // Student-permission message, shown by the student scene path and by permission failures.
        QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.course_student_permission))
                .addAction(getString(R.string.show_confirm), (dialog, index) -> {
                    dialog.dismiss();
                })
                .create(com.jallanix.ss.R.style.QMUI_Dialog);
        qmuiDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Stops the poll and nulls mPresenter so pending ticks skip their request. It cancels both
        // Lottie animations and nulls the views so later checkLearningEnv calls skip them.
        super.onDestroyView();

        if (loopDisposable != null) {
            loopDisposable.dispose();
            loopDisposable = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }

        if (ivScene1 != null) {
            if (ivScene1.isAnimating()) {
                ivScene1.cancelAnimation();
            }
            ivScene1 = null;
        }

        if (ivScene2 != null) {
            if (ivScene2.isAnimating()) {
                ivScene2.cancelAnimation();
            }
            ivScene2 = null;
        }


    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // Loading state uses the shared Tip overlay; hideLoading clears it.
        Tip.showLoadingTip(mContext);

    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


    public void setBannerData(List<ClassViewPager.SubjectBean> bannerList) {


        //数据相同不更新
        if (this.bannerList != null && bannerList != null) {
            // Compares the string forms of the new and old lists, so a poll returning the same
            // items does not reset the banner. The first call always passes because the field
            // starts null.
            if (TextUtils.equals(bannerList.toString(), this.bannerList.toString()))
                return;
        }

        this.bannerList = bannerList;

        // A non-empty list shows the banner, and a null or empty one hides it. setData runs in
        // both cases.
        if (bannerList != null && bannerList.size() > 0) {
            liveBanner.setVisibility(View.VISIBLE);
            liveBanner.setData(bannerList);
        } else {
            liveBanner.setVisibility(View.GONE);
            liveBanner.setData(bannerList);
        }

        // The click listener is set again on every update that passes the equality check.
        liveBanner.setViewPagerListener(new ClassViewPager.ViewPagerListener() {
            @Override
            public void onClickItem(int position) {
                // Reads the field at click time, so the latest list is used. Only items with a
                // non-empty unit id open the dialog activity.
                if (HomeConversationFragment.this.bannerList != null && bannerList.size() > 0) {
                    ClassViewPager.SubjectBean subjectBean = HomeConversationFragment.this.bannerList.get(position);
                    if (subjectBean != null && !TextUtils.isEmpty(subjectBean.getUnit_id())) {
                        String unitID = subjectBean.getUnit_id();
                        CommonRouter.startDialogActivity(getContext(), unitID);
                    }
                }

            }
        });
    }

}
