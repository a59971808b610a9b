/*
 * Shows a course's sign-in page in a web view and reacts to messages that page sends back. Router
 * injection supplies the account service; initData then reads the course id, token and current
 * unit, builds the page URL and registers the web view listener. The URL is rebuilt and reloaded
 * on each resume and on two event-bus tags, so a change of unit or a reload request reaches the
 * page. Sign messages from the page open the signing screen, and signing messages send a
 * start-check-in over the websocket.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TeacherMemberFragment extends BaseFragment {


    @BindView(R.id.webView)
    NDBaseWebView webView;
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;

    /**
     * Filled by the router injector, not by the view binder. It must be set before initData reads
     * the token.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Read once in initData. Only unitInfoBean is refreshed later, by the unit-info event.
     */
    private String token;
    private String courseId;
    private UnitInfoBean unitInfoBean;

    /**
     * Stores the course id under the same key initData reads back. Because it travels in the
     * arguments bundle, the id is kept when the fragment is recreated.
     */
    public static TeacherMemberFragment getInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id",courseId);
        TeacherMemberFragment teacherMemberFragment = new TeacherMemberFragment();
        teacherMemberFragment.setArguments(bundle);
        return teacherMemberFragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Runs the router injector that sets accountService. initData calls
        // accountService.getToken, so this injection must have happened first.
        ARouter.getInstance().inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.teacher_fragment_member, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Requires arguments set through getInstance; without any arguments getArguments returns
        // null and this line throws.
        courseId = getArguments().getString("course_id");
        token = accountService.getToken();
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        // loadData reads token, courseId and unitInfoBean, so all three are assigned before it
        // runs.
        loadData();
        initWebViewListener();

    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("TeacherMemberFragment onResume");
        // Reloads on every resume, rebuilding the URL from the current unit-start and permission
        // state held by TeacherManager.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Tags other than these two are ignored. The unit-info tag re-reads the shared unit before
        // reloading; the reload tag keeps the cached unit.
        switch (eventMessage.getTag()) {
            case "teacher/unit_info":
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                loadData();
                break;
            case "teacher/msg_reload_sign":
                loadData();
                break;
        }
    }

    private void loadData() {
        // With no unit known yet, the URL gets an empty unit id rather than null.
        String unitId = unitInfoBean != null ? unitInfoBean.getUnit_id() : "";
        String isUnitStart = TeacherManager.getInstance().isUnitStart() ? "1" : "0";
        // Both flags are passed as "1" or "0". isAllPermission is "1" only when the permission
        // level equals ALLPERMISSIONS, so any other level gives "0".
        String isAllPermission= (TeacherManager.getInstance().getUnitPermissions() != TeacherManager.UnitPermissions.ALLPERMISSIONS) ? "0" : "1";
        String signUrl = NDUtils.getSignUrl(unitId, token, isUnitStart, isAllPermission, courseId);
        // If NDUtils returns null, nothing is loaded and the web view keeps whatever it showed
        // before.
        if (signUrl != null)
            webView.loadUrl(signUrl);
    }

    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // Unbinding may already have cleared the bar while page callbacks still arrive,
                // hence the null check here and in the two callbacks below.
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

            // message looks like sign_<status> or sign_<status>_<signId>
            @Override
            public void onSign(String message) {
                String signStatus;
                String signId;
                // Nothing happens until a unit is known, because the signing screen needs its unit
                // id.
                if (unitInfoBean == null) {
                    return;
                }
                // Example: "sign_2" splits into two parts, which opens the signing screen with
                // sign id "0" and status "2". "sign_2_15" gives status "2" and id "15". Any other
                // part count, such as a message with an extra underscore, is ignored.
                if (message.contains("sign_")) {
                    String[] split = message.split("_");
                    if (split.length == 2){
                        signStatus = split[1];
                        TeacherMemberSigningFragment.start(unitInfoBean.getUnit_id(),"0",signStatus);
                    }else if (split.length == 3){
                        signStatus = split[1];
                        signId = split[2];
                        TeacherMemberSigningFragment.start(unitInfoBean.getUnit_id(),signId,signStatus);
                    }

                }
            }

            @Override
            public void onSigning(String message) {
                // Takes whatever follows the last underscore as the sign id: "start_15" and
                // "a_b_15" both send "15". A message with no underscore is sent whole. A message
                // made only of underscores splits to an empty array and is skipped.
                String[] split = message.split("_");
                if (split != null && split.length > 0){
                    String signId = split[split.length - 1];
                    WSMessageSendUtil.sendStartCheckIn(signId);
                }
            }
        });
    }
}
