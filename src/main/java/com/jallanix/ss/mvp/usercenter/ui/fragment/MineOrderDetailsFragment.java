/*
 * Shows one order's details on a page opened through start(orderId), which puts the id under
 * "order_id" and opens this fragment's route. setupFragmentComponent first lets Dagger set the
 * presenter, then ARouter sets accountService. initData relies on both: it reads the token and id,
 * builds the top bar and styles the delete, cancel and pay buttons. The top bar button and back
 * presses both go through onBackClick to CommonFragmentPageController.back.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timber.log.Timber;

/**
 * start() opens the page with this same path string, so the two must change together.
 */
@Route(path = "/app/fragment/user_center/action_mine_order_detail")
public class MineOrderDetailsFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Set by ARouter inject in setupFragmentComponent, using the object registered at this path.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * This and the following view fields are assigned by the view binding and set back to null on
     * unbind, so they are valid only while the view exists.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ll_wait_pay)
    LinearLayout lineWaitPay;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.ll_pay_status)
    LinearLayout linePayStatus;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPauStatus;
    @BindView(R.id.tv_order_close)
    TextView tvOrderClose;
    @BindView(R.id.ll_course_detail)
    LinearLayout lineCourseDetail;
    @BindView(R.id.iv_order_logo)
    ImageView ivOrderLogo;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_delete_order)
    TextView tvOrderDelete;
    @BindView(R.id.tv_cancel_order)
    TextView tvOrderCancel;
    @BindView(R.id.tv_pay_order)
    TextView tvOrderPay;
    private String token;
    /**
     * Taken from the "order_id" argument in initGetParams; start() only opens the page when that
     * id is non-empty.
     */
    private String orderId;

    public MineOrderDetailsFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_order_datails, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initGetParams();
        // Delete and cancel get an outline only, with no fill and a width 1 border in #BCBCBC; pay
        // gets border width 0 and a #F9BA00 fill.
        setViewConfig(tvOrderDelete, 2, "#BCBCBC", 1, null);
        setViewConfig(tvOrderCancel, 2, "#BCBCBC", 1, null);
        setViewConfig(tvOrderPay, 2, "#F9BA00", 0, "#F9BA00");
        Timber.i(TAG, orderId);
    }

    private void initGetParams() {
        token = accountService.getToken();
        // getArguments() is null when the fragment was created without a bundle, and the call
        // would then throw here; start() always passes one.
        orderId = getArguments().getString("order_id");
    }

    private void initTopBar() {
        // The back button calls onBackClick, so it leaves the page the same way a back press does.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.course_detail_my_order_detail_title));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    /**
     * Builds one drawable from the given radius, border color and border width, adding a fill only
     * when solidColor is non-empty. It then sets that drawable as the view's background with only
     * the normal state defined. For the pay button (2, "#F9BA00", 0, "#F9BA00") this gives a
     * filled shape with a zero-width border.
     */
    private <V extends View> void setViewConfig(V view, int radius, @Nullable String borderColor,
                                                int borderWidth, String solidColor) {
        CommonBackground.DrawableBuilder normalBuilder = new CommonBackground.DrawableBuilder(mContext);
        if (!TextUtils.isEmpty(solidColor)) {
            normalBuilder.solid(solidColor);
        }
        normalBuilder.borderRadius(radius);
        normalBuilder.borderColor(borderColor);
        normalBuilder.borderWidth(borderWidth);
        Drawable normalDrawable = normalBuilder.build();
        Drawable backgroundDrawable = new CommonBackground.Builder().stateNormal(normalDrawable).build();
        view.setBackground(backgroundDrawable);
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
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
    public boolean onBackClick() {
        // Returning true tells the caller the back press was handled here.
        CommonFragmentPageController.back();
        return true;
    }

    public static void start(String orderId) {
        // A null or empty id opens nothing, so the details page never starts without an order id.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_order_detail", bundle);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
