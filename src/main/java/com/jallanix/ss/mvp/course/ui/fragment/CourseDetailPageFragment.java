/*
 * Shows one course page. start() puts a course id and a page URL into a bundle and opens this
 * fragment at its route through CommonFragmentPageController. During setup, Dagger supplies the
 * CoursePresenter and ARouter fills accountService. initData then reads the token and both
 * arguments, builds the top bar and asks the presenter for the page detail. The result arrives in
 * onGetPageDetailSuccess, which fills the title, the formatted release time and the HTML body. The
 * loading tip is shown and hidden around the request.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlinePageBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.TimeZone;

/**
 * @Description: 课程资源
 */
@Route(path = "/app/fragment/course/course_detail_page")
public class CourseDetailPageFragment extends BaseFragment<CoursePresenter> implements
        CourseContract.View,
        FragmentUtils.OnBackClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * ARouter fills this in setupFragmentComponent, not Dagger. initData reads the token from it,
     * so it must be set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_body)
    TextView tvBody;

    /**
     * courseId and pageUrl are read from the arguments in initData, and each defaults to an empty
     * string when its key is absent.
     */
    private String courseId;
    private String pageUrl;
    /**
     * The token is read once in initData, and loadData sends this stored value.
     */
    private String token;


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter first, then ARouter fills the @Autowired accountService. Both
        // must be done before initData uses them.
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        token = accountService.getToken();
        // These keys match the ones start() writes into the bundle.
        courseId = arguments.getString("course_id","");
        pageUrl = arguments.getString("key_page_url","");
        initTopBar();
        loadData();

    }

    /**
     * Other screens open this page here. CourseDetailUnitFragment, for example, calls it for a
     * Page item that has a non-empty page URL.
     */
    public static void start(String courseId,String pageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("key_page_url", pageUrl);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_page", bundle);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void initTopBar() {
        // The back arrow goes through onBackClick, so it shares one path with FragmentUtils back
        // handling: CommonFragmentPageController.back().
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    private void loadData() {
        // The request sends the course id, page URL and token. The answer comes back through
        // onGetPageDetailSuccess or onGetPageDetailFailed.
        mPresenter.getPageDetail(courseId,pageUrl,token);
    }

    @Override
    public void onGetPageDetailSuccess(CourseOnlinePageBean courseResourceDetailBean) {
        mTopBar.setTitle(courseResourceDetailBean.getTitle());
        tvTitle.setText(courseResourceDetailBean.getTitle());
        // created_at is formatted in the GMT+8 zone as year, month, day, hour and minute. The
        // course_release string is then appended, so the line reads as the date followed by that
        // suffix.
        String createdAt = TimeUtils.converTime(courseResourceDetailBean.getCreated_at(), "yyyy年MM月dd日 HH:mm", TimeZone.getTimeZone("GMT+8"));
        tvTime.setText( createdAt+ mContext.getString(R.string.course_release));
        Spanned spanned;
        String body = courseResourceDetailBean.getBody();
        // A null or empty body leaves tvBody as it was.
        if (!TextUtils.isEmpty(body)) {
            // From API 24 (N) the fromHtml form with a mode flag is used. Older versions only have
            // the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(body,Html.FROM_HTML_MODE_LEGACY);
            }else{
                spanned = Html.fromHtml(body);
            }
            tvBody.setText(spanned);
        }
    }

    @Override
    public void onGetPageDetailFailed() {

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
        // Returning true marks the back press as handled.
        return true;
    }
}
