/*
 * Shows the logged-in user's course-circle message history in a vertical list. The list comes
 * either from a Serializable "newList" passed in the launching Intent's extras, or page by page
 * from the presenter. initData reads the token and uid from the account service, then builds the
 * top bar and adapter before it chooses the data source. Page requests go out through initFaceDate
 * and come back through the HomeContract.View callbacks, which keep beanList as the gathered rows
 * and switch between the list and an empty view. Tapping an avatar opens that user's profile;
 * tapping a message image opens its details unless the message is marked deleted.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.UtilIm;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.View.PromptDialog;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.CourseCircleMessageHistoryAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/activity/course_circle_message_history_activity")
public class CourseCircleMessageHistoryActivity extends BaseActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.qmui_parent)
    LinearLayout qmuiParent;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils emptyLayout;
    /**
     * Filled by ARouter.inject in setupActivityComponent, not by Dagger; initData dereferences it
     * with no null check.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
/**
 * The logged-in user's uid from accountService; the details screen receives this value.
 */
private String uid;
    private final String TAG = getClass().getSimpleName();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter here, and view(this) binds this activity as the presenter's
        // HomeContract.View so that results arrive in the callbacks below.
        DaggerHomeComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_circle_message_history;
    }

    private CourseCircleMessageHistoryAdapter mAdapter;

    /**
     * token
     */
    private String token;
    /**
     * Page size and 1-based page number sent with each request. Page 1 means a refresh that
     * replaces beanList; any higher page appends to it.
     */
    private int limit = 50;
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; the adapter receives the whole list after every
     * successful response.
     */
    private List<MessageHistoryBean.ListBean> beanList = new ArrayList<>();
    /**
     * 新消息
     */
    private List<MessageHistoryBean.ListBean> newList;

    private PromptDialog promptDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // One dialog is built up front and reused for every tap on a deleted message.
        promptDialog = PromptDialog.create(this)
                .setTitle("该内容已不见")
                .setButtonText("确定")
                .build();
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
          // The cast is unchecked, so only a non-List value fails here, with ClassCastException;
          // element types are not checked.
          newList = (List<MessageHistoryBean.ListBean>) arguments.getSerializable("newList");
        }
        // initTopBar must run after newList is read because the title depends on it, and
        // initadapter must run before mAdapter is used below.
        initTopBar();
        initadapter();
        // Passed-in messages are shown as they are, with no request and no load-more listener.
        // Otherwise page 1 is fetched, and each load-more raises page before fetching, so the
        // second load-more asks for page 3.
        if (newList != null) {
            mAdapter.setNewData(newList);
        } else {
            initFaceDate();
            mAdapter.setOnLoadMoreListener(() -> {
                page++;
                initFaceDate();
            }, rv_history);

        }
    }

    /**
     * Adpter
     */
    private void initadapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_history.setLayoutManager(layoutManager);
        mAdapter = new CourseCircleMessageHistoryAdapter(R.layout.activity_course_circle_message_history_item);
        // Child clicks are split by view id, and position indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<MessageHistoryBean.ListBean> datas = mAdapter.getData();
            if (view.getId() == R.id.img_single_icon) {
                String myselfId = TIMManager.getInstance().getLoginUser();
                String uid = datas.get(position).getUid();
                //检测好友
            UtilIm.checkFriends(Collections.singletonList("ndm_" + uid), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                @Override
                public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {

                    // The profile opens only after the friend check succeeds, and its result list
                    // is not read; on error nothing opens. The second argument tells the profile
                    // screen whether the tapped "ndm_"-prefixed id equals the IM login user,
                    // compared ignoring case.
                    UserInfoActivity.startActivity("ndm_" + uid, myselfId.equalsIgnoreCase("ndm_" + uid));
                }
                @Override
                public void onError(int i, String s) {

                }
            });

            } else if (view.getId() == R.id.ri_multiple_image) {
                // An Is_delete value of 1 marks a removed message and shows the dialog; any other
                // value opens the details screen.
                if (datas.get(position).getMessage().getIs_delete() != 1) {
                    Intent intent = new Intent(this, CourseCircleMessageDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("message_id", datas.get(position).getMessage().getMessage_id());
                    // This is the activity's uid field, the logged-in user; the tapped row's uid
                    // is scoped to the avatar branch.
                    bundle.putString("uid", uid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    promptDialog.show();
                }
            }

        });
        rv_history.setAdapter(mAdapter);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        // The title reflects the data source: the full history when nothing was passed in, new
        // messages otherwise.
        if (newList == null){
            mTopBar.setTitle(getString(R.string.tv_message));
        }else {
            mTopBar.setTitle(getString(R.string.tv_new_message));
        }

        mTopBar.setTitleGravity(Gravity.CENTER);
        // Sends only the token; when the clear succeeds, deleteMessageSuccess hides the list.
        mTopBar.addRightTextButton(getString(R.string.clear_message), R.id.right).setOnClickListener(v -> {
            //清空信息
            mPresenter.getClearMessage(token);
        });
    }

    /**
     * 得到信息
     */
    private void initFaceDate() {
        // The presenter receives these keys, so page must already hold the wanted page before this
        // call.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("token", token);
        mPresenter.getMessageHistory(map);
    }

    /**
     * GetHistory SUCCESS
     *
     * @param data
     */
    @Override
    public void getMessageHistorySuccess(MessageHistoryBean data) {
        //刷新
        if (page == 1) {
            // Page 1 replaces the gathered rows. An empty or null first page hides the list and
            // shows the empty view instead.
            beanList.clear();
            if (data.getList() != null && data.getList().size() >0) {
                emptyLayout.dismissEmptyView();
                rv_history.setVisibility(View.VISIBLE);
                beanList.addAll(data.getList());
                mAdapter.setNewData(beanList);
            } else {
                rv_history.setVisibility(View.GONE);
                femptyView();
            }
        } else {
            //加载
            if (data.getList() != null ) {
                // Later pages append. A null list leaves the rows unchanged but still refreshes
                // the adapter.
                beanList.addAll(data.getList());
            }
            mAdapter.setNewData(beanList);
        }
        // A response of 20 or more rows keeps load-more open; fewer or null ends it. For example,
        // a page of 12 rows marks the list as fully loaded.
        if (data.getList() != null&&data.getList().size()>=20){
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * GetHistory Failed
     *
     * @param response
     */
    @Override
    public void getMessageHistoryFailed(BaseResponse response) {
        // A failed later page rolls the page counter back, so the retry asks for the same page.
        if (page > 1) {
            page--;
            // Only later pages touch the adapter's load-more state; a failed first page only shows
            // the tip.
            mAdapter.loadMoreFail();
        }
        Tip.showFailureTip(this, response.getErrmsg());
    }

    @Override
    public void deleteMessageSuccess(BaseResponse response) {
        // Clearing hides the list and shows the empty view without refetching; beanList and page
        // keep their values.
        rv_history.setVisibility(View.GONE);
        femptyView();
    }

    @Override
    public void deleteMessageFailed(BaseResponse response) {
        Tip.showFailureTip(this, response.getErrmsg());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio still playing through AudioPlayer's shared instance when the screen is
        // destroyed.
        AudioPlayer.getInstance().stopPlay();
    }

    private void femptyView() {
        // The listener fills the empty layout's image and text; it is registered before
        // showOtherView displays R.layout.layout_empty.
        emptyLayout.setEmptyViewListener((root, emptyView) -> {
            //FastEmpty 可以通过实现回调 自行控制emptyView中子view的刷新（如初始化数据刷新）
            ((ImageView) root.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
            ((TextView) root.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_live_events));
        });
        emptyLayout.showOtherView(R.layout.layout_empty);
    }
    /**
     * The loading and message hooks of the view contract do nothing here; errors surface only
     * through Tip in the failure callbacks.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
