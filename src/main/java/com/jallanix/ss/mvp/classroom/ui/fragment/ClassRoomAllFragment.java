/*
 * Shows a classroom's resources in a two-column grid with pull-to-refresh and paged load-more, and
 * opens a list activity when an item is tapped. newInstance stores the classroom id and a type in
 * the arguments. initData reads them, takes the token from the account service, sets up the grid
 * and sends the first request. Pull-to-refresh and load-more both go through refreshList, which
 * moves the page counter before getClassRoomResources sends the request. The presenter answers
 * through getClassRoomResourceSuccess or getClassRoomResourceFailed, and page, dates, resources
 * and isLoadMore are shared between these paths.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomShowResListActivity;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassRoomVideoListAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课室全部，视频全部
 */
public class ClassRoomAllFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    /**
     * Argument keys written by newInstance and read back in initData; both sides must use the same
     * keys.
     */
    private static final String CLASS_ROOM_ID = "class_room_id";
    private static final String CLASS_ROOM_VIDEO_TYPE = "class_room_video_type";
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.rv_mine)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    private String token;
    private String classRoomId;
    private ClassRoomVideoListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * A value of 0 means no type filter, because the type parameter is only sent when it is
     * nonzero.
     */
    private int videoType;//类型
    /**
     * Page 1 means the next successful answer replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * dates holds the shown items; after each success resources points at this same list, and that
     * list is what gets passed to the tapped-item activity.
     */
    private List<VideoListBean.ListBean> dates = new ArrayList<>();
    private List<VideoListBean.ListBean> resources = new ArrayList<>();
    /**
     * Tells the failure handler whether the page counter was raised and must be rolled back.
     */
    private boolean isLoadMore;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    public static ClassRoomAllFragment newInstance(String classRoomNoId, int videoType) {
        Bundle args = new Bundle();
        args.putString(CLASS_ROOM_ID, classRoomNoId);
        args.putInt(CLASS_ROOM_VIDEO_TYPE, videoType);
        ClassRoomAllFragment fragment = new ClassRoomAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //fragment传递参数
        classRoomId = getArguments().getString(CLASS_ROOM_ID);
        // getInt returns 0 when the key is absent, which turns the type filter off.
        videoType = getArguments().getInt(CLASS_ROOM_VIDEO_TYPE);
        token = accountService.getToken();

        initRecycle();
        getClassRoomResources();
        initRefresh();
    }

    private void initRecycle() {
        layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置间距
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.class_room_video_decoration_vertical_bg));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.public_color_FFFFFFFF));

        //初始化适配器
        adapter = new ClassRoomVideoListAdapter(R.layout.class_room_video_list_item_layout);
        mRecyclerView.setAdapter(adapter);

        // Load-more marks the request as load-more, then refreshList(false) raises page by one
        // before the request is sent.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                refreshList(false);
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null items are ignored.
                if (adapter.getData().get(position) == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ClassRoomShowResListActivity.class);
                Bundle bundle = new Bundle();
                // The list and tapped position are passed together; the position is valid because
                // resources and the adapter hold the same list after a success. The cast requires
                // the list to implement Serializable.
                bundle.putSerializable("resources_list", (Serializable) resources);
                bundle.putInt("selected_index", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        //加载时刷新动画及颜色
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        //下拉刷新监听器
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoadMore stops a failed refresh from lowering page.
                isLoadMore = false;
                refreshList(true);
            }
        });
    }

    /**
     * 更新列表
     *
     * @param isReflash
     */
    private void refreshList(boolean isReflash) {
        // For example, after two load-mores page is 3, and a pull-to-refresh resets it to 1.
        if (isReflash) {
            page = 1;
        } else {
            page++;
        }

        getClassRoomResources();
    }

    private void getClassRoomResources() {
        Log.e("TAG", "getClassRoomResources: 走了请求了妈  page  " + page  );
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("classroom_no_id", classRoomId);
        params.put("page", page);
        // With videoType 0 only token, classroom_no_id and page are sent.
        if (videoType != 0) {
            params.put("type", videoType);
        }
        mPresenter.getAllResourcesList(params);
    }

    /**
     * 获取课程资源列表成功
     *
     * @param bean
     */
    @Override
    public void getClassRoomResourceSuccess(VideoListBean bean) {
        // Stops the pull-to-refresh spinner for both refresh and load-more answers.
        if (pullRefreshLayout.isRefreshing()) {
            pullRefreshLayout.setRefreshing(false);
        }
        //刷新操作
        if (page == 1) {
            // Clearing dates also empties resources, which points at the same list; an empty
            // answer leaves the grid empty.
            dates.clear();
            if (bean.getList() != null && bean.getList().size() > 0) {
                dates = bean.getList();
            }
            adapter.setNewData(dates);
        } else {
            // Later pages are appended only when total is positive and the list is non-empty;
            // otherwise the shown data stays unchanged.
            if (bean.getTotal() > 0 && bean.getList() != null && bean.getList().size() > 0) {
                dates.addAll(bean.getList());
                adapter.setNewData(dates);
            }
        }
        resources = dates;
        // A page shorter than 20 items, or a null list, is taken as the last one; for example, 15
        // items ends load-more so no further page is requested.
        if (bean.getList() == null || bean.getList().size() < 20) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 获取课程资源列表失败
     */
    @Override
    public void getClassRoomResourceFailed() {
        showMessage("获取资源列表失败");
        pullRefreshLayout.setRefreshing(false);
        // Rolling back undoes the increment from refreshList, so the next load-more asks for the
        // same page again; for example, a failed page 3 sets page back to 2, and a retry requests
        // 3.
        if (isLoadMore) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
