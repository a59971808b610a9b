/*
 * Displays one image full screen in a zoomable view, opened by its route path. start() puts the
 * URL into a bundle under "image_url" and opens the route through CommonFragmentPageController.
 * initData then reads the URL back and loads it into the ZoomImageView. The top bar's back button
 * and the back key both go through onBackClick, which returns to the previous page through the
 * same controller. setupFragmentComponent injects the presenter through Dagger and lets ARouter
 * fill any routed fields.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallanix.common.arch.imgaEngine.ZoomImageView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/student/fragment/action_student_show_big_pic")
public class ShowBigImageFragment extends BaseFragment<MainPresenter> implements
        MainContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.ll_big_pic)
    LinearLayout lineBigPic;
    @BindView(R2.id.iv_big_pic)
    ZoomImageView ivBigPic;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_show_big_image, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initGetData();
    }

    private void initGetData() {
        Bundle arguments = getArguments();
        // The key must match the one used in start(); a missing key gives null, which
        // TextUtils.isEmpty treats as empty, so nothing is loaded.
        String url = arguments.getString("image_url");
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(mContext,url,ivBigPic);
        }
    }

    private void initTopBar() {
        // The back button shares onBackClick with the system back key, so both leave the page the
        // same way.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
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

    public static void start(String urlStr){
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("image_url", urlStr);
        // This path must match the @Route value on the class, or the page cannot be found.
        CommonFragmentPageController.startFragmentPage("/student/fragment/action_student_show_big_pic", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true reports the back press as handled.
        return true;
    }
}
