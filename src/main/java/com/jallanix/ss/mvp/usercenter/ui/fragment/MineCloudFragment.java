/*
 * Shows a cloud-disk page inside the common fragment page container. It sets up a top bar with a
 * back button and a centered title, then shows an empty-state layout with a placeholder image and
 * a message, and there is no list. setupFragmentComponent supplies the presenter through Dagger
 * and accountService through ARouter, and initData reads the token from accountService, so
 * injection must come first. start opens the page through CommonFragmentPageController and
 * onBackClick leaves it.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineLiveAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This path must match the string in start, since the page controller opens the fragment by route.
 */
@Route(path = "/app/fragment/user_center/action_cloud_list")
public class MineCloudFragment    extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.rv_mine_cloud)
    RecyclerView rv_mine_cloud;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;


    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private String token;
    private MineLiveAdapter mineLiveAdapter;
    private int limit = 20;
    private int page = 1;

    List<DynamicRemoteLiveBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger first injects the presenter with this fragment as the view; ARouter's inject then
        // fills accountService by its @Autowired name.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_cloud, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This dereferences accountService, so it relies on setupFragmentComponent having run
        // first.
        token=accountService.getToken();
        femptyView();

        initTopBar();
    }



    private void femptyView() {
        // The listener finds the image and text children by id in the view group it is handed and
        // sets the placeholder image and the not-developed message; the code argument is not used.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyView, int code) {
                ImageView imgEmptyImage = emptyView.findViewById(R.id.imagEmptyImage);
                imgEmptyImage.setImageResource(R.drawable.img_empty_wujilu);
                TextView tvEmptyText = emptyView.findViewById(R.id.tvEmptyText);
                tvEmptyText.setText(getString(R.string.cloud_disk_has_not_been_developed_yet));
            }
        });
        // The listener is registered before this call, so it is already in place when layout_empty
        // is shown.
        empty_layout.showOtherView(R.layout.layout_empty);


    }

    private void initTopBar() {
        // Takes the background from the color_00000000 resource, and the divider alpha of 0 below
        // hides the bottom line.
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The top bar's back button goes through onBackClick, the same method the
        // OnBackClickListener interface exposes.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.home_mine_item_cloud));
        topBarLayout.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        topBarLayout.setBottomDividerAlpha(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which closes it with Tip.hideTip.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public boolean onBackClick() {
        // Asks the page controller to go back, then returns true to report the back press as
        // handled.
        CommonFragmentPageController.back();
        return true;
    }
    /**
     * 启动当前Fragment
     */
    public static void start() {
        // Passes an empty Bundle, so the fragment opens with no arguments.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_cloud_list", new Bundle());
    }
}
