/*
 * Shows a course's rating summary and its list of evaluations, with pull-to-refresh and a popup
 * that changes the sort order. initData reads the course id and the top-bar flag from the
 * arguments, takes the token from the account service and asks the presenter for both the summary
 * and the list. The presenter answers through the CourseContract.View callbacks, which fill the
 * score, the five progress bars and the list adapter. The sort choice is held in orderby and desc,
 * which the popup changes and every list request reads. The page opens either through getInstance,
 * which sets both arguments, or through start, which routes by path with only the course id.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateBean;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateListBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseEvaluateListAdapter;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WriteEvaluateFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * 课程 评价
 */

@Route(path = "/app/fragment/course/course_evaluation")
public class CourseEvaFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    /**
     * Set by ARouter's inject in setupFragmentComponent, not by ButterKnife; it must be non-null
     * before initData calls getToken on it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.progressBarFive)
    ProgressBar pbFive;
    @BindView(R.id.progressBarFour)
    ProgressBar pbFour;
    @BindView(R.id.progressBarThree)
    ProgressBar pbThree;
    @BindView(R.id.progressBarTwo)
    ProgressBar pbTwo;
    @BindView(R.id.progressBarOne)
    ProgressBar pbOne;
    @BindView(R.id.tv_eva)
    TextView tv_eva;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.recycler_eva)
    RecyclerView recycler_eva;

    /**
     * Built on the first tap of tv_sort and reused for every later tap, so its listeners are
     * attached only once.
     */
    private QMUIListPopup mListPopup;
    private List<String> lists = new ArrayList<>();
    private CourseEvaluateListAdapter courseEvaluateListAdapter;
    private String courses_id;
    private String token;
    private boolean showTopbar;

    /**
     * Together with desc, only three pairs are ever set: updated/desc, stars/desc and stars/asc;
     * the dismiss listener matches on exactly these pairs to pick the label.
     */
    private String orderby = "updated"; // stars 评分, updated 更新时间
    private String desc = "desc"; // desc or asc 降序，升序


    /**
     * Builds the fragment with both arguments set, so the caller decides whether the top bar
     * shows; initData reads them back under the same keys.
     */
    public static CourseEvaFragment getInstance(String course_id,boolean showTopbar) {
        CourseEvaFragment introductionFragment = new CourseEvaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putBoolean("key_show_topbar",showTopbar);
        introductionFragment.setArguments(bundle);
        return introductionFragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs after Dagger has set mPresenter; this second step fills accountService, which
        // initData needs for the token.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_eva, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing course id becomes the empty string. A missing top-bar flag becomes true, so
        // pages opened through start, which never sets that flag, show the bar.
        courses_id = arguments.getString("course_id", "");
        showTopbar = arguments.getBoolean("key_show_topbar",true);
        token = accountService.getToken();
        Timber.i("courses_id__%s", courses_id);

        initTopBar();

        lists.add(mContext.getString(R.string.course_latest_evaluation));
        lists.add(mContext.getString(R.string.course_highest_rating));
        lists.add(mContext.getString(R.string.course_minimum_rating));

        // Only the summary request carries the token; list requests, here and on refresh or
        // re-sort, send the course id and the sort pair.
        mPresenter.courseEvaluate(courses_id, token);

        // The adapter is bound before the first list request, so courseEvaluateListSuccess always
        // has an adapter to fill.
        creatAdapter();

        initPullRefresh();

        fetchData();
    }

    private void initPullRefresh(){
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        // A pull re-runs fetchData with the current sort pair; both list callbacks turn the
        // spinner off again.
        pullRefreshLayout.setOnRefreshListener(this::fetchData);
    }

    private void fetchData() {
        mPresenter.courseEvaluateList(courses_id, orderby, desc);
    }

    private void creatAdapter() {
        courseEvaluateListAdapter = new CourseEvaluateListAdapter(R.layout.fragment_course_evaitem);
        recycler_eva.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        courseEvaluateListAdapter.bindToRecyclerView(recycler_eva);
    }

    private void initTopBar() {
        // When the bar is hidden, the early return also skips the back button and the
        // write-evaluation button, so neither is reachable from this page.
        if(!showTopbar){
            topBarLayout.setVisibility(View.GONE);
            return;
        }
        topBarLayout.setVisibility(View.VISIBLE);
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.course_evaluation_and_rating));
        topBarLayout.setTitleGravity(Gravity.CENTER);
        Button button = topBarLayout.addRightTextButton(mContext.getString(R.string.home_mine_evaluate_write_evaluate), R.id.right);
        button.setTextColor(ContextCompat.getColor(mContext, R.color.color_4BB9FF));
        button.setTextSize(14);
        button.setOnClickListener(v -> writeEvaluate());

        topBarLayout.setBottomDividerAlpha(0);

    }

    private void writeEvaluate() {
        WriteEvaluateFragment.start(courses_id, 1);
    }

    @OnClick({R.id.tv_sort})
    public void onClick(View v) {
        int id = v.getId();
        // Only tv_sort is bound to this handler, so this is the only branch; the popup is built
        // first because show needs mListPopup non-null.
        if (id == R.id.tv_sort) {
            initListPopupIfNeed();
            mListPopup.setAnimStyle(3);
            mListPopup.setPreferredDirection(1);
            mListPopup.show(tvSort);
        }

    }

    /**
     * The three labels are in the same order as the row indices handled below: 0 latest, 1 highest
     * rating, 2 lowest rating.
     */
    private void initListPopupIfNeed() {
        if (mListPopup == null) {

            String[] listItems = new String[]{
                    mContext.getString(R.string.course_latest_evaluation),
                    mContext.getString(R.string.course_highest_rating),
                    mContext.getString(R.string.course_minimum_rating)
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);

            //适配器
            ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.fragment_evaluate_sort_item, data);
            mListPopup = new QMUIListPopup(getContext(), 2, adapter);
            // The popup is sized 95 by 122 dp, converted to pixels for this screen. A tap on row i
            // only stores the sort pair, for example i == 2 gives stars/asc; an index outside 0 to
            // 2 leaves the pair unchanged. The reload is left to dismissal.
            mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 95), QMUIDisplayHelper.dp2px(getContext(), 122), (adapterView, view, i, l) -> {
                if (i == 0) {
                    orderby = "updated";
                    desc = "desc";
                } else if (i == 1) {
                    orderby = "stars";
                    desc = "desc";
                } else if (i == 2) {
                    orderby = "stars";
                    desc = "asc";
                }
                mListPopup.dismiss();
            });
            //关闭后
            mListPopup.setOnDismissListener(() -> {
                if ("updated".equals(orderby)) {
                    tvSort.setText(mContext.getString(R.string.course_latest_evaluation));
                    mPresenter.courseEvaluateList(courses_id, orderby, desc);
                } else if ("stars".equals(orderby) && "desc".equals(desc)) {
                    tvSort.setText(mContext.getString(R.string.course_highest_rating));
                    mPresenter.courseEvaluateList(courses_id, orderby, desc);
                } else if ("stars".equals(orderby) && "asc".equals(desc)) {
                    tvSort.setText(mContext.getString(R.string.course_minimum_rating));
                    mPresenter.courseEvaluateList(courses_id, orderby, desc);
                }
            });
        }
    }

    @Override
    public void courseEvaluateSuccess(CourseEvaluateBean courseEvaluateBean) {
        // Appending the empty string turns the grade into text for the TextView.
        number.setText(courseEvaluateBean.getGrades() + "");
        //进度条
        pbOne.setProgress((int) (courseEvaluateBean.getStars().getOne() * 100.0));
        pbTwo.setProgress((int) (courseEvaluateBean.getStars().getTwo() * 100.0));
        pbThree.setProgress((int) (courseEvaluateBean.getStars().getThree() * 100.0));
        pbFour.setProgress((int) (courseEvaluateBean.getStars().getFour() * 100.0));
        pbFive.setProgress((int) (courseEvaluateBean.getStars().getFive() * 100.0));
    }

    @Override
    public void courseEvaluateFailed() {

    }

    @Override
    public void courseEvaluateListSuccess(CourseEvaluateListBean courseEvaluateListBean) {
        // Stops the spinner that a pull started; the failure callback stops it too.
        pullRefreshLayout.setRefreshing(false);
        // The header shows the label followed by the total in brackets; a total of 12 gives the
        // label plus "(12)".
        tv_eva.setText(mContext.getString(R.string.course_no_attend_evaluate) + "(" + courseEvaluateListBean.getTotal() + ")");

        // setNewData replaces the whole list, so a refresh or re-sort shows only the latest
        // response and does not append.
        courseEvaluateListAdapter.setNewData(courseEvaluateListBean.getList());
    }

    @Override
    public void courseEvaluateListFailed() {
        pullRefreshLayout.setRefreshing(false);
    }


    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Opens the page by its route path with only the course id, so initData falls back to showing
     * the top bar; a null id returns without opening anything.
     */
    public static void start( String course_id) {
        if (null == course_id) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_evaluation",bundle);
    }
}
