/*
 * Shows the teachers online in a course unit as a list, lets the user mark one as speaker, and
 * then broadcasts that choice. initData reads the token and unit id, builds the adapter and asks
 * the presenter for the online member list. The presenter's result arrives in
 * onGetMemberListOfOnlineSuccess, which refills teachers and hands it to the adapter. Row taps
 * keep one selected flag across teachers. The switch button sends the selected teacher over the
 * websocket, stores it in TeacherManager and closes the host activity, while the add button opens
 * the add-teachers page for the same unit.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherSpeakerListAdapter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/teacher/fragment/action_teacher_switch_speaker")
public class TeacherSwitchSpeakerFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {
    @BindView(R2.id.rv_speaker)
    RecyclerView mRecyclerSpeaker;
    @BindView(R2.id.tv_switch_speaker)
    TextView tvSwitchSpeaker;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.tv_add_teacher)
    TextView tvAddTeacher;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Teachers shown in the list, rebuilt on each member-list result; switchSpeaker indexes it
     * with adapter positions, so its order must match the adapter's data.
     */
    List<OnlineMemberListBean.MemberBean> teachers = new ArrayList<>();
    private TeacherSpeakerListAdapter speakerAdapter;
    private String unitId;
    private String token;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Fills accountService through the ARouter injector for this class; initData reads the
        // token from it, so this injection must have run before initData.
        ARouter.getInstance().inject(this);
    }



    public static TeacherMemberFragment getInstance(String unitId) {
        Bundle args = new Bundle();
        args.putString("unit_id",unitId);
        TeacherMemberFragment fragment = new TeacherMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_switch_speaker, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       initTopBar();
       initConfigUI();
       token = accountService.getToken();
       // getArguments() is used without a null check, so the fragment must be created with a
       // bundle holding "unit_id", as start does.
       unitId = getArguments().getString("unit_id");
       Map<String, String> parms = new HashMap<>();
       parms.put("token", token);
       parms.put("idt", "1,12");
       // The adapter is built before the request so that onGetMemberListOfOnlineSuccess, which
       // calls speakerAdapter.setNewData, finds it set.
       bindAdapter();
       mPresenter.getOnlineListOfCourse(unitId,parms);
    }

    private void bindAdapter() {
        speakerAdapter = new TeacherSpeakerListAdapter(R.layout.teacher_fragment_switch_speaker_item);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerSpeaker.setLayoutManager(manager);
        speakerAdapter.bindToRecyclerView(mRecyclerSpeaker);
        speakerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           int id = view.getId();
           // Only clicks on the child with id fm_speak_item select a speaker; clicks on other
           // children are ignored.
           if(id == R.id.fm_speak_item){
               switchSpeaker(position);
           }
        });
    }

    /**
     * Keeps at most one teacher selected: it clears every flag, sets the one at position and
     * redraws the whole list; tapping row 2 of three rows leaves only teachers.get(2) selected.
     */
    private void switchSpeaker(int position) {
        for(OnlineMemberListBean.MemberBean m : teachers){
             m.setSpeakSelect(false);
        }
        OnlineMemberListBean.MemberBean speaker = teachers.get(position);
        speaker.setSpeakSelect(true);
        speakerAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.tv_switch_speaker, R2.id.tv_add_teacher})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_switch_speaker){
            for(OnlineMemberListBean.MemberBean m : teachers){
                // Acts only on the first selected teacher, since the break stops the loop there;
                // the last argument to setSpeakerInfo is true when that teacher's id equals the
                // logged-in user's uid.
                if(m.isSpeakSelect()){
                    String name = m.getName();
                    WSMessageSendUtil.sendChangeMainTeacher(m.getClassroom(),m.getId(),name);
                    TeacherManager.getInstance().setSpeakerInfo(m.getId(),m.getName(),m.getClassroom(),TextUtils.equals(m.getId(), accountService.getUserInfo().getUid()));
                    break;
                }
            }
            // The toast and close follow the loop whether or not a selected teacher was found.
            showMessage(getString(R.string.teacher_speak_toast));
            onBackClick();
        }else if(id == R.id.tv_add_teacher){
            TeacherAddTeachersFragment.start(unitId);
        }
    }

    private void initConfigUI(){
       // The add button gets a border colour that differs from its fill, while the switch button
       // uses one colour for both.
       setViewBackGround(tvAddTeacher,"#FFC727","#FFFFFE");
       setViewBackGround(tvSwitchSpeaker,"#FFC727","#FFC727");

    }

    /**
     * Sets a normal-state background with corner radius 4, border width 1, the given border colour
     * and a solid fill of bgColor.
     */
    private void setViewBackGround(View view,String storkColor,String bgColor){
            view.setBackground(new CommonBackground.Builder()
                            .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                                    .borderRadius(4)
                                    .borderColor(storkColor)
                                    .borderWidth(1)
                                    .solid(bgColor)
                                    .build())
                            .build()
            );
    }


    @Override
    public void setData(@Nullable Object data) {

    }
    @Override
    public void onGetMemberListOfOnlineSuccess(OnlineMemberListBean res) {
        // A null response or null list leaves the current teachers and adapter as they were.
        if(res == null || res.getList() == null)
            return;
        List<OnlineMemberListBean.MemberBean> list = res.getList();
        // members of type "2" are classrooms; their names label the teachers in them
        List<OnlineMemberListBean.MemberBean> classrooms = new ArrayList<>();
        teachers.clear();
        String speakerId = TeacherManager.getInstance().getSpeakerUid();
        for (OnlineMemberListBean.MemberBean memberBean : list) {
            // Members are split: type "2" go to classrooms, other members are kept only when idt
            // is 1, and all the rest are dropped.
            if(TextUtils.equals(memberBean.getType(),"2")){
                classrooms.add(memberBean);
            }else{
                if (memberBean.getIdt() == 1) {
                    teachers.add(memberBean);
                }
            }
        }
        for(OnlineMemberListBean.MemberBean member : teachers){
            // Restores the selection from the speaker stored in TeacherManager, so reopening the
            // page marks the current speaker; if no id matches, no teacher is selected.
            member.setSpeakSelect(TextUtils.equals(speakerId,member.getId()));
            // Labels each teacher with the name of the first classroom member sharing its
            // classroom value; a teacher in classroom "c1" and a type "2" member with classroom
            // "c1" named "Room A" give the teacher the classroom name "Room A", and with no match
            // the name is left unchanged.
            for(OnlineMemberListBean.MemberBean classroom : classrooms){
                if(TextUtils.equals(classroom.getClassroom(),member.getClassroom())){
                    member.setClassroomName(classroom.getName());
                    break;
                }
            }
        }
        speakerAdapter.setNewData(teachers);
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

    private void initTopBar(){
        // The top bar's back button goes through onBackClick, the same exit the back handler uses.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER);
        mTopBar.setTitle(getString(R.string.teacher_speak_title));
    }

    /**
     * Opens this fragment's route with "unit_id" in the bundle that initData reads.
     */
    public static void start(String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id",unitId);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_switch_speaker", bundle);
    }

    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
    }
}
