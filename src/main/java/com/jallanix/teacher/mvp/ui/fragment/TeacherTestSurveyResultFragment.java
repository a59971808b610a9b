/*
 * Shows a teacher's survey result page in a web view. Callers open it through start, which passes
 * the four ids in a Bundle and does so only when none is null. During setup, Dagger injects the
 * presenter and the router injects the account service. initData then reads the ids and the token,
 * wires the back button and the progress bar, and loads the URL built from those values.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Bitmap;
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
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

/**
 * 问卷调查
 */
@Route(path = "/teacher/fragment/action_teacher_test_survey_result")
public class TeacherTestSurveyResultFragment extends BaseFragment<MainPresenter> implements MainContract.View,FragmentUtils.OnBackClickListener{

    /**
     * The name must match the path the router injector resolves for this field.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    @BindView(R2.id.webView)
    NDBaseWebView survey_web;
    /**
     * These are filled once in initData from the arguments and the account service, then used only
     * to build the page URL.
     */
    private String course_id,unit_id,code,quiz_id,token;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // initData reads accountService, so this router injection has to be done before initData
        // runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_test_survey_result, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // start always puts all four keys, but a fragment opened some other way without arguments
        // would fail here on getArguments.
        course_id=getArguments().getString("course_id");
        unit_id=getArguments().getString("unit_id");
        code=getArguments().getString("code");
        quiz_id=getArguments().getString("quiz_id");
        // The token is read once, so a later token change does not affect a page that is already
        // loaded.
        token=accountService.getToken();
        // The top bar and the web listener are set before loadData, so progress callbacks from the
        // first load already reach the bar.
        initTopBar();
        initWebViewListener();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initWebViewListener(){
        survey_web.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The binding's unbind sets this field to null, so callbacks that arrive after the
                // view is torn down are ignored.
                if (mRectProgressBar!=null)
                    mRectProgressBar.setProgress(i);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (mRectProgressBar!=null)
                    mRectProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mRectProgressBar!=null)
                    mRectProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadData() {
        // The URL combines the token with the four ids. If it comes back null, no page is loaded
        // and the web view stays empty.
        String url=NDUtils.getTeacherSurveyResultHtml(token,course_id,quiz_id,unit_id,code);
        Timber.i("teacherSurveyHtml---%s",url);
        if (null!=url)
            survey_web.loadUrl(url);
    }

    /**
     * 初始化顶部栏状态和点击事件
     */
    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick();
        });
    }

    @Override
    public boolean onBackClick() {
        // Returning true tells the caller the back press was handled here.
        CommonFragmentPageController.back();
        return true;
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

    /**
     * 启动函数
     */
    public static void start(String unit_id,String course_id,String code,String quiz_id) {
        // If any id is null, the call does nothing and shows the caller no error.
        if (unit_id!=null&&course_id!=null&&code!=null&&quiz_id!=null){
            Bundle params=new Bundle();
            params.putString("course_id",course_id);
            params.putString("unit_id",unit_id);
            params.putString("code",code);
            params.putString("quiz_id",quiz_id);
            // The path equals the @Route value, so the page controller can resolve this fragment
            // from it.
            CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_test_survey_result", params);
        }
    }
}
