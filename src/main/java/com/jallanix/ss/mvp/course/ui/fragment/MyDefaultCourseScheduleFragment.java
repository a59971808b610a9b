/*
 * Shows the signed-in user's default courses in one list built from three chained requests, with
 * pull-to-refresh, paged loading and a per-row action sheet. initData, pull-to-refresh and a
 * successful delete each reset count and page and call getDefaultCourseUnitList. Each success
 * callback stores the result for the current phase, advances count and fires the next request. The
 * third callback merges the three lists in request order into beanList for the adapter. Load-more
 * uses phase 3 to append further pages, and the failure callback branches on the same phase.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.MyDefaultCourseBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.MyDefaultCoureseAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/app/fragment/course_default_course_schedule_fragment")
public class MyDefaultCourseScheduleFragment extends BaseFragment<CoursePresenter> implements
        CourseContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_notstarted)
    RecyclerView recyclerView;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;

    /**
     * Filled from the "/login/service/account" route by ARouter.inject in setupFragmentComponent;
     * initData reads the token from it, so injection must already have happened.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String token;//用户令牌
    private MyDefaultCoureseAdapter courseAdapter;
    /**
     * limit is the page size sent with every request; page is 1-based and shared by all phases, so
     * the three chained requests all ask for page 1 while load-more raises it.
     */
    private int limit = 20, page = 1;
    /**
     * Phase selector: 0, 1 and 2 are the chained requests and 3 means a load-more page;
     * getDefaultCourseUnitList and both result callbacks branch on it.
     */
    private int count = 0;
    /**
     * Row chosen for the file action; the "app/msg_key_add_units" event removes this row from the
     * adapter.
     */
    private int mClickPosition;
    /**
     * Backing list handed to the adapter; it is rebuilt from the three phase lists at phase 2 and
     * appended to at phase 3.
     */
    private List<MyDefaultCourseBean.ListBean> beanList = new ArrayList<>();
    private List<MyDefaultCourseBean.ListBean> liveList = new ArrayList<>();
    private List<MyDefaultCourseBean.ListBean> noBeginList = new ArrayList<>();
    private List<MyDefaultCourseBean.ListBean> reminisceList = new ArrayList<>();


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Dagger supplies mPresenter here, then ARouter.inject fills accountService through its
        // Autowired class.
        DaggerCourseComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_shedule, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // accountService must be non-null by now, or this call throws.
        token = accountService.getToken();
        initTopBar();
        emptyView();
        // Posts an event tagged "app/msg_new_create_success" with no data as soon as the page sets
        // up.
        EventMessage eventMessage = new EventMessage("app/msg_new_create_success", null);
        EventBusManager.getInstance().post(eventMessage);
        // Must run before initPullRefresh, which attaches the load-more listener to the
        // courseAdapter created here.
        initRecyclerData();
        initPullRefresh();
        // Starting from phase 0 and page 1 begins the three-request chain.
        count = 0;
        page = 1;
        getDefaultCourseUnitList();

    }

    private void emptyView() {
        // Fills the empty view with its image and text each time it is shown; it is shown at once
        // and stays until the third phase decides.
        empty_layout.setEmptyViewListener((view, type) -> {
            ImageView imageView = view.findViewById(R.id.imagEmptyImage);
            imageView.setImageResource(R.drawable.img_empty_wujilu);
            TextView textView = view.findViewById(R.id.tvEmptyText);
            textView.setText(getString(R.string.no_activity));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }




    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("我的默认课程");
    }

    @SuppressLint("WrongConstant")
    private void initRecyclerData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        courseAdapter = new MyDefaultCoureseAdapter(beanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        courseAdapter.bindToRecyclerView(recyclerView);
        courseAdapter.setEnableLoadMore(true);
        // rl_start and rl_over both open the dialog activity for the row's unit_id; ll_set opens
        // the action sheet and dims the window to half opacity until the sheet closes.
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.rl_start) {
                String unit_id = courseAdapter.getData().get(position).getUnit_id();
                CommonRouter.startDialogActivity(mContext, unit_id);
            } else if (id == R.id.ll_set) {
                showNoRemotePop(mContext, position);
                backgroundAlpha(0.5f);
            } else if (id == R.id.rl_over) {
                String unit_id = courseAdapter.getData().get(position).getUnit_id();
                CommonRouter.startDialogActivity(mContext, unit_id);

            }


        });

    }

    /**
     * Builds one request and hands it to the presenter; "ongoing" follows count: 0 gives "1", 1
     * gives "2", and 2 or 3 give "3", so load-more pages continue the third list. All other
     * parameters are fixed.
     */
    private void getDefaultCourseUnitList() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", "2");
        if (count == 0) {
            map.put("ongoing", "1");
        } else if (1 == count) {
            map.put("ongoing", "2");
        } else {
            map.put("ongoing", "3");
        }
        map.put("ctype", "2");
        map.put("identity", "1");
        map.put("teaching_type", "1,2,3");
        // The answer arrives in onGetDefaultMineCourseSuccess or onGetDefaultMineCourseFailed,
        // both of which read the same count.
        mPresenter.dynamicRemoteLive(limit, page, map);
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5")
                , Color.parseColor("#43a047")
                , Color.parseColor("#fdd835"));
        // Pull-to-refresh restarts the chain from phase 0, page 1.
        pullRefreshLayout.setOnRefreshListener(() -> {
            count = 0;
            page = 1;
            getDefaultCourseUnitList();
        });
        // Load-more switches to phase 3 and asks for the next page; after the first load, page
        // goes from 1 to 2 with "ongoing" "3".
        courseAdapter.setOnLoadMoreListener(() -> {//上拉加载更多
            count = 3;
            page = page + 1;
            getDefaultCourseUnitList();
        }, recyclerView);
    }

    @Override
    public void onGetDefaultMineCourseSuccess(MyDefaultCourseBean myCourseBean) {
        if (count == 0) {
            count = 1;
            liveList.clear();
            if (myCourseBean != null && myCourseBean.getList() != null) {
                liveList.addAll(myCourseBean.getList());
            }
            getDefaultCourseUnitList();
            pullRefreshLayout.setRefreshing(false);
        } else if (count == 1) {
            count = 2;
            noBeginList.clear();
            if (myCourseBean != null && myCourseBean.getList() != null) {
                noBeginList.addAll(myCourseBean.getList());
            }
            getDefaultCourseUnitList();
            pullRefreshLayout.setRefreshing(false);
        } else if (count == 2) {
            reminisceList.clear();
            if (myCourseBean != null && myCourseBean.getList() != null) {
                // When either earlier list holds rows, a bare bean with status "3" is placed ahead
                // of the third list's rows; when both are empty no such entry is added.
                if (liveList.size() > 0 || noBeginList.size() > 0) {
                    MyDefaultCourseBean.ListBean listBean = new MyDefaultCourseBean.ListBean();
                    listBean.setStatus("3");
                    reminisceList.add(listBean);
                }
                reminisceList.addAll(myCourseBean.getList());
            }
            // Example: 2 rows from phase 0, none from phase 1 and 3 from phase 2 give 6 entries:
            // the 2 rows, the status "3" bean, then the 3 rows.
            beanList.clear();
            beanList.addAll(liveList);
            beanList.addAll(noBeginList);
            beanList.addAll(reminisceList);
            Timber.i("beanList------" + beanList);
            // The empty view is decided only here, after all three phases have answered.
            if (beanList.size() > 0) {
                empty_layout.dismissEmptyView();
            } else {
                empty_layout.showOtherView(R.layout.layout_empty);
            }
            courseAdapter.setNewData(beanList);
            pullRefreshLayout.setRefreshing(false);
        } else if (count == 3) {
            // A page with rows keeps load-more on; an empty page turns it off and marks the end; a
            // null bean or list marks the end and resets page to 1.
            if (myCourseBean != null && myCourseBean.getList() != null) {
                beanList.addAll(myCourseBean.getList());
                courseAdapter.setNewData(beanList);
                if (myCourseBean.getList().size() > 0) {
                    courseAdapter.setEnableLoadMore(true);
                } else {
                    courseAdapter.setEnableLoadMore(false);
                    courseAdapter.loadMoreEnd(false);
                }
            } else {
                courseAdapter.loadMoreEnd(false);
                page = 1;
            }

        }
    }

    @Override
    public void onGetDefaultMineCourseFailed() {
        // On failure the refresh spinner stops; a failed load-more page is undone, otherwise the
        // empty view shows when there is nothing in the list.
        pullRefreshLayout.setRefreshing(false);
        // In load-more the page counter steps back, so the next attempt asks for the same page. A
        // failure in phase 0 or 1 sends no further request, which ends the chain there.
        if (count == 3) {
            page = page - 1;
            courseAdapter.loadMoreFail();
        } else if (beanList.isEmpty()) {
            empty_layout.showOtherView(R.layout.layout_empty);
        } else {
            empty_layout.dismissEmptyView();
        }
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Opens this fragment through the page controller by its route path, with an empty Bundle.
     */
    public static void start() {
        CommonFragmentPageController.startFragmentPage("/app/fragment/course_default_course_schedule_fragment", new Bundle());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Does nothing, so messages from the presenter are not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Bottom action sheet for the row at position. Every action looks that row up in beanList by
     * the position captured when the sheet opened.
     */
    private void showNoRemotePop(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_bottom_guidang_pop, null);
        TextView tv_seeting = view.findViewById(R.id.tv_seeting);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_cancle = view.findViewById(R.id.tv_cancel);
        TextView tv_guidang = view.findViewById(R.id.tv_guidang);

        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setTouchable(true);
        // Anchored to the bottom of qmuiParent, which must be bound.
        mPopWindow.showAtLocation(qmuiParent, Gravity.BOTTOM, 0, 0);
        tv_seeting.setOnClickListener(v -> {
            mPopWindow.dismiss();
            CouresArrangeSettingFragment.start(beanList.get(position).getCourse_id(),
                    beanList.get(position).getTitle(),
                    beanList.get(position).getUnit_id(),
                    0);

        });
        tv_delete.setOnClickListener(v -> {
            mPopWindow.dismiss();
            livedelete(beanList.get(position).getUnit_id());

        });
        tv_cancle.setOnClickListener(v -> mPopWindow.dismiss());

        tv_guidang.setOnClickListener(v -> {
            mPopWindow.dismiss();
            // Remembered so the "app/msg_key_add_units" event can later remove this row.
            mClickPosition = position;
            FileCourseFragment.start(beanList.get(position).getUnit_id());

        });

        // A touch released above the top of ll_pop, the area outside the sheet's content,
        // dismisses it; every touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Restores full window opacity however the sheet closes, undoing the 0.5 set when it
        // opened.
        mPopWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    /**
     * Sets the alpha of the host activity's window, from 0.0 to 1.0. getActivity() must be
     * non-null, so this works only while the fragment is attached.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Asks for confirmation first. Only the confirm action calls deleteUnitURL, whose result
     * returns in onGetDeleteUnitURLSuccess or onGetDeleteUnitURLFailed.
     */
    private void livedelete(String unit_id) {
        new QMUIDialog.MessageDialogBuilder(mContext)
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
                        mPresenter.deleteUnitURL(unit_id, token);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Acts only on "app/msg_key_add_units", removing the row stored in mClickPosition by the file
     * action; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//threadMode = ThreadMode.MAIN 为不管事件在哪个线程发送，当前方法始终响应在主线程中
    public void onEventMessage(EventMessage event) {
        String tag = event.getTag();
        Timber.i("message---%s", event.getData());
        switch (tag) {
            case "app/msg_key_add_units":
                if (mClickPosition >= 0)
                    courseAdapter.remove(mClickPosition);
                break;
            default:
                break;
        }

    }

    @Override
    public void onGetDeleteUnitURLSuccess(BaseResponse baseResponse) {
        pullRefreshLayout.setRefreshing(false);
        empty_layout.dismissEmptyView();
        count = 0;
        page = 1;
        getDefaultCourseUnitList();
    }

    @Override
    public void onGetDeleteUnitURLFailed(BaseResponse baseResponse) {
        pullRefreshLayout.setRefreshing(false);
        empty_layout.showOtherView(R.layout.layout_empty);
        if (baseResponse != null)
            Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        else
            Tip.showFailureTip(mContext, getString(R.string.course_detail_file_delete_failed));
    }
}
