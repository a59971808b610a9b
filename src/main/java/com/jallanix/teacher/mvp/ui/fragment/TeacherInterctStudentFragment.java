/*
 * Shows the current user's class members in a four-column grid and lets the teacher mark them for
 * interaction. initData loads the member list from the TeacherManager singleton using the user's
 * uid. initConfigUI then wires the grid and adapter to that list. Tapping a student's icon toggles
 * the member's selection and posts an add or remove EventMessage over EventBus. Incoming events
 * reload the list or append to it, and onDestroy asks TeacherManager to reset the members' status.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherInterctStudentAdpter;
import com.jallanix.teacher.util.TeacherManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TeacherInterctStudentFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String unit_id;
    private String token;

    /**
     * Public, as is memberList, so code outside the fragment can reach the grid's data.
     * reloadRecycleView is the in-class way to redraw it.
     */
    public TeacherInterctStudentAdpter verticalAdpter;
    public List<MemberBean> memberList;
    private TeacherManager instance;

    public TeacherInterctStudentFragment() {
    }

    public static TeacherInterctStudentFragment getInstance(String course_id){
        Bundle args = new Bundle();
        args.putString("course_id",course_id);
        TeacherInterctStudentFragment instance = new TeacherInterctStudentFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Dagger injects the presenter first, then ARouter fills accountService. Both must have run
     * before initData, which reads the account.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_interct_student, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is null for a fragment created without a Bundle, and this line would then
        // throw. getInstance always sets one.
        unit_id = getArguments().getString("unit_id");
        token = accountService.getToken();
        instance = TeacherManager.getInstance();
        // The list is fetched per user uid, so getUserInfo() must return a user here.
        memberList = instance.getMemberList(accountService.getUserInfo().getUid());
        Timber.i("memberList-----"+memberList);
        initConfigUI();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * While true, taps on student icons change nothing and post no events, which freezes the
     * current selection.
     */
    protected boolean isinteractive = false;
    @BindView(R.id.recy_student)
    RecyclerView recy_student;
    private void initConfigUI() {
        recy_student.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets a 10-pixel inset on every side. Two neighbouring cells are
                // therefore 20 px apart, while the grid's outer edge has 10 px. The values are raw
                // pixels, not dp.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        // Four students per row. For example, 10 members fill two rows of 4 and a third row of 2.
        GridLayoutManager studentGridLayoutManager = new GridLayoutManager(mContext, 4);
        recy_student.setLayoutManager(studentGridLayoutManager);
        verticalAdpter = new TeacherInterctStudentAdpter(R.layout.teacher_fragment_interct_student_adapter);
        recy_student.setAdapter(verticalAdpter);
        verticalAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The click listener reacts only to the img_student_icon child; taps on any
                    // other child id fall through and do nothing.
                    case R.id.img_student_icon:
                        // This brace-less if guards the whole if/else below, both the deselect and
                        // the select branch.
                        if (!isinteractive)
                            if (memberList.get(position).isInterctSelected()) {
                                memberList.get(position).setInterctSelected(false);
                                memberList.get(position).setInterctPostion(-1);
                                EventMessage<MemberBean> removeMessage = new EventMessage<>("teacher/msg_remove_member", memberList.get(position));
                                EventBusManager.getInstance().post(removeMessage);
                            } else {
                                // Selection happens only when videoCanSelect() is true; otherwise
                                // the tap changes nothing and posts no event. Neither branch
                                // notifies the adapter, so the grid shows the new state once
                                // reloadRecycleView or a reload event runs.
                                if (memberList.get(position).videoCanSelect()) {
                                    memberList.get(position).setInterctSelected(true);
                                    EventMessage<MemberBean> eventMessage = new EventMessage<>("teacher/msg_add_member", memberList.get(position));
                                    EventBusManager.getInstance().post(eventMessage);
                                }
                            }
                        break;
                }
            }
        });
        // The data is set after the listener is attached, so the grid is interactive from its
        // first render.
        verticalAdpter.setNewData(memberList);
    }

    /**
     * Does nothing until initConfigUI has created the adapter.
     */
    public void reloadRecycleView() {
        if (verticalAdpter != null)
            verticalAdpter.notifyDataSetChanged();
    }


    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * A "teacher/msg_teacher_member_change" event refetches the whole list from TeacherManager.
     * The device-add tag instead appends the single member carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        switch (eventMessage.getTag()) {
            case "teacher/msg_teacher_member_change":
                Timber.i("MEMBER_CHANGE-----"+memberList);
                // Replaces the field's reference, so the icon click listener, which reads
                // memberList on every tap, works on the refetched list.
                memberList = instance.getMemberList(accountService.getUserInfo().getUid());
                verticalAdpter.setNewData(memberList);
                break;
            case "teacher/msg_device_add_member ":
                // The data is cast without a check, so event data that is not a MemberBean throws
                // ClassCastException.
                MemberBean memberBean = (MemberBean) eventMessage.getData();
                // There is no duplicate check; a member that is already present is appended again
                // and appears twice in the grid.
                memberList.add(memberBean);
                verticalAdpter.setNewData(memberList);
                verticalAdpter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks TeacherManager to reset the members' status when the fragment is destroyed. This
        // runs after the base class's own teardown.
        instance.clearMemberListStatus();
    }

    @Override
    public boolean onBackClick() {
        // Returns true to report the back press as handled after the page controller has stepped
        // back.
        CommonFragmentPageController.back();
        return true;
    }

}
