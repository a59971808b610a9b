/*
 * Shows the detail page for a course the user has not joined yet, and lets the user join it.
 * setupFragmentComponent injects the presenter and account service. initData reads the token, uid
 * and "course_id" argument, builds the top bar and tabs, starts the detail query and wires the
 * join button. The query result fills the header and only then builds the view pager, because the
 * first tab needs the loaded bean. The join button branches on the attended flag and the course's
 * premium/publicX values. Presenter callbacks and EventBus messages flip attended and the button
 * label.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailInfoBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * start() opens the page by this same path string, so the two must stay identical.
 */
@Route(path = "/app/fragment/course/course_detail_not_subscribed")
public class CourseDetailNotSubscribedFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Filled by ARouter.getInstance().inject(this) in setupFragmentComponent. initData
     * dereferences it, so that injection must have run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBar topBarLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mViewPage;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_attend_num)
    TextView tvCourseAttendNum;
    @BindView(R.id.tv_price)
    TextView tvCoursePrice;
    @BindView(R.id.iv_course_type)
    ImageView ivCourseType;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    /**
     * Read from the "course_id" argument. When it is empty, initData skips all setup, so no query
     * runs and the join button gets no listener.
     */
    private String courseId;
    private String token;
    private String uid;

    /**
     * Rebuilt on every join request and holds only the uid; the token travels as a separate
     * argument.
     */
    private Map<String, String> params;
    /**
     * Null until the detail query succeeds. While it is null, taps on the join button are ignored.
     */
    private CourseDetailInfoBean mCourseInfoBean;

    /**
     * Set true by join success, error code 12605 or the join event. Set false by the exit event or
     * any other join failure. Decides whether a tap opens the subscribed page or attempts a join.
     */
    private boolean attended = false;

    /**
     * Dagger builds CourseComponent with this fragment as the view and injects mPresenter; ARouter
     * then fills accountService.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_course_detail_no_subscribed, viewGroup, false);
    }

    /**
     * The token and uid are taken before any request, because both the detail query and the join
     * call use them. getArguments() must hold a bundle, as start() provides.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {

        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();

        Bundle mBundle = getArguments();
        courseId = mBundle.getString("course_id");

        // The tabs are created here, but the pager is only attached later in
        // onQueryCourseDetailInfoSuccess.
        if (!TextUtils.isEmpty(courseId)) {
            initTopBarLayout();
            initTabSegment();
            initCourseDetailInfo();
            initJoinTextView();
        }

    }

    /**
     * Returning true reports the back press as handled after CommonFragmentPageController pops the
     * page. The top bar's back button reuses this path.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * 接收加入课程或退出课程的消息，更新显示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // Runs on the main thread because it changes tvJoin. Tags other than these two leave the
        // state untouched.
        if (TextUtils.equals(messageEvent.getTag(), "app/msg_key_join_course_refresh")) {
            attended = true;
            tvJoin.setText(getString(R.string.course_detail_item_join_course));
        } else if (TextUtils.equals(messageEvent.getTag(), "common/msg_key_exit_course_refresh")) {
            attended = false;
            tvJoin.setText(getString(R.string.course_detail_item_immediately_attend));
        }
    }


    @Override
    public void showMessage(@NonNull String s) {
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext, false);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    /**
     * Adds a back arrow whose click follows the same route as the system back press.
     */
    private void initTopBarLayout() {
        topBarLayout.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }
                });
    }

    /**
     * The three tabs are added in the order detail, units, evaluation. This order must match the
     * fragment list in initViewPager, since positions are paired by index. notifyDataChanged
     * renders the added tabs.
     */
    private void initTabSegment() {
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // 添加下划线
        mTabSegment.setHasIndicator(true);
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.course_no_attend_detail)));
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.course_no_attend_unit)));
        mTabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.course_no_attend_evaluate)));

        mTabSegment.setDefaultNormalColor(ContextCompat.getColor(mContext, R.color.home_tab_text_normal));
        mTabSegment.setDefaultSelectedColor(ContextCompat.getColor(mContext, R.color.home_tab_text_selected));

        mTabSegment.notifyDataChanged();
    }

    /**
     * Called only from onQueryCourseDetailInfoSuccess, because the detail tab is created from
     * mCourseInfoBean. Each call builds fresh child fragments and a new adapter.
     */
    private void initViewPager() {

        CourseDetailNotSubscribedDetailFragment detailFragment = CourseDetailNotSubscribedDetailFragment.getInstance(mCourseInfoBean);
        CourseDetailNotSubscribedUnitListFragment unitListFragment = CourseDetailNotSubscribedUnitListFragment.getInstance(courseId);
        CourseEvaFragment evaluateFragment = CourseEvaFragment.getInstance(courseId,false);

        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(unitListFragment);
        fragments.add(evaluateFragment);

        // getItem hands back the prebuilt instances from the list rather than creating new ones,
        // and getCount is fixed at three.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPage.setAdapter(pagerAdapter);

        // The false argument keeps the tabs added in initTabSegment instead of taking titles from
        // the adapter.
        mTabSegment.setupWithViewPager(mViewPage, false);

        // Selects the detail tab without a scroll animation.
        mViewPage.setCurrentItem(0, false);
    }

    /**
     * Tapping does nothing until the detail query has stored mCourseInfoBean. After that, attended
     * chooses between opening the subscribed page and attempting a join.
     */
    private void initJoinTextView() {
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCourseInfoBean != null) {
                    if (attended) {
                        CourseDetailSubscribedFragment.start(courseId);
                    } else {
                        joinCourseAction();
                    }
                }
            }
        });
    }

    /**
     * Chooses the join path from two string flags. For example, premium "0" with publicX "1" shows
     * a confirm dialog. Premium "0" with any other publicX opens InvitationActivity with codeType
     * "1". Any premium value other than "0" shows the purchase-not-supported tip.
     */
    private void joinCourseAction() {
        // 免费、公共课程
        if (TextUtils.equals(mCourseInfoBean.getPremium(), "0")
                && TextUtils.equals(mCourseInfoBean.getPublicX(), "1")) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(getString(R.string.show_tip))
                    .setMessage(getString(R.string.course_detail_item_whether_join_course))
                    .addAction(getString(R.string.home_mine_modify_cancle), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Only sends the request; attended and the label change later, in the
                            // presenter callbacks.
                            joinFreeAndPublicCourse();
                            dialog.dismiss();
                        }
                    })
                    .create(R.style.QMUI_Dialog).show();
        }
        // 免费、非公共课程  跳转到授权码界面进行加入
        else if (TextUtils.equals(mCourseInfoBean.getPremium(), "0")) {
            Intent intent = new Intent(mContext, InvitationActivity.class);
            intent.putExtra("codeType", "1");
            startActivity(intent);
        }

        // 收费、公共课程  暂不支持购买
        else if (TextUtils.equals(mCourseInfoBean.getPublicX(), "1")) {
            Tip.showFailureTip(mContext, getString(R.string.Does_not_support_purchase_function));
        }

        // 收费、非公共课程  暂不支持购买
        else {
            Tip.showFailureTip(mContext, getString(R.string.Does_not_support_purchase_function));
        }
    }

    /**
     * Confirms first, then runs the same branches as joinCourseAction. For a paid public course,
     * pressing confirm only closes the dialog.
     */
    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.course_detail_item_whether_join_course))
                .addAction(getString(R.string.home_mine_modify_cancle), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // 免费、公共课程
                        if (TextUtils.equals(mCourseInfoBean.getPremium(), "0")
                                && TextUtils.equals(mCourseInfoBean.getPublicX(), "1")) {
                            joinFreeAndPublicCourse();
                        }
                        // 免费、非公共课程  跳转到授权码界面进行加入
                        else if (TextUtils.equals(mCourseInfoBean.getPremium(), "0")) {
                            Intent intent = new Intent(mContext, InvitationActivity.class);
                            intent.putExtra("codeType", "1");
                            startActivity(intent);
                        }

                        // 收费、公共课程  暂无操作
                        else if (TextUtils.equals(mCourseInfoBean.getPublicX(), "1")) {
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    /**
     * 仅对加入公共、免费课程产生
     */
    private void joinFreeAndPublicCourse() {
        // Only the uid goes in the body map; courseId and token are passed alongside it.
        params = new HashMap<>();
        params.put("uid", uid);
        mPresenter.joinFreeAndPublicCourse(courseId, token, params);
    }

    /**
     * Marks the course as joined, switches the label and opens the subscribed page for the same
     * courseId.
     */
    @Override
    public void joinFreeAndPublicCourseSuccess() {
        Timber.i("加入课程：成功");
        attended = true;
        tvJoin.setText(getString(R.string.course_detail_item_join_course));
        CourseDetailSubscribedFragment.start(courseId);
    }


    /**
     * Error code 12605 is treated as already joined and takes the same steps as success. Any other
     * code only resets attended, without a message. A null response shows a generic failure
     * message.
     */
    @Override
    public void joinFreeAndPublicCourseFailed(BaseResponse response) {
        Timber.i("加入课程失败");
        if (response != null) {
            // 12605 按已加入处理
            if (response.getErrcode() == 12605) {
                attended = true;
                tvJoin.setText(getString(R.string.course_detail_item_join_course));
                CourseDetailSubscribedFragment.start(courseId);
            } else {
                attended = false;
            }
        } else {
            showMessage("加入课程失败");
        }
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    private void initCourseDetailInfo() {
        // The result arrives in onQueryCourseDetailInfoSuccess or onQueryCourseDetailInfoFailed.
        mPresenter.queryCourseDetailInfo(courseId, token);
    }

    /**
     * Example: publicX "0", premium "1", price "99". This shows the paid icon, changes the join
     * label to the invite-code text and shows "¥99". publicX "1" with premium "0" shows the public
     * icon and hides the price.
     */
    @Override
    public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean bean) {

        mCourseInfoBean = bean;

        String cover = bean.getCover();
        String title = bean.getTitle();
        String price = bean.getPrice();
        String attendNum = bean.getStudent_num();
        String is_public = bean.getPublicX();
        String is_premium = bean.getPremium();

        // Each flag is true only for the exact string "1"; null or any other value counts as
        // false.
        boolean strPublic = TextUtils.equals(is_public, "1");
        boolean strPremium = TextUtils.equals(is_premium, "1");

        ImageLoaderUtils.loadCircleImage(ivCover.getContext(), cover, ivCover);
        tvCoursePrice.setText("¥" + price);
        tvCourseTitle.setText(title);
        tvCourseAttendNum.setText(attendNum + getString(R.string.course_subscribed_num));

        // 公共课类型图标
        if (strPublic) {
            ivCourseType.setImageResource(R.drawable.ic_course_detail_type_public);
        } else {
            ivCourseType.setImageResource(R.drawable.ic_course_detail_type_pay);
            // Only non-public courses change the label here. A later join or exit event replaces
            // it.
            tvJoin.setText(getString(R.string.course_detail_item_join_by_invite_code));
        }

        // 课程价格
        if (strPremium) {
            tvCoursePrice.setVisibility(View.VISIBLE);
        } else {
            tvCoursePrice.setVisibility(View.GONE);
        }

        // Runs last, once mCourseInfoBean is set, because the detail tab is built from it.
        initViewPager();
    }

    @Override
    public void onQueryCourseDetailInfoFailed(BaseResponse<CourseDetailInfoBean> response) {
        // The pager is never built on this path, and the join button stays inert because
        // mCourseInfoBean is still null.
        ToastUtils.showShort(response.getErrmsg());
    }

    /**
     * Puts the id under "course_id", the key initData reads, and opens this page by its route
     * path.
     */
    public static void start(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_not_subscribed", bundle);
    }
}
