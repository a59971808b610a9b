/*
 * Shows one unit's timeline of classroom activities as a list the teacher can drag to reorder, and
 * keeps that list in step with the server through MainPresenter. onGetTimeLineSuccess takes the
 * fetched list, tags each item with an icon and menu type derived from its module_id, arranges it
 * and binds it to the adapter. Clicks on an item's post, check, over, edit and delete buttons
 * branch on that type. Depending on the type, they open another fragment, post an EventBus
 * message, send a WebSocket command or start a presenter request. Most local changes (drags,
 * deletions, added items, status updates from EventBus or presenter callbacks) first mutate
 * timeLineList and then call updateTimeLineRequest, which uploads the whole list with 1-based
 * order values. The list is rearranged and rebound to the adapter once onUpdateTimeLineItemSuccess
 * reports that upload done. A few fields carry state from a request to its callback, so those
 * callbacks depend on the click that set them.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.QuizStartBean;
import com.jallanix.teacher.mvp.model.bean.TeacherAxisMenuBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCoursewareBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.model.bean.UpdateBrainBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherAxisTimeLineAdapter;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainChatFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainLookFinishFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainSetDataFragment;
import com.jallanix.teacher.util.SlideRecyclerView;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherRescourseUtils;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/***
 *  教师端  时间轴
 * **/
public class TeacherAxisFragment extends BaseFragment<MainPresenter> implements MainContract.View {


    /**
     * The click listener and the drag callback both use adapter positions as indexes into
     * timeLineList, so the adapter must show the items in that list's order.
     */
    private TeacherAxisTimeLineAdapter adapter;
    /**
     * Working copy of the timeline. A non-empty fetch replaces it, while clicks, drags and events
     * mutate it in place, and updateTimeLineRequest uploads it in full. It starts as an empty
     * list, not null, so the loops and size checks below work before the first fetch.
     */
    private List<TimeLineListBean.ListBean> timeLineList = new ArrayList<>();

    @BindView(R.id.tree_list)
    SlideRecyclerView recyclerView;
    @BindView(R.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    /**
     * courseId and classRoomId come from the fragment arguments in initData. courseTitle is copied
     * from unitInfoBean in loadData, so it is null until unit info exists.
     */
    private String courseId;
    private String courseTitle;
    /**
     * Read once from accountService in initData and passed to every presenter call; nothing here
     * reads it again.
     */
    private String token;
    private String classRoomId;
    /**
     * Snapshot taken from TeacherManager, refreshed on the "teacher/unit_info" event. Its unit id
     * keys every timeline request, and most click paths call getUnit_id on it directly, so they
     * assume a unit has been loaded.
     */
    private UnitInfoBean unitInfoBean;
    private TeacherManager teacherManager= TeacherManager.getInstance();

    /**
     * Built at the end of initAdapter. Because its callback turns long-press dragging off, the
     * only way a drag starts is the long-click listener calling startDrag on it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Filled by the generated TeacherAxisFragment$$ARouter$$Autowired class when
     * setupFragmentComponent calls ARouter inject.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Brainstorm item of the last post click: id, uuid and title are stored before the presenter
     * request and read back in onUpdateBrainSuccess. The over click also sets the id. A second
     * post before the first reply arrives overwrites them.
     */
    private String currentBrainId;
    private String currentBrainUUID;
    private String currentBrainTitle;
    /**
     * quizStatus and resUUID are set by the resource post and check actions just before
     * getQueryCourseware, and read in onQueryCoursewareSuccess. "key_screen" also casts the
     * resource to the screen, while "key_data_detail" only opens its page. The MENU_QUIZ case
     * declares a local of the same name that shadows this field.
     */
    private String quizStatus;
    private String resUUID;

    /**
     * initData reads both values back under these same keys, so a fragment built without this
     * factory has no arguments to read.
     */
    public static TeacherAxisFragment getInstance(String courseId,String classRoomId) {
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putString("key_classroom_id", classRoomId);
        TeacherAxisFragment fragment = new TeacherAxisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects mPresenter, then ARouter fills accountService. Both must be done before
        // initData, which reads the token and starts the first fetch.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_axis, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        courseId = getArguments().getString("course_id");
        classRoomId = getArguments().getString("key_classroom_id");

        // accountService must already be set here by the ARouter inject in setupFragmentComponent.
        token = accountService.getToken();
        // The empty view and adapter are prepared before loadData, so the fetch callbacks find
        // pullRefreshLayout, empty_layout and adapter ready.
        initEmptyView();
        initAdapter();
        loadData();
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
     * Runs on the main thread. Tags not listed fall through and are ignored. getData() is cast
     * without a check, so senders of the add and update tags must post a
     * TimeLineListBean.ListBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "teacher/unit_info"://单元信息变化时重新加载
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                loadData();
                break;
            case "teacher/msg_axis_add_timeline":
                TimeLineListBean.ListBean bean = (TimeLineListBean.ListBean) eventMessage.getData();
                // Appends the item and uploads the list; the adapter is rebound only when the
                // upload succeeds.
                addTimeLineItem(bean);
                break;
            case "teacher/msg_axis_update_timeline":
                TimeLineListBean.ListBean data = (TimeLineListBean.ListBean) eventMessage.getData();
                updateTimeLineStatus(data);
                break;
            // Both stop tags close every running item of their kind, not one specific item.
            case "teacher/msg_shake_stop":
                stopShake();
                break;
            case "teacher/msg_brain_storm_stop":
                // Uses whatever currentBrainId the last brainstorm post or over click left. If
                // that is empty, onFinishedBrainSuccess skips the WebSocket stop message but still
                // ends the items.
                overAllBrain();
                break;
        }
    }

    private void initEmptyView() {
        // The listener fills the image and text each time the empty layout is shown. The layout is
        // shown at start and stays until a non-empty fetch or a successful upload of a non-empty
        // list dismisses it.
        empty_layout.setEmptyViewListener((view, viewType) -> {
            ImageView imageView = view.findViewById(R.id.imagEmptyImage);
            imageView.setImageResource(R.drawable.icon_empty_interact);

            TextView tvEmptyText = view.findViewById(R.id.tvEmptyText);
            tvEmptyText.setText(getString(R.string.teacher_no_arrangement));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    /**
     * Without unit info nothing is fetched, and the empty view from initEmptyView stays visible.
     */
    private void loadData() {
        if (unitInfoBean != null) {
            courseTitle = unitInfoBean.getCourse_title();
            getTimeLine();
        }
    }

    @SuppressLint("WrongConstant")
    private void initAdapter() {

        adapter = new TeacherAxisTimeLineAdapter(R.layout.teacher_fragment_axis_time_line_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.bindToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a long press on the row body starts a drag. It is refused while a slide
                // menu is open, or when the row has no holder because it is not laid out.
                if (view.getId() == R.id.axis_linear) {
                    if (recyclerView.isOpenMenu()) return false;
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (holder == null) return false;
                    pullRefreshLayout.setEnabled(false);//拖拽列表时禁用下拉刷新
                    // Manual start is required because isLongPressDragEnabled returns false.
                    mItemTouchHelper.startDrag(holder);
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrator.vibrate takes milliseconds, so this is a 70 ms pulse marking the
                    // start of the drag.
                    vibrator.vibrate(70);
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes timeLineList directly, which assumes the list and the adapter
                // rows are in the same order.
                TimeLineListBean.ListBean listBean = timeLineList.get(position);
                if (view.getId() == R.id.tv_post) {
                    Timber.i("click 投屏");
                    //投屏
                    actionPostClick(listBean);
                } else if (view.getId() == R.id.tv_check) {
                    Timber.i("click 查看");
                    //查看
                    actionCheckClick(listBean);
                } else if (view.getId() == R.id.tv_over) {
                    Timber.i("click 结束");
                    //结束
                    actionOverClick(listBean);
                } else if (view.getId() == R.id.tv_edit) {
                    Timber.i("click 编辑");
                    //编辑
                    actionEditClick(listBean);
                } else if (view.getId() == R.id.btn_delete) {
                    recyclerView.closeMenu();
                    //删除
                    Timber.i("click 删除");
                    // Removes the row and uploads right away; there is no confirmation step.
                    deleteTimeLineItem(position);
                } else if (view.getId() == R.id.axis_linear) {
                    //点击no-op
                }
            }
        });

        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // getTimeLine hides this tip again when there is no unit id. Otherwise, hiding it
                // depends on the presenter's loading callbacks.
                Tip.showLoadingTip(mContext);
                getTimeLine();
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private int dragFlags;
            private int swipeFlags;

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //滑动flag 左滑   拖拽为上下滑动
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder fromViewHolder, @NonNull RecyclerView.ViewHolder toViewHolder) {
                //拖动过程中交换数据位置
                int fromPosition = fromViewHolder.getAdapterPosition();//拖动的item项
                int toPosition = toViewHolder.getAdapterPosition();//目标位置
                //逐个交换位置
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(timeLineList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(timeLineList, i, i - 1);
                    }
                }
                // Only animates the move; the server learns the new order in clearView, once the
                // finger is lifted.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                //滑动事件
                Log.w("", "------");
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                //选中改变
                super.onSelectedChanged(viewHolder, actionState);

            }

            // Called when the dragged row is released. It re-enables pull-to-refresh, which the
            // long-click listener turned off, redraws every row and uploads the whole list, so
            // order values follow the new positions.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(-2);
                pullRefreshLayout.setEnabled(true);
                Timber.i("拖拽松开手指");
                adapter.notifyDataSetChanged();
                updateTimeLineRequest();
            }

            // Returns false so that only the axis_linear long-click path can start a drag.
            @Override
            public boolean isLongPressDragEnabled() {
                //是否支持长按拖动
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
                //禁止滑动
            }
        });

        mItemTouchHelper.attachToRecyclerView(recyclerView);

    }

    /**
     * Opens the view for an item. The destination depends on its menu type and, for responder,
     * quiz, brainstorm and group discuss, on its status string. Of the status values "0", "1" and
     * "2", the code comments call "1" in progress and "2" ended.
     */
    private void actionCheckClick(TimeLineListBean.ListBean listBean) {

        switch (listBean.getType()) {
            case MENU_BOARD://智能黑板
                TeacherBoardFragment.start(courseId, courseTitle, classRoomId);
                break;
            case MENU_INTERACT://互动广场
                TeacherInterctFragment.start(courseId, unitInfoBean.getUnit_id(), courseTitle, classRoomId);
                break;
            case MENU_SIGN://签到  Eventbus
                // Sign-in and Q&A open no page here. They post "teacher/msg_axis_choose" with 1 or
                // 3 for another subscriber to act on.
                EventMessage eventMessageSign = new EventMessage<>("teacher/msg_axis_choose", 1);
                EventBusManager.getInstance().post(eventMessageSign);
                break;
            case MENU_QUESTIONS:// 问答 Eventbus
                EventMessage eventMessageQuestion = new EventMessage<>("teacher/msg_axis_choose", 3);
                EventBusManager.getInstance().post(eventMessageQuestion);
                break;
            case MENU_RESOURCE:// 资源
                String resourceId = listBean.getModule_data().getId();
                // Stores the state that onQueryCoursewareSuccess will read once the courseware
                // query returns; "key_data_detail" there means open the page without casting.
                resUUID = listBean.getUuid();
                quizStatus = "key_data_detail";
                getQueryCourseware(resourceId);
                break;
            case MENU_RESPONDER:// 抢答
                String uuidData = listBean.getUuid();
                String statusData = listBean.getStatus();
                String id = listBean.getModule_data().getId();
                // Statuses "0" and "1" both open the responder in start mode, "2" opens it in over
                // mode, and any other status opens nothing.
                if (TextUtils.equals(statusData, "0")) {
                    TeacherResponderFragment.start(unitInfoBean.getUnit_id(), uuidData, "key_responder_start", id, courseId, courseTitle, classRoomId);
                } else if (TextUtils.equals(statusData, "1")) {
                    TeacherResponderFragment.start(unitInfoBean.getUnit_id(), uuidData, "key_responder_start", id, courseId, courseTitle, classRoomId);
                } else if (TextUtils.equals(statusData, "2")) {
                    TeacherResponderFragment.start(unitInfoBean.getUnit_id(), uuidData, "key_responder_over", id, courseId, courseTitle, classRoomId);
                }
                break;
            case MENU_QUIZ://测验
                // A local that shadows the quizStatus field, so this case leaves the resource
                // state untouched. Status "0" opens nothing.
                String quizStatus = listBean.getStatus();
                if (TextUtils.equals(quizStatus, "0")) {

                } else if (TextUtils.equals(quizStatus, "1")) {//进行中
                    String quizListUuid = listBean.getUuid();
                    String quizId = listBean.getModule_data().getId();
                    TeacherTestSurveyStartFragment.start(quizId, unitInfoBean.getUnit_id(), unitInfoBean.getCourse_id(), "key_screen", "key_starts", quizListUuid);
                } else if (TextUtils.equals(quizStatus, "2")) {//已结束
                    // An ended quiz passes the module code as quizId and the module id as the
                    // second id, while a running quiz uses the module id alone.
                    String quizId = listBean.getModule_data().getCode();
                    String quizOverId = listBean.getModule_data().getId();
                    TeacherTestSurveyResultFragment.start(unitInfoBean.getUnit_id(), unitInfoBean.getCourse_id(), quizId, quizOverId);
                }
                break;
            case MENU_BROWSER://浏览器
                // The browser page mode follows whether the unit is started; the edit click uses
                // the same rule.
                if (teacherManager.isUnitStart()){
                    TeacherBrowserFragment.start("key_browser_start", listBean);
                }else {
                    TeacherBrowserFragment.start("key_browser_over", listBean);
                }

                break;
            case MENU_SHAKE://摇一摇
                String shakeId = listBean.getModule_data().getId();
                String uuid = listBean.getUuid();
                // An empty module id opens nothing. The check click passes "3" here, where the
                // edit click passes "2".
                if (!TextUtils.isEmpty(shakeId)) {
                    TeacherCreateShakeWebFragment.start("3", shakeId, unitInfoBean.getUnit_id(), classRoomId, uuid);
                }
                break;
            case MENU_BRAINSTORM://头脑风暴
                String beanCurrentBrainId = listBean.getModule_data().getId();
                String  beanCurrentBrainTitle = listBean.getModule_data().getTitle();
                String beanCurrentBrainUUID = listBean.getUuid();
                String brainStatus = listBean.getStatus();
                // Status "1" opens the live chat and "2" the finished view; any other status opens
                // nothing.
                if (TextUtils.equals(brainStatus, "1")) {
                    TeacherBrainChatFragment.start(unitInfoBean.getUnit_id(), beanCurrentBrainId, beanCurrentBrainUUID, beanCurrentBrainTitle);
                } else if (TextUtils.equals(brainStatus, "2")) {
                    TeacherBrainLookFinishFragment.start(unitInfoBean.getUnit_id(), beanCurrentBrainId);
                }
                break;
            case MENU_GROUPDISCUSS://分组讨论
                String  groupdiscussStatus = listBean.getStatus();
                // A running discussion with saved groups and a uuid opens the group list; without
                // groups it opens the discuss page, as an ended one does.
                if(TextUtils.equals("1",groupdiscussStatus)){
                    String groupUuid = listBean.getUuid();
                    List<TeacherGroupDiscussListBean> listBeans = listBean.getListBeans();
                    if(listBeans == null||listBeans.size() == 0||TextUtils.isEmpty(groupUuid)){
                        TeacherGroupDiscussFragment.start(unitInfoBean.getUnit_id(),courseId,listBean.getUuid());
                    }else{
                        TeacherRandomGroupListFragment.start(listBeans,unitInfoBean.getUnit_id(),groupUuid,true);
                    }
                }else if(TextUtils.equals("2",groupdiscussStatus)){
                    TeacherGroupDiscussFragment.start(unitInfoBean.getUnit_id(),courseId,listBean.getUuid());
                }
                break;
            default:
        }
    }


    /**
     * Only quiz, browser, shake and brainstorm items react to edit; other types fall to the empty
     * default.
     */
    private void actionEditClick(TimeLineListBean.ListBean listBean) {
        switch (listBean.getType()) {
            case MENU_QUIZ://测验
                String quizListUuid = listBean.getUuid();
                TeacherTestSurveyFragment.start(unitInfoBean.getUnit_id(), courseId, "key_edit", quizListUuid);
                break;
            case MENU_BROWSER://浏览器
                if (teacherManager.isUnitStart()){
                    TeacherBrowserFragment.start("key_browser_start", listBean);
                }else {
                    TeacherBrowserFragment.start("key_browser_over", listBean);
                }
                break;
            case MENU_SHAKE://摇一摇
                String shakeId = listBean.getModule_data().getId();
                String uuid = listBean.getUuid();
                if (!TextUtils.isEmpty(shakeId)) {
                    TeacherCreateShakeWebFragment.start("2", shakeId, unitInfoBean.getUnit_id(), classRoomId, uuid);
                }
                break;
            case MENU_BRAINSTORM://头脑风暴
                String beanCurrentBrainId = listBean.getModule_data().getId();
                String beanCurrentBrainUUID = listBean.getUuid();
                // Opens the brainstorm settings page with the module id and uuid.
                TeacherBrainSetDataFragment.start(unitInfoBean.getUnit_id(), beanCurrentBrainId, beanCurrentBrainUUID,"0");
                break;
            default:
        }

    }

    /**
     * Casts an item to the shared screen. Resource and brainstorm go through a presenter request
     * first, browser and showtime are handed over via EventBus, and quiz and shake open their
     * start pages directly.
     */
    private void actionPostClick(TimeLineListBean.ListBean listBean) {
        switch (listBean.getType()) {
            case MENU_RESOURCE://资源
                String resourceId = listBean.getModule_data().getId();
                quizStatus = "key_screen";
                resUUID = listBean.getUuid();
                getQueryCourseware(resourceId);
                break;
            case MENU_QUIZ://测验
                //测验投屏
                String quizListUuid = listBean.getUuid();
                TeacherTestSurveyStartFragment.start(listBean.getModule_data().getId(), unitInfoBean.getUnit_id(), unitInfoBean.getCourse_id(), "key_screen", "key_starts", quizListUuid);
                break;
            case MENU_BROWSER://浏览器
                EventMessage eventMessageBrowserPost = new EventMessage<>("teacher/msg_axis_browser", listBean);
                EventBusManager.getInstance().post(eventMessageBrowserPost);
                break;
            case MENU_SHAKE://摇一摇
                String moduleId = listBean.getModule_data().getId();
                String beanUuid = listBean.getUuid();
                if (!TextUtils.isEmpty(moduleId)) {
                    TeacherCreateShakeWebFragment.start("3", moduleId, unitInfoBean.getUnit_id(),classRoomId,beanUuid);
                }
                break;
            case MENU_BRAINSTORM://头脑风暴
                // These fields are set before the request so that onUpdateBrainSuccess knows which
                // item to start and mark.
                currentBrainId = listBean.getModule_data().getId();
                currentBrainTitle = listBean.getModule_data().getTitle();
                currentBrainUUID = listBean.getUuid();
                UpdateBrainBean updateBrainBean = new UpdateBrainBean();
                updateBrainBean.setStatus(1);
                // Status 1 asks the server to start this brainstorm; success arrives in
                // onUpdateBrainSuccess.
                mPresenter.updateBrains(currentBrainId, token, updateBrainBean);
                break;
            case MENU_SHOWTIME://志愿者风采 Eventbus
                EventMessage eventMessageShowTime = new EventMessage<>("teacher/msg_axis_showtime", listBean);
                EventBusManager.getInstance().post(eventMessageShowTime);
                break;
            default:
                break;
        }
    }

    /**
     * Ends a running item. Responder, quiz and brainstorm wait for a presenter reply before
     * changing the local status, while browser, group discuss and showtime mark the first item
     * with the same uuid as "2" at once and upload.
     */
    private void actionOverClick(TimeLineListBean.ListBean listBean) {
        switch (listBean.getType()) {
            case MENU_RESPONDER://抢答
                // The reply arrives in onGetResponderFinishUrlSuccess, which marks the first item
                // with this module id as "2".
                mPresenter.getResponderFinishUrl(unitInfoBean.getUnit_id(), token, listBean.getModule_data().getId());
                break;
            case MENU_QUIZ://测验
                // Sends the WebSocket stop first, then waits 5000 ms behind the loading tip before
                // telling the server. The Handler binds to the calling thread's looper, here the
                // UI thread that delivered the click.
                WSMessageSendUtil.sendStopQuiz();
                Tip.showLoadingTip(mContext);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String quizId = listBean.getModule_data().getId();
                        Tip.hideTip();
                        Timber.i("Success-----+-%s", quizId + "---" + unitInfoBean.getUnit_id());
                        // The "2" passed here comes back as status in
                        // onGetSurveyStartOrEndUrlSuccess and becomes the item's new status.
                        mPresenter.getSurveyStartOrEndUrl(unitInfoBean.getUnit_id(), quizId, "2", token, "1");
                    }
                }, 5000);
                break;
            case MENU_BROWSER://浏览器
                // Sends the item's screen index with the control-back command, then marks the item
                // ended locally.
                WSMessageSendUtil.sendControlBack(listBean.getModule_data().getIndexScreen());
                String browserId = listBean.getUuid();
                for (TimeLineListBean.ListBean bean : timeLineList) {
                    if (TextUtils.equals(browserId, bean.getUuid())) {
                        bean.setStatus("2");
                        break;
                    }
                }
                updateTimeLineRequest();
                break;
            case MENU_SHAKE://摇一摇
                String shakeId = listBean.getModule_data().getId();
                if (!TextUtils.isEmpty(shakeId)) {
                }
                break;
            case MENU_BRAINSTORM://头脑风暴
                // Sets currentBrainId so that onFinishedBrainSuccess can send the stop message for
                // this brainstorm.
                currentBrainId = listBean.getModule_data().getId();
                overAllBrain();
                break;
            case MENU_GROUPDISCUSS://分组讨论
                String discussId = listBean.getUuid();
                for (TimeLineListBean.ListBean bean : timeLineList) {
                    if (TextUtils.equals(discussId, bean.getUuid())) {
                        bean.setStatus("2");
                        break;
                    }
                }
                updateTimeLineRequest();
                // The list is uploaded before the WebSocket stop message is sent.
                WSMessageSendUtil.sendStopGroupDiscuss(null);
                break;
            case MENU_SHOWTIME://志愿者风采
                WSMessageSendUtil.sendControlBack(listBean.getModule_data().getIndexScreen());
                String showtimeId = listBean.getUuid();
                for (TimeLineListBean.ListBean bean : timeLineList) {
                    if (TextUtils.equals(showtimeId, bean.getUuid())) {
                        bean.setStatus("2");
                        break;
                    }
                }
                updateTimeLineRequest();
                break;
        }
    }

    //根据id查询素材详情
    private void getQueryCourseware(String resourceId) {
        // The reply goes to onQueryCoursewareSuccess, which relies on the quizStatus and resUUID
        // fields set just before this call.
        mPresenter.getQueryCoursewareUrl(resourceId, token);
    }

    /**
     * Ends brainstorming for the whole unit: the only parameter is activity_id, set to the unit
     * id. The item id is not sent and is used only for the stop message in onFinishedBrainSuccess.
     */
    private void overAllBrain() {
        HashMap<String, String> param = new HashMap<>();
        param.put("activity_id", unitInfoBean.getUnit_id());
        mPresenter.finishBrains(token, param);
    }

    private void getTimeLine() {
        // Without a unit id, the pull spinner and any loading tip from onRefresh are closed here,
        // because no callback will arrive to close them.
        if (unitInfoBean == null || TextUtils.isEmpty(unitInfoBean.getUnit_id())) {
            pullRefreshLayout.finishRefresh();
            Tip.hideTip();
            return;
        }
        // Results come back in onGetTimeLineSuccess or onGetTimeLineFailed.
        mPresenter.getTimeLine(unitInfoBean.getUnit_id(), token);
    }

    @Override
    public void onUpdateBrainSuccess(BaseResponse response) {
        if (!TextUtils.isEmpty(currentBrainId)) {
            // The WebSocket start is skipped when the id is empty, but the chat page still opens
            // with whatever the fields hold.
            WSMessageSendUtil.sendStartWeChatGraffiti(currentBrainTitle, currentBrainId);
        }
        TeacherBrainChatFragment.start(unitInfoBean.getUnit_id(), currentBrainId, currentBrainUUID, currentBrainTitle);
        // Marks every item whose module id matches as "1", not just the first. Every item must
        // therefore have non-null module_data.
        for (TimeLineListBean.ListBean bean : timeLineList) {
            if (TextUtils.equals(currentBrainId, bean.getModule_data().getId())) {
                bean.setStatus("1");
            }
        }
        updateTimeLineRequest();
    }

    @Override
    public void onFinishedBrainSuccess(BaseResponse response) {
        if (!TextUtils.isEmpty(currentBrainId)) {
            WSMessageSendUtil.sendStopWeChatGraffiti(currentBrainId);
        }
        // The status change and upload run inside the task handed to RxScheduler.doOnIOThread.
        RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
            @Override
            public void doOnIOThread() {
                for (TimeLineListBean.ListBean bean : timeLineList) {
                    // Every brainstorm item in status "1" becomes "2", matching overAllBrain
                    // ending all of the unit's brainstorms.
                    if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_BRAINSTORM) {
                        String status = bean.getStatus();
                        if (TextUtils.equals("1", status)) {
                            bean.setStatus("2");
                        }
                    }
                }
                updateTimeLineRequest();
            }
        });
    }

    /**
     * The annotation is needed because the body calls List.forEach with a Consumer, which needs
     * API level N.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onGetTimeLineSuccess(TimeLineListBean bean) {
        pullRefreshLayout.finishRefresh();
        // A null or empty result only shows the empty view; timeLineList keeps its previous
        // contents.
        if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
            empty_layout.showOtherView(R.layout.layout_empty);
            return;
        }
        empty_layout.dismissEmptyView();
        // Takes the server list object itself as the working list, so later edits mutate it.
        timeLineList = bean.getList();

        //init data
        timeLineList.forEach(new Consumer<TimeLineListBean.ListBean>() {
            @Override
            public void accept(TimeLineListBean.ListBean data) {
                // icon and type exist only on the client. type drives every switch in this class,
                // and updateTimeLineRequest strips both before uploading.
                TeacherAxisMenuBean menuTypeFormModuleId = TeacherUtil.getMenuTypeFormModuleId(data.getModule_id());
                data.setIcon(menuTypeFormModuleId.getIcon());
                data.setType(menuTypeFormModuleId.getType());
            }
        });
        // The list is arranged before binding, with the same call that runs after each successful
        // upload.
        arrangeTimeLine();
        adapter.setNewData(timeLineList);
    }

    @Override
    public void onGetTimeLineFailed(BaseResponse response) {
        pullRefreshLayout.finishRefresh();
        if (response == null) {
            Tip.showFailureTip(mContext, getString(R.string.teacher_request_failed_please_try_again));
        } else {
            Tip.showFailureTip(mContext, response.getErrmsg());
        }
    }

    @Override
    public void onQueryCoursewareSuccess(TeacherQueryCoursewareBean bean) {
        if (bean != null) {
            String id = bean.getCourseware_id();
            String fileUrl = bean.getFilepath();
            TeacherQueryCoursewareBean.FrameBean frame = bean.getFrame();
            String title = bean.getTitle();
            // The resource kind and the cast type are both derived from the file URL alone.
            DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(fileUrl);
            int screenType = dateTypeBean.getPostType();
            Timber.i("resUUID---------"+resUUID);
            //url
            if (TextUtils.equals(quizStatus, "key_screen")) {//投屏
                // Cast only when the action was a post; screenType is sent as a string.
                WSMessageSendUtil.sendScreeningResource("0", id, screenType + "", "0", fileUrl,resUUID);
            }
            TeacherRescourceSenceAndCloudBean tb = TeacherRescourseUtils.builResourceList(unitInfoBean.getUnit_id(), title, fileUrl, frame, id, resUUID);
            // Documents and images or videos open different detail pages; any other use type opens
            // nothing.
            if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
                TeacherRescourceDetailsFragment.start(tb, quizStatus);
            } else if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE || dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
                TeacherRescourceDetailsImgOrVideoFragment.start(tb, quizStatus);
            }
        }
    }

    @Override
    public void onGetSurveyStartOrEndUrlSuccess(QuizStartBean bean, String quizId, String status) {
        Timber.i("Success------" + quizId + "=====" + status);
        for (TimeLineListBean.ListBean listBean : timeLineList) {
            // Matches by module id, not uuid, and updates only the first match, giving it the
            // status passed to getSurveyStartOrEndUrl.
            if (TextUtils.equals(quizId, listBean.getModule_data().getId())) {
                Timber.i("Success------" + quizId + "=====" + listBean.getModule_data().getId());
                listBean.setStatus(status);
                listBean.getModule_data().setId(quizId);
                break;
            }
        }
        updateTimeLineRequest();
    }

    @Override
    public void onGetSurveyStartOrEndUrlFailed(QuizStartBean bean) {
        Timber.i("测验结束失败 没有更新数据");
    }

    @Override
    public void onQueryCoursewareFailed(BaseResponse baseResponse) {
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getErrmsg())) {
            Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        }
    }

    @Override
    public void onGetResponderFinishUrlSuccess(BaseResponse response, String id) {
        // Marks the first item with this module id as ended ("2"), then uploads.
        for (TimeLineListBean.ListBean b : timeLineList) {
            if (TextUtils.equals(id, b.getModule_data().getId())) {
                b.setStatus("2");
                break;
            }
        }
        updateTimeLineRequest();
    }

    @Override
    public void onGetResponderFinishUrlFailed(BaseResponse response) {
        Tip.showFailureTip(mContext, response.getErrmsg());
    }

    private void arrangeTimeLine() {
        // The flag is true only when the unit's status is "1"; TeacherUtil uses it when arranging.
        boolean offlineLessonFlat = unitInfoBean != null && TextUtils.equals("1", unitInfoBean.getStatus());
        TeacherUtil.arrangementTimeLineBeanList(timeLineList, offlineLessonFlat);
    }

    private void addTimeLineItem(TimeLineListBean.ListBean bean) {
        // The new item goes to the end, so after upload its order value equals the new list size.
        timeLineList.add(bean);
        updateTimeLineRequest();
    }

    private void deleteTimeLineItem(int position) {
        // Unlike other changes, a deletion refreshes the adapter before the upload rather than
        // only after it succeeds.
        timeLineList.remove(position);
        adapter.notifyDataSetChanged();
        updateTimeLineRequest();
    }

    /**
     * Serializes with fastjson, reparses into plain maps, removes the client-only display keys and
     * renumbers order from list position before building a Gson JSON body. For a list [A, B, C], A
     * gets "1", B "2" and C "3", whatever order values the items held before.
     */
    private void updateTimeLineRequest() {
        String tempDataJson=JSON.toJSONString(timeLineList);

        List<Map> list = JSON.parseArray(tempDataJson,Map.class);

        for (int i = 0; i <list.size() ; i++) {
            Map<String,Object> map = list.get(i);
            map.remove("icon");
            map.remove("type");
            map.remove("showEdit");
            map.remove("showCheck");
            map.remove("showOver");
            map.remove("showPost");
            map.put("order",""+(i+1));
        }
        String json = new Gson().toJson(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Timber.i("update timeline :" + json);
        // Needs unitInfoBean, so every path that reaches this method assumes unit info is loaded.
        mPresenter.updateTimeLineItem(unitInfoBean.getUnit_id(), token, body);

    }


    /**
     * Every shake item in status "1" becomes "2", then the list is uploaded.
     */
    private void stopShake() {
        for (TimeLineListBean.ListBean b : timeLineList) {
            if (b.getType() == TeacherUtil.TeacherMenuType.MENU_SHAKE) {
                String sta = b.getStatus();
                if (TextUtils.equals("1", sta)) {
                    b.setStatus("2");
                }
            }
        }
        updateTimeLineRequest();
    }

    /**
     * Merges a status update from an event into the stored item with the same uuid. The fields
     * copied depend on the type, and types not listed only trigger the upload.
     */
    private void updateTimeLineStatus(TimeLineListBean.ListBean bean) {
        if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_RESPONDER) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            // A responder update with an empty module id is dropped entirely.
            if (!TextUtils.isEmpty(bean.getModule_data().getId())) {
                String id = bean.getModule_data().getId();
                for (TimeLineListBean.ListBean temp : timeLineList) {
                    if (TextUtils.equals(temp.getUuid(), uuid)) {
                        temp.setStatus(status);
                        temp.getModule_data().setId(id);
                        break;
                    }
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_QUIZ) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            String moduleId = bean.getModule_data().getId();
            String moduleTitle = bean.getModule_data().getTitle();
            String code = bean.getModule_data().getCode();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    // Title and id are kept when the update leaves them empty, but code is always
                    // overwritten, even with null.
                    if (!TextUtils.isEmpty(moduleTitle)) {
                        temp.getModule_data().setTitle(moduleTitle);
                    }
                    if (!TextUtils.isEmpty(moduleId)) {
                        temp.getModule_data().setId(moduleId);
                    }
                    temp.getModule_data().setCode(code);
                    break;
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_BROWSER) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            String moduleTitle = bean.getModule_data().getTitle();
            String moduleUrl = bean.getModule_data().getUrl();
            String moduleIndexScreen = bean.getModule_data().getIndexScreen();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    temp.getModule_data().setTitle(moduleTitle);
                    temp.getModule_data().setUrl(moduleUrl);
                    temp.getModule_data().setIndexScreen(moduleIndexScreen);
                    break;
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_SHOWTIME) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            String indexScreen = bean.getModule_data().getIndexScreen();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    temp.getModule_data().setIndexScreen(indexScreen);
                    break;
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_SHAKE) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            String moduleId = bean.getModule_data().getId();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    temp.getModule_data().setId(moduleId);
                    break;
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_BRAINSTORM) {
            String uuid = bean.getUuid();
            String status = bean.getStatus();
            String moduleId = bean.getModule_data().getId();
            String moduleTitle = bean.getModule_data().getTitle();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    temp.getModule_data().setId(moduleId);
                    temp.getModule_data().setTitle(moduleTitle);
                    break;
                }
            }
        } else if (bean.getType() == TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS) {

            String uuid = bean.getUuid();
            String status = bean.getStatus();
            for (TimeLineListBean.ListBean temp : timeLineList) {
                if (TextUtils.equals(temp.getUuid(), uuid)) {
                    temp.setStatus(status);
                    break;
                }
            }
        }
        // Uploads even when no stored item matched the uuid.
        updateTimeLineRequest();
    }

    /**
     * The only place, besides a fetch, where the arranged list is rebound to the adapter, which is
     * why status changes show after a successful upload.
     */
    @Override
    public void onUpdateTimeLineItemSuccess() {
        Timber.i("update timeline : success size: " + timeLineList.size());
        if (timeLineList.size() > 0) {
            empty_layout.dismissEmptyView();
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
        arrangeTimeLine();
        adapter.setNewData(timeLineList);
    }

    /**
     * Local edits stay in timeLineList but are not rebound or rolled back, so the screen can
     * differ from the server until the next refresh.
     */
    @Override
    public void onUpdateTimeLineItemFailed() {
        Timber.i("update timeline : failed");
    }
}
