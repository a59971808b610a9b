/*
 * Shows a pull-to-refresh list of test history entries for one unit and opens a test's detail page
 * when an entry is tapped. The unit and course ids arrive as arguments written by getInstance, and
 * the login token comes from the account service that ARouter injects. initData asks the presenter
 * for testHistoryList, and the presenter answers through testHistoryListSuccess, which refills
 * listData and hands it to the adapter. The click listener reads from listData, so a tapped
 * position indexes the items last given to the adapter. A pull on the refresh layout repeats the
 * same fetch.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.student.R;
import com.jallanix.student.R2;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentMainTestAdapter;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StudentMainTestFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.pullRefreshLayout)
    QMUIPullRefreshLayout pullRefreshLayout;
    private int page;
    private String unitId;
    private String token;
    private StudentMainTestAdapter adapter;
    private String courseId;

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the MVP view, which supplies
        // mPresenter, and ARouter then fills accountService. Both must finish before initData,
        // which uses the presenter and the account service.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Stores both ids in the arguments Bundle under the same keys initData reads back. A null id
     * is stored and read back as null.
     */
    public static StudentMainTestFragment getInstance(String unitId,String courseId){
        Bundle bundle = new Bundle();
        bundle.putString("unitId", unitId);
        bundle.putString("courseId", courseId);
        StudentMainTestFragment fragment = new StudentMainTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_test, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments must be non-null here, which holds when the fragment was created through
        // getInstance.
        unitId = getArguments().getString("unitId");
        courseId = getArguments().getString("courseId");
        // The token is read once, and every later refresh reuses this cached value.
        token = accountService.getToken();
        refreshData();
        initAdapter();
    }

    /**
     * Backing list shared by the adapter and the click handler. It is cleared and refilled on each
     * successful load.
     */
    List<TestHistoryListBean.ListBean> listData = new ArrayList<>();

    private void initAdapter() {
        adapter = new StudentMainTestAdapter(R.layout.student_fragment_test_adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 0 dp converts to 0 px, so every item gets a zero offset on all four sides.
                int space = SizeUtils.dp2px(0f);
                outRect.set(space, space, space, space);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position comes from the adapter and stays valid for listData while listData
                // holds the items last passed to setNewData.
                String quiz_id = listData.get(position).getQuiz_id();
                String code = listData.get(position).getCode();
                // Arguments go in the order courseId, unitId, quizId, quizCode, quizType that
                // start expects, with the quiz type fixed to "2".
                StudentTestDetailFragment.start(courseId,unitId,quiz_id,code,"2");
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
                // Only onRefresh acts. The two move callbacks above are left empty.
                refreshData();
            }
        });
    }

    @Override
    public void testHistoryListSuccess(TestHistoryListBean bean) {
        // Clearing first makes each result replace the list rather than add to it. A null list in
        // the bean leaves listData empty.
        listData.clear();
                if (bean.getList() != null){
            listData.addAll(bean.getList());
        }
        adapter.setNewData(listData);
        // Ends the refresh state that a pull started, after the new data is set.
        pullRefreshLayout.finishRefresh();
    }

    private void refreshData() {
            // Sends the unitId and token cached by initData. courseId is not part of the request.
            mPresenter.testHistoryList(unitId, token);
    }

    @Override
    public void testHistoryListFailed() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Tip shows the loading indicator while the presenter's request runs, and hideLoading
        // removes it.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
