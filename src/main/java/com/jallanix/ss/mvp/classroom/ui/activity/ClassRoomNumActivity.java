/*
 * Lists the user's classroom numbers in a vertical list, reloads them on every resume and shows an
 * empty state when nothing comes back. setupActivityComponent first injects the presenter through
 * DaggerHomeComponent and then the ARouter fields, so accountService is set before onResume reads
 * the user id and token. initData builds the adapter and its click handler, and the presenter
 * answers through onGetClasRomSubSuccess or onGetClasRomSubFailed, which switch between the list
 * and the empty layout. Tapping a row opens ClassRoomOfficialActivity for that classroom.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassNoSubAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSubBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

@Route(path = "/app/activity/class_room/activity")
public class ClassRoomNumActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv_notstarted)
    RecyclerView rvNotstarted;
    /**
     * Created in initData and used by both the row click listener and onGetClasRomSubSuccess.
     */
    private ClassNoSubAdapter subAdapter;

    @BindView(R.id.empty_layout)
    FEmptyViewUtils emptyLayout;

    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;

    /**
     * The name matches the route that the ARouter inject call resolves, so the field stays null
     * until setupActivityComponent runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build().inject(this);
        // Runs after the Dagger injection; accountService becomes usable only from this point.
        ARouter.getInstance().inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        // The layout id passed here is the one the adapter uses for each row.
        subAdapter = new ClassNoSubAdapter(R.layout.activity_class_room_nums);
        rvNotstarted.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        subAdapter.bindToRecyclerView(rvNotstarted);
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which each successful load
                // replaces through setNewData.
                ClassNoSubBean.ListBean bean = subAdapter.getData().get(position);
                // The room id is the row's id with a prefix; for example, an id of 42 gives
                // "classroom_no_42".
                ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + bean.getClassroom_no_id());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from search or a room reloads the list; it needs
        // accountService and its user info to be non-null.
        mPresenter.getClasRomSub(accountService.getUserInfo().getUid(), accountService.getToken());
    }

    private void initTopBar() {
        topbar.setTitle("教室号");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The right button is given the id R.id.add and opens the classroom search screen.
        topbar.addRightImageButton(R.mipmap.iv_search, R.id.add)
                .setOnClickListener(view -> CommonRouter.startCRSearchActivity(this));

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_room_numbers;
    }


    @Override
    public void showMessage(@NonNull String message) {


    }

    /**
     * Sets the empty view's image and text; it is called only on the success path, just before the
     * empty layout is shown.
     */
    private void femptyView() {
        emptyLayout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int i) {
                ((ImageView) viewGroup.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView) viewGroup.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_live_events));
            }
        });
    }

    @Override
    public void onGetClasRomSubSuccess(ClassNoSubBean data) {
        // Null data, or a total of zero or less, counts as empty, so any list is shown only when
        // the total is positive.
        if (data != null && data.getTotal() > 0) {
            emptyLayout.dismissEmptyView();
            subAdapter.setNewData(data.getList());
        } else {
            femptyView();
            emptyLayout.showOtherView(R.layout.layout_empty);
        }
    }

    @Override
    public void onGetClasRomSubFailed(ClassNoSubBean data) {
        // This branch does not call femptyView, so the empty view's image and text come from
        // whatever listener an earlier empty success installed.
        emptyLayout.showOtherView(R.layout.layout_empty);
    }
}
