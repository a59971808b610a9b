/*
 * Hosts the shake web page for one classroom and unit. start validates and packs the arguments;
 * initData copies them into fields, reads the login token, installs the web view listener, and
 * then picks and loads a URL by status. The listener mirrors page progress on a progress bar and,
 * when the page asks to close, may post a new timeline row before leaving. All per-page state
 * lives in string fields that are set once in initData.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.eventbus.EventMessage;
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
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

import java.util.UUID;


/**
 * 摇一摇网页：status "0"/"1" 新建（来自菜单，未上课/上课中），"2" 编辑，"3" 查看（进入摇一摇）。
 * 新建的网页关闭时带回抽奖 id，在时间轴上加一行摇一摇。
 */
@Route(path = "/teacher/fragment/action_teacher_shake_web_create")
public class TeacherCreateShakeWebFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Passed as the action type to the create URL only; the edit and view URLs do not use it.
     */
    private static final String type = "add";
    @BindView(R2.id.webView)
    NDBaseWebView webView;
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * These fields are copied from the arguments in initData and are not changed afterwards.
     */
    private String token;
    private String status;
    private String shakeId;
    private String unitId;
    private String classRoomId;
    private String uuid;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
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
        return inflater.inflate(R.layout.teacher_fragment_create_shake_web, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // accountService is set by router injection in setupFragmentComponent, which has to run
        // before this line.
        token = accountService.getToken();
        Bundle bundle = getArguments();
        status = bundle.getString("key_status");
        shakeId = bundle.getString("key_lottery_id");
        unitId = bundle.getString("unit_id");
        classRoomId = bundle.getString("key_classroom_id");
        uuid = bundle.getString("key_uuid");
        // The listener goes in before loadData so that the first page's start, progress and finish
        // callbacks reach the bar.
        initWebViewListener();
        loadData();
    }

    private void loadData() {
        String url;
        // Any status other than "2" or "3", null included, falls through to the create URL, and
        // that same status is passed along to it.
        if (TextUtils.equals(status, "2")) {
            url = NDUtils.amendShakeUrl(classRoomId, unitId, token, shakeId, "edit");
        } else if (TextUtils.equals(status, "3")) {
            url = NDUtils.intoShakeUrl(classRoomId, unitId, token, shakeId);
        } else {
            url = NDUtils.createShakeUrl(classRoomId, unitId, token, type, status);
        }
        // A null URL leaves the web view blank instead of loading anything.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each callback checks the bar for null because web view events can arrive when
                // the bound field is not set.
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCloseShakeWebView(String text) {
                // 新建后网页带回抽奖 id：时间轴加一行（未上课 "0"，上课中 "1"）
                if ((TextUtils.equals(status, "0") || TextUtils.equals(status, "1")) && !TextUtils.isEmpty(text)) {
                    // A fresh random UUID is generated on each close, so each created shake gets a
                    // distinct row id; the page's returned text and the status are handed to the
                    // builder unchanged.
                    TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_SHAKE, status, text, UUID.randomUUID().toString());
                    EventBusManager.getInstance().post(new EventMessage<>("teacher/msg_axis_add_timeline", listBean));
                }
                // The page closes in every case: for example, status "2" or an empty text skips
                // the timeline post but still goes back.
                onBackClick();
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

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

    public static void start(String status, String shakeId, String unitId, String classroomId, String uuid) {
        // A missing unit or classroom id aborts silently, so no page opens and the caller gets no
        // signal; status, shakeId and uuid may still be null.
        if (unitId == null || classroomId == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_status", status);
        bundle.putString("key_lottery_id", shakeId);
        bundle.putString("unit_id", unitId);
        bundle.putString("key_classroom_id", classroomId);
        bundle.putString("key_uuid", uuid);
        // This route string must match the @Route path on this class for the page to resolve.
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_shake_web_create", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
