/*
 * Shows one image full screen in a zoomable view that is reached by the route on the class. start
 * puts a URL into a Bundle under key_image_url and opens the page through
 * CommonFragmentPageController. When the fragment is set up, setupFragmentComponent injects the
 * presenter and routed fields and initView inflates the layout. initData then wires the top bar's
 * back button and loads the image named in the arguments. Back, from the button or the back
 * callback, pops the page.
 */
package com.jallanix.teacher.mvp.ui.fragment;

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
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

@Route(path = "/teacher/fragment/action_teacher_show_big_pic")
public class ShowBigImageFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener{
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.ll_big_pic)
    LinearLayout lineBigPic;
    @BindView(R2.id.iv_big_pic)
    ZoomImageView ivBigPic;
    /**
     * Builds the component with this fragment as its view so the MainPresenter can be injected,
     * then runs ARouter injection for this fragment.
     */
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
        return inflater.inflate(R.layout.teacher_fragment_show_big_image, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initGetData();
    }

    /**
     * Reads the URL that start stored under key_image_url; an empty or absent value leaves the
     * image view blank and starts no load.
     */
    private void initGetData() {
        Bundle bundle = getArguments();
        String url = bundle.getString("key_image_url");
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(mContext, url, ivBigPic);
        }
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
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

    /**
     * A null or empty URL returns early, so this entry point never opens the page without
     * something to load; the key must match the one initGetData reads.
     */
    public static void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_image_url", url);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_show_big_pic", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
