/*
 * Shows a start-brainstorming dialog to a student and joins them to a chosen group.
 * reloadBrainData stores the unit, user and token, then createDialog inflates two candidate
 * layouts and asks the presenter for the theme list. The presenter answers through
 * onBrainObtainThemeListSuccess, which picks one layout and fills it. Filling the camp-or-group
 * layout fires a second query whose callback builds the group list, and pressing start sends a
 * join whose success callback posts a chat event and closes the dialog. The views found while
 * filling are kept in shared fields, so the list callbacks rely on setHaveCampAndGroupData having
 * run first.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentBrainQueryCampAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the presenter's view: results arrive through the MainContract.View callbacks rather than
 * as return values. Nothing is shown until reloadBrainData has built a dialog and the caller calls
 * show.
 */
public class BrainstormingStartDialog implements MainContract.View {

    /**
     * A theme entry whose status equals this string is taken as the started theme; when several
     * match, the last one in the list wins.
     */
    private static final String STATUS_BRAIN_START = "1";
    private Context mContext;
    private QMUIDialog brainDialog;
    @Inject
    protected MainPresenter mPresenter;
    /**
     * Set by reloadBrainData and passed on every presenter request; unitId is also sent as
     * activity_id when joining.
     */
    private String unitId,token,uid;
    /**
     * Passed unchanged to every query; nothing in this class advances page, so only the first page
     * is requested.
     */
    private int limit = 50, page = 1;
    private StudentBrainQueryCampAdapter queryCampAdapter;
    /**
     * Holds the camps shown in the list and is replaced by each list callback; the start button
     * reads group selections from it.
     */
    private List<BrainStormQueryCampListBean.ListBean> campList = new ArrayList<>();
    private LinearLayout llGroupCamp,llThemeTip;
    private TextView tvHaveStartBrain;
    private RecyclerView recyGroupNum;
    /**
     * Filled by the start button from the selected group; groupId is reset to empty on every
     * press.
     */
    private String groupId = "0",campTitle = "",groupTitle = "";

    /**
     * Injects mPresenter through the main Dagger component first, because createDialog calls the
     * presenter; the dialog itself is not built here.
     */
    public BrainstormingStartDialog(Context context) {
        DaggerMainComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build()
                .inject(this);
        this.mContext = context;
    }

    /**
     * Must run before show, which does nothing while brainDialog is null. Each call builds a fresh
     * dialog and starts a new theme query.
     */
    public void reloadBrainData(String unitId, String uid, String token){
        this.unitId = unitId;
        this.uid = uid;
        this.token = token;
        createDialog(mContext);
    }

    /**
     * Both layouts are inflated up front and passed through the presenter; they come back as
     * arguments of onBrainObtainThemeListSuccess, which picks one.
     */
    private void createDialog(Context context) {
        brainDialog = ActionDialogBuilder.createEmptyDialog();
        View noCampView = LayoutInflater.from(context).inflate(R.layout.student_dialog_none_camp_or_group_brain_start, null);
        View haveCampView = LayoutInflater.from(context).inflate(R.layout.student_dialog_have_camp_or_group_brain_start, null);
        mPresenter.brainObtainThemeList(limit,page,token,unitId,noCampView,haveCampView);
    }

    /**
     * Page for the case with no camps or groups and no real theme. Its start button sends no join
     * request; it posts the same chat event as the join success path and then closes the dialog.
     */
    private void brainStartTipsPage(View view){

        initTipsTextView(view);
        TextView tvStartBrain = view.findViewById(R.id.tv_start_brain);
        tvStartBrain.setOnClickListener((v) -> {
            EventMessage<String> stringEventMessage=new EventMessage<>("student/msg_data_join_group_to_chat",null);
            EventBusManager.getInstance().post(stringEventMessage);
            brainDialog.dismiss();
        });

    }

    /**
     * Fills the camp-or-group layout and stores its views in fields for the list callbacks. The
     * button starts disabled on the lighter fill. Camps are queried when campSize is positive,
     * otherwise groups when groupSize is positive, otherwise nothing is queried. Example: campSize
     * 0 and groupSize 4 query groups and show 4 between the two string resources.
     */
    @SuppressLint("ResourceAsColor")
    private void setHaveCampAndGroupData(View view,  BrainStormingObtainThemeListBean.ListBean listBean, int groupSize, int campSize){

        initTipsTextView(view);
        llGroupCamp = view.findViewById(R.id.ll_group_camp);
        llThemeTip = view.findViewById(R.id.ll_theme_tip);
        TextView tvGroupNum = view.findViewById(R.id.tv_group_num);
        TextView tvGroupName = view.findViewById(R.id.tv_group_name);
        tvHaveStartBrain = view.findViewById(R.id.tv_start_brain);
        ImageView ivThemeImage = view.findViewById(R.id.iv_theme_pic);
        recyGroupNum = view.findViewById(R.id.rv_group_num);
        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .solid("#FFE393").build())
                .build();
        tvHaveStartBrain.setBackground(commonBackground);
        // Stays disabled until a started theme with an image or theme text is found below.
        tvHaveStartBrain.setEnabled(false);

        if (campSize > 0) {
            mPresenter.brainQueryCampList(limit, page, token, unitId);
        } else if (groupSize > 0) {
            mPresenter.brainQueryGroupList(limit, page, token, unitId);
        }

        tvGroupNum.setText(mContext.getString(R.string.student_brain_start_this_brain)+groupSize+mContext.getString(R.string.student_brain_start_this_have_a_group));
        if (listBean != null){
            Timber.i("主题图片：%s------%s",listBean.getTheme_image(),listBean.getStatus());
            // Either an image or theme text is enough to show the tip, switch the button to the
            // stronger fill and enable it. The image is loaded with radius argument 2.
            if (!TextUtils.isEmpty(listBean.getTheme_image()) || !TextUtils.isEmpty(listBean.getTheme())){
                llThemeTip.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listBean.getTheme_image())){
                    ImageLoaderUtils.loadRadiusImage(mContext,listBean.getTheme_image(),2,ivThemeImage);
                }
                CommonBackground commonBackground2 = new CommonBackground.Builder()
                        .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                                .solid("#FFC727").build())
                        .build();
                tvHaveStartBrain.setBackground(commonBackground2);
                tvHaveStartBrain.setEnabled(true);
                if (!TextUtils.isEmpty(listBean.getTheme())){
                    tvGroupName.setText(listBean.getTheme());
                }
            }else {
                if (TextUtils.equals(mContext.getString(R.string.student_course_brain_dialog_no_brain),listBean.getTheme())){
                    llThemeTip.setVisibility(View.GONE);
                }
            }
        }

        // Uses the first selected group in each camp. A later camp's selection overwrites an
        // earlier one. groupId is cleared on each press, so no join is sent when nothing is selected.
        tvHaveStartBrain.setOnClickListener((v) -> {
            groupId = "";
            if (campList != null){
                for (int i = 0; i < campList.size(); i++){
                    List<BrainStormQueryCampListBean.ListBean.GroupsBean> groupsBeans = campList.get(i).getGroups();
                    for (int j = 0; j < groupsBeans.size(); j++){
                        if (groupsBeans.get(j).isSelect()){
                            groupId = groupsBeans.get(j).getGroup_id()+"";
                            campTitle = campList.get(i).getTitle();
                            groupTitle = groupsBeans.get(j).getGroup_title();
                            break;
                        }
                    }
                }
            }
                // A join is sent only when a group was found. The request carries the group id and
                // token, and the map adds activity_id from unitId and uid.
                if (!TextUtils.isEmpty(groupId)){
                    Timber.i("groupid:%s",groupId);
                    HashMap<String,  Object> maps = new HashMap<>();
                    maps.put("activity_id",unitId);
                    maps.put("uid",uid);
                    mPresenter.userJoinGroup(groupId,token,maps);
            }
        });

    }

    @Override
    public void onBrainUserJoinGroupSuccess(BaseResponse response) {
        // Success means errcode 0, or an errmsg equal to the
        // student_brain_start_this_user_is_have_join_group string resource; both cases post the
        // chat event and close the dialog. Any other response leaves the dialog open and shows no
        // message.
        String errmsg = response.getErrmsg();
        if (response.getErrcode() == 0 || TextUtils.equals(errmsg,mContext.getString(R.string.student_brain_start_this_user_is_have_join_group))) {
            EventMessage<String> stringEventMessage=new EventMessage<>("student/msg_data_join_group_to_chat",null);
            EventBusManager.getInstance().post(stringEventMessage);
            brainDialog.dismiss();
        }
    }

    @Override
    public void onBrainUserJoinGroupSFailed(String errorInfo) {
        // The failure text goes to showMessage, which displays it with Tip.showSuccessTip.
        showMessage(errorInfo);
    }

    @Override
    public void onBrainQueryCampListSuccess(BrainStormQueryCampListBean queryCampListBean) {
        // A null result leaves the list unchanged. A null list only hides the camp section; the
        // remaining steps still run. Each call creates a new adapter and layout manager, and the
        // adapter also receives the start button.
        if (queryCampListBean == null){
            return;
        }

        if (queryCampListBean.getList() == null){
            llGroupCamp.setVisibility(View.GONE);
        }
            campList = queryCampListBean.getList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            queryCampAdapter = new StudentBrainQueryCampAdapter(R.layout.student_dialog_query_camp_item, campList,tvHaveStartBrain);
             recyGroupNum.setLayoutManager(linearLayoutManager);
             queryCampAdapter.bindToRecyclerView(recyGroupNum);
            queryCampAdapter.setNewData(campList);

    }

    @Override
    public void onBrainQueryGroupListSuccess( BrainStormingQueryUserListBean queryUserListBean) {
        // Wraps the flat group list into one synthetic camp that holds every group, so the same
        // adapter and the start button's camp-then-group scan work unchanged. Example: three
        // returned groups become a campList of size 1 whose groups list has size 3. Only the id,
        // title and serial number are copied.
        List<BrainStormQueryCampListBean.ListBean.GroupsBean> groupsBeans = new ArrayList<>();
        for (BrainStormingQueryUserListBean.ListBean listBean : queryUserListBean.getList()){
            BrainStormQueryCampListBean.ListBean.GroupsBean groupsBeans1 = new BrainStormQueryCampListBean.ListBean.GroupsBean();
            groupsBeans1.setGroup_id(listBean.getGroup_id());
            groupsBeans1.setGroup_title(listBean.getGroup_title());
            groupsBeans1.setGroup_serial_number(listBean.getGroup_serial_number());
            groupsBeans.add(groupsBeans1);
        }
        BrainStormQueryCampListBean.ListBean listBean = new BrainStormQueryCampListBean.ListBean();
        listBean.setGroups(groupsBeans);
        campList = new ArrayList<>();
        campList.add(listBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        queryCampAdapter = new StudentBrainQueryCampAdapter(R.layout.student_dialog_query_camp_item, campList,tvHaveStartBrain);
        recyGroupNum.setLayoutManager(linearLayoutManager);
        queryCampAdapter.bindToRecyclerView(recyGroupNum);
        queryCampAdapter.setNewData(campList);
    }

    @Override
    public void onBrainObtainThemeListSuccess( BrainStormingObtainThemeListBean brainStormingObtainThemeListBean,View noCampView,View haveCampView) {
        Timber.i("获取题列表");
        // A null result does nothing. isHas is true when either the camp count or the group count
        // is non-zero.
        if (brainStormingObtainThemeListBean != null) {
            int campSize = brainStormingObtainThemeListBean.getCamp_number();
            int groupSize = brainStormingObtainThemeListBean.getGroup_number();
            boolean isHas = campSize == 0 && groupSize == 0 ? false : true;
            BrainStormingObtainThemeListBean.ListBean listBean = null;
            // The whole list is scanned, so the last entry with the started status is kept;
            // listBean stays null if none matches.
            for (BrainStormingObtainThemeListBean.ListBean listBean1 : brainStormingObtainThemeListBean.getList()) {
                if (TextUtils.equals(STATUS_BRAIN_START,listBean1.getStatus())) {
                    listBean = listBean1;
                }
            }
            if (isHas) {
                brainDialog.setContentView(haveCampView);
                setHaveCampAndGroupData(haveCampView, listBean, brainStormingObtainThemeListBean.getGroup_number(), campSize);
                // Overrides the tip visibility that setHaveCampAndGroupData chose. The tip hides
                // when there is no started theme, or when the theme's title equals the no-brain
                // string and it has no image.
                if (listBean == null || (TextUtils.equals(mContext.getString(R.string.student_course_brain_dialog_no_brain),listBean.getTitle()) && TextUtils.isEmpty(listBean.getTheme_image()))){
                    llThemeTip.setVisibility(View.GONE);
                }else {
                    llThemeTip.setVisibility(View.VISIBLE);
                }
            } else {
                // With no camps, no groups and no started theme, no content is set and the dialog
                // stays empty.
                if (listBean == null) {
                    return;
                } else {
                    // With no camps or groups, a no-brain title without an image gets the tips
                    // page and its direct start button. Anything else gets the camp layout, where
                    // zero counts send no list query.
                    if (TextUtils.equals(mContext.getString(R.string.student_course_brain_dialog_no_brain),listBean.getTitle()) && TextUtils.isEmpty(listBean.getTheme_image())) {
                        brainDialog.setContentView(noCampView);
                        brainStartTipsPage(noCampView);
                    }else {
                        brainDialog.setContentView(haveCampView);
                        setHaveCampAndGroupData(haveCampView, listBean, brainStormingObtainThemeListBean.getGroup_number(), campSize);
                    }
                }
            }
        }
    }

    /**
     * Builds the tip sentence from three string resources and colours the middle one. The span
     * runs from index 11 to 11 plus the middle string's length, so it covers exactly the middle
     * string only when the first string is 11 characters long. If the text is shorter than that
     * end, setSpan throws IndexOutOfBoundsException.
     */
    private <V extends View> void initTipsTextView(V view) {

        TextView tvTips = view.findViewById(R.id.tv_start_tips);
        String tip = mContext.getString(R.string.student_brain_start_this_brain_chat);
        String tips = mContext.getString(R.string.student_brain_start_this_brain_teacher_start) + tip + mContext.getString(R.string.student_brain_start_this_brain_speak_out_freely);
        SpannableString spannableString = new SpannableString(tips);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5A97FF"));
        spannableString.setSpan(foregroundColorSpan, 11, 11 + tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvTips.setText(spannableString);
    }

    /**
     * Presenter loading and message calls are routed to the shared Tip helpers in mContext.
     */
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
        Tip.showSuccessTip(mContext,message);
    }

    /**
     * Does nothing before reloadBrainData has created the dialog.
     */
    public void show(){
        if (brainDialog != null){
            brainDialog.show();
        }
    }

    public void dismiss(){
        if (brainDialog != null){
            brainDialog.dismiss();
        }
    }
}
