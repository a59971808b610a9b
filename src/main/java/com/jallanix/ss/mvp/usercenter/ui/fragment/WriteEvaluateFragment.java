/*
 * Lets the user rate a course or live session with stars and a text comment, then submit the
 * rating. The id and type come from the arguments written by start. onSubmitClick checks the input
 * and picks one of two presenter calls by type. The presenter answers through the matching success
 * or failure callback, and both lead to the shared onWriteSuccess or onWriteFailed. Success shows
 * a toast and leaves the page; failure shows the server's message or a default text and stays.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 写评价：type 1 评价课程（id 为 course_id），type 3 评价直播（id 为 unit_id）。
 */
@Route(path = "/app/fragment/user_center/action_write_evaluate")
public class WriteEvaluateFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * These are values of the "type" argument; any value other than TYPE_LIVE, including a missing
     * one, is submitted as a course evaluation.
     */
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_LIVE = 3;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.rb_write_evaluate)
    RatingBar rbWriteEvaluate;
    @BindView(R.id.et_write_evaluate)
    EditText etWriteEvaluate;
    @BindView(R.id.tv_write_evaluate_submit)
    TextView tvSubmit;

    /**
     * Null until ARouter.getInstance().inject(this) runs in setupFragmentComponent; onSubmitClick
     * reads the token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private String id;
    private int type;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter first, and then the router fills accountService; both must finish
        // before onSubmitClick uses them.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_evaluate, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null, and start supplies a bundle with both keys; id can
        // still be null if the bundle lacks the key.
        id = getArguments().getString("id");
        type = getArguments().getInt("type", TYPE_COURSE);
        initTopBar();
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.write_evaluate_title));
        topBarLayout.setTitleGravity(Gravity.CENTER);
    }

    @OnClick(R.id.tv_write_evaluate_submit)
    public void onSubmitClick() {
        // The cast drops any fraction: 3.5 stars are sent as 3, and a rating of 0.5 becomes 0 and
        // is rejected by the check below.
        int stars = (int) rbWriteEvaluate.getRating();
        // Because of trim, a comment made only of spaces counts as empty.
        String comment = etWriteEvaluate.getText().toString().trim();
        if (stars <= 0) {
            ToastUtils.showShort(getString(R.string.write_evaluate_choose_star));
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort(getString(R.string.write_evaluate_input_comment));
            return;
        }
        // Live ratings also pass type to the presenter; course ratings use a separate call without
        // it.
        if (type == TYPE_LIVE) {
            mPresenter.myWriteEvaluateOrLive(type, id, accountService.getToken(), stars, comment);
        } else {
            // The presenter's first String is sent as the course id in the path, the second as the token.
            mPresenter.myWriteEvaluateList(id, accountService.getToken(), stars, comment);
        }
    }

    @Override
    public void onMyWriteEvaluateSuccess() {
        onWriteSuccess();
    }

    @Override
    public void onMyWriteEvaluateFailed(BaseResponse body) {
        onWriteFailed(body);
    }

    @Override
    public void onMyWriteEvaluateOrLiveSuccess() {
        onWriteSuccess();
    }

    @Override
    public void onMyWriteEvaluateOrLiveFailed(BaseResponse body) {
        onWriteFailed(body);
    }

    private void onWriteSuccess() {
        ToastUtils.showShort(getString(R.string.write_evaluate_success));
        CommonFragmentPageController.back();
    }

    /**
     * A null body or an empty errmsg falls back to the generic failure text, so a toast always
     * appears.
     */
    private void onWriteFailed(BaseResponse body) {
        if (body != null && !TextUtils.isEmpty(body.getErrmsg())) {
            ToastUtils.showShort(body.getErrmsg());
        } else {
            ToastUtils.showShort(getString(R.string.write_evaluate_failed));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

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
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * 启动当前Fragment
     *
     * @param id   course_id（type 1）或 unit_id（type 3）
     * @param type 1 课程，3 直播
     */
    public static void start(String id, int type) {
        // These keys must match the ones read in initData, where a missing type defaults to
        // TYPE_COURSE.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_write_evaluate", bundle);
    }
}
