/*
 * Shows a course discussion page in a web view. Router injection supplies the account service, and
 * its token plus the course id from the fragment arguments build the page address. initView
 * inflates the layout. initData then reads the token, adds a back button and title to the top bar,
 * links the progress bar to page loading, and loads the address if one was built.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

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
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

/**
 * Registered with the router under this path, so it can be looked up by path as well as built
 * through getInstance.
 */
@Route(path = "/app/fragment/course/course_course_detail_discuss")
public class CourseDetailDiscussFragment extends BaseFragment<CoursePresenter> {
    @BindView(R.id.webView)
    NDBaseWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rectProgressBar)
    QMUIProgressBar mRectProgressBar;
    /**
     * Login token read in initData and used only to build the discussion address.
     */
    private String token;

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    public CourseDetailDiscussFragment() {
    }

    /**
     * Stores the course id in the arguments under "course_id", the key initData reads back.
     */
    public static CourseDetailDiscussFragment getInstance( String courseId) {
        CourseDetailDiscussFragment discussFragment = new CourseDetailDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id",courseId);
        discussFragment.setArguments(bundle);
        return discussFragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Only the router fills fields here, and that is what sets accountService before initData
        // uses it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_discuss, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token = accountService.getToken();
        // getArguments is null, and this line throws, when the fragment was created without
        // getInstance or setArguments.
        String courseId = getArguments().getString("course_id");
        initTopBar();
        initWebViewListener();
        // A null result means no address could be built, and the web view is then left empty.
        String discussUrl = NDUtils.getDiscussUrl(token, courseId);
        // the URL carries the login token, so only its presence is logged
        Timber.i("discussUrl ready: %s", discussUrl != null);
        if (discussUrl != null) {
            webView.loadUrl(discussUrl);
        }
    }
    private void initTopBar() {
        // The back button finishes the whole hosting activity, not just this fragment.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTopBar.setTitle("讨论");
    }
    /**
     * 设置监听
     */
    private void initWebViewListener() {
        // Each callback checks the bar for null, so a callback that arrives after the bindings are
        // cleared does nothing.
        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setProgress(i);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                if (mRectProgressBar != null) {
                    // The bar is shown when a page starts and hidden when it finishes, so it is
                    // visible only while a page is loading.
                    mRectProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mRectProgressBar != null) {
                    mRectProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
