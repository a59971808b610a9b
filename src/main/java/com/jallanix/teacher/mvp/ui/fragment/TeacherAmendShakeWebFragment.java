/*
 * Loads an edit page into a web view for one classroom, unit and lottery id. Arguments arrive in
 * one of two ways: start opens the page by route, while getInstance returns a fragment carrying
 * the same Bundle keys. initData reads these arguments and the account token, attaches the web
 * view listener, then builds and loads the URL. The listener drives a progress bar during loading
 * and pops the page when the web content asks to close.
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
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

@Route(path = "/teacher/fragment/action_teacher_shake_web_amend")
public class TeacherAmendShakeWebFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Passed as the last argument to the URL builder on every load from this fragment.
     */
    private static final String type = "edit";
    @BindView(R2.id.webView)
    NDBaseWebView webView;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    private String token;
    private String unitId;
    private String classRoomId;
    private String lotteryId;

    /**
     * Builds the fragment without routing, for callers that place it themselves. giftId is stored
     * under the lottery key that initData reads, and unlike start this method accepts null ids.
     */
    public static TeacherAmendShakeWebFragment getInstance(String unitId, String classRoomId, String giftId){
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_classroom_id", classRoomId);
        bundle.putString("key_lottery_id", giftId);
        TeacherAmendShakeWebFragment teacherCommentFragment = new TeacherAmendShakeWebFragment();
        teacherCommentFragment.setArguments(bundle);
        return teacherCommentFragment;
    }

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
        // accountService comes from the ARouter injection in setupFragmentComponent, and the token
        // must be read before loadData builds the URL.
        token = accountService.getToken();
        Bundle bundle = getArguments();
        this.unitId = bundle.getString("unit_id");
        this.classRoomId = bundle.getString("key_classroom_id");
        this.lotteryId = bundle.getString("key_lottery_id");

        // The listener is attached before loadUrl so that the first page's start and progress
        // events reach the progress bar.
        initWebViewListener();
        loadData();

    }

    private void loadData() {
        String url = NDUtils.amendShakeUrl(classRoomId, unitId, token, lotteryId, type);
        // The ids used to build the URL are written to the log; the token is not.
        Timber.i("amend shake page: classRoomId=%s unitId=%s lotteryId=%s", classRoomId, unitId, lotteryId);
        // A null from the URL builder leaves the web view empty and loads nothing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void initWebViewListener() {
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each callback checks the bar for null because unbind clears the bound field
                // while the web view may still report events.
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
            public void onCloseShakeWebView(String url) {
                // A close request from the web content is handled like a back press and pops this
                // page.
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

    public static void start(String unitId, String classroomId, String lotteryId) {
        // Any null id makes start return without opening the page. The keys match those that
        // getInstance uses and initData reads.
        if (unitId == null || classroomId == null || lotteryId == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_classroom_id", classroomId);
        bundle.putString("key_lottery_id", lotteryId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_shake_web_amend", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returns true so the back press counts as handled after the page is popped.
        return true;
    }
}
