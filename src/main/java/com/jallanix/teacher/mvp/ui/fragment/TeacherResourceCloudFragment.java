/*
 * Shows one course's cloud resources in a pull-to-refresh list and lets the main teacher preview,
 * project or hand out items while a unit is running. initData reads the course id and account
 * data, then loadData calls getCloudData. The presenter's reply fills list, and when the unit has
 * started a second presenter call fetches the items already handed out so they can be marked
 * before the adapter gets the list. A selection mode, switched from the button bar, gathers items
 * into addList, which DistributingInformation sends as one comma-joined id string. unit_id, token
 * and coursewareId are shared state that earlier calls set and later calls read.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResourceCloudAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherRescourseUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 资源云的页面
 */
public class TeacherResourceCloudFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {


    /**
     * Clicking it leaves selection mode: the gathered items are unselected and addList is emptied.
     */
    @BindView(R2.id.tv_all_down)
    TextView tvAllDown;
    /**
     * Clicking it hands out the gathered items through DistributingInformation.
     */
    @BindView(R2.id.tv_for_screen)
    TextView tvForScreen;
    @BindView(R2.id.rl_import)
    RelativeLayout rl_import;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    //////////////////////非空视图管理类
    @BindView(R2.id.empty_layout)
    FEmptyViewUtils empty_layout;
    //////////////////////
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Visible in selection mode and while the unit has not started; hidden in the other cases.
     */
    @BindView(R2.id.ll_select)
    LinearLayout ll_select;
    @BindView(R2.id.ll_screen)
    LinearLayout ll_screen;
    /**
     * Clicking it enters selection mode, which also hides this button until selection is
     * cancelled.
     */
    @BindView(R2.id.ll_split_screen)
    LinearLayout ll_split_screen;
    /**
     * Visible only while the unit has not started, as set by loadData.
     */
    @BindView(R2.id.tv_not_open)
    TextView tv_not_open;


    /**
     * Read again from accountService on every getCloudData call and reused by the presenter calls
     * that follow that reply.
     */
    String token;

    /**
     * Paging values passed unchanged to getTeacherResourceCloudUrl; nothing here changes page, so
     * every load asks for the same page.
     */
    int limit = 0;
    int page = 1;
    /**
     * Fixed query values that getCloudData copies into the request map.
     */
    String orderby = "position";
    String sortby = "asc";
    int status = 1;
    int related = 1;


    /**
     * Taken from the "course_id" argument in initData and null before it; onEventMessage uses that
     * null to skip early reloads.
     */
    private String courseId;
    private TeacherResourceCloudAdpter cloudadapter;
    /**
     * Items from the last non-empty cloud reply, indexed by adapter position in the click
     * handlers; null until such a reply arrives.
     */
    private List<TeacherRescourceCloudBean.ListBean> list;
    /**
     * Items picked in selection mode, in click order; it is emptied on cancel and after a
     * successful hand-out.
     */
    private List<TeacherRescourceCloudBean.ListBean> addList = new ArrayList<>();

    /**
     * uid and controlDomain are set once in initData and only used to build the preview file path
     * in showBottomSplitScreen.
     */
    private String uid;
    private String controlDomain;

    private TeacherManager teacherManager = TeacherManager.getInstance();
    /**
     * Source of unit_id for getCloudData; it is read again whenever a unit_info event arrives.
     */
    private UnitInfoBean unitInfoBean;

    /**
     * The id stored under "course_id" is read back in initData, so the fragment must be created
     * through this method.
     */
    public static TeacherResourceCloudFragment getInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        TeacherResourceCloudFragment fragment = new TeacherResourceCloudFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dagger fills mPresenter first, then ARouter injection fills accountService; initData depends
     * on both being set.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_resource_cloud, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * The steps run in order: accountService must already be injected, and the empty view and
     * adapter exist before loadData so that the reply has views to update.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        courseId = getArguments().getString("course_id");
        uid = accountService.getUserInfo().getUid();
        controlDomain = LearningEnvChecker.getLocalServerInfo().getControlDomain();
        isteacher = teacherManager.isMainTeacher();
        femptyView();
        initConfigUI();
        initAdapter();
        loadData();
    }

    /**
     * The placeholder with an empty-state image and text stays shown until a reply with at least
     * one item dismisses it.
     */
    private void femptyView() {
        empty_layout.setEmptyViewListener((emptyController, cacheView) -> {
            ((ImageView) emptyController.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_weishangchuan);
            ((TextView) emptyController.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_information_yet));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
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

    /**
     * Whether this user is the main teacher, read in initData and again on speaker-change events;
     * every action that sends to screens checks it.
     */
    private boolean isteacher;

    /**
     * 设置背景
     */
    private void setViewBackground(View view, String strokeColor, String solidColor) {
        view.setBackground(new CommonBackground.Builder()//背景容器
                .stateNormal(//普通状态背景
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(2.0F)//圆角
                                .borderColor(strokeColor)//边框颜色
                                .borderWidth(1)//边框粗细
                                .solid(solidColor)//背景填充颜色
                                .build()
                ).build());
    }

    /**
     * 颜色定制
     */
    private void initConfigUI() {
        // Colors are given as hex strings: stroke first, then fill.
        setViewBackground(tvAllDown, "#F9BA00", "#FFFFFF");
        setViewBackground(tvForScreen, "#F9BA00", "#F9BA00");
        setViewBackground(tv_not_open, "#FFE393", "#FFE393");
    }

    /**
     * Runs on the main thread, so it can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "teacher/msg_teacher_speaker_change":
                isteacher = teacherManager.isMainTeacher();
                break;
            case "teacher/unit_info":
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                // courseId is null until initData has run, so a unit_info event that arrives
                // earlier only updates unitInfoBean.
                if (courseId != null) {
                    loadData();
                }
                break;
        }
    }

    /**
     * Switches the button bar to match the unit state before fetching: not started shows ll_select
     * and the not-open label, started shows ll_screen.
     */
    private void loadData() {
        if (!teacherManager.isUnitStart()) {
            ll_select.setVisibility(View.VISIBLE);
            ll_screen.setVisibility(View.GONE);
            tv_not_open.setVisibility(View.VISIBLE);
        } else {
            ll_select.setVisibility(View.GONE);
            ll_screen.setVisibility(View.VISIBLE);
            tv_not_open.setVisibility(View.GONE);
        }
        getCloudData();
    }

    private void initAdapter() {
        cloudadapter = new TeacherResourceCloudAdpter(R.layout.teacher_fragment_resource_cloud_adapter_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        cloudadapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Zero dp gives zero spacing on every side, so items sit edge to edge.
                int space = SizeUtils.dp2px(0);
                outRect.set(space, space, space, space);
            }
        });
        // Dispatches on the id of the clicked child view; each send action is blocked with a tip
        // unless the unit has started and this user is the main teacher.
        cloudadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.courseware_spilt_linear) {//分屏
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            showBottomSplitScreen(position);
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }
                } else if (view.getId() == R.id.courseware_all_linear) {//全班
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            ClickAllItem(position);
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }
                } else if (view.getId() == R.id.courseware_item_linear) {//点击选中
                    // Unlike the other branches, this one has no unit or teacher check, so
                    // selecting or previewing works in every state.
                    ClickCourseware(position);
                } else if (view.getId() == R.id.courseware_second_linear) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            ClickCourseware(position);
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }
                }
            }
        });

        //下拉刷新的布局
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {
            }

            @Override
            public void onRefresh() {
                // A refresh before the unit starts closes the spinner without fetching, so the
                // list stays as it is.
                if (teacherManager.isUnitStart()) {
                    getCloudData();
                } else {
                    pullRefreshLayout.finishRefresh();//关闭刷新
                }
            }
        });
    }

    /**
     * 点击item--添加到待下发区
     * 点击item--预览课程
     *
     * @param position
     */
    private void ClickCourseware(int position) {
        // In selection mode the click toggles isSelect and adds or removes the item in addList;
        // outside that mode it opens a preview.
        if (cloudadapter.isClick) {
            if (!list.get(position).isSelect()) {
                list.get(position).setSelect(true);
                addList.add(list.get(position));
            } else {
                list.get(position).setSelect(false);
                // The indexOf check stops a remove call for an item that is not in addList.
                if (addList.indexOf(list.get(position)) != -1) {
                    addList.remove(list.get(position));
                }
            }
        } else {
            TeacherRescourceCloudBean.ListBean listBean = list.get(position);
            // Uses unit_id from the last getCloudData call, which stays null if no unit id has
            // been seen yet.
            TeacherRescourceSenceAndCloudBean bean = TeacherRescourseUtils.builResourceList(unit_id, listBean);
            DateTypeBean dateType = ResourceTypeUtils.DateType(bean.getFilepath());
            // Only documents, pictures and videos open a preview; other resource types do nothing
            // on click.
            if (dateType.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
                TeacherRescourceDetailsFragment.start(bean, null);
            } else if (dateType.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE || dateType.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
                TeacherRescourceDetailsImgOrVideoFragment.start(bean, null);
            }
        }
        // Runs in both modes so that selection changes are redrawn.
        cloudadapter.notifyDataSetChanged();
    }

    /**
     * 点击全班
     *
     * @param position
     */
    private void ClickAllItem(int position) {
        // Sends to the whole class using screen number "0", where split-screen sends use 1 to 3.
        TeacherRescourceCloudBean.ListBean bean = list.get(position);
        String courseware_id = bean.getCourseware_id();
        String filepath = bean.getFilepath();
        String encrypt = bean.getEncrypt();

        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(filepath);
        int postType = dateTypeBean.getPostType();
        dateTypeBean.getSuffix();

        // All arguments are sent as strings, so the ints are turned into text with + "".
        WSMessageSendUtil.sendScreeningResource(0 + "", courseware_id, postType + "", 0 + "", filepath, encrypt);
    }

    /**
     * 屏幕分发的选人窗口
     *
     * @param position
     */
    private void showBottomSplitScreen(int position) {
        TeacherRescourceCloudBean.ListBean bean = list.get(position);
        String courseware_id = bean.getCourseware_id();
        String encrypt = bean.getEncrypt();
        String filepath = bean.getFilepath();//这里只是file
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(filepath);
        int postType = dateTypeBean.getPostType();
        String suffix = dateTypeBean.getSuffix();
        // For example, with suffix "pdf" this yields controlDomain + "file/0/" + uid + "/" +
        // courseware_id + "/source.pdf"; it is only logged here.
        String imagefilepath = controlDomain + "file/0/" + uid + "/" + courseware_id + "/source." + suffix;
        Timber.i("syncResource--" + filepath + "---imagefilepath--" + imagefilepath);


        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getString(R.string.teacher_rescource_one_screen))
                .addItem(getString(R.string.teacher_rescource_two_screen))
                .addItem(getString(R.string.teacher_rescource_three_screen))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Sheet rows map to screen numbers by adding one: row 0 goes to screen 1
                        // and row 2 to screen 3; the inner position hides the item position of the
                        // outer method.
                        if (position == 0) {
                            screening(1, courseware_id, postType, filepath, encrypt);
                        } else if (position == 1) {
                            screening(2, courseware_id, postType, filepath, encrypt);
                        } else if (position == 2) {
                            screening(3, courseware_id, postType, filepath, encrypt);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 屏幕分发
     */
    private void screening(int no, String courseware_id, int postType, String filepath, String encrypt) {
        // Sends the item to split screen number no; the fourth argument is always "0".
        WSMessageSendUtil.sendScreeningResource(no + "", courseware_id, postType + "", 0 + "", filepath, encrypt);
    }

    /**
     * Every button here requires a started unit and the main teacher; otherwise a failure tip is
     * shown and the state is not changed.
     */
    @OnClick({R2.id.tv_all_down, R2.id.tv_for_screen, R2.id.ll_split_screen})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (teacherManager.isUnitStart()) {
            if (isteacher) {//只有班主任可操作
                if (viewId == R.id.ll_split_screen) {
                    // The adapter reads this flag; the redraw shows the selection state on every
                    // row.
                    cloudadapter.setClick(true);
                    cloudadapter.notifyDataSetChanged();
                    ll_split_screen.setVisibility(View.GONE);
                    ll_select.setVisibility(View.VISIBLE);
                } else if (viewId == R.id.tv_all_down) {
                    // Unselecting happens before addList is cleared, because removeClick finds the
                    // items to reset by walking addList.
                    removeClick();
                    cloudadapter.notifyDataSetChanged();
                    addList.clear();
                    cloudadapter.setClick(false);
                    ll_split_screen.setVisibility(View.VISIBLE);
                    ll_select.setVisibility(View.GONE);
                } else if (viewId == R.id.tv_for_screen) {
                    DistributingInformation();

                }
            } else {
                Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
            }
        } else {
            Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
        }
    }

    /**
     * Matches each gathered item to list by courseware id and resets its selection and
     * distribution mark; list is non-null here whenever addList has items, since items only enter
     * addList from list.
     */
    private void removeClick() {
        if (addList.size() != 0) {
            for (int i = 0; i < addList.size(); i++) {
                String courseware_id = addList.get(i).getCourseware_id();
                for (int j = 0; j < list.size(); j++) {
                    if (courseware_id.equals(list.get(j).getCourseware_id())) {
                        list.get(j)
                                .setResourceDistribution(TeacherRescourceCloudBean.ListBean.ResourceDistribution.UNDISTRIBUTION);
                        list.get(j).setSelect(false);
                    }
                }
            }
        }
    }

    /**
     * unit_id is set in getCloudData; coursewareId holds the last id string sent, and the success
     * callback reuses it.
     */
    private String unit_id, coursewareId;

    private void DistributingInformation() {
        Timber.i("addlist---%s", addList.toString());
        if (addList.size() != 0) {
            // One item sends its id as it is; several are joined with commas, so ids a, b and c
            // become "a,b,c".
            if (addList.size() == 1) {
                coursewareId = addList.get(0).getCourseware_id();
                mPresenter.postDistributeCourseware(unit_id, coursewareId, token);
            } else {
                for (int i = 0; i < addList.size(); i++) {
                    if (i == 0) {
                        coursewareId = addList.get(i).getCourseware_id();
                    } else {
                        coursewareId = coursewareId + "," + addList.get(i).getCourseware_id();
                    }
                }
                Timber.i("addlist---%s", coursewareId);
                mPresenter.postDistributeCourseware(unit_id, coursewareId, token);

            }

        } else {
            Tip.showFailureTip(mContext, getString(R.string.teacher_please_select_courseware));
        }
    }

    /**
     * 获取云资料的信息--
     */
    private void getCloudData() {
        // Builds the query from the fixed fields, the course id and a fresh token; the reply
        // arrives in onGetTeacherResourceCloudUrlSuccess or onGetTeacherResourceCloudUrlFailed.
        token = accountService.getToken();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderby", orderby);
        map.put("sortby", sortby);
        map.put("status", status);
        map.put("related", related);
        map.put("course_id", courseId);
        map.put("token", token);
        // unit_id is updated only when the unit has a non-empty id; otherwise it keeps its earlier
        // value and no unit_id is sent.
        if (unitInfoBean != null && !TextUtils.isEmpty(unitInfoBean.getUnit_id())) {
            unit_id = unitInfoBean.getUnit_id();
            map.put("unit_id", unitInfoBean.getUnit_id());
        }
        mPresenter.getTeacherResourceCloudUrl(limit, page, map);
    }

    @Override
    public void onGetTeacherResourceCloudUrlSuccess(TeacherRescourceCloudBean teacherRescourceCloudBean) {
        // The spinner is closed before any other step, so it also stops on an empty reply.
        pullRefreshLayout.finishRefresh();//关闭刷新
        // list is replaced only when the reply has items; on an empty reply it keeps its earlier
        // value, which is null before the first data.
        if (teacherRescourceCloudBean.getTotal() != 0 && teacherRescourceCloudBean.getList().size() != 0) {
            // Every item starts as not distributed; onGetCoursewareSuccess then marks the ones
            // that were already handed out.
            list = teacherRescourceCloudBean.getList();
            empty_layout.dismissEmptyView();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setResourceDistribution(TeacherRescourceCloudBean.ListBean.ResourceDistribution.UNDISTRIBUTION);
            }
        }
        // While a unit runs, the list reaches the adapter only after getCourseware replies, so the
        // distribution marks are applied first.
        if (teacherManager.isUnitStart()) {
            mPresenter.getCourseware(unit_id, token);
        } else {
            cloudadapter.setNewData(list);
        }
    }

    @Override
    public void onGetTeacherResourceCloudUrlFailed(BaseResponse response) {
        pullRefreshLayout.finishRefresh();//关闭刷新
        if (response == null || TextUtils.isEmpty(response.getErrmsg())) {
            Tip.showFailureTip(mContext, getString(R.string.teacher_request_failed_please_try_again));
        } else {
            Tip.showFailureTip(mContext, response.getErrmsg());
        }
    }

    /**
     * After a hand-out the selection is dropped, the same id string is sent over the websocket,
     * and the list is fetched again to refresh the marks.
     */
    @Override
    public void onPostDistributeCoursewareSuccess(BaseResponse baseResponse) {
        Tip.showSuccessTip(mContext, getString(R.string.teacher_distributed));
        addList.clear();
        WSMessageSendUtil.sendResource(coursewareId);//传入courseware_ids
        getCloudData();
    }

    @Override
    public void onPostDistributeCoursewareFailed(BaseResponse baseResponse) {
        com.jallanix.common.ui.tips.Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    /**
     * An item is marked distributed when its courseware id appears anywhere in the returned list;
     * TextUtils.equals treats two null ids as equal.
     */
    @Override
    public void onGetCoursewareSuccess(TeacherRescourceCloudBean teacherRescourceCloudBean) {
        if (teacherRescourceCloudBean.getList() != null) {
            List<TeacherRescourceCloudBean.ListBean> DistributeList = teacherRescourceCloudBean.getList();
            if (DistributeList.size() != 0 && list != null) {
                // Skipped while list is null, which happens until a non-empty cloud response has
                // arrived.
                for (int i = 0; i < list.size(); i++) {
                    String courseware_id = list.get(i).getCourseware_id();
                    for (int j = 0; j < DistributeList.size(); j++) {
                        if (TextUtils.equals(courseware_id, DistributeList.get(j).getCourseware_id())) {
                            list.get(i).setResourceDistribution(TeacherRescourceCloudBean.ListBean.ResourceDistribution.DISTRIBUTIO);
                        }
                    }
                }
            }
        }
        cloudadapter.setNewData(list);
    }

    @Override
    public void onGetCoursewareFailed(BaseResponse baseResponse) {
        // On failure the list is still shown, with every item left as not distributed by the
        // earlier reset.
        cloudadapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
