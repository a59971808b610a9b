/*
 * Lets the teacher switch a unit between speaking mode and discussion mode. initData reads the
 * login token, the current unit and the stored mode from the shared TeacherManager. It then paints
 * both mode rows in the unselected style, highlights the stored mode, and asks the presenter for
 * the unit's online members. The presenter answers through onGetMemberListOfOnlineSuccess, which
 * greys out and disables the discussion row unless more than one member is online. Every
 * selection, including the one made while restoring the stored mode, saves the mode in
 * TeacherManager and sends a mode-switch message over the websocket helper.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/teacher/fragment/action_teacher_switch_mode")
public class TeacherSwitchModeFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, FragmentUtils.OnBackClickListener {
    /**
     * These two constants always go together to sendSwitchTeachingMode: the chosen mode first, the
     * other second.
     */
    private static final String MSG_SPEAK = "";
    private static final String MSG_DISCUSS = "parallel";
    /**
     * Read from accountService in initData and sent as a query parameter of the member-list
     * request.
     */
    private String token;
    private boolean isSelectSpeak = true;  //发言模式：true， discuss:false；
    /**
     * ARouter fills this field when setupFragmentComponent calls inject; Dagger does not set it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.ll_mode_speak)
    LinearLayout llModeSpeak;
    @BindView(R2.id.ll_mode_discuss)
    LinearLayout llModeDiscuss;

    @BindView(R2.id.ll_tip)
    LinearLayout llTip;
    @BindView(R2.id.tv_speak_this)
    TextView tvSpeakThis;
    @BindView(R2.id.tv_discuss_this)
    TextView tvDiscussThis;
    @BindView(R2.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R2.id.tv_discuss_tip)
    TextView tvDiscussTip;
    private TeacherManager manager;
    private UnitInfoBean unitInfoBean;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter first, then ARouter fills accountService. Both must be set before
        // initData uses them.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_switch_mode, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        manager= TeacherManager.getInstance();
        token=accountService.getToken();
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        initTopBar();
        initConfigUI();

        // A stored mode other than these two leaves both rows in the neutral style from
        // initConfigUI and sends no switch message.
        if(manager.getUnitMode()== TeacherManager.UnitMode.LIVEMODE){
            setModeClick(true);
        }else if(manager.getUnitMode()==TeacherManager.UnitMode.DISCUSSMODE){
            setModeClick(false);
        }

        // These are query parameters for the member-list request; the unit id is passed as a
        // separate argument.
        Map<String, String> map=new HashMap<>();
        map.put("token",token);
        map.put("idt","12");
        mPresenter.getOnlineListOfCourse(unitInfoBean.getUnit_id(),map);

    }
    /**
     * Example: a list of two members enables the discussion row and hides the tip. A list of one
     * or zero members disables the row, greys its text, hides its selected marker and shows the
     * tip. A null list changes nothing.
     */
    @Override
    public void onGetMemberListOfOnlineSuccess(OnlineMemberListBean memberListBean) {
        if(memberListBean.getList()!=null){
            if(memberListBean.getList().size()>1){

                llModeDiscuss.setEnabled(true);
                llTip.setVisibility(View.INVISIBLE);

            }else {

                tvDiscussTitle.setTextColor(Color.parseColor("#919295"));
                tvDiscussTip.setTextColor(Color.parseColor("#C4C4C6"));
                setViewBackGround(llModeDiscuss,"#F2F2F5","#FCFCFE");
                tvDiscussThis.setVisibility(View.INVISIBLE);
                llModeDiscuss.setEnabled(false);

                llTip.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * An id matching neither row keeps the previous isSelectSpeak, but setModeClick still runs and
     * resends the current mode. Tapping the row that is already chosen also resends it.
     */
    @OnClick({R2.id.ll_mode_speak, R2.id.ll_mode_discuss})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_mode_speak){
            isSelectSpeak=true;
        }else if(view.getId()==R.id.ll_mode_discuss){
            isSelectSpeak=false;
        }
        setModeClick(isSelectSpeak);
    }
    /**
     * The parameter shadows the field, so this method reads only its argument. It gives the chosen
     * row the highlight style and the other row the neutral style.
     */
    private void setModeClick(boolean isSelectSpeak){
        if(isSelectSpeak){
            //设置为发言模式
            tvSpeakThis.setVisibility(View.VISIBLE);
            tvDiscussThis.setVisibility(View.INVISIBLE);
            setViewBackGround(llModeSpeak,"#FFC727","#FFFFFE");
            setViewBackGround(llModeDiscuss,"#F5F5F8","#FFFFFE");
            manager.setUnitMode(TeacherManager.UnitMode.LIVEMODE);
            //发送教学模式切换
            WSMessageSendUtil.sendSwitchTeachingMode(MSG_SPEAK,MSG_DISCUSS);
        }else {
            //设置为讨论模式
            tvSpeakThis.setVisibility(View.INVISIBLE);
            tvDiscussThis.setVisibility(View.VISIBLE);
            setViewBackGround(llModeDiscuss,"#FFC727","#FFFFFE");
            setViewBackGround(llModeSpeak,"#F5F5F8","#FFFFFE");
            manager.setUnitMode(TeacherManager.UnitMode.DISCUSSMODE);
            WSMessageSendUtil.sendSwitchTeachingMode(MSG_DISCUSS,MSG_SPEAK);
        }
    }

    private void initConfigUI(){
        setViewBackGround(llModeSpeak,"#F5F5F8","#FFFFFE");
        setViewBackGround(llModeDiscuss,"#F5F5F8","#FFFFFE");
    }


    /**
     * Builds a new background on every call, with radius 10 and a border width of 1, and sets only
     * the normal state.
     */
    private void setViewBackGround(View v , String borderColor, String solidColor){
        CommonBackground bg = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(10)
                                .borderColor(borderColor)
                                .borderWidth(1)
                                .solid(solidColor)
                                .build()
                )
                .build();
        v.setBackground(bg);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(view -> onBackClick());
        mTopBar.setTitleGravity(Gravity.CENTER);
        mTopBar.setTitle(getString(R.string.teacher_mode_title));
    }

    public static void start() {
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_switch_mode", new Bundle());
    }

    /**
     * Ends the whole host activity instead of going back one page.
     */
    @Override
    public boolean onBackClick() {
        getActivity().finish();
        return true;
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

    @Override
    public void setData(@Nullable Object data) {

    }
}
