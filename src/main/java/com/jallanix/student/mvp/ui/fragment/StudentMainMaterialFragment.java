/*
 * Shows the course materials handed out for one unit as a vertical list, with an empty-state view
 * when there are none. The unit id comes from the arguments set by getInstance, and
 * setupFragmentComponent fills the presenter and account service. initData then reads the token
 * and builds the empty view and adapter. Lists arrive as sticky EventBus messages and replace the
 * shown list after a one second delay. Tapping a row's like icon asks the presenter to rate that
 * item, and success raises its up count locally.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentDateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentMainMaterialFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    private String unitId, token;
    private StudentDateAdapter adapter;
    /**
     * Both click handlers read this list. Each dispatched list replaces it, and the adapter is
     * given the same list, so adapter positions index into it.
     */
    private List<CourseDetailFilesBean.ListBean> listData = new ArrayList<>();
    /**
     * Holds the row whose rating request is in flight, or -1 when there is none.
     */
    private int gradePosition = -1;
    /**
     * A main-looper handler, so delayed list updates run on the UI thread and can all be dropped
     * in onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    public static StudentMainMaterialFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("unitId", id);
        StudentMainMaterialFragment studentMainMaterialFragment = new StudentMainMaterialFragment();
        studentMainMaterialFragment.setArguments(bundle);
        return studentMainMaterialFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter first, and the ARouter inject that follows fills accountService.
        // accountService must be set before initData reads the token.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        //注入路由
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_material, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.unitId = getArguments().getString("unitId");
        this.token = accountService.getToken();
        // The empty view shows before any list arrives; initListData later dismisses it or shows
        // it again, depending on the list size.
        femptyView();
        initAdapter();
    }

    /**
     * Because the subscription is sticky, a list posted before this fragment registered is still
     * delivered once it subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(final EventMessage message) {
        final String tag = message.getTag();
        switch (tag) {
            case "student/msg_data_resource_dispatch":
                // The update runs one second later on the main thread; it is cancelled when the
                // view is destroyed.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initListData(message);
                    }
                }, 1000);

                break;
        }
    }

    /**
     * Takes the payload as the new list, gives the same list to the adapter, scrolls to the top,
     * and chooses the empty or list state by size. For example, a list of zero items shows the
     * empty layout.
     */
    private void initListData(EventMessage message) {
        listData = (List) message.getData();
        if (adapter != null) {
            adapter.setNewData((List) message.getData());
            mRecyclerView.scrollToPosition(0);

        }

        if (listData.size() != 0) {
            empty_layout.dismissEmptyView();
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);

        }
    }


    private void initAdapter() {
        adapter = new StudentDateAdapter(R.layout.student_fragment_course_details_files_adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // dp2px(0) gives zero, so every side offset is zero and the items sit flush.
                int spac = SizeUtils.dp2px(0);
                outRect.set(spac, spac, spac, spac);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon starts a rating; taps on other child views are ignored.
                if (view.getId() == R.id.img_like_icon) {

                    // The position is recorded before the request, so courseDataeEaluationSuccess
                    // can find this row when the response comes back.
                    gradePosition = position;
                    String id = listData.get(position).getCourseware_id();
                    mPresenter.courseDataeEaluation(id, token, "1");
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseDetailFilesBean.ListBean listBean = listData.get(position);
                String filepath = listBean.getFilepath();
                String title = listBean.getTitle();
                // A row with no file path does nothing. Otherwise the file opens in
                // BrowserActivity with its title, but only when a unit id was given.
                if (TextUtils.isEmpty(filepath)) {
                    return;
                }
                if (!TextUtils.isEmpty(unitId)) {
                    BrowserActivity.viewFile(filepath, null, title, null);
                }
            }
        });

        adapter.setNewData(listData);
    }

    //设置空布局
    private void femptyView() {
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyLayout, int layoutId) {

                ((ImageView) emptyLayout.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView) emptyLayout.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_resources_distributed));
            }
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    //课件点赞成功
    @Override
    public void courseDataeEaluationSuccess(BaseResponse data) {
        // Marks the row as liked, adds one to its up count in memory (an up count of 4 becomes 5),
        // then redraws the whole list.
        if (gradePosition != -1) {
            CourseDetailFilesBean.ListBean listBean = listData.get(gradePosition);
            listBean.setMygrade("up");
            listBean.getGrade().setUp(listBean.getGrade().getUp() + 1);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void courseDataeEaluationFailed(BaseResponse data) {
        // Clears the pending row so that a later success skips the update, then shows the server's
        // error message.
        gradePosition = -1;
        Tip.showFailureTip(mContext, data.getErrmsg());

    }


    @Override
    public void onDestroyView() {
        // Dropping the pending callbacks stops a delayed list update from touching views after
        // they are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void setData(@Nullable Object data) {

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


}
