/*
 * Drives the home dynamic page. It sets up a collapsing top bar, a marquee and four lists: remote
 * live, course plan, hot courses and recommended live. It asks HomePresenter for their data and
 * draws each reply through the HomeContract.View callbacks. fetchData sets mRequestCount to the
 * number of pending requests, and every success or failure callback lowers it; finishRefresh and
 * hideLoading both wait for it to reach zero. setupFragmentComponent must run before initData,
 * because initData reads accountService and uses mPresenter. The local server info from
 * LearningEnvChecker decides whether the scene entry acts, and a listener removed in onDestroyView
 * re-checks it.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.InstallUtil;
import com.jallanix.common.utils.NDPermissionUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LiveEventFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.ComplexViewMF;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicCoursePlanBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicHotCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.model.bean.QueryCourseInfoBean;
import com.jallanix.ss.mvp.home.model.bean.SimpleMarqueeBean;
import com.jallanix.ss.mvp.home.model.bean.VersionCheckBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.DynamicPageTopBarAnimHelper;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;
import com.jallanix.ss.mvp.home.ui.adapter.DyanmicHotCourseAdapter;
import com.jallanix.ss.mvp.home.ui.adapter.DynamicCoursePlanAdapter;
import com.jallanix.ss.mvp.home.ui.adapter.DynamicRemoteAdapter;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.bugly.beta.Beta;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.UiConfig;
import model.UpdateConfig;

import okhttp3.Call;

import timber.log.Timber;

import update.UpdateAppUtils;

public class HomeDynamicFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopBarLayout;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.rv_remote_ac)
    RecyclerView mRvRemoteAc;
    @BindView(R.id.rv_course_plan)
    RecyclerView mRvCoursePlan;
    @BindView(R.id.rv_hot_course)
    RecyclerView mRvHotCourse;
    @BindView(R.id.ll_dynamic_title_buttons)
    LinearLayout llDynamicTitleButtons;
    @BindView(R.id.rv_recommend_live)
    RecyclerView mRvRecommendLive;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.iv_site)
    ImageView mIvSite;

    /**
     * Stays null until ARouter.getInstance().inject(this) in setupFragmentComponent runs the
     * generated syringe for this class.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Request code passed to startActivityForResult when ScanActivity is opened after the camera
     * permission is granted.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    /**
     * Read once in initData and reused by every presenter call. The recommended-live click instead
     * reads a fresh token from accountService.
     */
    private String token;
    /**
     * limit and page are never changed here. They go to the marquee call as strings and to the
     * remote-live call as ints.
     */
    private int limit = 20;
    private int page = 1;
    private DynamicRemoteAdapter remoteAdapter;
    private DyanmicHotCourseAdapter hotCourseAdapter;
    private DyanmicHotCourseAdapter recommendAdapter;
    private DynamicCoursePlanAdapter planAdapter;
    /**
     * Last non-null plan list from onDynamicPlanSuccess. onQueryCourseInfoSuccess writes course
     * titles into these same objects before giving them to planAdapter, so a course-info reply is
     * only meaningful after a plan reply.
     */
    private List<DynamicCoursePlanBean> planList;
    //提示更新dialog
    private AlertDialog mAlertDialog;
    /**
     * Set by a recommended-live click and read later by the identity callbacks. A second click
     * before the first reply arrives changes which id that reply opens.
     */
    private String liveId;
    private ImageLoader imageLoader;
    /**
     * Count of presenter replies still outstanding. Reset to 5 in fetchData, raised by one when a
     * course-info query is sent, and lowered once in each success or failure callback.
     */
    private int mRequestCount = 0;
    /**
     * True when no local server info exists. The scene click only queries the classroom when this
     * is false.
     */
    private boolean isRemote = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter here. The ARouter injection below fills accountService, which
        // initData needs straight away.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        imageLoader = appComponent.imageLoader();
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_dynamic, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token must be read before fetchData, because all five requests and later clicks use
        // this cached value.
        token = accountService.getToken();
        initTopBar();
        initPullRefresh();
        initMarqueeView();
        initDynamicRemoteView();
        initDynamicCoursePlanView();
        initDynamicHotCourseView();
        initDynamicRecommendLiveView();

        //调用升级接口检查
        Beta.checkUpgrade(false, false);
        fetchData();

        // The listener ignores the info it is given and rereads the state through
        // checkLearningEnv, so both paths share one rule.
        envListener = info -> checkLearningEnv();
        LearningEnvChecker.addListener(envListener);
        // Runs once right away, so the site icon and isRemote match the current environment before
        // any change is reported.
        checkLearningEnv();
    }

    private LearningEnvChecker.Listener envListener;

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in initData. Nulling the field makes a repeated
        // onDestroyView skip the removal.
        if (envListener != null) {
            LearningEnvChecker.removeListener(envListener);
            envListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Maps the local server info to isRemote and the site icon: null means remote mode with the
     * disabled icon, otherwise local mode with the normal icon. The mIvSite null checks cover
     * calls that arrive while no view is bound. remoteAdapter must already exist, which initData
     * ensures by calling initDynamicRemoteView before this method.
     */
    private void checkLearningEnv() {
        LocalServerInfo info = LearningEnvChecker.getLocalServerInfo();

        if (info == null) {
            isRemote = true;
            if (mIvSite != null) {
                mIvSite.setImageResource(R.drawable.icon_live_dynamic_disabled);
            }
        } else {
            isRemote = false;
            if (mIvSite != null) {
                mIvSite.setImageResource(R.drawable.icon_live_dynamic_normal);
            }
        }
        remoteAdapter.notifyDataSetChanged();
    }

    private void initTopBar() {
        collapsingTopBarLayout.setTitle(getString(R.string.title_home_dynamic));
        DynamicPageTopBarAnimHelper dynamicPageTopBarAnimHelper = new DynamicPageTopBarAnimHelper();
        dynamicPageTopBarAnimHelper.setup(appBarLayout, llDynamicTitleButtons);
        // verticalOffset is 0 only when the app bar is fully expanded and negative while it
        // collapses. Pull-to-refresh is therefore enabled only at the top, so a downward drag on a
        // collapsed bar expands it instead of refreshing.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> pullRefreshLayout.setEnabled(verticalOffset >= 0));
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(() -> {
            // fetchData resets mRequestCount to 5 before finishRefresh starts polling it.
            // Reversing the order would let the poll see a stale zero and stop the spinner at
            // once.
            fetchData();
            finishRefresh();
        });
    }

    private void finishRefresh() {
        // Polls the request counter about once a second. The single delayed item completes after
        // one second, repeatUntil resubscribes while mRequestCount is above zero, and doFinally
        // stops the spinner when it finally completes. If all replies arrive within 0.4 s, the
        // spinner stops after 1 s; if the plan reply starts a course-info query, the poll also
        // waits for that. A reply that never comes keeps the spinner running.
        Observable.just(0)
                .delay(1, TimeUnit.SECONDS)
                .repeatUntil(() -> mRequestCount <= 0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    pullRefreshLayout.setRefreshing(false);
                })
                .subscribe();
    }

    private void initMarqueeView() {
        // Hidden until onSimpleMarqueeSuccess gets a non-null bean.
        llMarquee.setVisibility(View.GONE);
    }

    //初始化远程直播view
    private void initDynamicRemoteView() {
        remoteAdapter = new DynamicRemoteAdapter(R.layout.fragment_home_dynamic_remote_item);
        setLayoutManager(mRvRemoteAc);
        remoteAdapter.bindToRecyclerView(mRvRemoteAc);
        remoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The click position indexes the adapter data directly. Items with an empty or
                // null unit id do nothing.
                DynamicRemoteLiveBean.ListBean item = remoteAdapter.getData().get(i);
                String unitId = item.getUnit_id();
                if(!TextUtils.isEmpty(unitId)){
                    // 跳转到具体的课程房间
                    CommonRouter.startStudentActivity(mContext, unitId);
                }
            }
        });
    }

    //初始化课程安排view
    private void initDynamicCoursePlanView() {
        String planHeader = getString(R.string.home_dynamic_plan_header);
        String planFooter = getString(R.string.home_dynamic_plan_footer);
        planAdapter = new DynamicCoursePlanAdapter(R.layout.fragment_home_dynamic_course_plan_item);
        setLayoutManager(mRvCoursePlan);
        planAdapter.bindToRecyclerView(mRvCoursePlan);
        // Type 1 makes this list's footer open MineCalendarFragment. Because the header text
        // equals the plan header string, the plan-specific empty view is chosen.
        setHeaderAndFooterView(planAdapter, mRvCoursePlan, planHeader, planFooter, 1);
        // The plan list passes true here, while the hot and recommended lists pass false for
        // header and footer. Only this list keeps its header next to the empty view.
        planAdapter.setHeaderAndEmpty(true);
    }

    //初始化热门课程view
    private void initDynamicHotCourseView() {
        String hotHeader = getString(R.string.home_dynamic_hot_header);
        String hotFooter = getString(R.string.home_dynamic_hot_footer);
        hotCourseAdapter = new DyanmicHotCourseAdapter(R.layout.fragment_dynamic_hot_course_item);
        setLayoutManager(mRvHotCourse);
        hotCourseAdapter.bindToRecyclerView(mRvHotCourse);
        setHeaderAndFooterView(hotCourseAdapter, mRvHotCourse, hotHeader, hotFooter, 2);
        hotCourseAdapter.setHeaderFooterEmpty(false, false);
        hotCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                DynamicHotCourseBean.ListBean item = hotCourseAdapter.getData().get(i);
                String courseId = item.getId();
                // Needs getUserInfo() to be non-null and uses the token cached in initData. The
                // reply comes back through queryIdentityInCourseSuccess or
                // queryIdentityInCourseFailed with the same courseId.
                String userId = accountService.getUserInfo().getUid();
                mPresenter.queryIdentityInCourse(courseId, userId, token);
                Timber.i("click :" + i);
            }
        });
    }

    //初始化推荐直播view
    private void initDynamicRecommendLiveView() {
        String recommendHeader = getString(R.string.home_dynamic_recommend_header);
        String recommendFooter = getString(R.string.home_dynamic_recommend_footer);
        // Reuses the hot-course adapter class and item layout. Type 3 sends its footer to
        // LiveEventFragment.
        recommendAdapter = new DyanmicHotCourseAdapter(R.layout.fragment_dynamic_hot_course_item);
        setLayoutManager(mRvRecommendLive);
        recommendAdapter.bindToRecyclerView(mRvRecommendLive);
        setHeaderAndFooterView(recommendAdapter, mRvRecommendLive, recommendHeader, recommendFooter, 3);
        recommendAdapter.setHeaderFooterEmpty(false, false);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                DynamicHotCourseBean.ListBean item = recommendAdapter.getData().get(i);
                liveId = item.getId();
                String userId = accountService.getUserInfo().getUid();
                String userToken = accountService.getToken();
                // The reply goes to queryUserIdentitySuccess or queryUserIdentityFailed, which
                // both use the liveId stored just above.
                mPresenter.queryUserIdentity(liveId, userId, userToken);
            }
        });
    }

    @OnClick({R.id.ll_invitation_code, R.id.ll_scan,R.id.ll_scene})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invitation_code:
                Intent intent = new Intent(mContext, InvitationActivity.class);
                intent.putExtra("codeType", "1");
                startActivity(intent);
                break;
            case R.id.ll_scan:
                handleScanClick();
                break;
            case R.id.ll_scene:
                LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
                // The same as !isRemote && info != null. Reading the info again covers a change
                // since the last checkLearningEnv. In remote mode, or with no server info, the
                // click does nothing.
                if (!(isRemote || localServerInfo == null)) {
                    String classRoomSn = localServerInfo.getRoomId();
                    //首先去检查教室是否有绑定正在上课的微课,检查成功后去往场景教室
                    mPresenter.queryClassroomOpenCourseStatus(classRoomSn, token);
                }
                break;
            default:
                break;
        }
    }

    private void initVersionCheck() {
        mPresenter.versionCheck(token);
    }

    @Override
    public void onVersionCheckSuccess(BaseResponse<VersionCheckBean> response) {
        // Only errcode 0 is handled. The dialog appears only when compareVersion returns 1 for the
        // server's latest version against the installed version name.
        if (response.getErrcode() == 0) {
            String latestVersion = response.getData().getLatest_version();
            String changeLog = response.getData().getChangelog();
            String updateTime = response.getData().getUpdated_at();
            String downloadUrl = response.getData().getDownload_url();
            String forceUpdate = response.getData().getIs_force() + "";
            int i = NDUtils.compareVersion(latestVersion, AppUtils.getAppVersionName() + "");
            if (i == 1) {
                UiConfig uiConfig = new UiConfig();
                UpdateConfig updateConfig = new UpdateConfig();
                updateConfig.setServerVersionName("新维空间站");
                updateConfig.setAlwaysShowDownLoadDialog(true);
                uiConfig.setUiType("SIMPLE");
                UpdateAppUtils
                        .getInstance()
                        .apkUrl(downloadUrl)
                        .updateTitle("更新提示")
                        .updateConfig(updateConfig)
                        .updateContent(changeLog)
                        .uiConfig(uiConfig)
                        .update();
            }
        }
    }

    /**
     * Builds a dialog from pop_app_update, wires its buttons through handleLogic and sets the
     * width to 80% of the display, so a 1080 px wide display gives 864. Touches outside do not
     * close it. It needs an attached fragment, since it calls getActivity().
     */
    public void showUpdateDialog(String updateTime, String updateCon, String downloadUrl, String forceUpdate) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_app_update, null);

        TextView tvUpdateTime = inflate.findViewById(R.id.tv_update_time);
        TextView tvUpdateCon = inflate.findViewById(R.id.tv_update_con);
        TextView tvUpdate = inflate.findViewById(R.id.tv_update);

        tvUpdateTime.setText(String.format("更新时间：%s", updateTime));
        tvUpdateCon.setText(updateCon);

        handleLogic(inflate, downloadUrl, forceUpdate, tvUpdate);

        mAlertDialog = new AlertDialog.Builder(mContext).create();
        Window window = mAlertDialog.getWindow();

        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(R.layout.pop_app_update);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);

        mAlertDialog.getWindow().setAttributes(params);
        mAlertDialog.setView(inflate, 0, 0, 0, 0);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    private void handleLogic(View inflate, String downloadUrl, String forceUpdate, TextView tvUpdate) {
        // The update button's own label acts as its state. The first tap, while it shows the start
        // label, reveals the progress views and starts the download. Once downLoadAPK switches the
        // label to the install text, the next tap installs. On cancel with forceUpdate equal to
        // "2", a message is shown before the dialog is dismissed.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    if (TextUtils.equals(forceUpdate, "2")) {
                        showMessage("该版本需要强制更新");
                    }
                    mAlertDialog.dismiss();
                    break;
                case R.id.tv_update:
                    TextView tvProgress = inflate.findViewById(R.id.tv_progress);
                    QMUIProgressBar progressBar = inflate.findViewById(R.id.progressBar);
                    if (TextUtils.equals(tvUpdate.getText().toString(), "立即更新")) {
                        //开始下载
                        progressBar.setVisibility(View.VISIBLE);
                        tvProgress.setVisibility(View.VISIBLE);
                        // The download runs on a new thread, and its UI updates are posted back
                        // through runOnUiThread in downLoadAPK.
                        new Thread(() -> downLoadAPK(progressBar, tvProgress, downloadUrl, tvUpdate)).start();
                    } else if (TextUtils.equals(tvUpdate.getText().toString(), "安装")) {
                        //安装apk
                        File file = new File(Environment.getExternalStorageDirectory().getPath(), "新维空间站.apk");
                        InstallUtil installUtil = new InstallUtil(getActivity(), file);
                        installUtil.install();
                    }
                    break;
                default:
                    break;
            }
        };
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        inflate.findViewById(R.id.tv_update).setOnClickListener(listener);
    }

    /**
     * Streams the APK into the root of external storage. progress is a fraction from 0 to 1 and is
     * scaled to a percent, so 0.456 shows 45. The label becomes the install text only when the
     * float prints exactly as "1.0", that is, at full completion.
     */
    private void downLoadAPK(QMUIProgressBar progressBar, TextView tvProgress, String downloadUrl, TextView tvUpdateCon) {
        OkHttpUtils.get()
                .url(downloadUrl)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getPath(), "新维空间站.apk") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // inProgress is called off the UI thread, so every view change is posted
                        // to the activity's UI thread.
                        getActivity().runOnUiThread(() -> {
                            progressBar.setProgress((int) (100 * progress));
                            int pro = (int) (100 * progress);
                            tvProgress.setText((String.format("更新进度：%d%%", pro)));
                            if (TextUtils.equals(progress + "", "1.0")) {
                                tvUpdateCon.setText("安装");
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(File response, int id) {
                    }
                });
    }

    @Override
    public void onQueryClassroomOpenCourseStatusSuccess(BaseResponse<QueryClassroomOpenCourseStatusBean> response) {
        if (response.getErrcode() == 0) {
            //本地学习且教室尚未绑定课程时提示稍后再试
            LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
            // Local mode needs server info with a non-empty unit id. This is stricter than the
            // scene click, which only needs the info to be non-null.
            boolean isLocalMode = !(localServerInfo == null || TextUtils.isEmpty(localServerInfo.getUnitId()));
            // With no bound course in local mode, the user is told to retry. In every other
            // successful case the scene classroom opens.
            if (response.getData().getCourse_id() == null && isLocalMode) {
                showMessage("请稍后再试");
                return;
            }

            HomeSceneFragment.start();
        }
    }

    @Override
    public void onQueryClassroomOpenCourseStatusFailed() {
        //本地学习时提示稍后再试，否则进入场景教室
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // A failed query blocks entry only in local mode. Remote users still go to the scene
        // classroom.
        boolean isLocalMode = !(localServerInfo == null || TextUtils.isEmpty(localServerInfo.getUnitId()));
        if (isLocalMode) {
            showMessage("请稍后再试");
            return;
        }
        HomeSceneFragment.start();
    }

    //查询用户身份成功
    @Override
    public void queryUserIdentitySuccess(QueryUserIdentityBean bean) {
        // Opens the room for the liveId of the most recent recommended-live click.
        CommonRouter.startStudentActivity(mContext, liveId);
    }

    //查询用户身份失败
    @Override
    public void queryUserIdentityFailed(BaseResponse<QueryUserIdentityBean> response) {
        // Only the not-subscribed error code opens the event page, and only with the stored
        // liveId. Other error codes are ignored here.
        if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            EventDetailSubscribedFragment.start(liveId);
        }
    }

    private void handleScanClick() {
        // ScanActivity opens only after the camera permission is granted. A denial shows a dialog
        // whose confirm action sends the user to the permission settings through
        // NDPermissionUtils.
        PermissionUtils.permission(new String[]{Manifest.permission_group.CAMERA})
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        HomeDynamicFragment.this.startActivityForResult(intent, SCAN_REQUEST_CODE);
                    }

                    @Override
                    public void onDenied() {
                        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                        messageDialogBuilder.setTitle(getString(R.string.public_tip));
                        messageDialogBuilder.setMessage(getString(R.string.no_camera_permission));

                        messageDialogBuilder.addAction(getString(R.string.public_tip_cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        messageDialogBuilder.addAction(getString(R.string.public_tip_sure), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // 手动授权摄像头权限
                                NDPermissionUtils.gotoPermission(mContext);
                                dialog.dismiss();
                            }
                        });
                        messageDialogBuilder.create(R.style.QMUI_Dialog).show();
                    }
                }).request();
    }

    /**
     * Each list gets its own vertical LinearLayoutManager. Turning off nested scrolling lets the
     * lists move with the enclosing NestedScrollView instead of scrolling on their own.
     */
    private void setLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    //设置通用header，footer view
    private <T extends BaseQuickAdapter> void setHeaderAndFooterView(T adapter, RecyclerView recyclerView, String header, String footer, int type) {
        View headerView = getLayoutView(R.layout.fragment_dynamic_header_view, recyclerView);
        View emptyView = getLayoutView(R.layout.fragment_dynamic_empty, recyclerView);
        View emptyPlanView = getLayoutView(R.layout.fragment_dynamic_plan_empty_view, recyclerView);
        View footerView = getLayoutView(R.layout.fragment_dynamic_footer_view, recyclerView);
        TextView tvHeader = headerView.findViewById(R.id.tv_header);
        final TextView tvFooter = footerView.findViewById(R.id.tv_footer);
        tvHeader.setText(header);
        tvFooter.setText(footer);

        adapter.setHeaderView(headerView);
        if (StringUtils.equals(header, getString(R.string.home_dynamic_plan_header))) {
            adapter.setEmptyView(emptyPlanView);
        } else {
            adapter.setEmptyView(emptyView);
        }

        adapter.setFooterView(footerView);
        tvFooter.setOnClickListener(view -> {
            switch (type) {
                case 1:
                    //去MineCalendarFragment
                    MineCalendarFragment.start();
                    break;
                case 2:
                    //去OpenCourseActivity
                    startActivity(new Intent(mContext, OpenCourseActivity.class));
                    break;
                case 3:
                    //去LiveEventFragment
                    LiveEventFragment.start();
                    break;
                default:
            }

        });
    }

    //以rv的parent加载布局
    private View getLayoutView(@LayoutRes int layoutId, RecyclerView rv) {
        // Passing the RecyclerView's parent with attachToRoot false gives the view layout params
        // from that parent without adding it there.
        return LayoutInflater.from(mContext).inflate(layoutId, (ViewGroup) rv.getParent(), false);
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean bean) {
        // The user is already enrolled, so the subscribed course detail opens with the clicked
        // courseId.
        CourseDetailSubscribedFragment.start(courseId);
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> response) {
        // Only the not-subscribed code leads to the unsubscribed detail page. Other errors leave
        // the screen unchanged.
        if (response.getErrcode() == Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE) {
            CourseDetailNotSubscribedFragment.start(courseId);
        }
    }

    @Override
    public void onSimpleMarqueeSuccess(SimpleMarqueeBean bean) {
        // Each data callback lowers the counter first, even before an early return, so refresh
        // polling and hideLoading can finish.
        mRequestCount--;
        if (bean == null) {
            llMarquee.setVisibility(View.GONE);
            return;
        }
        llMarquee.setVisibility(View.VISIBLE);
        String logoUrl = "";
        try {
            // The catch covers a null organization. logoUrl then stays empty and no logo is
            // loaded.
            logoUrl = bean.getOrganization().getLogo_app();
        } catch (NullPointerException e) {

        }
        if (!TextUtils.isEmpty(logoUrl)) {
            CommonImageConfigImpl imageConfig = CommonImageConfigImpl.builder().url(logoUrl).imageView(ivAppLogo).build();
            imageLoader.loadImage(mContext, imageConfig);
        }

        // Stops the running flip before the factory is replaced, and restarts it once the new
        // titles are set.
        if (simpleMarqueeView.isFlipping()) {
            simpleMarqueeView.stopFlipping();
        }

        ComplexViewMF marqueeFactory = new ComplexViewMF(mContext);
        List<String> list = new ArrayList<>();
        List<SimpleMarqueeBean.ListBean> marqueeList = bean.getList();
        // A null list gives an empty factory rather than skipping the marquee.
        if (marqueeList != null) {
            for (int i = 0; i < marqueeList.size(); i++) {
                list.add(marqueeList.get(i).getTitle());
            }
        }
        marqueeFactory.setData(list);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
    }

    @Override
    public void onSimpleMarqueeFailed() {
        mRequestCount--;
        llMarquee.setVisibility(View.GONE);
    }

    @Override
    public void onDynamicRemoteLiveSuccess(DynamicRemoteLiveBean bean) {
        mRequestCount--;
        // A null bean, a total of 0 or a null list all hide the remote list and leave the
        // adapter's old data in place.
        if (bean == null || bean.getTotal() == 0 || bean.getList() == null) {
            mRvRemoteAc.setVisibility(View.GONE);
            return;
        }

        mRvRemoteAc.setVisibility(View.VISIBLE);
        remoteAdapter.setNewData(bean.getList());
    }

    @Override
    public void onDynamicRemoteLiveFailed() {
        mRequestCount--;
        mRvRemoteAc.setVisibility(View.GONE);
    }

    @Override
    public void onDynamicPlanSuccess(List<DynamicCoursePlanBean> list) {
        mRequestCount--;
        // A null list returns early, so planList and the adapter keep their earlier contents.
        if (list == null) {
            return;
        }
        planList = list;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                // context_code is split on "_": the first part is the type and the second is the
                // id. "course_42" adds "42". Codes without "_", or null codes, throw and are
                // skipped by the catch. Types other than "course" are left out.
                String context_code = list.get(i).getContext_code();
                String type = context_code.split("_")[0];
                String courseId = context_code.split("_")[1];
                if (TextUtils.equals("course", type)) {
                    ids.add(courseId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //逗号拼接课程id查询课程信息
        if (ids.size() > 0) {
            // List.toString gives "[12, 34]"; removing the brackets and spaces gives "12,34" for
            // the course-info query.
            String join = ids.toString().replace("[", "").replace("]", "").replaceAll(" ", "");
            // Raising the counter before the query makes refresh polling wait for this extra
            // reply. When no course ids are found, no query is sent and planAdapter does not get
            // this planList.
            mRequestCount ++ ;
            mPresenter.queryCourseBasicInfo(token, join);
        }
    }

    @Override
    public void onDynamicPlanFailed() {
        mRequestCount--;
    }

    @Override
    public void onDynamicHotCourseSuccess(DynamicHotCourseBean bean) {
        mRequestCount--;
        if (bean == null || bean.getTotal() == 0 || bean.getList() == null) {
            mRvHotCourse.setVisibility(View.GONE);
            return;
        }

        mRvHotCourse.setVisibility(View.VISIBLE);
        // Only the first three hot courses are shown.
        List<DynamicHotCourseBean.ListBean> list = subListData(bean.getList());
        hotCourseAdapter.setNewData(list);
    }

    @Override
    public void onDynamicHotCourseFailed() {
        mRequestCount--;
        mRvHotCourse.setVisibility(View.GONE);
    }

    /**
     * Caps a list at three items. A list of 5 gives its first 3 as a subList view backed by the
     * original. Null lists and lists of 3 or fewer come back unchanged.
     */
    private <T> List<T> subListData(List<T> list) {
        int size = 3;
        if (list != null && list.size() > size) {
            list = list.subList(0, size);
        }
        return list;
    }

    @Override
    public void onDynamicRecommendLiveSuccess(DynamicHotCourseBean bean) {
        mRequestCount--;
        if (bean == null || bean.getTotal() == 0 || bean.getList() == null) {
            mRvRecommendLive.setVisibility(View.GONE);
            return;
        }
        mRvRecommendLive.setVisibility(View.VISIBLE);
        List<DynamicHotCourseBean.ListBean> list = subListData(bean.getList());
        recommendAdapter.setNewData(list);
    }

    @Override
    public void onDynamicRecommendLiveFailed() {
        mRequestCount--;
        mRvRecommendLive.setVisibility(View.GONE);
    }

    @Override
    public void onQueryCourseInfoSuccess(QueryCourseInfoBean bean) {
        mRequestCount--;
        if (bean == null || bean.getList() == null) {
            return;
        }
        List<QueryCourseInfoBean.ListBean> list = bean.getList();
        // Each plan entry's id is parsed the same way as in onDynamicPlanSuccess and matched
        // against every returned course. If several match, the last one's title wins. Entries
        // whose code cannot be parsed keep their old title.
        for (int i = 0; i < planList.size(); i++) {
            try {
                String context_code = planList.get(i).getContext_code();
                String courseId = context_code.split("_")[1];
                for (int j = 0; j < list.size(); j++) {
                    if (courseId.equals(list.get(j).getCourse_id())) {
                        String title = list.get(j).getTitle();
                        planList.get(i).setCourse_title(title);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        planAdapter.setNewData(planList);
    }

    @Override
    public void onQueryCourseInfoFailed() {
        mRequestCount--;
    }

    private void fetchData() {
        // Five matches the five presenter calls below. The two hotCourse calls differ only in
        // their argument, and the presenter decides which success or failure callback each one
        // reaches.
        mRequestCount = 5;
        mPresenter.getSimpleMarquee("0", limit + "", page + "");
        mPresenter.dynamicRemoteLive(limit, page, token, "2", "1", "1", "0");
        mPresenter.dynamicPlan(token);
        mPresenter.hotCourse("2");
        mPresenter.hotCourse("6");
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
        // While replies are pending the tip stays up, so overlapping requests do not hide it
        // early. Only the last reply's hideLoading removes it.
        if(mRequestCount > 0){
            return;
        }
        Tip.hideTip();
    }

    @Override
    public void onVersionCheckFailed(BaseResponse<VersionCheckBean> response) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
