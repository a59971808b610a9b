/*
 * Lists a classroom's recent arrangements in a pull-to-refresh RecyclerView by merging two server
 * queries into one list. A refresh sets phase 0 and page 1 and requests status 1. When that
 * response arrives, setDataList stores it, moves to phase 1 and requests status 0, then joins both
 * results into beanList for the adapter. Load-more switches to phase 2 and appends further pages
 * of the status 0 query. Item buttons open a dialog activity or a bottom menu for settings and
 * deletion, and a successful delete runs the whole refresh again.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.RecentArrangUnitAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.fragment.CouresArrangeSettingFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * @功能描述: 近期安排的界面
 */

@Route(path = "/app/fragment/class_room/recent_arrange")
public class RecentArrangemFragment extends BaseFragment<CoursePresenter>
        implements CourseContract.View, FragmentUtils.OnBackClickListener {
    /**
     * Set by ARouter.inject in setupFragmentComponent. initData reads the token and uid from it,
     * so it must be set before initData runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.rv_notstarted)
    RecyclerView rv_notstarted;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    private LinearLayoutManager manager;
    private RecentArrangUnitAdapter mAdapter;
    private String token;
    private String uid;
    private String course_id;

    /**
     * The one list the adapter is built with and later handed in setNewData. The popup menu
     * indexes it by the clicked position.
     */
    private List<RecentArrBean.ListBean> beanList = new ArrayList<>();
    /**
     * Holds the status 1 results of the latest refresh; they are placed ahead of the status 0
     * items when the lists are merged.
     */
    private List<RecentArrBean.ListBean> liveList = new ArrayList<>();
    /**
     * Holds the first page of status 0 results from the latest refresh.
     */
    private List<RecentArrBean.ListBean> noBeginList = new ArrayList<>();
    /**
     * Page size sent with every request, for both status values.
     */
    private int limit = 50;
    /**
     * 1-based page number. initGetData resets it, and each load-more raises it by one.
     */
    private int page = 1;
    /**
     * Tracks which response is awaited. 0 means the status 1 list, 1 means the first status 0
     * page, and 2 means a load-more page that is appended.
     */
    private int phase = 0;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent//如找不到该类,请编译一下项目
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService through the Autowired injector for this class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_arrangment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The course_id argument is sent to the server as the "classroom" parameter.
        course_id = arguments.getString("course_id");
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        initTopBar();
        femptyView();
        initGetData();
        // mAdapter is created here and must exist before initPullRefreshAndLoadMore registers the
        // load-more listener on it.
        initRecyclerData();
        initPullRefreshAndLoadMore();
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("近期安排");
    }

    private void initPullRefreshAndLoadMore() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1E88E5"),
                Color.parseColor("#43A047"), Color.parseColor("#FDD835"));
        pullRefreshLayout.setOnRefreshListener(this::initGetData);
        // Load-more always asks for the status 0 query. For example, after a refresh at page 1 the
        // first load-more requests page 2 with limit 50; the status 1 list is only fetched once
        // per refresh.
        mAdapter.setOnLoadMoreListener(() -> {
            phase = 2;
            page++;
            initNetWork(0);
        }, rv_notstarted);
    }

    private void femptyView() {
        empty_layout.setEmptyViewListener((view, id) -> {
            ImageView imagEmptyImage = view.findViewById(R.id.imagEmptyImage);
            imagEmptyImage.setImageResource(R.drawable.img_empty_wujilu);
            TextView tvEmptyText = view.findViewById(R.id.tvEmptyText);
            tvEmptyText.setText(getString(R.string.no_activity));
        });
        // The empty layout stays visible until the first successful list response dismisses it.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @SuppressLint("WrongConstant")
    private void initRecyclerData() {
        manager = new LinearLayoutManager(mContext,
                OrientationHelper.VERTICAL, false);
        mAdapter = new RecentArrangUnitAdapter(R.layout.fragment_recent_adapter_item, beanList, uid);
        rv_notstarted.setLayoutManager(manager);
        mAdapter.bindToRecyclerView(rv_notstarted);
        mAdapter.setEnableLoadMore(true);
        // The position indexes the adapter's data, which is beanList after setNewData.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.rl_start) {
                String unit_id = mAdapter.getData().get(position).getUnit_id();
                CommonRouter.startDialogActivity(mContext, unit_id);
            } else if (viewId == R.id.ll_set) {
                showNoRemotePop(mContext, position);
                // The window is dimmed to half opacity while the menu is open; the popup's dismiss
                // listener restores full opacity.
                backgroundAlpha(0.5f);
            }
        });
    }

    /**
     * Starts the two-step reload at the first page. Pull-to-refresh, a successful delete and
     * re-showing the fragment all call it.
     */
    private void initGetData() {
        phase = 0;
        page = 1;
        initNetWork(1);
    }

    /**
     * 删除课次
     *
     * @param unit_id
     */
    private void livedelete(String unit_id) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        QMUIDialog qmuiDialog = builder
                .setTitle(getString(R.string.show_tip))
                .setMessage(getString(R.string.home_course_cannot_be_restored_after_deletion))
                .addAction(getString(R.string.home_mine_modify_cancle), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The presenter deletes with the session token, and its result comes back
                        // through onGetDeleteUnitURLSuccess or onGetDeleteUnitURLFailed.
                        mPresenter.deleteUnitURL(unit_id, token);
                        dialog.dismiss();
                    }
                }).create(R.style.QMUI_Dialog);
        qmuiDialog.show();
    }

    /**
     * The status argument selects which of the two lists the server returns, while limit and page
     * go to the presenter as separate arguments.
     */
    private void initNetWork(int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("status", status);
        map.put("classroom", course_id);
        mPresenter.getRecentClaromList(limit, page, map);
    }

    @Override
    public void onGetDeleteUnitURLSuccess(BaseResponse response) {
        pullRefreshLayout.setRefreshing(false);
        empty_layout.dismissEmptyView();
        // The whole list is reloaded from page 1 instead of removing the deleted item locally.
        initGetData();
    }

    @Override
    public void onGetDeleteUnitURLFailed(BaseResponse response) {
        pullRefreshLayout.setRefreshing(false);
        // The empty view is shown again only when no items are loaded.
        if (beanList.isEmpty()) {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
        if (response != null) {
            Tip.showFailureTip(mContext, response.getErrmsg());
        } else {
            Tip.showFailureTip(mContext, getString(R.string.course_detail_file_delete_failed));
        }
    }

    @Override
    public void onGetRecentClaromListSuccess(BaseResponse<RecentArrBean> response) {
        pullRefreshLayout.setRefreshing(false);
        empty_layout.dismissEmptyView();
        setDataList(response.getData());
    }

    /**
     * Both branches show a failure tip and, 1500 ms later, finish the activity through
     * onBackClick, unless the fragment has been detached from its activity by then.
     */
    @Override
    public void onGetRecentClaromListFailed(BaseResponse<RecentArrBean> response) {
        if (response != null) {
            Tip.showFailureTip(mContext, response.getErrmsg());
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    onBackClick();
                }
            }, 1500);
        } else {
            Tip.showFailureTip(mContext, getString(R.string.course_join_failed));
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    onBackClick();
                }
            }, 1500);
        }
    }

    /**
     * Works as a small state machine driven by phase. Each refresh needs two responses before the
     * adapter gets the merged list, and later responses are appended as extra pages.
     */
    private void setDataList(RecentArrBean body) {
        if (phase == 0) {
            phase = 1;
            liveList.clear();
            if (body != null && body.getList()!=null) {
                liveList.addAll(body.getList());
            }
            // The second request is chained from the first response, so status 0 data is never
            // requested before status 1 data has arrived.
            initNetWork(0);
            pullRefreshLayout.setRefreshing(false);
        } else if (phase == 1) {
            noBeginList.clear();
            if (body != null&& body.getList()!=null) {
                noBeginList.addAll(body.getList());
            }
            beanList.clear();
            // Status 1 items come first, followed by the status 0 items.
            beanList.addAll(liveList);
            beanList.addAll(noBeginList);
            Timber.i("beanList------" + beanList);
            if (beanList.size() > 0) {
                empty_layout.dismissEmptyView();
            } else {
                empty_layout.showOtherView(R.layout.layout_empty);
            }
            mAdapter.setNewData(beanList);
            pullRefreshLayout.setRefreshing(false);
        } else if (phase == 2) {
            if (body != null&& body.getList()!=null) {
                beanList.addAll(body.getList());
                mAdapter.setNewData(beanList);
                // A non-empty page keeps load-more on; an empty page turns it off and marks the
                // end of loading.
                if (body.getList().size() > 0) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd(false);
                }
            } else {
                mAdapter.loadMoreEnd(false);
                // When the body or its list is missing, the page resets to 1 but phase stays 2, so
                // the next load-more asks for page 2 again.
                page = 1;
            }
        }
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

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Builds a bottom menu for the item at position in beanList, offering settings, delete and
     * cancel.
     */
    private void showNoRemotePop(Context context, int position) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.setting_bottom_pop, null);//填充菜单布局
        TextView tv_seeting = inflate.findViewById(R.id.tv_seeting);
        TextView tv_delete = inflate.findViewById(R.id.tv_delete);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        PopupWindow mPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);//设置动画
        // Together with setFocusable, a background drawable lets a touch outside the popup dismiss
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true); //设置点击其他区域菜单消失
        mPopWindow.setTouchable(true); //响应PopucWidow内部控件点击事件
        mPopWindow.setTouchable(true); //响应PopucWidow内部控件点击事件
        mPopWindow.showAtLocation(qmuiParent, Gravity.BOTTOM, 0, 0);//设置菜单显示在底部
        tv_seeting.setOnClickListener(v -> {
            mPopWindow.dismiss();
            CouresArrangeSettingFragment.start(beanList.get(position).getCourse_id(),
                    beanList.get(position).getTitle(), beanList.get(position).getUnit_id(), 1);
        });
        tv_delete.setOnClickListener(v -> {
            mPopWindow.dismiss();
            livedelete(beanList.get(position).getUnit_id());
        });
        tv_cancel.setOnClickListener(v -> mPopWindow.dismiss());
        // Handles touches on the popup's root view. When the finger lifts above the top of ll_pop,
        // the menu closes; for example, with ll_pop's top at 200 and a lift at y 120, it
        // dismisses. Every touch on the root is consumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int popTop = inflate.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < popTop) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });
        mPopWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Back finishes the whole hosting activity rather than popping this fragment, and returns true
     * to report the back press handled.
     */
    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list reloads from the first page every time the fragment becomes visible again.
        if (!hidden) {
            initGetData();
        }
    }
}
