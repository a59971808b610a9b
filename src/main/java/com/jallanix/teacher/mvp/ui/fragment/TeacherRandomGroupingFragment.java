/*
 * Lets a teacher split the currently online members into random discussion groups of a chosen
 * size, then opens the group list page with the result. initData reads the unit and axis ids from
 * the arguments, loads the member list from TeacherManager, keeps the online members, and shows
 * their count and the expected number of groups. The minus and plus buttons change the group size,
 * refresh reloads the online members, and the random group button shuffles and partitions them
 * into listBeans before starting TeacherRandomGroupListFragment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 随机分组
 */
@Route(path = "/teacher/fragment/action_teacher_random_group")
public class TeacherRandomGroupingFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    /**
     * Dagger leaves this null. It is filled when ARouter inject runs in setupFragmentComponent,
     * and initData depends on it for the token and the current user id.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private TeacherManager instance;

    /**
     * Starts at 4; the click handler keeps it within 2 to 8, so the divisions by it never divide
     * by zero.
     */
    private int groupNamber = 4;//每组人数

    /**
     * Size of onlineMemberList after the last load; both the group count label and the two-member
     * check read it.
     */
    private int onlineNamber = 0;

    public List<MemberBean> memberList;
    private List<MemberBean> onlineMemberList = new ArrayList<>();


    /**
     * Groups built by the last random group press; startgroup clears and refills it, and it is
     * passed to the list page.
     */
    private List<TeacherGroupDiscussListBean> listBeans = new ArrayList<>();


    private String course_id;
    private String unit_id;
    private String uuid;

    private String token;

    @BindView(R.id.tv_less)
    TextView tv_less;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_plus)
    TextView tv_plus;

    @BindView(R.id.tv_random_group)
    TextView tv_random_group;

    @BindView(R.id.tv_refrish)
    TextView tv_refrish;

    @BindView(R.id.tv_all_num)
    TextView tv_all_num;

    @BindView(R.id.tv_number_groups)
    TextView tv_number_groups;

    /**
     * Returns without opening anything when unit_id is null. uuid is stored under the axis_uuid
     * key that initData reads back.
     */
    public static void start(String unit_id, String uuid) {
        if (unit_id == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("unit_id", unit_id);
        args.putSerializable("axis_uuid", uuid);
        // 使用Fragment页面控制器启动页面
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_random_group", args);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Fills accountService through the Autowired injector; initData dereferences it, so it
        // must be set by then.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_random_grouping, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        unit_id = getArguments().getString("unit_id");
        course_id = getArguments().getString("course_id");
        uuid = getArguments().getString("axis_uuid");


        token = accountService.getToken();
        instance = TeacherManager.getInstance();
        // Must run first, because getGroupsNumber reads the onlineNamber that it sets.
        getOnlineMemberList();
        getGroupsNumber(groupNamber);


        setWidgetBackground(tv_less, 0, "#E6EAF2", "#00FFFFFF");
        setWidgetBackground(tv_num, 0, "#E6EAF2", "#00FFFFFF");
        setWidgetBackground(tv_plus, 0, "#E6EAF2", "#00FFFFFF");
        setWidgetBackground(tv_random_group, 5, "#FFC727", "#FFC727");
        initTopBar();
    }

    private void getOnlineMemberList() {
        onlineMemberList.clear();
        // Replaces memberList with the manager's list for the current user id and rebuilds the
        // online subset, which is cleared above so repeated refreshes add no duplicates.
        memberList = instance.getMemberList(accountService.getUserInfo().getUid());
        for (MemberBean bean : memberList) {
            if (bean.isOnline()) {
                onlineMemberList.add(bean);
            }
        }
        onlineNamber = onlineMemberList.size();
        tv_all_num.setText("" + onlineNamber);
    }


    /**
     * Builds a normal-state background with the given corner radius, a border one unit wide in the
     * stroke color, and the solid fill. The stepper views get square grey borders on a transparent
     * fill, and the group button is rounded and yellow.
     */
    private void setWidgetBackground(View view, int radius, String stroke, String solid) {
        Drawable normalDrawable = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(radius)
                .borderColor(stroke)
                .borderWidth(1)
                .solid(solid)
                .build();
        Drawable stateDrawable = new CommonBackground.Builder().stateNormal(normalDrawable).build();
        view.setBackground(stateDrawable);
    }

    private void initTopBar() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitle(getString(R.string.teacher_random_grouping));
    }

    /**
     * Returns true to report the back press as handled once the page has been popped.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }


    @Override
    @OnClick({R.id.tv_less, R.id.tv_plus, R.id.tv_refrish, R.id.tv_random_group})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_less) {
            // Steps stop at the bounds rather than wrapping, and the size label and the group
            // count are refreshed together.
            if (groupNamber > 2) {
                groupNamber--;
                tv_num.setText("" + groupNamber);
                getGroupsNumber(groupNamber);
            }
        } else if (id == R.id.tv_plus) {
            if (groupNamber < 8) {
                groupNamber++;
                tv_num.setText("" + groupNamber);
                getGroupsNumber(groupNamber);
            }
        } else if (id == R.id.tv_refrish) {
            Tip.showLoadingTip(mContext);
            getOnlineMemberList();
            getGroupsNumber(groupNamber);
            // The reload above runs synchronously, so this just keeps the loading tip up for about
            // 150 ms before doFinally hides it.
            Observable.just(0).delay(150, TimeUnit.MILLISECONDS).doFinally(() -> Tip.hideTip()).subscribe();
        } else if (id == R.id.tv_random_group) {

            // Groups are rebuilt even when the check below fails; with one online member, one
            // group of one is built but the page does not open.
            startgroup(groupNamber);
            if (onlineNamber > 1) {
                TeacherRandomGroupListFragment.start(listBeans, unit_id, uuid, false);
            } else {
                ToastUtils.showShort("\u4eba\u6570\u8f83\u5c11,\u4e0d\u80fd\u5f00\u542f\u5206\u7ec4\u8ba8\u8bba");
            }
        }
    }

    /**
     * Shows the ceiling of online members over group size. For example, 10 online with 4 per group
     * gives 10 / 4 = 2 with remainder 2, so 3 is shown; 0 online shows 0. The parameter shadows
     * the field of the same name.
     */
    private void getGroupsNumber(int groupNamber) {
        int index = 0;

        if (onlineNamber == 0) {
            tv_number_groups.setText("" + onlineNamber);
        } else {
            index = onlineNamber / groupNamber;
            if (onlineNamber % groupNamber == 0) {
                tv_number_groups.setText("" + index);
            } else {
                tv_number_groups.setText("" + ++index);
            }
        }


    }

    /**
     * Splits a shuffled copy of the online members into consecutive groups of classify, the last one holding
     * the remainder.
     */
    private void startgroup(int classify) {

        // With no online members, the listBeans from the previous press are left as they are.
        if (onlineMemberList == null || onlineMemberList.size() == 0) return;
        listBeans.clear();
        // Shuffling a copy keeps onlineMemberList in its loaded order for later presses and
        // counts.
        List<MemberBean> shuffled = new ArrayList<>(onlineMemberList);
        Collections.shuffle(shuffled);
        // For example, 10 members with classify 4 gives ceil(2.5) = 3 groups.
        int groupCount = (int) Math.ceil(onlineMemberList.size() * 1.0 / classify);
        for (int i = 0; i < groupCount; i++) {
            // Clamps the end index to the list size: with 10 members and 4 per group the slices
            // are 0 to 4, 4 to 8 and 8 to 10, since 12 exceeds 10.
            int index = (i + 1) * classify >= onlineMemberList.size() ? onlineMemberList.size() : (i + 1) * classify;
            // subList is a view backed by the shuffled copy made for this press only.
            List<MemberBean> partitions = shuffled.subList(i * classify, index);
            String groupName = "\u5c0f\u7ec4(" + (i + 1) + ")";
            TeacherGroupDiscussListBean share = new TeacherGroupDiscussListBean();
            // Each press gives every group a fresh id, so ids from earlier presses are not reused.
            String groupId = NDUtils.newGuid20();
            share.setGroupName(groupName);
            share.setGroupId(groupId);
            share.setList(partitions);
            listBeans.add(share);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }


}
