/*
 * Shows one quiz in a web view, with a back button in the top bar and a progress bar that follows
 * page loading. start packs the course, unit, quiz id, quiz code and quiz type into a Bundle and
 * opens this fragment by its route path through CommonFragmentPageController. initData reads the
 * same keys back, adds the token from the injected account service, and loads the URL that
 * NDUtils.getTestUrl builds. An event-bus message tagged "student/msg_data_quiz_stop" shows a
 * dialog for about 1.5 seconds, and when the dialog is dismissed the web view submits its result.
 * Back presses, from the top bar or through onBackClick, go through
 * CommonFragmentPageController.back.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.ActionStatusDialogBuilder;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试详情
 */

@Route(path = "/student/fragment/action_student_show_test_detail")
public class StudentTestDetailFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R2.id.webView)
    NDBaseWebView webView;
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;

    /**
     * Kept from initData and used only to build the quiz URL.
     */
    private String token;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Only ARouter injection runs here. It fills accountService before initData reads the
        // token.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_test_detail, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These keys must match the ones start writes, and a missing key reads as null.
        String quizId = getArguments().getString("quizId");
        String courseId = getArguments().getString("courseId");
        String unitId = getArguments().getString("unitId");
        String quizCode = getArguments().getString("quizCode");
        String quizType = getArguments().getString("quizType");
        token = accountService.getToken();

        initTopBarLayout();
        initWebViewListener();

        // getTestUrl receives the token, course, quiz type, quiz id, unit, a fixed "2" and the
        // quiz code. If it returns null, nothing is loaded.
        String testUrl = NDUtils.getTestUrl(token, courseId, quizType, quizId, unitId, "2", quizCode);
        if (testUrl != null) {
            webView.loadUrl(testUrl);
        }
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true reports the back press as handled once the page controller has gone back.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Tags other than the quiz-stop one fall through and are ignored.
        switch (eventMessage.getTag()){

            case "student/msg_data_quiz_stop":
                showDialogAutoDismiss(ActionStatusDialogBuilder.buildQuizEndDialog(),new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The dialog can close after unbind has cleared webView, so the null check
                        // keeps submitresult from being called on a cleared field.
                        if (webView!= null) {
                            webView.submitresult();
                        }
                    }
                });
                break;
        }
    }

    private void showDialogAutoDismiss(Dialog dialog, DialogInterface.OnDismissListener onDismissListener) {
        // If the listener is null, the dialog keeps whatever dismiss listener it already had.
        if (onDismissListener!= null){
            dialog.setOnDismissListener(onDismissListener);
        }
        dialog.show();
        // The delay emits on RxJava's default computation scheduler. After 1500 ms doFinally
        // dismisses the dialog, which fires the listener set above, and doFinally also runs if the
        // stream ends with an error.
        Observable.just(0).delay(1500, TimeUnit.MILLISECONDS).doFinally(() -> dialog.dismiss()).subscribe();
    }

    private void initTopBarLayout() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Every callback checks mRectProgressBar because load events can arrive after
                // unbind has cleared the field. WebView reports progress from 0 to 100, and that
                // value is passed straight through.
                if (mRectProgressBar!= null){
                    mRectProgressBar.setProgress(i);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (mRectProgressBar!= null){
                    // The bar is shown when a page starts and hidden when it finishes, so it is
                    // visible only while a page loads.
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mRectProgressBar!= null){
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 跳转考试详情
     */
    public static void start(String courseId, String unitId,String quizId,String quizCode,String quizType){
        Bundle bundle = new Bundle();
        bundle.putString("courseId",courseId);
        bundle.putString("unitId",unitId);
        bundle.putString("quizId",quizId);
        bundle.putString("quizCode",quizCode);
        bundle.putString("quizType",quizType);
        // This path is the same one given in this class's @Route annotation, and the Bundle keys
        // are the ones initData reads.
        CommonFragmentPageController.startFragmentPage("/student/fragment/action_student_show_test_detail",bundle);
    }
}
