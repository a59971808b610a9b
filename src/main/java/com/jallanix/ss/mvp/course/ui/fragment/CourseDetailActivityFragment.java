/*
 * Shows a course's units in one list divided into three sections (live, not yet begun, past),
 * loaded by three chained requests with status 1, 0 and 2, after which the past section pages in
 * more items. The count field drives that chain: each response is routed by count into its
 * section, and then the next request is issued. Scrolling and tab taps keep the highlighted tab in
 * step with the section start positions. Tapping a unit opens LivingRoomActivity, the student
 * screen, or a small-class join that calls RoomClient.joinRoom and opens a WebSocket. Room
 * callbacks show toasts, and a user in role "0" reports class start and end through the presenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.room.RoomSession;
import com.eduhdsdk.room.RoomVariable;
import com.eduhdsdk.tools.PermissionTest;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.SmallClassBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;
import com.jallanix.ss.mvp.course.ui.adapter.GetAllCourseUnitListAdapter;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.websocket.AppMsgPostman;
import com.jallanix.ss.websocket.ProvidedInfo;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CourseDetailActivityFragment extends BaseFragment<CoursePresenter> implements CourseContract.View,
        FragmentUtils.OnBackClickListener,View.OnClickListener,JoinmeetingCallBack, MeetingNotify {


    /**
     * Click types accepted by setLineSelect, one for each tab row.
     */
    private static final int COURSE_LIVE_CLICK_TYPE                    = 1;
    private static final int COURSE_NO_BEGIN_CLICK_TYPE                    = 2;
    private static final int COURSE_REMINISCE_CLICK_TYPE                    = 3;

    /**
     * Tab indices for setSelectTab; each shows the underline view for one section.
     */
    private static final int INDEX_TAB_LIVE       = 0;
    private static final int INDEX_TAB_NO_BEGIN   = 1;
    private static final int INDEX_TAB_REMINISCE   = 2;

    @BindView(R.id.rv_live_course)    RecyclerView            mRvLiveCourse;
    @BindView(R.id.view_live)    View            viewLive;
    @BindView(R.id.view_no_begin)    View            viewNoBegin;
    @BindView(R.id.view_reminisce)    View            viewReminisce;
    @BindView(R.id.pullRefreshLayout)    SwipeRefreshLayout            pullRefreshLayout;
    @BindView(R.id.empty_layout)                     FEmptyViewUtils empty_layout;

    @BindView(R.id.ll_live)
    LinearLayout lineLive;
    @BindView(R.id.ll_no_begin)
    LinearLayout lineNoBegin;
    @BindView(R.id.ll_reminisce)
    LinearLayout lineReminisce;

    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_no_begin)
    TextView tvNoBegin;
    @BindView(R.id.tv_reminisce)
    TextView tvReminisce;
    @BindView(R.id.frame_upload_file)
    FrameLayout frame_upload_file;

    private LinearLayoutManager  manager;
    private GetAllCourseUnitListAdapter mAdapter;
    /**
     * beanList is live, then not-begun, then past items concatenated and handed to the adapter, so
     * an adapter position maps to the same beanList index.
     */
    private List<GetClassAllUnitListBean.ListBean> beanList  = new ArrayList<>();
    private List<GetClassAllUnitListBean.ListBean> liveList  = new ArrayList<>();
    private List<GetClassAllUnitListBean.ListBean> noBeginList  = new ArrayList<>();
    private List<GetClassAllUnitListBean.ListBean> reminisceList  = new ArrayList<>();

    /**
     * limit is the page size for every request, and page is the page number sent. count is the
     * chain stage: 0 expects live, 1 expects not begun, 2 expects past, and 3 expects a load-more
     * page of past items.
     */
    private int                                              limit  = 50;
    private int                                              page   = 1;
    private int                                              count  = 0;
    /**
     * Unit list requests issued and not yet finished. hideLoading ends the chain's loading state
     * when it drops to zero.
     */
    private int                                              pendingRequests  = 0;


    /**
     * Section totals as reported by the server; the scroll listener uses them to decide which tab
     * to highlight.
     */
    private int                                              liveTotal  = 0;
    private int                                              noBeginTotal  = 0;
    private int                                              reminisceTotal  = 0;
    /**
     * Grows by each section total as it arrives and is only tested for being above zero, which
     * dismisses the empty view.
     */
    private int                                              allTotal  = 0;
    /**
     * Request code passed to PermissionTest when asking for room permissions.
     */
    private int REQUEST_CODED = 4;
    private String course_id,course_title,status,uid,unit_id,token,identity;

    /**
     * Set by ARouter.inject in setupFragmentComponent; initGetData and the click handler read it,
     * so injection must happen before initData.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Room role chosen when joining a small class: "0" when the server identity is "1", otherwise
     * "2". onClassBegin and onClassDismiss act only for "0".
     */
    private String role;
    private AppMsgPostman postman;

    /**
     * Argument keys must match those read in initData and initNetWork; course_id is read again for
     * every request.
     */
    public static CourseDetailActivityFragment getInstance(String course_id, String course_title,String identity) {
        CourseDetailActivityFragment fragment = new CourseDetailActivityFragment();
        Bundle            bundle   = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("course_title", course_title);
        bundle.putString("key_course_identity", identity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter and then ARouter fills accountService; both are needed
        // before initData issues requests.
        DaggerCourseComponent //如找不到该类,请编译一下项目
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_activity, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWidgetView(lineLive,8, "#EDF8FF");
        initWidgetView(lineNoBegin,8, "#FEF1E5");
        initWidgetView(lineReminisce,8, "#ECF6F8");
        course_id= getArguments().getString("course_id");
        course_title=getArguments().getString("course_title");
        identity = getArguments().getString("key_course_identity");

        boolean isManage=false;

        // Identities "2" to "5" count as manage roles, while "1" shows the upload entry; any other
        // value leaves the layout's own visibility.
        if (TextUtils.equals("2",identity)||TextUtils.equals("3",identity)||TextUtils.equals("4",identity)||TextUtils.equals("5",identity)){
            isManage=true;
        }

        if (TextUtils.equals("1",identity)){
            frame_upload_file.setVisibility(View.VISIBLE);
        }else if (isManage){
            frame_upload_file.setVisibility(View.GONE);
        }

        // initGetData sends the first request before the adapter exists; this works only because
        // the adapter is first touched at the third stage, which must arrive after
        // initRecyclerData has run.
        femptyView();
        initGetData();
        initRecyclerData();
        initPullRefreshAndLoadMore();
        initRoomClient();
    }

    private void initRoomClient() {
        // Registers this fragment both as the join-result callback and as the room event listener.
        RoomClient.getInstance().regiestInterface(this, this);
        PermissionTest.requestPermission(getActivity(), REQUEST_CODED);
    }

    private void femptyView() {
        // Fills the empty layout's image and text each time that view is shown.
        empty_layout.setEmptyViewListener((view, position) -> {
            ImageView img = (ImageView) view.findViewById(R.id.imagEmptyImage);
            img.setImageResource(R.drawable.icon_empty_conetnt);
            TextView text = (TextView) view.findViewById(R.id.tvEmptyText);
            text.setText(getString(R.string.no_activity));
        });
        // The empty view is shown up front and hidden in setDataList once any section reports
        // items.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @SuppressLint("WrongConstant")
    private void initRecyclerData() {
        manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mAdapter = new GetAllCourseUnitListAdapter(R.layout.fragment_course_get_all_unit_list_item);
        mRvLiveCourse.setLayoutManager(manager);
        mAdapter.bindToRecyclerView(mRvLiveCourse);
        mAdapter.setEnableLoadMore(true);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes both the adapter data and beanList, so the two must hold the same
            // order. The selected unit_id is kept in a field for the WebSocket URL and the
            // class-status calls.
            unit_id=mAdapter.getData().get(position).getUnit_id();
            Intent intent=new Intent();
            // The user counts as the teacher only when they created the unit.
            boolean isTeacher=TextUtils.equals(mAdapter.getData().get(position).getCreator_uid(),accountService.getUserInfo().getUid());
            Timber.i("accountService---"+isTeacher+"-----"+beanList.get(position).getType()+"-----"+beanList.get(position).getStatus());
            GetClassAllUnitListBean.ListBean clicknBean = beanList.get(position);
            // A type "3" unit that is not in status "2" opens the live room, and only for its
            // creator. Everything else falls through to the small-class or student path.
            if (TextUtils.equals(clicknBean.getType(),"3")&& !TextUtils.equals(clicknBean.getStatus(),"2") && isTeacher){
                intent.setClass(mContext,LivingRoomActivity.class);
                intent.putExtra("liveName",clicknBean.getTitle());
                intent.putExtra("isTeacher",isTeacher);
                intent.putExtra("course_id",course_id);
                intent.putExtra("unit_id",unit_id);
                mContext.startActivity(intent);
            }else {
                // 小班接口
                if (!TextUtils.isEmpty(clicknBean.getTeaching_type()) && TextUtils.equals("3",clicknBean.getTeaching_type())){
                    // The join details come back in onGetSmallClassSuccess or
                    // onGetSmallClassFailed.
                    mPresenter.getSmallClass(clicknBean.getUnit_id(),token);
                }else {
                    CommonRouter.startStudentActivity(mContext,unit_id);
                }
            }
        });

        mRvLiveCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    Timber.i("firstItemPosition:------%s",firstItemPosition);
                    // At the very top, highlight the first section that has items, in the order
                    // live, not begun, past.
                    if (firstItemPosition == 0){
                        if (liveTotal > 0){
                            setSelectTab(INDEX_TAB_LIVE);
                        }else if (liveTotal == 0 && noBeginTotal > 0){
                            setSelectTab(INDEX_TAB_NO_BEGIN);
                        }else if (liveTotal == 0 && noBeginTotal == 0 && reminisceTotal > 0){
                            setSelectTab(INDEX_TAB_REMINISCE);
                        }
                        return;
                    }
                    // Example with liveTotal 3 and noBeginTotal 4: first visible position 2
                    // selects live, 3 or 6 selects not begun, and 7 or more selects past.
                    // Positions 4 and 5 match no branch and leave the tab unchanged.
                    if (liveTotal >= 0 && firstItemPosition == (liveTotal-1)){
                        setSelectTab(INDEX_TAB_LIVE);
                    }else if (firstItemPosition == liveTotal
                            || firstItemPosition == (liveTotal + noBeginTotal-1)){
                        setSelectTab(INDEX_TAB_NO_BEGIN);
                    }else if (firstItemPosition >= (noBeginTotal + liveTotal) ){
                        setSelectTab(INDEX_TAB_REMINISCE);
                    }
                }
            }
        });
    }

    @Override
    public void onGetSmallClassSuccess(SmallClassBean beans) {
        if (beans != null) {
            String host = beans.getHost();
            String password = beans.getPassword();
            String serial = beans.getSerial();
            String identity = beans.getIdentity();
            String nick_name = accountService.getUserInfo().getNickname();
            // The room user id is the account uid with an "ndm_" prefix.
            String userId = "ndm_" + accountService.getUserInfo().getUid();

            String port = beans.getPort();
            // If any join field is empty, nothing happens and no message is shown.
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(identity) && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(port)) {
                role = TextUtils.equals(identity, "1") ? "0" : "2";
                Map<String, Object> joinMeetingMap = new HashMap<>();
                joinMeetingMap.put("serial", serial);
                joinMeetingMap.put("password", password);
                joinMeetingMap.put("host", host);
                joinMeetingMap.put("servername", "global");
                joinMeetingMap.put("port", port);
                joinMeetingMap.put("nickname", nick_name);
                joinMeetingMap.put("clientType", "2");// 教室类型
                joinMeetingMap.put("userrole", role); // 用户的角色，0是主讲，2是普通与会者
                joinMeetingMap.put("userid", userId);
                RoomClient.getInstance().joinRoom(joinMeetingMap);
                // The socket URL uses the unit_id recorded when the item was tapped.
                connectWebSocket();
            }
        }
    }

    @Override
    public void onGetSmallClassFailed(BaseResponse data) {
        Tip.showFailureTip(mContext, data.getErrmsg());
    }

    /**
     * Resets paging and section totals so count 0 restarts the chain at the live stage. This runs
     * for the first load and for pull-to-refresh.
     */
    private void initGetData() {
        token = accountService.getToken();
        uid=accountService.getUserInfo().getUid();

        count=0;
        page=1;
        liveTotal=0;
        noBeginTotal=0;
        reminisceTotal=0;
        initNetWork(1);
    }


    /**
     * The status parameter hides the status field. The three chain stages pass 1, 0 and 2, and
     * load-more passes 2.
     */
    private void initNetWork(int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("status", status);

        String courseId = getArguments().getString("course_id");

        // Counted before the presenter call; hideLoading counts it down, and refresh stops when it
        // reaches zero.
        pendingRequests++;
        mPresenter.getClassAllUnitList(courseId, limit, page, map);
    }

    @OnClick({R.id.ll_live, R.id.ll_no_begin,R.id.ll_reminisce, R.id.frame_upload_file})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_live:
                setLineSelect(COURSE_LIVE_CLICK_TYPE);
                break;

            case R.id.ll_no_begin:
                setLineSelect(COURSE_NO_BEGIN_CLICK_TYPE);
                break;
            case R.id.ll_reminisce:
                setLineSelect(COURSE_REMINISCE_CLICK_TYPE);
                break;

            case R.id.frame_upload_file:
                // Opens the arrangement screen with mode 1 for this course.
                CreateCouresArrangementFragment.start(1,course_id,course_title);
                break;
            default:
                break;
        }
    }

    // 加载更多   下拉刷新
    private void initPullRefreshAndLoadMore() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1E88E5"), Color.parseColor("#43A047"), Color.parseColor("#FDD835"));

        // A pull restarts the whole three-request chain from page 1.
        pullRefreshLayout.setOnRefreshListener(() -> {
           initGetData();
        });
        mAdapter.setOnLoadMoreListener(()->{
            // count 3 makes setDataList append the response to the past section instead of
            // replacing a section. The page is advanced before the request.
            count=3;
            page++;
            initNetWork(2);
        },mRvLiveCourse);
    }

    /**
     * 当点击了对应的赛选按钮时，该方法会被调用
     *
     * @param type
     */
    private void setLineSelect(final int type) {
        // Each tab scrolls to the index where its section starts in beanList. Example: with 3 live
        // and 4 not-begun items, not begun starts at 3 and past starts at 7.
        switch (type) {
            case COURSE_LIVE_CLICK_TYPE:
               setSelectTab(INDEX_TAB_LIVE);
               setScrollToTop(0);
                break;
            case COURSE_NO_BEGIN_CLICK_TYPE:
                setSelectTab(INDEX_TAB_NO_BEGIN);
                setScrollToTop(liveList.size());
                break;
            case COURSE_REMINISCE_CLICK_TYPE:
                setSelectTab(INDEX_TAB_REMINISCE);
                setScrollToTop(liveList.size()+noBeginList.size());
                break;
        }

    }



    /**
     * Gives a view a rounded, solid-colour background; radius and colour are passed to
     * CommonBackground unchanged.
     */
    private <V extends View> void initWidgetView(V view, int radius, String solidNormal) {
        CommonBackground        commonBackground = new CommonBackground.Builder().stateNormal(
                new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radius)
                        .solid(solidNormal)
                        .build()).build();
        view.setBackground(commonBackground);
    }


    private void setScrollToTop (int pos){
        // scrollToPositionWithOffset with offset 0 pins the section's first item to the top edge,
        // rather than only bringing it into view.
        mRvLiveCourse.scrollToPosition(pos);
        manager.scrollToPositionWithOffset(pos,0);
    }


    /**
     * 获取单元列表
     *
     * @param data
     */

    @Override
    public void onGetClassAllUnitListSuccess(BaseResponse<GetClassAllUnitListBean> data) {
        setDataList(data.getData());
    }

    /**
     * One response per call, routed by count. Stages 0 and 1 replace their section, update the tab
     * label and request the next status. Stage 2 builds beanList and resets the adapter. Stage 3
     * appends a page of past items.
     */
    private void setDataList(GetClassAllUnitListBean bean) {
        if (count==0){
            count=1;
            liveList.clear();
            // A null body or list leaves the section empty and its total unchanged from the reset,
            // so the chain still moves on.
            if (bean != null  && bean.getList() != null) {
                liveList.addAll(bean.getList());
                liveTotal = bean.getTotal();
                allTotal = allTotal+liveTotal;
            }
            tvLive.setText(getString(R.string.course_detail_tab_living)+"（"+liveTotal+"）");

            // Live wins the initial highlight; later stages select their own tab only when every
            // earlier section is empty.
            if (liveTotal>0){
                setSelectTab(INDEX_TAB_LIVE);
            }
            // Next stage: not-begun units, status 0.
            initNetWork(0);

    }else if (count==1){
            count=2;
            noBeginList.clear();
            if (bean != null  && bean.getList() != null) {
                noBeginList.addAll(bean.getList());
                noBeginTotal = bean.getTotal();
                allTotal = allTotal+noBeginTotal;
            }
            tvNoBegin.setText(getString(R.string.course_detail_tab_no_begin)+"（"+noBeginTotal+"）");
            if (liveTotal==0&&noBeginTotal>0){
                setSelectTab(INDEX_TAB_NO_BEGIN);
            }
            // Next stage: past units, status 2, which is also the status load-more uses.
            initNetWork(2);
        }else if (count==2){
            // count stays 2 after this stage; only refresh (back to 0) or load-more (3) changes
            // it.
            reminisceList.clear();
            if (bean != null  && bean.getList() != null) {
                reminisceList.addAll(bean.getList());
                reminisceTotal = bean.getTotal();
                allTotal = allTotal+reminisceTotal;
            }
            if (liveTotal==0&&noBeginTotal==0&&reminisceTotal>0){
                setSelectTab(INDEX_TAB_REMINISCE);
            }

            if (allTotal>0){
                // 设置数据时，自动隐藏空页面
                empty_layout.dismissEmptyView();
            }

            tvReminisce.setText(getString(R.string.course_detail_tab_reminisce)+"（"+reminisceTotal+"）");
            // The adapter is given beanList only after all three sections have arrived, so tab
            // positions match adapter positions.
            beanList.clear();
            beanList.addAll(liveList);
            beanList.addAll(noBeginList);
            beanList.addAll(reminisceList);
            mAdapter.setNewData(beanList);
            pullRefreshLayout.setRefreshing(false);
        }else if (count==3){
            if (bean != null  && bean.getList() != null) {
                Timber.i("进入----"+bean.getList());
                reminisceList.addAll(bean.getList());
                mAdapter.addData(bean.getList());
                int total = bean.getTotal();
                mAdapter.loadMoreComplete();
                // Stops paging once the collected past items reach the server total. Example:
                // total 120 with limit 50 gives 50, then 100, then 120, and the third load-more
                // ends.
                if (reminisceList.size() >= total) {
                    mAdapter.loadMoreEnd(false);
                }
            } else {
                // A null page ends paging and resets page to 1.
                mAdapter.loadMoreEnd(true);
                page = 1;
            }

        }

        Timber.i("count :%s -----page:%s",count,page);

        // After any load-more, page stays above 1 until refresh, so the past tab is reselected
        // after every later response.
        if (page!=1){
            setSelectTab(INDEX_TAB_REMINISCE);
        }

    }

    private void setSelectTab(int tabId) {
        // INVISIBLE rather than GONE keeps each tab's underline space, so the tab row does not
        // shift when the selection changes.
        viewLive.setVisibility(tabId==INDEX_TAB_LIVE?View.VISIBLE:View.INVISIBLE);
        viewNoBegin.setVisibility(tabId==INDEX_TAB_NO_BEGIN?View.VISIBLE:View.INVISIBLE);
        viewReminisce.setVisibility(tabId==INDEX_TAB_REMINISCE?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        // The loading tip appears only for the first request and hides once the chain ends, so it
        // stays up across the whole chain.
        if (count==0){
            Tip.showLoadingTip(mContext);
        }
    }

    @Override
    public void hideLoading() {
        // Clamped so calls beyond the issued requests cannot make the counter negative.
        if (pendingRequests > 0){
            pendingRequests--;
        }
        // The tip closes once the chain has reached the past stage or nothing is pending.
        if (count==2 || pendingRequests == 0){
            Tip.hideTip();
        }
        if (pendingRequests == 0){
            pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    public static void start(String course_id) {

        if (com.jalrovik.utils.TextUtils.isEmpty(course_id))
            return;

        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
    }

    @Override
    public boolean onBackClick() {
        // Leaving the screen resets both room singletons before the back event is passed on.
        RoomClient.getInstance().resetInstance();
        RoomSession.getInstance().resetInstance();
        return false;
    }

    /**
     * 创建连接
     */
    private void connectWebSocket() {
        // The socket URL is the secure WebSocket domain, then the units path with the tapped
        // unit_id, and the current token as a query parameter.
        String url = String.format("%sv2/ngx/center/units/%s?token=%s", Api.DOMAIN_CLOUD_WSS, unit_id,
                accountService.getToken());
        ProvidedInfo provide = new ProvidedInfo(true
                , unit_id
                , accountService.getUserSign()
                , accountService.getToken(),
                accountService.getUserInfo());
        postman = new AppMsgPostman(provide);
        WebSocketHelper.getInstance()
                .connect(url, postman);
    }




    @Override
    public void callBack(int i) {
        // Codes 0 and 100 show nothing. Each listed error code has its own message, except that
        // 4012 reuses the 4008 text. Network codes and all unlisted codes show the
        // waiting-for-network message.
        if (i == 0 || i == 100) {

        }
        else if (i == 101) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_5005), Toast.LENGTH_SHORT).show();
        } else if (i == 4008) {
            Toast.makeText(mContext, R.string.checkmeeting_error_4008, Toast.LENGTH_SHORT).show();
        }
        else if (i == 4110) {
            Toast.makeText(mContext, R.string.checkmeeting_error_4110, Toast.LENGTH_SHORT).show();
        } else if (i == 4007) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_4007), Toast.LENGTH_SHORT).show();
        }else if (i == 3001) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_3001), Toast.LENGTH_SHORT).show();
        }else if (i == 3002) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_3002), Toast.LENGTH_SHORT).show();
        }else if (i == 3003) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_3003), Toast.LENGTH_SHORT).show();
        }else if (i == 4109) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_4109), Toast.LENGTH_SHORT).show();
        }  else if (i == 4103) {
            Toast.makeText(mContext, getString(R.string.checkmeeting_error_4103), Toast.LENGTH_SHORT).show();
        } else if (i == 4012) {
            Toast.makeText(mContext, R.string.checkmeeting_error_4008, Toast.LENGTH_SHORT).show();
        } else if (i == 4112) {
            Toast.makeText(mContext,  getString(R.string.checkmeeting_error_4112), Toast.LENGTH_SHORT).show();
        } else if (i == 4113) {
            Toast.makeText(mContext,  getString(R.string.checkmeeting_error_4113), Toast.LENGTH_SHORT).show();
        } else if (i == -1 || i == 3 || i == 11 || i == 1502) {
            Toast.makeText(mContext, getString(R.string.WaitingForNetwork), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, getString(R.string.WaitingForNetwork), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onKickOut(int i) {
        // Separate checks, so each kick-out reason shows its own long toast.
        if (i == RoomVariable.Kickout_Repeat){
            Toast.makeText(mContext, getString(R.string.kick_out_tip), Toast.LENGTH_LONG).show();
        }
        if (i == RoomVariable.Kickout_ChairmanKickout){
            Toast.makeText(mContext, getString(R.string.chairman_kick_out), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClassBegin() {
        Timber.i("onClassBegin进入课程---");
        int localRole = TKRoomManager.getInstance().getMySelf().role;
        // Only role "0" reports the class as started, with status "1", and shows the started
        // toast.
        if (!TextUtils.isEmpty(role) && TextUtils.equals(role,"0")){
            status = "1";
            mPresenter.Teacher_Classing(unit_id,token,status);
            Toast.makeText(mContext, getString(R.string.class_started), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClassDismiss() {
        Timber.i("onClassBegin退出课程---");
        // Role "0" reports status "2" for the same unit. The dismissal toast is shown for every
        // role.
        if (!TextUtils.isEmpty(role) && TextUtils.equals(role,"0")){
            status = "2";
            mPresenter.Teacher_Classing(unit_id,token,status);
        }
        Toast.makeText(mContext, getString(R.string.class_closeed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTeacherClassingBeanFailed(BaseResponse data) {
        Tip.showFailureTip(mContext, data.getErrmsg());
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
