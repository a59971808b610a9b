/*
 * Runs the screen where a teacher sets up a brainstorming theme for a unit: a name, an optional
 * image, a group count, a camp count and which groups belong to each camp, then saves it or saves
 * and starts it. initData asks the presenter for the theme list. That reply sets
 * showEditGroupStatus and decides whether camps or groups are fetched into the editable camp list
 * or into read-only data adapters. mCampList and mGroupList share the same group objects, whose
 * status fields the group pop-up, the +/- buttons and the delete callbacks all update. Saving runs
 * validation, addBrains, the presenter callbacks and timeline events; when casting, it also sends
 * a status update that opens the chat page.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.AddBrainsBean;
import com.jallanix.teacher.mvp.model.bean.AddBrainsJsonBean;
import com.jallanix.teacher.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.teacher.mvp.model.bean.QueryCampListBean;
import com.jallanix.teacher.mvp.model.bean.QueryGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherCampBean;
import com.jallanix.teacher.mvp.model.bean.TeacherUpLoadImageBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UpdateBrainBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainCampAdapter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainLookDataCampAdapter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBrainLookDataGroupAdapter;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

@Route(path = "/teacher/fragment/action_teacher_brian_set_data")
public class TeacherBrainSetDataFragment extends BaseFragment<MainPresenter> implements MainContract.View,
        FragmentUtils.OnBackClickListener, View.OnClickListener {

    @BindView(R2.id.mTopBar)
    QMUITopBarLayout mTopBar;
    /**
     * Anchor for the group pop-up, which is shown aligned to its bottom.
     */
    @BindView(R2.id.windowLayout)
    QMUIWindowInsetLayout windowLayout;
    //删除图片图标
    @BindView(R2.id.iv_remove_image)
    ImageView ivRemoveImage;
    //主题图片图标
    @BindView(R2.id.iv_theme_image)
    ImageView ivThemeImage;
    //删减当前 小组 图标
    @BindView(R2.id.iv_group_reduce)
    ImageView ivGroupReduce;
    //增加当前 小组 图标
    @BindView(R2.id.iv_group_add)
    ImageView ivGroupAdd;
    //删减当前 阵营 图标
    @BindView(R2.id.iv_camp_reduce)
    ImageView ivCampReduce;
    //增加当前 阵营 图标
    @BindView(R2.id.iv_camp_add)
    ImageView ivCampAdd;
    //配置当前 小组数目
    @BindView(R2.id.edit_group_num)
    TextView editGroupNum;
    //配置当前 阵营 数目
    @BindView(R2.id.edit_camp_num)
    TextView editCampNum;
    //设置主题名称
    @BindView(R2.id.edit_theme_name)
    EditText editThemeName;
    //当前显示阵营 recyclerView
    @BindView(R2.id.recy_camp)
    RecyclerView mRecyCamp;
    //当前小组类型显示
    @BindView(R2.id.ll_brain_group)
    LinearLayout llBrainGroup;
    /**
     * This row, the group row and llDataTip are hidden, and llTipView is shown, once the theme has
     * started; see onBrainGetThemeListSuccess.
     */
    @BindView(R2.id.ll_brain_camp)
    LinearLayout llBrainCamp;
    @BindView(R2.id.ll_data_tip)
    LinearLayout llDataTip;
    @BindView(R2.id.ll_tip_view)
    LinearLayout llTipView;
    //数据显示 recyclerView
    @BindView(R2.id.recy_show_info)
    RecyclerView mRecyShowInfo;
    /**
     * Shown when there are no groups to display, either from the theme counts or from an empty
     * group query.
     */
    @BindView(R2.id.tv_no_group_info)
    TextView tvNoGroupInfo;
    //保存主题
    @BindView(R2.id.tv_save_theme)
    TextView tvSaveTheme;
    //阵营展示数据
    private TeacherBrainCampAdapter campAdapter;
    /**
     * Created in initData with this fragment; it opens the camera or album and compresses the
     * picked image before upload.
     */
    private NDCameraUtils ndCameraUtils;
    /**
     * These two adapters are created only in bindLookDataAdapter, which runs only for a theme that
     * has started, and the query callbacks use them only in that mode.
     */
    private TeacherBrainLookDataCampAdapter campDataAdapter;
    private TeacherBrainLookDataGroupAdapter groupDataAdapter;

    /**
     * Sent with every query, and with the saved theme as activity_id.
     */
    private String unitId;

    /**
     * Compared with KEY_SHOW_POST. Equal means save and then start the session; any other value,
     * null included, means save only.
     */
    private String post;
    /**
     * Starts as the theme id from the arguments and is replaced by the id the server returns after
     * a successful save.
     */
    private String wechatGraffitiId;
    /**
     * Set only in onAddBrainSuccess, from the trimmed theme text; updateTimeLine and the chat
     * start read it afterwards.
     */
    private String wechatGraffitiTitle;
    /**
     * Timeline entry id. When it is empty, updateTimeLine creates a new entry and stores a random
     * UUID here.
     */
    private String uuid;
    private String token;
    /**
     * Every list query is sent with these: page stays 1 and limit stays 50, so only the first page
     * of up to 50 entries is requested.
     */
    private int limit = 50;
    private int page = 1;
    //阵营对象集合
    private List<TeacherCampBean> mCampList = new ArrayList<>();
    /**
     * Every group the screen knows, whether free or assigned. The same objects sit in the camps'
     * group lists, so resetting one here also changes what a camp holds.
     */
    private List<TeacherCampBean.TeacherGroupBean> mGroupList = new ArrayList<>();
    /**
     * The pop-up currently shown; the confirm and cancel handlers dismiss it through this field.
     */
    private CustomPopWindow popWindow;
    /**
     * Empty means no image. The upload reply sets it and the remove icon clears it; it is sent as
     * theme_image only when non-empty.
     */
    private String themeImageUrl = "";
    /**
     * Passed unchanged as the second argument of every image upload.
     */
    private String oid = "1";
    /**
     * 由于 阵营和小组接口是分开的，所以必须 每次进入页面，先获取主题信息，判断阵营情况
     * 主题未开始时，阵营和小组是可设置的
     */
    private boolean showEditGroupStatus = true;

    /**
     * KEY_SHOW_POST is the post value that turns the save button into the casting action.
     */
    public static final String KEY_SHOW_POST = "1";
    public static final String KEY_NO_SHOW_POST = "0";
    /**
     * Operation codes that the +/- icons pass to addData.
     */
    private static final String TYPE_REDUCE = "reduce";
    private static final String TYPE_ADD = "add";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter first, then ARouter fills accountService. initData uses both, so
        // this must run before it.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * 构建当前view对象
     * param  activityId        单元id
     **/
    public static TeacherBrainSetDataFragment getInstance(String activityId) {
        // Only unit_id goes into the arguments. For a fragment built here, post, uuid and the
        // theme id are therefore null in initData: the button shows the save label and the theme
        // query gets a null id.
        TeacherBrainSetDataFragment teacherBrainSetDataFragment = new TeacherBrainSetDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", activityId);
        teacherBrainSetDataFragment.setArguments(bundle);
        return teacherBrainSetDataFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_brain_set_data, container, false);
    }

    /**
     * Filled by the ARouter inject call in setupFragmentComponent, using this route path; initData
     * takes the request token from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService; // 首先声明服务接口

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built with this fragment; onActivityResult below checks its CAMERA_CODE and
        // PICTURE_CODE.
        ndCameraUtils = new NDCameraUtils(this);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // getInstance or start.
        unitId = getArguments().getString("unit_id");
        uuid = getArguments().getString("axis_uuid");
        post = getArguments().getString("key_wechat_graffiti_post");
        wechatGraffitiId = getArguments().getString("key_wechat_graffitiid");
        // Read once here and reused by every presenter call on this page.
        token = accountService.getToken();
        //设置默认值
        editCampNum.setText("0");
        editGroupNum.setText("0");
        initTopBar();
        initConfigUI();
        //默认请求头脑风暴主题
        mPresenter.getThemeList(limit, page, token, unitId, wechatGraffitiId);

    }

    /**
     * isShowCTips binds the camp list, with each camp's groups; otherwise the plain group list is
     * bound, for a theme whose groups have no camps.
     */
    private void bindLookDataAdapter(boolean isShowCTips) {
        campDataAdapter = new TeacherBrainLookDataCampAdapter(R.layout.teacher_fragment_brain_look_data_all_item);
        groupDataAdapter = new TeacherBrainLookDataGroupAdapter(R.layout.teacher_fragment_brain_look_data_group_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // A vertical list. The adapter bound below attaches itself to mRecyShowInfo, and the query
        // reply later fills it.
        mRecyShowInfo.setLayoutManager(layoutManager);
        if (isShowCTips) {
            campDataAdapter.bindToRecyclerView(mRecyShowInfo);
        } else {
            groupDataAdapter.bindToRecyclerView(mRecyShowInfo);
        }
    }

    /**
     * 恢复选择状态
     **/
    private void recoveryGroupStatus(TeacherCampBean.TeacherGroupBean teacherGroupBean) {
        // Returns a group to the free pool: not modified, unselected and without a camp. Because
        // the same object is in mGroupList, the next pop-up shows it as free. Callers also pass
        // the add tile through here, which only changes that tile's fields.
        teacherGroupBean.setModifyStatus(false);
        teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
        teacherGroupBean.setCamp(null);

    }

    private void bindCampAdapter() {
        // A new adapter is built on each call. onBrainGetThemeListSuccess calls this before the
        // camp query whose reply fills it.
        campAdapter = new TeacherBrainCampAdapter(R.layout.teacher_fragment_brain_set_data_camp_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyCamp.setLayoutManager(layoutManager);
        campAdapter.bindToRecyclerView(mRecyCamp);
        campAdapter.setItemClick(new TeacherBrainCampAdapter.BrainGroupItemClick() {
            @Override
            public void onAddClick(int position) {
                // position indexes mCampList, which becomes the adapter data through setNewData.
                showGroupPopWindow(mCampList.get(position));
            }

            @Override
            public void onDeleteCampClick(int position) {
                // Every group of the deleted camp, add tile included, is freed before the list is
                // cleared, so those groups become selectable for other camps. editCampNum keeps
                // its value, so the next save compares it with the counted camps.
                List<TeacherCampBean.TeacherGroupBean> campGroups = mCampList.get(position).getGroupList();
                for (TeacherCampBean.TeacherGroupBean teacherGroupBean : campGroups) {
                    recoveryGroupStatus(teacherGroupBean);
                }
                campGroups.clear();

                mCampList.remove(position);
                campAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDeleteGroupClick(int position, int groupPosition) {
                // groupPosition indexes the camp's group list, where the add tile is last. The
                // freed group stays in mGroupList as an unselected group.
                TeacherCampBean campBean = mCampList.get(position);
                TeacherCampBean.TeacherGroupBean teacherGroupBean = campBean.getGroupList().get(groupPosition);
                recoveryGroupStatus(teacherGroupBean);
                campBean.getGroupList().remove(groupPosition);
                campAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 小组pop
     **/
    @SuppressLint("InflateParams")
    private void showGroupPopWindow(TeacherCampBean campBean) {
        // Inflated without a parent; the pop-up window supplies the container.
        View contViews = LayoutInflater.from(mContext).inflate(R.layout.teacher_brain_pop_group_item, null);
        // The handlers are wired before the window exists and reach it later through the popWindow
        // field.
        handleClick(contViews, campBean);
        // The window is not focusable and an outside touch does not close it, so only confirm or
        // cancel closes it, and each of them rewrites the camp's group list.
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contViews)
                //显示的布局，还可以通过设置一个View
                .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)//设置宽高
                .setFocusable(false)//是否获取焦点，默认为ture
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗，默认为true
                .setTouchable(true)// 是否响应触摸事件，默认为true
                .setOutsideTouchable(false)// 是否可以外部点击消失，默认为true
                .setAnimationStyle(R.style.pop_animstyle)//设置动画效果
                .create().showAtLocation(windowLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets up the pop-up for one camp: a 6-column grid of all groups, each group's state
     * recomputed for this camp, and handlers that write the chosen groups back into bean's group
     * list.
     */
    private void handleClick(View contentView, TeacherCampBean bean) {
        TextView tvPopCampName = contentView.findViewById(R.id.tv_pop_camp_name);
        RecyclerView groupRecyclerView = contentView.findViewById(R.id.recy_pop_group);
        tvPopCampName.setText(bean.getCampName());
        TeacherBrainPopWindowGroupAdapter groupAdapter = new TeacherBrainPopWindowGroupAdapter(R.layout.teacher_fragment_brain_set_data_group_item);
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        groupRecyclerView.setLayoutManager(manager);
        groupAdapter.bindToRecyclerView(groupRecyclerView);
        // Groups already in this camp become SELECTING, free ones stay UNSELECT, and groups held
        // by another camp become SELECTED, which the adapter draws grey and disabled. Example:
        // groups 1, 2 and 3, with 1 in this camp, 2 in another camp and 3 free, become SELECTING,
        // SELECTED and UNSELECT. modifyStatus is cleared so cancel can tell which taps happened in
        // this pop-up.
        for (TeacherCampBean.TeacherGroupBean teacherGroupBean : mGroupList) {
            teacherGroupBean.setModifyStatus(false);
            if (TextUtils.equals(teacherGroupBean.getCamp(), bean.getCampId()) && teacherGroupBean.getStatus() != TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT) {
                teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_SELECTING);
            } else {
                if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT) {
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                } else {
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_SELECTED);
                }
            }
        }
        // mGroupList itself is the adapter data, so the item click handler below can index it by
        // adapter position.
        groupAdapter.setNewData(mGroupList);
        View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.tv_confirm) {
                //点击确定
                popWindow.dissmiss();
                // Removes size - 1 items from the front and leaves only the trailing add tile, so
                // the camp list must end with that tile.
                int size = bean.getGroupList().size();
                // (-1) 因为最后一个是添加
                for (int u = 0; u < size - 1; u++) {
                    bean.getGroupList().remove(0);
                }
                // Each group still SELECTING is inserted just before the add tile, in mGroupList
                // order. Example: a camp with [2, add] where group 1 is newly picked becomes
                // [add], then [1, add], then [1, 2, add].
                for (TeacherCampBean.TeacherGroupBean teacherGroupBean : mGroupList) {
                    if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_SELECTING) {
                        //状态必须正确
                        bean.getGroupList().add(bean.getGroupList().size() - 1, teacherGroupBean);
                        teacherGroupBean.setCamp(bean.getCampId());
                    }

                }
                campAdapter.notifyDataSetChanged();
            } else if (v.getId() == R.id.tv_cancel) {
                //取消
                popWindow.dissmiss();
                // Cancel empties the list the same way as confirm, but first undoes this pop-up's
                // taps before rebuilding it.
                int size = bean.getGroupList().size();
                // (-1) 因为最后一个是添加
                for (int u = 0; u < size - 1; u++) {
                    bean.getGroupList().remove(0);
                }
                for (TeacherCampBean.TeacherGroupBean teacherGroupBean : mGroupList) {
                    // modifyStatus flips on every tap, so it is true only after an odd number of
                    // taps on a group, and that group's state is then flipped back. Example: a
                    // group that started SELECTING and was tapped once is UNSELECT here, and it
                    // gets SELECTING and this camp back.
                    if (teacherGroupBean.isModifyStatus()) {
                        //所有被修改状态都需要还原
                        if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_SELECTING) {
                            teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                            teacherGroupBean.setCamp(null);
                        } else if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT) {
                            teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_SELECTING);
                            teacherGroupBean.setCamp(bean.getCampId());
                        }
                    }
                    // After the undo, the SELECTING groups are exactly the camp's groups from
                    // before the pop-up, because handleClick marked other camps' groups SELECTED.
                    if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_SELECTING) {
                        bean.getGroupList().add(bean.getGroupList().size() - 1, teacherGroupBean);
                        teacherGroupBean.setCamp(bean.getCampId());
                    }
                }
                campAdapter.notifyDataSetChanged();
            }
        };
        //消息处理
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only free groups and this camp's groups change state; the branches leave a SELECTED
            // group as it is. modifyStatus flips on every tap regardless.
            if (view.getId() == R.id.tv_group_num) {
                //选择小组
                TeacherCampBean.TeacherGroupBean teacherGroupBean = mGroupList.get(position);
                if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_SELECTING) {
                    //已经选中
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                    teacherGroupBean.setCamp(null);
                } else if (teacherGroupBean.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT) {
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_SELECTING);
                    teacherGroupBean.setCamp(bean.getCampId());
                }
                teacherGroupBean.setModifyStatus(!teacherGroupBean.isModifyStatus());
                // Only the tapped cell is redrawn.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 配置保存按钮样式与文字
     **/
    private void initConfigUI() {
        // The same yellow is used for border and fill, and only a normal state is built.
        Drawable stateNormal = new CommonBackground.DrawableBuilder(mContext)
                .borderRadius(4)
                .borderColor("#FFC727").borderWidth(1)
                .solid("#FFC727")
                .build();
        CommonBackground background = new CommonBackground.Builder().stateNormal(stateNormal).build();
        tvSaveTheme.setBackground(background);
        // A post equal to KEY_SHOW_POST gives the casting label; any other value, null included,
        // gives the save label.
        if (TextUtils.equals(KEY_SHOW_POST, post)) {
            tvSaveTheme.setText("投屏");
        } else {
            tvSaveTheme.setText("保存");
        }
    }

    @OnClick({R2.id.iv_theme_image, R2.id.iv_remove_image, R2.id.iv_group_reduce, R2.id.iv_group_add, R2.id.iv_camp_reduce, R2.id.iv_camp_add, R2.id.tv_save_theme})
    @Override
    public void onClick(View v) {
        // One handler serves every view listed in @OnClick, dispatched by view id.
        if (v.getId() == R.id.iv_theme_image) {
            uploadThemeImage(mContext);
        } else if (v.getId() == R.id.iv_remove_image) {
            // With the URL cleared, the next save leaves theme_image out, and the image view goes
            // back to the take-photo placeholder.
            themeImageUrl = "";
            ImageLoaderUtils.loadDrawableImage(mContext, R.drawable.icon_teacher_brain_take_photo_def, ivThemeImage);
        } else if (v.getId() == R.id.iv_group_reduce) {
            // All four +/- icons go through addData, which updates the number and then the list
            // that belongs to it.
            addData(editGroupNum, TYPE_REDUCE);

        } else if (v.getId() == R.id.iv_group_add) {
            addData(editGroupNum, TYPE_ADD);
        } else if (v.getId() == R.id.iv_camp_reduce) {
            addData(editCampNum, TYPE_REDUCE);
        } else if (v.getId() == R.id.iv_camp_add) {
            addData(editCampNum, TYPE_ADD);
        } else if (v.getId() == R.id.tv_save_theme) {
            onDisposeClick();
        }
    }

    /**
     * 校验设置主题等信息，保存或投屏
     **/
    private void onDisposeClick() {
        String themeName = editThemeName.getText().toString().trim();
        // The checks run in this order and stop at the first failure. The line check counts lines
        // as laid out; the length check uses the trimmed text. Example: 2 camps and 1 group stop
        // at the more-than-one-group check, not at the camps-exceed-groups check; 3 camps and 2
        // groups reach that last check; 0 and 0 pass on to addBrains.
        if (editThemeName.getLineCount() > 3) {
            showMessage("主题不可超过3行");
        } else if (themeName.length() > 50) {
            showMessage("主题不可超过50个字");
        } else if (convertStringToInt(editCampNum) >= 1 && convertStringToInt(editGroupNum) == 0) {
            showMessage("如需设置阵营，请先设置小组数");
        } else if (convertStringToInt(editGroupNum) > 0 && convertStringToInt(editGroupNum) == 1) {
            showMessage("如需设置小组，小组数需大于1");
        } else if (convertStringToInt(editCampNum) > convertStringToInt(editGroupNum)) {
            showMessage("阵营数不可超过小组数");
        } else {
            // Only input that passes every check reaches the save.
            addBrains();
        }
    }

    /**
     * 保存主题
     **/
    @SuppressWarnings({"AlibabaCollectionInitShouldAssignCapacity", "AlibabaCollectionInitShouldAssignCapacity", "AlibabaLowerCamelCaseVariableNaming", "AlibabaAvoidManuallyCreateThread", "AlibabaUndefineMagicConstant", "AlibabaRemoveCommentedCode", "AlibabaConstantFieldShouldBeUpperCase", "AlibabaUndefineMagicConstant", "AlibabaUndefineMagicConstant", "AlibabaUndefineMagicConstant", "AlibabaUndefineMagicConstant"})
    private void addBrains() {
        // The same fields go into a string map and into a JSON bean. Both are handed to the
        // presenter, together with whether a camp-group relation was set.
        Map<String, String> stringStringMap = new HashMap<>();
        AddBrainsJsonBean addBrainsJsonBean = new AddBrainsJsonBean();
        //单元id
        stringStringMap.put("activity_id", unitId);
        addBrainsJsonBean.setActivity_id(unitId);
        //头脑风暴id
        boolean isHaveRelation = false;
        if (!TextUtils.isEmpty(wechatGraffitiId + "")) {
            addBrainsJsonBean.setWechat_graffiti_id(wechatGraffitiId);
            stringStringMap.put("wechat_graffiti_id", wechatGraffitiId);
        }
        //主题图片
        if (!TextUtils.isEmpty(themeImageUrl)) {
            // An empty URL, meaning no image, leaves the key out.
            addBrainsJsonBean.setTheme_image(themeImageUrl);
            stringStringMap.put("theme_image", themeImageUrl);
        }
        //主题
        if (!TextUtils.isEmpty(editThemeName.getText().toString())) {
            addBrainsJsonBean.setTheme(editThemeName.getText().toString());
            stringStringMap.put("theme", editThemeName.getText().toString());
        }
        // These count what the camps actually hold, for comparison with the two number fields
        // further down.
        int campNum = 0;
        int groupNum = 0;
        // Runs only while the theme is still editable and at least one camp exists; otherwise the
        // group-only branch below may apply.
        if (mCampList.size() > 0 && showEditGroupStatus) {
            List<AddBrainsJsonBean.CampGroupRelationBean> campGroupRelationBeans = new ArrayList<>();
            for (int i = 0; i < mCampList.size(); i++) {
                AddBrainsJsonBean.CampGroupRelationBean bean = new AddBrainsJsonBean.CampGroupRelationBean();
                // camp_id is the 1-based position, not the stored campId. Example: the third camp
                // in mCampList is sent as "3" even if its own id is a random UUID.
                bean.setCamp_id((i + 1) + "");
                bean.setCamp_title(mCampList.get(i).getCampName());
                List<TeacherCampBean.TeacherGroupBean> teacherGroupBeans = mCampList.get(i).getGroupList();
                // These lists end with the add tile, so j stops one short of the end.
                if (teacherGroupBeans.size() > 0) {
                    //限制最后一个（添加按钮）
                    List<AddBrainsJsonBean.CampGroupRelationBean.GroupsBean> groupsBeans = new ArrayList<>();
                    for (int j = 0; j < teacherGroupBeans.size() - 1; j++) {
                        AddBrainsJsonBean.CampGroupRelationBean.GroupsBean groupsBean = new AddBrainsJsonBean.CampGroupRelationBean.GroupsBean();
                        groupsBean.setGroup_id(teacherGroupBeans.get(j).getGroupId());
                        groupsBean.setGroup_title(teacherGroupBeans.get(j).getGroupTitle());
                        groupsBeans.add(groupsBean);
                        bean.setGroups(groupsBeans);
                        //小组数
                        groupNum++;
                    }
                    // A camp counts toward campNum only when it has at least one real group. A
                    // camp holding only the add tile is still sent, without groups set.
                    if (groupsBeans.size() > 0) {
                        campNum++;
                    }
                    campGroupRelationBeans.add(bean);
                }
            }
            addBrainsJsonBean.setCamp_group_relation(campGroupRelationBeans);
        } else {
            // With no camps, every known group goes into a single relation entry that has no camp
            // id or title. groupNum is not incremented here, so with a group count above 0 the
            // comparison below takes the dialog path.
            if (mGroupList.size() > 0 && showEditGroupStatus) {
                List<AddBrainsJsonBean.CampGroupRelationBean> campGroupRelationBeans = new ArrayList<>();
                List<AddBrainsJsonBean.CampGroupRelationBean.GroupsBean> groupsBeans = new ArrayList<>();
                AddBrainsJsonBean.CampGroupRelationBean bean = new AddBrainsJsonBean.CampGroupRelationBean();
                for (TeacherCampBean.TeacherGroupBean teacherGroupBean : mGroupList) {
                    AddBrainsJsonBean.CampGroupRelationBean.GroupsBean groupsBean = new AddBrainsJsonBean.CampGroupRelationBean.GroupsBean();
                    groupsBean.setGroup_id((teacherGroupBean.getGroupId()));
                    groupsBean.setGroup_title(teacherGroupBean.getGroupTitle());
                    groupsBeans.add(groupsBean);
                }
                bean.setGroups(groupsBeans);
                campGroupRelationBeans.add(bean);
                addBrainsJsonBean.setCamp_group_relation(campGroupRelationBeans);

            }
        }
        //小组数量
        if (!TextUtils.isEmpty(editGroupNum.getText().toString()) && convertStringToInt(editGroupNum) > 0) {
            // group_number comes from the number field, whereas camp_number below is the counted
            // camps, so it can be lower than what the field shows.
            addBrainsJsonBean.setGroup_number(convertStringToInt(editGroupNum));
        }
        //阵营数量
        if (campNum > 0) {
            addBrainsJsonBean.setCamp_number(campNum);
        }
        // True whenever either branch above ran, because both of them set the relation list.
        if (addBrainsJsonBean.getCamp_group_relation() != null) {
            isHaveRelation = true;
        }
        // Copied into a final local so the anonymous dialog listener can capture it.
        boolean finalHasRelation = isHaveRelation;
        int editCampInt = convertStringToInt(editCampNum);
        int editGroupInt = convertStringToInt(editGroupNum);
        // If the counts and the fields differ, the user must confirm before saving. Example: the
        // fields say 2 camps and 4 groups, camp 1 holds groups 1 and 2, and camp 2 has only its
        // add tile; campNum is 1 and groupNum is 2, so the dialog opens. For a started theme both
        // branches are skipped and the fields stay 0, so the save goes straight out.
        if (campNum != editCampInt || groupNum != editGroupInt) {
            //根据设置最终小组阵营数量保存
            QMUIDialog.MessageDialogBuilder MessageBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
            MessageBuilder.setTitle(com.jallanix.common.R.string.public_tip)
                    .setMessage(R.string.teacher_brain_tip_save)
                    .addAction(com.jallanix.common.R.string.public_tip_cancel, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(com.jallanix.common.R.string.public_tip_sure, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Confirm sends the request exactly as built; cancel only closes the
                            // dialog and sends nothing.
                            mPresenter.addBrains(token, addBrainsJsonBean, stringStringMap, finalHasRelation);
                            dialog.dismiss();
                        }
                    })
                    .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
        } else {
            mPresenter.addBrains(token, addBrainsJsonBean, stringStringMap, finalHasRelation);
        }

    }

    /**
     * Sends status 1 for the theme with wechatGraffitiId, and onUpdateBrainSuccess then opens the
     * chat page. While the theme is editable, a confirmation dialog comes first.
     */
    private void startBrainNetwork() {
        if (showEditGroupStatus) {
            QMUIDialog.MessageDialogBuilder MessageBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
            MessageBuilder.setTitle(com.jallanix.common.R.string.public_tip)
                    .setMessage(R.string.teacher_brain_tip_post)
                    .addAction(com.jallanix.common.R.string.public_tip_cancel, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(com.jallanix.common.R.string.public_tip_sure, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            UpdateBrainBean bean = new UpdateBrainBean();
                            bean.setStatus(1);
                            mPresenter.updateBrains(wechatGraffitiId, token, bean);
                        }
                    })
                    .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
        } else {
            UpdateBrainBean bean = new UpdateBrainBean();
            bean.setStatus(1);
            //更新头脑风暴状态
            mPresenter.updateBrains(wechatGraffitiId, token, bean);
        }
    }

    @Override
    public void onBrainGetThemeListSuccess(BaseResponse<BrainStormingObtainThemeListBean> baseResponse) {
        // getData() is used without a null check, so the reply must carry a data object.
        Timber.i("获取头脑风暴主题列表：%s", baseResponse.getErrmsg());
        List<BrainStormingObtainThemeListBean.ListBean> list = baseResponse.getData().getList();
        // A missing or empty list means a new theme: the camp adapter is bound and nothing else is
        // fetched.
        if (list != null && list.size() > 0) {
            // A theme_start_flag of 0 keeps the page editable; any other value switches it to
            // read-only display.
            showEditGroupStatus = baseResponse.getData().getTheme_start_flag() == 0;
            int campNum = baseResponse.getData().getCamp_number();
            int groupNum = baseResponse.getData().getGroup_number();
            //如果有数据则是保存后的头脑风暴，根据 wechatGraffitiId 确定是否是当前的头脑风暴
            String title = null;
            String theme_image = null;
            // If several entries match, the last one wins. If none match, the name and image stay
            // as they are.
            for (BrainStormingObtainThemeListBean.ListBean listBean : list) {
                if (TextUtils.equals(wechatGraffitiId, listBean.getWechat_graffiti_id())) {
                    title = listBean.getTitle();
                    theme_image = listBean.getTheme_image();
                }
            }
            if (!TextUtils.isEmpty(title)) {
                editThemeName.setText(title);
            }
            if (!TextUtils.isEmpty(theme_image)) {
                ImageLoaderUtils.loadImage(mContext, theme_image, ivThemeImage);
            }
            // Editable mode shows the counts and binds the camp adapter. It fetches camps with
            // their groups when both counts are nonzero, only groups when just the group count is,
            // and nothing when there are no groups.
            if (showEditGroupStatus) {
                //配置当前 阵营、小组数目
                editCampNum.setText(campNum + "");
                editGroupNum.setText(groupNum + "");
                bindCampAdapter();
                if (campNum != 0 && groupNum != 0) {
                    //层次组都有,获取阵营
                    mPresenter.queryCampList(limit, page, token, unitId);
                } else if (groupNum != 0) {
                    //只获取小组
                    mPresenter.queryGroupsList(limit, page, token, unitId);
                }
            } else {
                // Read-only mode hides the editing controls and shows the data list; the counts
                // keep the 0 set in initData.
                llBrainGroup.setVisibility(View.GONE);
                llBrainCamp.setVisibility(View.GONE);
                llDataTip.setVisibility(View.GONE);
                mRecyCamp.setVisibility(View.GONE);
                llTipView.setVisibility(View.VISIBLE);
                tvNoGroupInfo.setVisibility(View.GONE);
                mRecyShowInfo.setVisibility(View.VISIBLE);
                //展示数据
                if (campNum != 0 && groupNum != 0) {
                    //层次组都有,获取阵营
                    bindLookDataAdapter(true);
                    mPresenter.queryCampList(limit, page, token, unitId);
                } else if (groupNum != 0) {
                    // As in the camp case, the adapter is bound before the query, so the reply has
                    // a data adapter to fill.
                    bindLookDataAdapter(false);
                    mPresenter.queryGroupsList(limit, page, token, unitId);
                } else {
                    //无小组
                    tvNoGroupInfo.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //没有头脑风暴主题列表，新建主题
            bindCampAdapter();
        }
    }

    @Override
    public void onAddBrainSuccess(BaseResponse<AddBrainsBean> baseResponse) {
        // Success is judged by errmsg being exactly "OK", not by errcode; any other message leaves
        // the page as it is.
        if (TextUtils.equals(baseResponse.getErrmsg(), "OK")) {
            // The returned id replaces the argument, so the status update and the timeline refer
            // to the saved theme.
            wechatGraffitiId = baseResponse.getData().getWechat_graffiti_id();
            //保存成功生成 wechatGraffitiId，获取当前主题
            wechatGraffitiTitle = editThemeName.getText().toString().trim();
            // Casting continues in startBrainNetwork. A plain save posts a timeline event with
            // open status "0" and leaves the page.
            if (TextUtils.equals(post, KEY_SHOW_POST)) {
                //开始投屏
                startBrainNetwork();
            } else {
                //仅是保存状态
                updateTimeLine("0");
                onBackClick();
            }

        }
    }

    @Override
    public void onAddBrainFailed(BaseResponse<AddBrainsBean> baseResponse) {

    }

    @Override
    public void onQueryCampListSuccess(BaseResponse<QueryCampListBean> baseResponse) {
        // A nonzero errcode is ignored. Otherwise the mode decides between building editable camps
        // and filling the read-only adapter.
        if (baseResponse.getErrcode() == 0) {
            if (showEditGroupStatus) {
                onCampSuccessShowEditGroupStatusIsTrue(baseResponse.getData());
            } else {
                //展示数据
                onCampSuccessShowEditGroupStatusIsFalse(baseResponse.getData());
            }
        }
    }

    @Override
    public void onQueryGroupsListSuccess(BaseResponse<QueryGroupsListBean> baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            // A null list together with total 0 is the no-groups case.
            if (baseResponse.getData().getList() == null && baseResponse.getData().getTotal() == 0) {
                //无小组列表
                tvNoGroupInfo.setVisibility(View.VISIBLE);
            } else {
                // In read-only mode the server rows also go straight to the display adapter, which
                // exists only in that mode.
                if (!showEditGroupStatus) {
                    //展示数据
                    groupDataAdapter.setNewData(baseResponse.getData().getList());
                }
                // Each row becomes a free group keyed by group_id, with the serial number as
                // title. Rows are appended without clearing mGroupList, so a repeated reply adds
                // them again.
                for (QueryGroupsListBean.ListBean listBean : baseResponse.getData().getList()) {
                    TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                    teacherGroupBean.setCamp(listBean.getCamp_id());
                    teacherGroupBean.setGroupId(listBean.getGroup_id());
                    //小组标题使用序号
                    teacherGroupBean.setGroupTitle(listBean.getGroup_serial_number() + "");
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                    mGroupList.add(teacherGroupBean);
                }
            }
        }
    }

    @Override
    public void onUpdateBrainSuccess(BaseResponse baseResponse) {
        // On errcode 0 a timeline event with open status "1" is posted, the start message goes out
        // over the websocket, and the chat page opens. Other codes do nothing.
        if (baseResponse.getErrcode() == 0) {
            //更新当前时间轴
            updateTimeLine("1");
            //跳转进入头脑风暴主页
            WSMessageSendUtil.sendStartWeChatGraffiti(wechatGraffitiTitle, wechatGraffitiId);
            TeacherBrainChatFragment.start(unitId, wechatGraffitiId, uuid, wechatGraffitiTitle);
        }
    }

    @Override
    public void onUpdateBrainFailed(BaseResponse baseResponse) {
        Timber.i("response" + baseResponse.getErrmsg());
        // The failure is shown, and the timeline still receives an event, with open status "0".
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
        updateTimeLine("0");
    }

    /**
     * 设置阵营，并补齐未分配到阵营的小组
     **/
    private void onCampSuccessShowEditGroupStatusIsTrue(QueryCampListBean baseResponse) {
        // Every camp gets an add tile as its last item, also a camp that comes back without groups.
        if (baseResponse.getTotal() > 0 && baseResponse.getList() != null) {
            List<QueryCampListBean.ListBean> listBeans = baseResponse.getList();
            for (int i = 0; i < listBeans.size(); i++) {
                // Each server camp becomes a TeacherCampBean whose id is its camp_id as text.
                TeacherCampBean teacherCampBean = new TeacherCampBean();
                teacherCampBean.setCampName(listBeans.get(i).getTitle());
                teacherCampBean.setCampId(listBeans.get(i).getCamp_id() + "");
                teacherCampBean.setGroupNum(listBeans.get(i).getGroup_number() + "");
                List<TeacherCampBean.TeacherGroupBean> teacherGroupBeans = new ArrayList<>();
                if (listBeans.get(i).getGroups() != null) {
                    List<QueryCampListBean.ListBean.GroupsBean> groups = listBeans.get(i).getGroups();
                    for (int j = 0; j < groups.size(); j++) {
                        TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                        // Groups from the camp query use the serial number as both id and title,
                        // and the same object goes into the camp and into mGroupList. No status is
                        // set here.
                        teacherGroupBean.setGroupId(groups.get(j).getGroup_serial_number() + "");
                        teacherGroupBean.setGroupTitle(groups.get(j).getGroup_serial_number() + "");
                        teacherGroupBean.setCamp(listBeans.get(i).getCamp_id() + "");
                        teacherGroupBeans.add(teacherGroupBean);
                        mGroupList.add(teacherGroupBean);
                    }
                }
                //最后一项为添加按钮
                TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                teacherGroupBean.setShowAddImage(true);
                teacherGroupBeans.add(teacherGroupBean);
                teacherCampBean.setGroupList(teacherGroupBeans);
                mCampList.add(teacherCampBean);
            }
            campAdapter.setNewData(mCampList);
            campAdapter.notifyDataSetChanged();
        }
        // Group ids that no camp holds are added as free groups, up to the group count. Example:
        // the count is 5 and the camps hold groups 1 and 3, so ids 2, 4 and 5 are added and then
        // the list is sorted.
        int total = convertStringToInt(editGroupNum);
        //补齐不在阵营中的小组
        if (total > mGroupList.size()) {
            for (int i = 1; i <= total; i++) {
                boolean isMake = true;
                for (TeacherCampBean.TeacherGroupBean teacherGroupBean : mGroupList) {
                    if (TextUtils.equals(i + "", teacherGroupBean.getGroupId())) {
                        isMake = false;
                    }
                }
                if (isMake) {
                    TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                    teacherGroupBean.setGroupId(i + "");
                    teacherGroupBean.setGroupTitle(i + "");
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                    mGroupList.add(teacherGroupBean);
                }
            }
            //对数组进行组排序
            Collections.sort(mGroupList);
        }
    }

    /**
     * 隐藏设置操作，仅显示头脑风暴主题
     **/
    private void onCampSuccessShowEditGroupStatusIsFalse(QueryCampListBean baseResponse) {
        // The display adapter is filled only when total is nonzero and the list is non-null;
        // otherwise it stays empty.
        if (baseResponse.getTotal() > 0 && baseResponse.getList() != null) {
            if (baseResponse.getList() != null) {
                campDataAdapter.setNewData(baseResponse.getList());
            }
        }
    }

    private void updateTimeLine(String open_status) {
        // With no uuid, a new entry is created, its random uuid is kept in the field, and an add
        // event is posted; later calls post update events for the same uuid. Example: a cast whose
        // status update fails posts an add with "0", and a later successful cast posts an update
        // with "1".
        if (TextUtils.isEmpty(uuid)) {
            //新建uuid
            uuid = UUID.randomUUID().toString();
            //发送信息到当前时间轴列表
            TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_BRAINSTORM, open_status);
            listBean.setUuid(uuid);
            TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            // The module data carries the saved theme id and title, which onAddBrainSuccess has
            // already set.
            moduleDataBean.setId(wechatGraffitiId);
            moduleDataBean.setTitle(wechatGraffitiTitle);
            listBean.setModule_data(moduleDataBean);
            EventMessage eventMessage = new EventMessage<>("teacher/msg_axis_add_timeline", listBean);
            EventBusManager.getInstance().post(eventMessage);
        } else {
            TimeLineListBean.ListBean listBean = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_BRAINSTORM, open_status, uuid);
            TimeLineListBean.ListBean.ModuleDataBean moduleDataBean = new TimeLineListBean.ListBean.ModuleDataBean();
            moduleDataBean.setId(wechatGraffitiId);
            moduleDataBean.setTitle(wechatGraffitiTitle);
            listBean.setModule_data(moduleDataBean);
            EventMessage eventMessage = new EventMessage<>("teacher/msg_axis_update_timeline", listBean);
            EventBusManager.getInstance().post(eventMessage);
        }
    }

    /**
     * 上传主题图片
     **/
    private void uploadThemeImage(Context context) {
        // The first item (position 0) opens the camera; any other position opens the album.
        new QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("相机")
                .addItem("相册")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        ndCameraUtils.openCamera();
                    } else {
                        ndCameraUtils.openAlbum();
                    }
                }).build().show();
    }

    /**
     * 监听选择结果
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with this screen's camera or album code yields a URI. The camera result
        // is the URI ndCameraUtils prepared; the album result comes from the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (requestCode == NDCameraUtils.CAMERA_CODE) {
                uri = ndCameraUtils.imageUri;
            } else if (requestCode == NDCameraUtils.PICTURE_CODE) {
                uri = data.getData();
            }
            if (uri != null) {
                // The compressed file is previewed at once with radius 5 and then uploaded.
                // themeImageUrl changes only when onUploadImageSuccess gets a URL, so a save made
                // before that sends the earlier value.
                ndCameraUtils.getCompressImageFile(uri, (name, file) -> {
                    ImageLoaderUtils.loadRadiusImage(mContext, file, 5, ivThemeImage);
                    mPresenter.uploadImage(token, oid, file);
                });
            }
        }
    }

    @Override
    public void onUploadImageSuccess(BaseResponse<TeacherUpLoadImageBean> baseResponse) {
        // A failed upload or an empty URL leaves the previous themeImageUrl in place.
        if (baseResponse.getErrcode() == 0) {
            if (!TextUtils.isEmpty(baseResponse.getData().getUrl())) {
                themeImageUrl = baseResponse.getData().getUrl();
            }
        }
    }

    private void initTopBar() {
        // The back arrow goes through onBackClick, the same path a finished save takes.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle("选填，可不设置");
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    /**
     * 增加或减少阵营或小组
     **/
    private void addData(TextView editText, String type) {
        // First updates the number in the field, then grows or shrinks the matching list to fit
        // it. On reduce the field is floored at 0, but currentData can be -1, which the branches
        // below check.
        int currentData = 0;
        //获取当前数据
        if (TextUtils.equals(type, TYPE_ADD)) {
            //增加
            currentData = convertStringToInt(editText);
            currentData += 1;
            setValueAndSelection(editText, currentData + "");
        } else {
            if (TextUtils.equals(type, TYPE_REDUCE)) {
                //减少
                currentData = convertStringToInt(editText);
                currentData -= 1;
                if (currentData <= 0) {
                    editText.setText("0");
                } else {
                    editText.setText(currentData + "");
                }
            }
        }
        //处理阵营还是(小组 设置)
        if (editText.getId() == editCampNum.getId()) {
            //如果增加
            if (currentData > mCampList.size()) {
                // The bound is re-read as the list grows, so this adds only about half the gap.
                // For example, going from 0 to 2 adds 1 camp, because the loop stops when i = 1
                // and currentData - size = 1. Step-by-step +1 clicks still add one camp each. New
                // camp names use the next index, ids are unique, and each camp starts with only an
                // add tile.
                for (int i = 0; i < currentData - mCampList.size(); i++) {
                    TeacherCampBean campBean = new TeacherCampBean();
                    // The name uses the size before adding, so each new camp is numbered one past
                    // the last one.
                    campBean.setCampName("阵营" + (mCampList.size() + 1));
                    campBean.setCampId(UUID.randomUUID().toString());
                    TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                    teacherGroupBean.setShowAddImage(true);
                    List<TeacherCampBean.TeacherGroupBean> teacherGroupBeans = new ArrayList<>();
                    teacherGroupBeans.add(teacherGroupBean);
                    campBean.setGroupList(teacherGroupBeans);
                    mCampList.add(campBean);
                }
            } else {
                // Reducing from 0 gives -1 and leaves nothing to remove.
                if (currentData < 0) {
                    return;
                }
                //减少
                for (int i = mCampList.size() - currentData - 1; i >= 0; i--) {
                    // Removes camps from the end, size - currentData of them in all. Example: with
                    // 3 camps and a new count of 2 only the third is removed, and its groups are
                    // freed first so other camps can take them.
                    TeacherCampBean campBean = mCampList.get(mCampList.size() - 1);
                    List<TeacherCampBean.TeacherGroupBean> teacherGroupBeans = campBean.getGroupList();
                    for (TeacherCampBean.TeacherGroupBean teacherGroupBean : teacherGroupBeans) {
                        //恢复选择状态
                        recoveryGroupStatus(teacherGroupBean);
                    }
                    teacherGroupBeans.clear();
                    mCampList.remove(mCampList.size() - 1);
                }
            }
            //数据设置
            campAdapter.setNewData(mCampList);
        } else if (editText.getId() == editGroupNum.getId()) {
            //小组
            if (currentData > mGroupList.size()) {
                // As with camps, the bound shrinks as the list grows, so one click adds one group,
                // whose id and title are its 1-based position.
                for (int i = 0; i < currentData - mGroupList.size(); i++) {
                    TeacherCampBean.TeacherGroupBean teacherGroupBean = new TeacherCampBean.TeacherGroupBean();
                    teacherGroupBean.setStatus(TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT);
                    teacherGroupBean.setGroupTitle((mGroupList.size() + 1) + "");
                    //前端默认使用序号作为小组id
                    teacherGroupBean.setGroupId((mGroupList.size() + 1) + "");
                    mGroupList.add(teacherGroupBean);
                }
            } else {
                //减少
                for (int i = mGroupList.size() - currentData - 1; i >= 0; i--) {
                    // Reducing from 0 ends here without any change.
                    if (currentData == -1) {
                        return;
                    }
                    // Always takes the element at index currentData, so removals repeat until the
                    // list has currentData entries. Example: with 5 groups and a count of 3, index
                    // 3 is removed twice, dropping the fourth and fifth groups.
                    TeacherCampBean.TeacherGroupBean teacherGroupBean = mGroupList.get(currentData);
                    for (TeacherCampBean teacherCampBean : mCampList) {
                        if (teacherCampBean.getGroupList() == null) {
                            continue;
                        }
                        // Each camp loses at most its first entry whose numeric id matches the
                        // removed group; the add tile has no id and is skipped.
                        Iterator<TeacherCampBean.TeacherGroupBean> it = teacherCampBean.getGroupList().iterator();
                        while (it.hasNext()) {
                            TeacherCampBean.TeacherGroupBean campGroup = it.next();
                            //由于groupId 可能为 01 02的形式，所以需要格式化为数字
                            if (!TextUtils.isEmpty(campGroup.getGroupId()) && TextUtils.equals(Integer.parseInt(campGroup.getGroupId()) + "", teacherGroupBean.getGroupId())) {
                                //与被删除小组id相同时从阵营中移除
                                it.remove();
                                break;
                            }
                        }

                    }
                    // Removed by identity, after the camps have dropped their references to it.
                    mGroupList.remove(teacherGroupBean);
                }
                // The camp rows are redrawn because their group lists may have shrunk.
                campAdapter.notifyDataSetChanged();
            }
        }
    }

    private int convertStringToInt(TextView editText) {
        int number = 0;
        // Empty text and "0" give 0. Any other text must be an integer, or Integer.parseInt throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(editText.getText().toString().trim()) && !TextUtils.equals("0", editText.getText().toString().trim())) {
            number = Integer.parseInt(editText.getText().toString().trim());
        }
        return number;
    }

    private void setValueAndSelection(TextView editText, String number) {
        // Only the add path calls this; a null value would be shown as "0".
        if (number == null) {
            number = "0";
        }
        editText.setText(number);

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
        // The validation messages from onDisposeClick appear through this info tip.
        Tip.showInfoTip(mContext, message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public static void start(String unitId, String wechatGraffitiId, String uuid, String post) {
        // An empty unitId opens nothing. The bundle keys match the ones initData reads, and the
        // page is opened through the same route path as this class's @Route.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        bundle.putString("key_wechat_graffitiid", wechatGraffitiId);
        bundle.putString("axis_uuid", uuid);
        bundle.putString("key_wechat_graffiti_post", post);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_brian_set_data", bundle);
    }

    /**
     * 返回
     **/
    @Override
    public boolean onBackClick() {
        // Asks the page controller to go back and always returns true.
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * 小组选择弹窗适配器
     **/
    class TeacherBrainPopWindowGroupAdapter extends BaseQuickAdapter<TeacherCampBean.TeacherGroupBean, BaseViewHolder> {

        TeacherBrainPopWindowGroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Three looks by status. UNSELECT is an enabled outlined cell with blue text; SELECTED,
         * meaning taken by another camp, is grey and disabled; any other status gets the filled
         * blue look of a group picked for this camp.
         */
        @Override
        protected void convert(BaseViewHolder helper, TeacherCampBean.TeacherGroupBean item) {
            //未选中
            Drawable stateNormal = new CommonBackground.DrawableBuilder(mContext)
                    .borderRadius(6)
                    .borderColor("#5393FF").borderWidth(1)
                    .solid("#FFFFFE")
                    .build();
            CommonBackground background = new CommonBackground.Builder().stateNormal(stateNormal).build();
            //已选中
            Drawable selectingDrawable = new CommonBackground.DrawableBuilder(mContext)
                    .borderRadius(6)
                    .borderColor("#5393FF").borderWidth(1)
                    .solid("#5393FF")
                    .build();
            CommonBackground selectingBackground = new CommonBackground.Builder().stateNormal(selectingDrawable).build();
            //被占用
            Drawable takenDrawable = new CommonBackground.DrawableBuilder(mContext)
                    .borderRadius(6)
                    .borderColor("#EDEDF0").borderWidth(1)
                    .solid("#EDEDF0")
                    .build();
            CommonBackground takenBackground = new CommonBackground.Builder().stateNormal(takenDrawable).build();
            TextView tvGroupNum = helper.getView(R.id.tv_group_num);
            ImageView ivGroupRemove = helper.getView(R.id.iv_group_remove);
            tvGroupNum.setText(item.getGroupTitle());
            // The remove icon from the shared cell layout is never shown in the pop-up.
            ivGroupRemove.setVisibility(View.GONE);
            if (item.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_UNSELECT) {
                //未选中
                tvGroupNum.setEnabled(true);
                tvGroupNum.setBackground(background);
                tvGroupNum.setTextColor(Color.parseColor("#5393FF"));
            } else if (item.getStatus() == TeacherCampBean.GroupSelectStatus.STATUS_SELECTED) {
                //其他阵营占用
                tvGroupNum.setEnabled(false);
                tvGroupNum.setBackground(takenBackground);
                tvGroupNum.setTextColor(Color.GRAY);
            } else {
                //当前正在选中
                tvGroupNum.setEnabled(true);
                tvGroupNum.setBackground(selectingBackground);
                tvGroupNum.setTextColor(Color.parseColor("#FFFFFE"));
            }
            // Registers the number cell so the item-child click handler set in handleClick
            // receives taps on it.
            helper.addOnClickListener(R.id.tv_group_num);
        }
    }
}
