/*
 * Shows the details of one evaluation: a cover image and title from its course, or from its unit
 * when there is no course, the current user's nickname and avatar, a read-only star rating, the
 * creation time and the comment text. Callers open the page through start, which puts the
 * evaluation in the argument bundle under the key "EvaluationBean", and initData reads it back
 * from that key. setupFragmentComponent has to run before initData, because it injects the
 * presenter and the accountService that initview reads.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.content.Context;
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

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.widget.ratingbar.RatingBarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timber.log.Timber;

/**
 * start opens the page with this same route path, so the two strings must stay equal.
 */
@Route(path = "/app/fragment/user_center/action_evaluate_details")
public class EvaluateDetailsFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.image_evadetail)
    ImageView image_evadetail;
    @BindView(R.id.evadetail_distion)
    TextView evadetail_distion;
    @BindView(R.id.evadetail_icon)
    ImageView evadetail_icon;
    @BindView(R.id.evadetail_nickname)
    TextView evadetail_nickname;
    @BindView(R.id.evadetail_evadetails)
    RatingBarView evadetail_evadetails;
    @BindView(R.id.evadetail_time)
    TextView evadetail_time;
    @BindView(R.id.evadetail_title)
    TextView evadetail_title;
    /**
     * Filled by ARouter.getInstance().inject in setupFragmentComponent, using the same route name
     * as the companion injector.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Set once in initData from the arguments; when it is null, every view is left empty.
     */
    private EvaluationBean.ListBean evaluation;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The Dagger component supplies the presenter, and the ARouter call that follows fills
        // accountService, which initview uses without a null check.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_evaluate_details, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // getArguments is used directly, so the page must be opened with a bundle, as start does;
        // if the key is missing, evaluation is null and initview returns early.
        evaluation = (EvaluationBean.ListBean) getArguments().getSerializable("EvaluationBean");
        Timber.i("EvaluationBean" + evaluation);
        initview();
    }

    private void initview(){
        if (evaluation == null){
            return;
        }else {
            // When an evaluation has both a course and a unit, the course is used. Both branches
            // load the cover with a 3 dp corner radius, converted to pixels, and fit-center
            // scaling.
            if (evaluation.getCourses() != null){
                String url = evaluation.getCourses().getCover();
                Context context = image_evadetail.getContext();
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, CommonImageConfigImpl.builder().imageView(image_evadetail).url(url).imageRadius(QMUIDisplayHelper.dp2px(context, 3)).isFitCenter(true).build());
                evadetail_distion.setText(evaluation.getCourses().getTitle());

            }else {
                String url = evaluation.getUnits().getCover();
                Context context = image_evadetail.getContext();
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, CommonImageConfigImpl.builder().imageView(image_evadetail).url(url).imageRadius(QMUIDisplayHelper.dp2px(context, 3)).isFitCenter(true).build());
                evadetail_distion.setText(evaluation.getUnits().getTitle());
            }
            // The nickname and avatar come from the logged-in account, not from the evaluation.
            evadetail_nickname.setText(accountService.getUserInfo().getNickname());
            String headUrl = accountService.getAvatarUrl();
            ImageLoaderUtils.loadCircleImage(evadetail_icon.getContext(), headUrl, evadetail_icon);
            // Turning off clicks keeps the rating display-only; the star count comes straight from
            // the evaluation.
            evadetail_evadetails.setClickable(false);
            evadetail_evadetails.setStar(evaluation.getStars(), false);
            evadetail_time.setText(evaluation.getCreated_at());
            evadetail_title.setText(evaluation.getComment());
        }
    }


    private void initTopBar() {
        // Sets the background from R.color.color_00000000, adds a back button that goes through
        // onBackClick, centers the title and sets the bottom divider alpha to 0.
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.home_mine_item_evaluation_details));
        topBarLayout.setTitleGravity(Gravity.CENTER);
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
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }
    @Override
    public boolean onBackClick() {
        // Returns true so the back press counts as handled after it is passed to
        // CommonFragmentPageController.back.
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * A null evaluation does nothing, so the page is never opened without its data; the bundle key
     * must match the one read in initData.
     */
    public static void start(EvaluationBean.ListBean evaluation){
        if (evaluation == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("EvaluationBean", evaluation);
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_evaluate_details", bundle);

    }
}
