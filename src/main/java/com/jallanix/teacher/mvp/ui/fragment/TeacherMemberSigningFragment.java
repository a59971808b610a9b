/*
 * Shows the page for one sign-in session in a web view and is opened through its router path by
 * start. Its arguments carry the unit id, sign id and status, and together with the injected token
 * they form the page URL. Messages from the page drive the session: "back" closes the page, a
 * start message records a new sign id and sends start-check-in over the websocket, and "end" sends
 * stop-check-in for the last recorded sign id.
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
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import timber.log.Timber;

@Route(path = "/teacher/fragment/action_teacher_member_signing")
public class TeacherMemberSigningFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {


    @BindView(R.id.webView)
    NDBaseWebView webView;
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    private String unitId;
    /**
     * Starts as the argument value and is replaced by each start message. As a result, "end" stops
     * the most recently started session, or the argument id if no start message has come yet.
     */
    private String signId;
    private String signStatus;
    private String token;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * The type argument is stored as the sign status. The bundle is handed to
     * CommonFragmentPageController under this class's own route path, and its keys match the ones
     * initData reads.
     */
    public static void start(String unitId,String signId,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id",unitId);
        bundle.putString("sign_id",signId);
        bundle.putString("sign_status",type);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_member_signing", bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("TeacherMemberSigningFragment onDestroy");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.teacher_fragment_member_signing, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
         // accountService must already have been injected by setupFragmentComponent. The argument
         // keys must match those written by start, or the lookups return null.
         token = accountService.getToken();
         unitId = getArguments().getString("unit_id");
         signId = getArguments().getString("sign_id");
         signStatus = getArguments().getString("sign_status");
         initWebViewListener();
         loadData();
    }

    private void loadData() {
        String signSubUrl = NDUtils.getSignSubUrl(unitId, token, signStatus, signId);
        // If NDUtils returns null, nothing is loaded.
        if (signSubUrl != null)
        webView.loadUrl(signSubUrl);
    }


    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }

            // Sign messages are ignored on this page.
            @Override
            public void onSign(String message) {


            }

            @Override
            public void onSigning(String message) {
                // Checks run in order. "back" and "end" must match exactly, while any message
                // containing "start_" takes the second part of its split. For example, "start_15"
                // and "start_15_x" both record and send "15".
                if (message.equals("back")){
                    onBackClick();
                }else if (message.contains("start_")){
                    signId = message.split("_")[1];
                    WSMessageSendUtil.sendStartCheckIn(signId);
                }else if (message.equals("end")){
                    WSMessageSendUtil.sendStopCheckIn(signId);
                }
            }
        });
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Asks the page controller to go back and returns true to report the back press as handled.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
