/*
 * Shows a classroom's shake items as a horizontal strip that settles one page at a time, with a
 * matching row of circle markers, or an empty view when the server returns none. The unit and
 * classroom ids arrive as arguments from getInstance or start, and the token comes from the
 * account service that ARouter fills in setupFragmentComponent. Each onResume asks the presenter
 * for the list; onShakeListSuccess stores it in shakeList and hands that same list to both
 * adapters, so they share it. Item buttons open a view or edit page, or ask the presenter to
 * delete, and a successful delete removes the entry from the shared list.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherShakeCircleAdapter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherShakeListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

@Route(path = "/teacher/fragment/action_teacher_shake_list")
public class TeacherShakeFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {

    /**
     * ButterKnife fills these from the R2 ids; they hold views only between binding and unbind.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.tv_create)
    TextView tvCreate;
    @BindView(R2.id.rv_shake)
    RecyclerView mRecyclerShake;
    @BindView(R2.id.ll_shake)
    LinearLayout llShake;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.iv_empty_create)
    ImageView iv_empty_create;

    /**
     * ARouter fills this from the route path; initData reads it, so the injection in
     * setupFragmentComponent must already have run.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private TeacherShakeListAdapter shakeListAdapter;
    private String unitId;
    private String token;
    private String classroomId;
    /**
     * Set only in onShakeListSuccess and shared by both adapters; it stays null until a load
     * returns a non-zero total with a non-null list.
     */
    private List<ShakeListBean.ListBean> shakeList;
    private TeacherShakeCircleAdapter circleAdapter;

    @BindView(R2.id.rv_circle)
    RecyclerView mRecyCircle;


    /**
     * Dagger supplies mPresenter first, and ARouter then injects accountService into this
     * fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Stores both ids under the same keys that initData reads back.
     */
    public static TeacherShakeFragment getInstance(String unitId, String classroomId) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_classroom_id", classroomId);
        TeacherShakeFragment fragment = new TeacherShakeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_shake_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is read once here and reused by every list and delete request.
        token = accountService.getToken();
        // getArguments() is null when the fragment was created without getInstance or start, and
        // this line then throws NullPointerException.
        unitId = getArguments().getString("unit_id");
        classroomId = getArguments().getString("key_classroom_id");

        // These steps use the views, so they must run after the views are bound.
        initTopBar();
        initConfigUI();
        bindAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which includes coming back from the pages that the item buttons
        // open.
        mPresenter.shakeList(token, classroomId);
    }

    private void bindAdapter() {
        shakeListAdapter = new TeacherShakeListAdapter(R.layout.teacher_fragment_shake_list_item);
        // A horizontal layout together with the PagerSnapHelper below makes the strip stop on one
        // item per page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerShake.setLayoutManager(layoutManager);
        shakeListAdapter.bindToRecyclerView(mRecyclerShake);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if a fling listener is already set, so
        // any existing one is cleared first.
        mRecyclerShake.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(mRecyclerShake);

        // position indexes shakeList; the lottery id becomes shakeId by string concatenation, for
        // example 42 becomes "42".
        shakeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String shakeId = shakeList.get(position).getLottery_id() + "";
            int id = view.getId();
            if (id == R.id.tv_shake_look_people) {
                TeacherIntoShakeWebFragment.start(unitId, classroomId, shakeId);
            } else if (id == R.id.iv_shake_set) {
                TeacherAmendShakeWebFragment.start(unitId, classroomId, shakeId);
            } else if (id == R.id.iv_shake_del) {
                // position goes to the presenter and comes back in onDeleteShakeSuccess, where it
                // picks the entry to remove.
                mPresenter.deleteShake(shakeId, token, unitId, position);
            }
        });


        // The circle strip is shown here, but its adapter is only attached once a non-empty list
        // has loaded.
        mRecyCircle.setVisibility(View.VISIBLE);

        mRecyclerShake.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {

                // Runs only when scrolling stops. It asks the snap helper for the target of a tiny
                // forward fling and marks circle pos - 1 as selected, clearing all the others: pos
                // 3 selects index 2, while pos 0 or -1 leaves none selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = pagerSnapHelper.findTargetSnapPosition(Objects.requireNonNull(recyclerView.getLayoutManager()), 1, 1);
                    for (int i = 0; i < shakeList.size(); i++) {
                        shakeList.get(i).setCircleSelect(false);
                        if ((pos - 1) == i) {

                            shakeList.get(i).setCircleSelect(true);
                        }
                    }
                    // A full refresh is used because up to two circles change at once.
                    circleAdapter.notifyDataSetChanged();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Clicks on both bound views arrive here, and the method tells them apart by view id.
     */
    @OnClick({R2.id.tv_create, 2131427947})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_create) {
        } else if (view.getId() == R.id.iv_empty_create) {
        }

    }

    /**
     * Only the normal state is given a background: radius 17, a 1-wide border in #F9BA00 and a
     * #F5F6F8 fill.
     */
    private void initConfigUI() {
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(17)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#F5F6F8")
                        .build())
                .build();
        tvCreate.setBackground(background);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 删除摇一摇接口
     */
    @Override
    public void onDeleteShakeSuccess(BaseResponse response, int position) {
        // Only errcode 0 removes the entry; any other code leaves the list unchanged and shows
        // nothing.
        int errcode = response.getErrcode();
        if (errcode == 0) {
            // The shared list is changed first, then both adapters are told, so they stay in
            // step with it.
            shakeList.remove(position);
            shakeListAdapter.notifyItemRemoved(position);
            circleAdapter.notifyItemRemoved(position);

        }
    }

    @Override
    public void onDeleteShakeFailed(String errMsg) {
        showMessage(errMsg);
    }

    /**
     * 摇一摇列表
     */
    @Override
    public void onShakeListSuccess(BaseResponse<ShakeListBean> response) {

        // Logs errmsg on every response, whether or not the list is empty.
        Timber.i(response.getErrmsg());
        // The list view is shown only when total is non-zero and the list is non-null; if total is
        // 3 but the list is empty, the list view appears with no items and no circle is selected.
        if (response.getData().getTotal() != 0 && response.getData().getList() != null) {
            llEmpty.setVisibility(View.GONE);
            llShake.setVisibility(View.VISIBLE);
            shakeList = response.getData().getList();
            shakeListAdapter.setNewData(shakeList);
            // Each successful load creates a new circle adapter and layout manager; the scroll
            // listener reads the field, so it always refreshes the newest adapter.
            circleAdapter = new TeacherShakeCircleAdapter(R.layout.teacher_fragment_shake_circle_item);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            mRecyCircle.setLayoutManager(layoutManager);
            circleAdapter.bindToRecyclerView(mRecyCircle);
            circleAdapter.setNewData(shakeList);
            // The first circle starts out selected, to match the strip's initial page 0.
            if (shakeList.size() > 0) {
                shakeList.get(0).setCircleSelect(true);
                circleAdapter.notifyDataSetChanged();
            }
        } else {
            llShake.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initTopBar() {
        // The back button goes through onBackClick, the same path the back key takes.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.teacher_axis_shake));
        mTopBar.setTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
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
        ArmsUtils.snackbarText(message);
    }

    public static void start(String classroomId, String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_classroom_id", classroomId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_shake_list", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }
}
