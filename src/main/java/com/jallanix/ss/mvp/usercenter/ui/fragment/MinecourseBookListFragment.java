/*
 * Shows a course's handwritten notes grouped by unit in a grouped grid, and lets the user select
 * notes to download, share or delete. Loading is a two-step chain: refreshData asks the presenter
 * for the course's units, and the success callback then requests the note list.
 * getCourseBookListSuccess files those notes into drawboardmap by unit id and hands them to the
 * adapter together with the reordered unit list. Adapter group positions index unitListBean's
 * list, and every click handler finds that unit's notes through drawboardmap. A select mode,
 * toggled from the top bar, switches clicks from opening notes to collecting them in
 * selectNoteData, which the bottom popup's actions read and a successful delete clears.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.bean.share.LinkContent;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DownLoadImageToGalleryUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNote_UnitBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineCourseBookListAdapter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetGridBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Registered at the same route path that both start overloads pass to
 * CommonFragmentPageController.
 */
@Route(path = "/app/fragment/user_center/action_mine_coursebook_list")
public class MinecourseBookListFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Set by the router injection in setupFragmentComponent, not by Dagger; initData calls
     * getToken on it, so that injection has to have run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.rv_notes)
    RecyclerView mRecyclerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    private MineCourseBookListAdapter madapter;
    private String courseId;
    private String title;
    private String token;
    private boolean editStatus = false;
    private Button button;
    private int page = 1;
    private int limit = 20;
    private int status = 2;
    /**
     * Unit list from the last successful unit request; getCourseBookListSuccess rearranges its
     * order, and adapter group positions index into it.
     */
    private GetClassAllUnitListBean unitListBean;
    /**
     * Per-unit note groups from the last course note response; the select-mode toggle only changes
     * unit states when this is non-empty.
     */
    private List<ClassNoteBean.ListBean> listData = new ArrayList<>();
    /**
     * Notes picked in select mode, in the order picked; download, share and delete all read this
     * list, and its first entry supplies the share cover.
     */
    private List<ClassNoteBean.ListBean.NoteListBean> selectNoteData = new ArrayList<>();
    /**
     * Maps a unit id to that unit's notes. A unit with no entry is treated by header clicks as not
     * yet loaded and is fetched on demand.
     */
    private Map<String, List<ClassNoteBean.ListBean.NoteListBean>> drawboardmap = new HashMap<>();
    /**
     * Group whose notes a header click requested; -1 means no request is pending, and a response
     * arriving then is ignored.
     */
    private int currentClickGroup=-1;
    private String unitId;
    /**
     * True while select mode is on; it turns child and header-button clicks from opening notes
     * into changing the selection, and blocks the reload in onResume.
     */
    private boolean selectStatus = false;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;
    /**
     * Stays false until the first onResume, so that first resume does not repeat the load initData
     * has just started.
     */
    private boolean refreshData = false;
    /**
     * From the "goback" argument: when true, opening a note pops this page and posts an event
     * instead of starting NoteFragment.
     */
    private boolean goback = false;

    @BindView(R.id.qmui_linear)
    QMUIWindowInsetLayout qmui_linear;
    private PopupWindow popWnd;
    private String uid;
    /**
     * Built by openSharePop or showBottomSheet and read later by the share callbacks.
     */
    private String shareurl;
    private List<String> imageurl;
    private WeixinShareManager instance;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the page after the first, except while select mode is on.
        if (refreshData&&!selectStatus) {
            refreshData(true);
        }
        refreshData = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // This fills accountService, which initData reads for the token.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_write_board_any_time, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments come from one of the start overloads; unit_id and goback are only put by the
        // four-argument one, so after the two-argument one they are null and false.
        token = accountService.getToken();
        courseId = getArguments().getString("course_id");
        title = getArguments().getString("course_title");
        unitId = getArguments().getString("unit_id");
        goback = getArguments().getBoolean("goback");
        Timber.i("courseId----" + courseId + "title---" + title+"------"+goback);
        initTopBarLayout();
        initAdapter();
        femptyView();
        initPullRefresh();
        // Starts the unit request; the note request follows from its success callback.
        refreshData(true);
    }

    private void initPullRefresh() {
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"),
                Color.parseColor("#43a047"),
                Color.parseColor("#fdd835"));
        // Pull-to-refresh reruns the same two-step load.
        pullRefreshLayout.setOnRefreshListener(() -> refreshData(true));
    }
    /*
     * 空页面
     * */
    private void femptyView() {
        // Fills the shared empty layout with this page's image and text whenever it is shown.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup view, int emptyType) {
                ImageView imag = view.findViewById(R.id.imagEmptyImage);
                imag.setImageResource(R.drawable.img_empty_wudanyuan);
                TextView text = view.findViewById(R.id.tvEmptyText);
                text.setText(getString(R.string.no_course_note));
            }
        });
        // The page starts with the empty view shown; onGetClassAllUnitListSuccess dismisses it
        // once units arrive.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    @Override
    public boolean onBackClick() {
        // The bottom popup is a separate window, so it is dismissed explicitly; returning true
        // marks the back press as handled here.
        CommonFragmentPageController.back();
        dismissPopUpWindow();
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void refreshData(boolean reset) {
        // Sends the token as the only extra parameter alongside course id, limit and page; the
        // result arrives in onGetClassAllUnitListSuccess or onGetClassAllUnitListFailed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        mPresenter.getClassAllUnitList(courseId, limit, page, params);
    }

    @Override
    public void onGetClassAllUnitListSuccess(GetClassAllUnitListBean unitListBean) {
        this.unitListBean = unitListBean;
        // A null response or a total of zero shows the empty view and ends the chain; otherwise
        // the note list request follows.
        if(unitListBean==null||unitListBean.getTotal() ==0){
            empty_layout.showOtherView(R.layout.layout_empty);
        }else{
            empty_layout.dismissEmptyView();
            pullRefreshLayout.setRefreshing(false);
            mPresenter.getCourseBookList(courseId, token);
        }
    }
    @Override
    public void onGetClassAllUnitListFailed(BaseResponse result) {
        pullRefreshLayout.setRefreshing(false);
    }

    /*课程手帐列表*/
    @Override
    public void getCourseBookListSuccess(ClassNoteBean bean) {
        pullRefreshLayout.setRefreshing(false);
        listData = bean.getList();
        Timber.i("ClassNoteBean------%s", listData);
        if (listData != null) {
            // For each note group i, record its notes under its unit id, then find the unit with
            // the same id and swap it into position i, so units follow the note groups' order and
            // units without notes end up behind them. Example: units [A, B, C] and note groups [C,
            // A]; i=0 swaps positions 0 and 2 giving [C, B, A]; i=1 swaps 1 and 2 giving [C, A,
            // B].
            for (int i = 0; i < listData.size(); i++) {
                ClassNoteBean.ListBean unitNotes = listData.get(i);
                List<ClassNoteBean.ListBean.NoteListBean> note_list = unitNotes.getNote_list();
                List<GetClassAllUnitListBean.ListBean> list = unitListBean.getList();
                drawboardmap.put(unitNotes.getUnit_id(), note_list);
                for (int j = 0; j < list.size(); j++) {
                    String unit_id = list.get(j).getUnit_id();
                    // The i < list.size() test keeps list.get(i) in range when there are more note
                    // groups than units.
                    if (i < list.size() && unit_id.equals(unitNotes.getUnit_id())) {
                        //交换list中相同的unit_id
                        GetClassAllUnitListBean.ListBean listBean = list.get(i);
                        list.set(i, list.get(j));
                        list.set(j, listBean);
                        break;
                    }
                }
            }
        }
        // The adapter gets the reordered units, the notes map and the unit id passed to the page.
        madapter.setCourseBoard(unitListBean, drawboardmap, unitId);
        pullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCourseBookListFailed() {
        pullRefreshLayout.setRefreshing(false);
        Tip.showFailureTip(mContext, getString(R.string.home_course_request_failed_please_try_again));
    }

    private void initTopBarLayout() {
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
        button = topBarLayout.addRightTextButton(getString(R.string.home_mine_write_board_choose), R.id.bottom_right);
        button.setTextColor(getResources().getColor(R.color.color_4BB9FF));
        button.setTextSize(14);
        topBarLayout.setTitle(title);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering select mode disables pull refresh, relabels the button, marks every
                // unit with add type 1 (selectable, not fully selected) and shows the action
                // popup; leaving clears each selected note's flag and the list, resets add type to
                // 0, re-enables refresh and dismisses the popup.
                selectStatus = !selectStatus;
                if (selectStatus) {
                    pullRefreshLayout.setEnabled(false);
                    button.setText("取消");
                    // With no note groups loaded, only the label and the refresh state change.
                    if(listData==null||listData.size()<=0){
                        return;
                    }
                    for (GetClassAllUnitListBean.ListBean bean : unitListBean.getList()) {
                        bean.setAddType(1);
                    }
                    madapter.notifyDataSetChanged();
                    showPopUpWindow();
                } else {
                    button.setText("选择");
                    if(listData==null||listData.size()<=0){
                        return;
                    }
                    pullRefreshLayout.setEnabled(true);
                    dismissPopUpWindow();
                    for (ClassNoteBean.ListBean.NoteListBean note : selectNoteData) {
                        note.setSelect(false);
                    }
                    selectNoteData.clear();
                    for (GetClassAllUnitListBean.ListBean bean : unitListBean.getList()) {
                        bean.setAddType(0);
                    }
                    madapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
     * recycleview适配器
     * */
    private void initAdapter() {
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Ten pixels of spacing on every side of each cell.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }

        });
        madapter = new MineCourseBookListAdapter(getActivity());
        mRecyclerView.setAdapter(madapter);
        // Three cells per row of notes.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getActivity(), 3, madapter);
        mRecyclerView.setLayoutManager(layoutManager);
        madapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition indexes the reordered unit list, and childPosition that unit's
                // notes in drawboardmap.
                GetClassAllUnitListBean.ListBean listBean = unitListBean.getList().get(groupPosition);
                String unit_id = listBean.getUnit_id();
                List<ClassNoteBean.ListBean.NoteListBean> ListBeen = drawboardmap.get(unit_id);
                ClassNoteBean.ListBean.NoteListBean bean = ListBeen.get(childPosition);
                if (selectStatus) {
                    if(ListBeen==null){
                        return;
                    }
                    // Toggles the note, keeps selectNoteData in step, then sets the group's add
                    // type to 2 when every note in it is selected and to 1 otherwise; e.g. a group
                    // of three with two selected gets 1, and selecting the third gives 2.
                    bean.setSelect(!bean.isSelect());
                    if (bean.isSelect()) {
                        selectNoteData.add(bean);
                    } else {
                        selectNoteData.remove(bean);
                    }
                    boolean selectGroup = true;
                    for (ClassNoteBean.ListBean.NoteListBean noteListBean : ListBeen) {
                        if(!noteListBean.isSelect()){
                            selectGroup = false;
                            break;
                        }
                    }
                    listBean.setAddType(selectGroup ? 2 : 1);
                    madapter.updateHeader(groupPosition);
                    madapter.updateChild(groupPosition, childPosition);
                } else {
                    String note_url = bean.getNote_url();
                    String note_id = bean.getNote_id();
                    String created_at = bean.getCreated_at();
                    // With goback the page is popped first and the note's url, id and creation
                    // time are posted under the "app/msg_key_note_open" key; otherwise
                    // NoteFragment opens the note with the unit and course ids.
                    if (goback){
                        onBackClick();
                        Map<String, String> map = new HashMap<>();
                        map.put("note_url", note_url);
                        map.put("note_id", note_id);
                        map.put("created_at", created_at);
                        EventMessage<Map<String, String>> eventmessage=new EventMessage<>("app/msg_key_note_open",map);
                        EventBusManager.getInstance().post(eventmessage);
                    }else {
                        NoteFragment.start(unit_id,courseId,note_url, note_id, created_at);
                    }
                }
            }
        });
        madapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                GetClassAllUnitListBean.ListBean bean = unitListBean.getList().get(groupPosition);
                String unit_id = bean.getUnit_id();
                List<ClassNoteBean.ListBean.NoteListBean> ListBeen = drawboardmap.get(unit_id);
                // If this unit's notes are not loaded, the group is remembered and they are
                // fetched, leaving the fold state for a later click; otherwise the fold flag on
                // the unit is flipped and the adapter is told.
                if (ListBeen==null){
                    currentClickGroup = groupPosition;
                    getUnitNote(unit_id);
                }else {
                    boolean isFolded = !bean.isFolded();
                    bean.setFolded(isFolded);
                    madapter.updateFolded(isFolded, groupPosition);
                }
            }
        });
        madapter.setHeaderEditlister(new MineCourseBookListAdapter.DrawBoardOneCourseAdaptListener() {
            @Override
            public void AddTextViewClick(int groupPosition) {
                GetClassAllUnitListBean.ListBean bean = unitListBean.getList().get(groupPosition);
                // In select mode the header button works on the whole group by add type: 1 selects
                // every note, adds any missing ones to selectNoteData and moves to 2; 2 clears
                // every note, removes them and moves back to 1; type 0 does nothing.
                if (selectStatus) {
                    int type = bean.getAddType();
                    String unit_id = bean.getUnit_id();
                    List<ClassNoteBean.ListBean.NoteListBean> ListBeen = drawboardmap.get(unit_id);
                    if (type == 1) {
                        if(ListBeen==null){
                            return;
                        }
                        for (ClassNoteBean.ListBean.NoteListBean bnn : ListBeen) {
                            bnn.setSelect(true);
                            if (!selectNoteData.contains(bnn)) {
                                selectNoteData.add(bnn);
                            }
                        }
                        bean.setAddType(2);
                        madapter.updateGroup(groupPosition);
                    } else if (type == 2) {
                        if(ListBeen==null){
                            return;
                        }
                        for (ClassNoteBean.ListBean.NoteListBean bnn : ListBeen) {
                            bnn.setSelect(false);
                            if (selectNoteData.contains(bnn)) {
                                selectNoteData.remove(bnn);
                            }
                        }
                        bean.setAddType(1);
                        madapter.updateGroup(groupPosition);
                    }
                } else {
                    // Outside select mode the button starts a new note: after popping, it either
                    // posts the open event with no data or opens NoteFragment with null url, id
                    // and time.
                    if (goback){
                        onBackClick();
                        EventMessage<Map<String, String>> eventmessage=new EventMessage<>("app/msg_key_note_open", null);
                        EventBusManager.getInstance().post(eventmessage);
                    }else {
                        NoteFragment.start(bean.getUnit_id(), courseId, null, null, null);
                    }
                }
            }
        });
    }

    private void getUnitNote(String unit_id) {
        // Fetches the first page of up to 50 notes for one unit; the result comes back in
        // onMyClassNoteUnitModelSuccess.
        mPresenter.MyClassNoteUnitModel(unit_id, courseId, 50, 1, token);
    }
    @Override
    public void onMyClassNoteUnitModelFailed(BaseResponse fail) {

    }

    @Override
    public void onMyClassNoteUnitModelSuccess(MyNote_UnitBean data) {
        List<ClassNoteBean.ListBean.NoteListBean> list = data.getList();
        // Stores the notes under the pending group's unit, redraws the whole adapter and clears
        // the pending group.
        if (currentClickGroup != -1){
            GetClassAllUnitListBean.ListBean listBean = unitListBean.getList().get(currentClickGroup);
            drawboardmap.put(listBean.getUnit_id(),list);
            madapter.notifyDataSetChanged();
            currentClickGroup =-1;
        }
    }

    /**
     * 底部弹出， 底部提示框
     */
    private void showPopUpWindow() {
        // A new popup is inflated each time select mode is entered: full width, wrapped height,
        // transparent background, shown at the bottom of the root layout; its actions read
        // selectNoteData when tapped, not when shown.
        View view= LayoutInflater.from(mContext).inflate(R.layout.minewriteboard_item,null);
        popWnd = new PopupWindow(mContext);
        popWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWnd.setContentView(view);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout downLoad_click = view.findViewById(R.id.draw_download);
        LinearLayout LLshare = view.findViewById(R.id.draw_share);
        LinearLayout delete_click = view.findViewById(R.id.MYdraw_delete);
        downLoad_click.setOnClickListener(v -> downloadAction());
        LLshare.setOnClickListener(v -> {
            openSharePop();
        });
        delete_click.setOnClickListener(v -> deleteAction());
        popWnd.showAtLocation(qmui_linear, Gravity.BOTTOM, 0, 0);
    }

    //下载
    private void downloadAction() {
        Timber.i("selectData----%s", selectNoteData);
        List<String> urllist = new ArrayList<>();
        // Collects one cover url per selected note in selection order; an empty selection shows a
        // toast instead of downloading.
        for (ClassNoteBean.ListBean.NoteListBean bean : selectNoteData) {
            String note_cover = bean.getNote_cover();
            urllist.add(note_cover);
        }
        if (urllist.size() != 0) {
            DownLoadImageToGalleryUtils.getInstance().intiData(mContext, urllist);
        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }

    //删除
    private void deleteAction() {
        // Builds one object per selected note, e.g. two notes give
        // [{"course_id":"c1","note_id":"n1"},{"course_id":"c1","note_id":"n2"}], sent as a UTF-8
        // JSON body; the outcome arrives in onDeletDrawnoteSuccess or onDeletDrawnoteFailed.
        JsonArray jsonArray = new JsonArray();
        for (ClassNoteBean.ListBean.NoteListBean bean : selectNoteData) {
            JsonObject object = new JsonObject();
            Timber.i("RequestBody---" + bean.getNote_id());
            object.addProperty("course_id", courseId);
            object.addProperty("note_id", bean.getNote_id());
            jsonArray.add(object);
        }
        if(jsonArray.size()!=0){
            String jsonString = jsonArray.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
            mPresenter.deletdrawnote(token, body);
        }else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }

    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void onDeletDrawnoteSuccess(BaseResponse data) {
        for (ClassNoteBean.ListBean.NoteListBean bean : selectNoteData) {
            if (listData.contains(bean)) {
                listData.remove(bean);
            }
        }
        // updateDelete then removes the notes from drawboardmap and empties the selection.
        updateDelete(selectNoteData);
    }

    /**
     * Removes each deleted note from the first unit that contains it. Units whose note list was
     * never loaded are skipped.
     */
    public void updateDelete(List<ClassNoteBean.ListBean.NoteListBean> deletedata) {
        for (ClassNoteBean.ListBean.NoteListBean noteListBean : deletedata) {
            for (List<ClassNoteBean.ListBean.NoteListBean> notes : drawboardmap.values()) {
                if (notes == null){
                    continue;
                }
                if (notes.contains(noteListBean)) {
                    notes.remove(noteListBean);
                    break;
                }
            }
        }
        // The selection is emptied only after every deleted note has been removed from the map.
        selectNoteData.clear();
        madapter.updateData();
    }

    @Override
    public void onDeletDrawnoteFailed(BaseResponse fail) {
        // A null failure response shows no tip.
        if (fail != null) Tip.showFailureTip(mContext, fail.getErrmsg());
    }

    //分享
    private void shareAction() {
        // Builds the share URL from the user's nickname, uid and the selected note ids joined by
        // commas, then only logs it. Ids n1 and n2 give "n1,n2,", and the substring drops the
        // trailing comma to give "n1,n2"; an empty selection leaves an empty string and shows a
        // toast.
        List<String> list = new ArrayList();
        imageurl = new ArrayList<>();

        for (ClassNoteBean.ListBean.NoteListBean bean : selectNoteData) {
            String note_id = bean.getNote_id();
            String note_cover = bean.getNote_cover();
            list.add(note_id);
            imageurl.add(note_cover);
        }
        String sharedata = "";
        for (String s : list) {
            sharedata = sharedata + s;
            sharedata = sharedata + ",";
        }
        if(sharedata==null||sharedata.length()==0){
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
            return;
        }
        String nickname = accountService.getUserInfo().getNickname();
        String uid = accountService.getUserInfo().getUid();
        String shareurl = NDUtils.getshareUrl(nickname, uid, sharedata.substring(0, sharedata.length() - 1));
        Log.i(TAG, "shareAction: shareurl------" + shareurl);
    }

    private void openSharePop() {
        // Uses the same id join as shareAction, but stores the URL in shareurl and takes the first
        // selected note's cover for the share callbacks.
        List<String> list = new ArrayList();
        imageurl = new ArrayList<>();
        for (ClassNoteBean.ListBean.NoteListBean dataBean : selectNoteData) {
            String note_id = dataBean.getNote_id();
            String note_cover = dataBean.getNote_cover();
            list.add(note_id);
            imageurl.add(note_cover);
        }
        String sharedata = "";
        for (String s : list) {
            sharedata = sharedata + s;
            sharedata = sharedata + ",";
        }
        if(sharedata==null||sharedata.length()==0){
            ToastUtil.toastShortMessage("请选择笔记");
            return;
        }
        String nickname = accountService.getUserInfo().getNickname();
        String uid = accountService.getUserInfo().getUid();
        shareurl = NDUtils.getshareUrl(nickname, uid, sharedata.substring(0, sharedata.length() - 1));
        // get(0) is only reached with a non-empty selection, because an empty one returns at the
        // check above.
        String cover = selectNoteData.get(0).getNote_cover();
        final String title=getString(R.string.home_share_note);
        final SharePopupWindow popWin =new SharePopupWindow(getActivity());
        popWin.setShareCallBack(new SharePopupWindow.shareCallBack() {
            @Override
            public void friendShare() {
                // Passes a link with the share title, the cover as icon and an id of "shareLink_"
                // plus the URL to the friend picker; an empty URL shows a toast instead.
                if(!TextUtils.isEmpty(shareurl)) {
                    LinkContent link = new LinkContent();
                    link.linkName = title;
                    link.linkIcon = cover;
                    link.id = "shareLink_" + shareurl;
                    ShareFriendActivity.startActivity(mContext, link);
                } else {
                    ToastUtils.showShort("请稍后重试");
                }
            }

            @Override
            public void weChatShare() {
                instance =WeixinShareManager.getInstance(mContext);
                // weChatShare and MomentsShare differ only in the second argument to
                // shareByWeixin, 0 and 1; both do nothing unless the cover and the URL are
                // non-empty.
                if(!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(shareurl)) {
                    WeixinShareManager.ShareContentWebpage mContent =instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                    instance.shareByWeixin(mContent, 0);
                }
            }

            @Override
            public void MomentsShare() {
                instance =WeixinShareManager.getInstance(mContext);
                if(!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(shareurl)) {
                    WeixinShareManager.ShareContentWebpage mContent =instance.new ShareContentWebpage
                            (title, "暂无描述", shareurl, cover, mContext);
                    instance.shareByWeixin(mContent,1);
                }
            }

            @Override
            public void circleShare() {
                //空实现
            }
        });

    }

    /**
     * Does the same preparation as openSharePop, then shows a grid of five items tagged 0 to 4;
     * only tags 1 and 3 have handlers, and items 0, 2 and 4 are set invisible after the sheet is
     * shown, leaving one friend item and one moment item.
     */
    private void showBottomSheet() {
        List<String> list = new ArrayList<>();
        imageurl = new ArrayList<>();
        for (ClassNoteBean.ListBean.NoteListBean dataBean : selectNoteData) {
            String note_id = dataBean.getNote_id();
            String note_cover = dataBean.getNote_cover();
            list.add(note_id);
            imageurl.add(note_cover);
        }
        String sharedata = "";
        for (String s : list) {
            sharedata = sharedata + s;
            sharedata = sharedata + ",";
        }
        if (sharedata==null||sharedata.length()==0){
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
            return;
        }
        String nickname = accountService.getUserInfo().getNickname();
        String uid = accountService.getUserInfo().getUid();
        shareurl = NDUtils.getshareUrl(nickname, uid, sharedata.substring(0, sharedata.length() - 1));
        String cover = selectNoteData.get(0).getNote_cover();
        Timber.i("cover----"+cover);
        final String title=getString(R.string.home_share_note);
        final QMUIBottomSheetGridBuilder builder = new QMUIBottomSheetGridBuilder(mContext);
        builder.addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend
                ,getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 0, 0 )
                .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend
                ,getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 1, 0 )
                .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend
                        ,getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 2, 0 )
                .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment
                        ,getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 3, 0 )
                .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment
                        ,getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 4, 0 )
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        // Tags 1 and 3 share the same way as weChatShare and MomentsShare; any
                        // other tag only closes the sheet.
                        switch (tag) {
                            case 1:
                                instance =WeixinShareManager.getInstance(mContext);
                                if(!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(shareurl)) {
                                    WeixinShareManager.ShareContentWebpage mContent =instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                                    instance.shareByWeixin(mContent, 0);
                                }
                                break;

                            case 3:
                                instance =WeixinShareManager.getInstance(mContext);
                                if(!TextUtils.isEmpty(cover)&&!TextUtils.isEmpty(shareurl)) {
                                    WeixinShareManager.ShareContentWebpage mContent =instance.new ShareContentWebpage
                                            (title, "暂无描述", shareurl, cover, mContext);
                                    instance.shareByWeixin(mContent,1);
                                }
                                break;

                        }
                    }
                })
                .setButtonText(getString(R.string.text_cancel))
                .build().show();
        builder.setItemVisibility(0, View.INVISIBLE);
        builder.setItemVisibility(2, View.INVISIBLE);
        builder.setItemVisibility(4, View.INVISIBLE);


            Log.i(TAG, "shareAction: shareurl------" + shareurl);

    }

    /**
     * 消失
     */
    private void dismissPopUpWindow() {
        // Clearing the field after dismissing means a second call does nothing.
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
    }

    public static void start(String courseId, String title) {
        // Opens the page with course id and title; does nothing if either is empty.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(title)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", title);
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_coursebook_list", bundle);
    }
    public static void start(String courseId,String unit_id,String title,boolean goback) {
        // Also passes the unit id and goback; requires course id and unit id, while the title may
        // be empty.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(unit_id)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("unit_id", unit_id);
        bundle.putString("course_title", title);
        bundle.putBoolean("goback", goback);
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_coursebook_list", bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the share manager set by the share callbacks.
        if (instance != null) {
            instance = null;
        }
    }
}
