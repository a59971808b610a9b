/*
 * Lists the files of one course and hands the chosen file back through the event bus. start packs
 * course_id and course_title into the arguments. initData reads them along with the account token,
 * requests the files through the presenter, and sets up the empty view, pull-to-refresh and
 * adapter. onCourseDetailFileSuccess refills beanList, the list shared with the adapter, or shows
 * the empty view. A tap on an item's show button posts that file on the event bus and closes the
 * page. Injection in setupFragmentComponent must run first, since initData reads accountService
 * and calls the presenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailMemberAdapter;
import com.jallanix.ss.mvp.course.ui.adapter.LivingRoomCourseWareAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Route(path = "/app/fragment/course/course_living_room_courseware")
public class LivingRoomCourseWareFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Set by ARouter inject; its token is read once in initData and reused for every request.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_course_ware)
    RecyclerView rv_course_ware;
    /**
     * Starts out showing the empty layout, and is dismissed once a non-empty list arrives.
     */
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    private String title;
    private String token;
    private CourseDetailMemberAdapter adapter;
    /**
     * Sent with each request and handed back to onCourseDetailFileSuccess.
     */
    private boolean isPreviewModeHover = true;
    private String course_id;
    /**
     * page and related keep their starting value of 1 in this class, so every request asks for the
     * same first page.
     */
    private int page = 1;
    private int related = 1;
    private LivingRoomCourseWareAdapter previewModeAdapter;//文件适配器
    private String sync_canvas = "1";
    /**
     * The one list instance given to the adapter; responses clear and refill it instead of
     * replacing it.
     */
    private List<CourseDetailFileBean.ListBean> beanList = new ArrayList<>();


    public static void start(String course_id, String course_title) {
        // With no course id, no page is opened.
        if (course_id == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("course_title", course_title);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_living_room_courseware", bundle);
    }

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
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_livingroom_courseware, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Expects the bundle built by start; if the page is opened without arguments, getArguments
        // returns null and this line throws.
        title = getArguments().getString("course_title");
        course_id = getArguments().getString("course_id");
        token = accountService.getToken();
        initTopBar();
        initGetData();
        femptyView();
        initPullRefresh();
        initadapter();

    }

    private void initadapter() {
        previewModeAdapter = new LivingRoomCourseWareAdapter(R.layout.livingeroom_courseware_list_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_course_ware.setLayoutManager(layoutManager);
        // The adapter holds beanList itself, so clearing and refilling it in the success callback
        // changes what is shown.
        previewModeAdapter.setNewData(beanList);
        rv_course_ware.setAdapter(previewModeAdapter);
        previewModeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the show button reacts; other child views in the item do nothing.
                if (view.getId() == R.id.show_courseware) {
                    // Posts the tapped file under the key "app/msg_data_courseware", then closes
                    // this page.
                    EventBusManager.getInstance().post(new EventMessage<>("app/msg_data_courseware", beanList.get(position)));
                    onBackClick();
                }
            }
        });
    }


    private void initGetData() {
        // The first load and each pull-to-refresh send this same request with the stored page,
        // token and course id.
        mPresenter.courseDetailFiles(page, token, course_id, related, isPreviewModeHover);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        mTopBar.setTitle(title);
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    private void initPullRefresh() {

        // Sets the three colors that the refresh indicator cycles through.
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));

        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initGetData();
            }
        });

    }

    private void femptyView() {
        // The listener fills in the image and the no_file string whenever the empty view is built.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyView, int viewType) {
                ImageView iv_src = emptyView.findViewById(R.id.imagEmptyImage);
                iv_src.setImageResource(R.drawable.img_empty_weishangchuan);
                TextView tv_txt = emptyView.findViewById(R.id.tvEmptyText);
                tv_txt.setText(getString(R.string.no_file));
            }
        });
        // Shown up front so the page is not blank before the first response.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onCourseDetailFileSuccess(CourseDetailFileBean fileBean, boolean isPreviewModeHover) {
        Timber.i("资源数量：" + fileBean.getTotal() + "----" + isPreviewModeHover);
        // The spinner stops on every success, whether or not any files came back.
        pullRefreshLayout.setRefreshing(false);
        // A null or empty list shows the empty view and leaves the earlier items in beanList
        // unchanged.
        if (fileBean.getList() == null || fileBean.getList().size() == 0) {
            empty_layout.showOtherView(R.layout.layout_empty);
        } else {
            // Example: a refresh that returns 3 files after 5 were shown leaves exactly those 3.
            if (beanList != null) beanList.clear();
            List<CourseDetailFileBean.ListBean> list = fileBean.getList();
            beanList.addAll(list);
            if (beanList != null) {
                // beanList is assigned only at its declaration, so this check passes and the empty
                // view is dismissed whenever files arrive.
                empty_layout.dismissEmptyView();
            }
            // Both values of the mode flag rebind the same adapter to the refreshed list.
            if (isPreviewModeHover) {
                previewModeAdapter.setNewData(beanList);
                rv_course_ware.setAdapter(previewModeAdapter);
            } else {
                previewModeAdapter.setNewData(beanList);
                rv_course_ware.setAdapter(previewModeAdapter);
            }
        }
    }

    @Override
    public void onCourseDetailFileFailed(BaseResponse bean) {
        // A failure stops the spinner and shows the server message; the list and the empty view
        // stay as they were.
        pullRefreshLayout.setRefreshing(false);
        Tip.showFailureTip(mContext, bean.getErrmsg());
    }

    @Override
    public boolean onBackClick() {
        // Returning true marks the back press as handled.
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
        // Messages from the presenter appear as a snackbar.
        ArmsUtils.snackbarText(message);
    }
}
