/*
 * Shows the course discovery web page in a WebView and turns the web page's callback strings into
 * navigation to course detail screens or a unit dialog. setupFragmentComponent injects the
 * presenter and account service. initData then reads the token and uid, sets up the web listeners
 * and loads the page. Item clicks pick which JavaScript refresh the next onResume runs in the
 * page. The presenter reports the course identity check through the two queryIdentityInCourse
 * callbacks, which choose between the subscribed and not-subscribed detail screens.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <pre>
 *     desc  : 课程发现
 * </pre>
 */

@Route(path = "/app/activity/course/action_course_all_course")
public class HomeWebDiscoveryFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * Set by ARouter.inject in setupFragmentComponent, and read first in initData, so that
     * injection has to come first.
     */
    @Autowired(name  = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.web_view)
    NDBaseWebView webView;
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    private String uid;
    private String token;

    /**
     * Both strings are JavaScript run by the web view; which one runs is held in refreshAction.
     */
    private final String REFRESHCOURSELIST = "javascript:refreshLists('opencourses')";
    private final String REFRESHUNITLIST = "javascript:refreshLists('units')";
    /**
     * Starts as the course list refresh; onDiscoveryItemClick switches it to the unit list only
     * for JoinUnit clicks.
     */
    private String refreshAction = REFRESHCOURSELIST;

    @Override
    public void onResume() {
        super.onResume();
        // Below SDK 18 the script runs as a javascript: URL; otherwise evaluateJavascript runs it
        // and the callback only logs.
        if(Build.VERSION.SDK_INT < 18){
            webView.loadUrl(refreshAction);
        }else {
            webView.evaluateJavascript(refreshAction, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Timber.i("刷新界面");
                }
            });
        }
    }




    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Sets mPresenter; the ARouter injection after it fills accountService, and both must
        // finish before initData runs.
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
        return inflater.inflate(R.layout.fragment_home_web_discovery, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires accountService to be injected and getUserInfo to return a user; uid and token
        // are reused in every presenter query below.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        // getArguments must not be null; a missing key reads as false, so the top bar stays in its
        // layout state.
        boolean isShowBar = getArguments().getBoolean("isShowBar");
        if(isShowBar){
            showTopBar();
        }
        initWebViewListener();
        loadData();
    }

    private void showTopBar() {
        mTopBar.setVisibility(View.VISIBLE);
        // The back button closes the whole host activity, not just this fragment.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
        mTopBar.setTitle("全部课程");
    }


    private void loadData() {
        // If the utility returns null, nothing is loaded and the web view stays blank.
        String url = NDUtils.getDiscoveryUrl(token);
        if(url != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message){
        String tag = message.getTag();
        Timber.i("message---%s", message.getData());
        // The only case breaks at once, so every message is just logged.
        switch (tag){
            case "app/ws_state_force_logout":
                break;
        }

    }

    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The null checks cover callbacks that arrive after unbind has cleared the bound
                // views.
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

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

            // The string is split on '#', and each segment holding a key is split on '='. For
            // example, "AttendCourse#courseID=42" yields "courseID=42", and index 1 gives "42". A
            // matching segment must contain '=' or the index fails. AttendCourse is tested first,
            // so a string naming several actions takes the earliest branch.
            @Override
            public void onCloseShakeWebView(String s) {
                if (s.contains("AttendCourse")) {
                    String[] split = s.split("#");
                    for (String s1 : split) {
                        if (s1.contains("courseID")) {
                            String courseId = s1.split("=")[1];
                            // The result arrives in queryIdentityInCourseSuccess or
                            // queryIdentityInCourseFailed, which pick the detail screen.
                            mPresenter.queryIdentityInCourse(courseId, uid, token);
                        }
                    }
                } else if (s.contains("JoinCourse")) {
                    String[] split = s.split("#");
                    for (String s1 : split) {
                        if (s1.contains("courseID")) {
                            String courseId = s1.split("=")[1];
                            CourseDetailSubscribedFragment.start(courseId);
                        }
                    }
                } else if (s.contains("JoinUnit")) {
                    String[] split = s.split("#");
                    String unitId = "";
                    String teachingType = "";
                    // When several segments match, the last one wins. If no unitId segment exists,
                    // the dialog gets the empty string.
                    for (String s2 : split) {
                        if (s2.contains("unitId")) {
                            unitId = s2.split("=")[1];
                        }
                        if (s2.contains("teacheringType")) {
                            teachingType = s2.split("=")[1];
                        }
                    }
                    CommonRouter.startDialogActivity(mContext, unitId);

                }
            }

            // Parses the same way as onCloseShakeWebView, but also records which list the page
            // should refresh on the next onResume.
            @Override
            public void onDiscoveryItemClick(String s) {
                if (s.contains("AttendCourse")) {
                    refreshAction = REFRESHCOURSELIST;
                    String[] split = s.split("#");
                    for (String s1 : split) {
                        if (s1.contains("courseID")) {
                            String courseId = s1.split("=")[1];
                            mPresenter.queryIdentityInCourse(courseId, uid, token);
                        }
                    }
                } else if (s.contains("JoinCourse")) {
                    refreshAction = REFRESHCOURSELIST;
                    String[] split = s.split("#");
                    for (String s1 : split) {
                        if (s1.contains("courseID")) {
                            String courseId = s1.split("=")[1];
                            CourseDetailSubscribedFragment.start(courseId);
                        }
                    }
                } else if (s.contains("JoinUnit")) {
                    // Only unit clicks switch the resume refresh to the unit list; the other two
                    // branches reset it to the course list.
                    refreshAction = REFRESHUNITLIST;
                    String[] split = s.split("#");
                    String unitId = "";
                    String teachingType = "";
                    for (String s2 : split) {
                        if (s2.contains("unitId")) {
                            unitId = s2.split("=")[1];
                        }
                        if (s2.contains("teacheringType")) {
                            teachingType = s2.split("=")[1];
                        }
                    }
                    CommonRouter.startDialogActivity(mContext, unitId);

                }
            }
        });
    }

    @Override
    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean courseIdentifyBean) {
        // A successful identity check opens the subscribed detail screen for the same id that was
        // queried.
        CourseDetailSubscribedFragment.start(courseId);
    }

    @Override
    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> response) {
        // Only the not-subscribed error code opens the not-subscribed screen; any other failure
        // leaves the user on this page.
        if(response.getErrcode()==Api.Code.CODE_ERROR_USE_NOT_SUBSCRIB_COURSE){
            CourseDetailNotSubscribedFragment.start(courseId);
        }
    }

}
