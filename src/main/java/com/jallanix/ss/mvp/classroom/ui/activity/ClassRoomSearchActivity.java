/*
 * Lets the user search classroom numbers by keyword and open the details page of a result.
 * setupActivityComponent gets the HomePresenter from Dagger and the account service from ARouter.
 * initData wires the back button, the search button and the keyboard's search action. search
 * checks the keyword, binds a fresh adapter and sends the request to the presenter. The presenter
 * answers through onGetClasSearchListsuccess or onGetClasSearchListFailed, which fill the list or
 * show the empty notice.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.KeyboardUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassNoSearchAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSearchBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jalrovik.utils.TextUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 搜索教室号: 按名称搜索, 点一项进入教室号详情 (在详情里关注或取消关注).
 */
@Route(path = "/app/activity/class_room/search_activity")
public class ClassRoomSearchActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_search_empty)
    TextView tvSearchEmpty;

    /**
     * Set by the ARouter injector; search reads its token, so it must be set before the first
     * search.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Replaced on every search; the result callbacks always fill whichever adapter was made last.
     */
    private ClassNoSearchAdapter mAdapter;
    /**
     * Trimmed text of the latest search attempt; it is stored even when empty.
     */
    private String keyword = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build().inject(this);
        // Runs after Dagger injection, so mPresenter and accountService are both set before
        // initData can trigger a search.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain every id the view binding looks up.
        return R.layout.activity_class_room_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.setTitle(getString(R.string.class_room_search_title));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        rvSearch.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tvSearch.setOnClickListener(view -> search());
        // Only IME_ACTION_SEARCH is consumed by returning true; other editor actions fall through
        // to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Because of the trim, input made only of spaces counts as empty and only shows the hint;
        // no request is sent.
        keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showMessage(getString(R.string.class_room_search_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(etSearch);
        // Each search builds and binds a new adapter, so rows from the previous search are not
        // kept.
        mAdapter = new ClassNoSearchAdapter(R.layout.activity_class_room_search_item, keyword);
        mAdapter.bindToRecyclerView(rvSearch);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data by position; its
                // classroom_no_id is the only value passed to the details page.
                ClassNoSearchBean.ListBean bean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("classroom_no_id", bean.getClassroom_no_id());
                CommonRouter.startClassRoomDetailsActivity(ClassRoomSearchActivity.this, bundle);
            }
        });
        // The reply arrives in the callbacks below, which fill the adapter created just above.
        mPresenter.getClasSearchList(50, 1, accountService.getToken(), keyword);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Tip.showInfoTip(this, message);
    }

    @Override
    public void onGetClasSearchListsuccess(ClassNoSearchBean data) {
        // A null response, a null list and an empty list all take the else branch: the adapter is
        // cleared and the empty notice shown.
        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
            tvSearchEmpty.setVisibility(View.GONE);
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.setNewData(null);
            tvSearchEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetClasSearchListFailed(ClassNoSearchBean data) {
        // data is not read; only the empty notice is shown, and the adapter keeps whatever it
        // already holds.
        tvSearchEmpty.setVisibility(View.VISIBLE);
    }
}
