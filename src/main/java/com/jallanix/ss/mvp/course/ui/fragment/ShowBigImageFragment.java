/*
 * A page that shows a single image from a URL. start rejects an empty URL, stores the URL under
 * KEY_IMAGE_URL and opens the route. initData then adds the back button and loads the image into
 * ivBigPic through ImageLoaderUtils. Loading and message calls from the presenter contract become
 * a loading tip and a snackbar.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 查看大图
 */
@Route(path = "/app/fragment/course/show_big_pic")
public class ShowBigImageFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.ll_big_pic)
    LinearLayout lineBigPic;
    @BindView(R.id.iv_big_pic)
    ImageView ivBigPic;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Builds the course component with this fragment as its view and injects the presenter, then
     * runs ARouter injection. Both happen before initData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_big_image, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initGetData();
    }

    /**
     * getArguments is assumed to be non-null; start always supplies a bundle. A null or empty URL
     * leaves the image view blank.
     */
    private void initGetData() {
        String url = getArguments().getString(KEY_IMAGE_URL);
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(mContext,url,ivBigPic);
        }
    }

    private void initTopBar() {
        // The back arrow takes the same path as the system back key.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * showLoading and hideLoading must be called in pairs, or the loading tip stays on screen.
     */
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

    /**
     * start and initGetData share this key, so changing it affects both.
     */
    private static final String KEY_IMAGE_URL = "key_image_url";

    /**
     * An empty or null URL returns without opening the page. initGetData still checks the URL, in
     * case the route is opened some other way.
     */
    public static void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_URL, url);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/show_big_pic", bundle);
    }

    /**
     * Always returns true, so a back press counts as handled once the page is popped.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

}
