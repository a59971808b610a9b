/*
 * Shows the user's course notes as groups in a three-column grouped grid, with pull-to-refresh and
 * an empty view. The course list is requested through the presenter at start, on pull and on later
 * resumes, and arrives in getCourseBookListSuccess; a group's notes are fetched lazily on its
 * first header tap and land in onMyClassNoteUnitModelSuccess. listData backs the adapter, and
 * selectData gathers notes picked while editStatus(true) is on. A host set through
 * setmyCourseBoardFragmentLister hears taps and selection changes, and updateDelete lets a caller
 * drop deleted notes from the groups. Taps outside edit mode open NoteFragment.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNote_UnitBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineWriteBoardCourseBookAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * @Describe 我的笔记 - 课程笔记本 fragment
 */

public class MineWriteBoardCourseBookFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener  {


    /**
     * Disabled during editing, so a pull cannot reload listData while notes are being selected.
     */
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.recy_view)
    RecyclerView recy_view;

    /**
     * Receives listData through setCourseBoard; the group and child positions its callbacks report
     * are used directly as indexes into listData.
     */
    private MineWriteBoardCourseBookAdapter madapter;

    /**
     * Never changed in this class, so it stays 1 and every successful list reply replaces listData
     * instead of appending to it.
     */
    private int page = 1;

    /**
     * Read once in initData and sent with every presenter request made here.
     */
    private String token;

    /**
     * Course groups in adapter order; a group whose note list is null is treated as not yet
     * loaded, and its header tap fetches the notes.
     */
    private List<ClassNoteBean.ListBean> listData = new ArrayList<>();
    /**
     * Notes picked in edit mode; this same list object is passed to the listener on each change,
     * and it is emptied when editing ends or after updateDelete.
     */
    private List<ClassNoteBean.ListBean.NoteListBean> selectData = new ArrayList<>();

    /**
     * Decides whether taps select notes or open them, and blocks the reload in onResume.
     */
    private boolean isEditing = false;
    /**
     * Set together with edit mode but only written to the log here.
     */
    private boolean starts = false;
    /**
     * Recomputed from pendingUnitGroup when a unit reply arrives, because the position saved at
     * tap time may not match after a reload.
     */
    private int currentUpdateIndex = -1;
    /**
     * Group whose notes are being fetched; null when no unit note request is pending.
     */
    private ClassNoteBean.ListBean pendingUnitGroup;
    /**
     * False until the first onResume, so the resume that follows initData does not repeat the load
     * initData just started.
     */
    private boolean refreshData = false;

    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;

    /**
     * Filled by ARouter's inject in setupFragmentComponent, not by Dagger.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter, then ARouter fills accountService; both must be in place before
        // initData reads the token and sends requests.
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_mine_write_board_course_book, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Timber.i("initData MineWriteBoardCourseBookFragment");
        token = accountService.getToken();
        // The adapter and its listeners are set up before the first request, so the reply has an
        // adapter to fill.
        initStickyLayoutAndAdapter();
        initCourseBookList();
        initPullRefresh();
        // The empty view shows from the start and is dismissed only by a list reply with a
        // non-zero total.
        femptyView();
    }

    /*
     * 缺省页
     * */
    private void femptyView(){
        // Supplies the image and the no-course-note text for the empty layout's inflated view.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int layoutResId) {
                ImageView emptyImage = viewGroup.findViewById(R.id.imagEmptyImage);
                emptyImage.setImageResource(R.drawable.img_empty_wujilu);
                TextView emptyText = viewGroup.findViewById(R.id.tvEmptyText);
                emptyText.setText(getString(R.string.no_course_note));

            }
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload the list, except while editing, since a reply clears listData under
        // the current selection.
        if (refreshData && !isEditing){
            initCourseBookList();
        }
        refreshData = true;

    }

    public void editStatus(boolean isEditing) {
        this.isEditing = isEditing;
        // Entering edit mode turns pull-to-refresh off and sets every group to addType 1, the
        // not-all-selected state that the add button's case 1 acts on.
        if (isEditing) {
            pullRefreshLayout.setEnabled(false);
            //编辑状态
            starts = true;
            Log.i(TAG, "editStatus------" + starts);
            for (ClassNoteBean.ListBean listBean : listData) {
                listBean.setAddType(1);
            }
            madapter.notifyDataSetChanged();
        } else {
            // Leaving edit mode unmarks only the notes held in selectData, resets every group to
            // addType 0, and empties the selection.
            starts = false;
            pullRefreshLayout.setEnabled(true);
            //选择状态 点击事件后需要修改状态
            for (ClassNoteBean.ListBean.NoteListBean selectItem : selectData) {
                selectItem.setSelect(false);
            }
            for (ClassNoteBean.ListBean listBean : listData) {
                listBean.setAddType(0);
            }

            selectData.clear();
            madapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCourseBookListSuccess(ClassNoteBean dataBean) {
        // Stops the spinner for the first load as well as for pull-to-refresh.
        pullRefreshLayout.setRefreshing(false);
        if (page == 1) {
            listData.clear();
        }

        // A null reply or a total of 0 shows the empty view instead of filling the adapter.
        if (dataBean == null || dataBean.getTotal() == 0){
            empty_layout.showOtherView(R.layout.layout_empty);
        }else {
            // Groups are appended after the page-1 clear, then the whole list is handed to the
            // adapter again.
            listData.addAll(dataBean.getList());
            madapter.setCourseBoard(listData);
            empty_layout.dismissEmptyView();
        }

    }

    @Override
    public void getCourseBookListFailed() {
        pullRefreshLayout.setRefreshing(false);
    }


    /**
     * Shared by initData, pull-to-refresh and onResume; the reply comes back through
     * getCourseBookListSuccess or getCourseBookListFailed.
     */
    private void initCourseBookList() {
        mPresenter.getCourseBookList("0",token);
    }


    protected void initStickyLayoutAndAdapter() {
        // Every cell gets 10 pixels of padding on each side.
        recy_view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        madapter = new MineWriteBoardCourseBookAdapter(getActivity());
        recy_view.setAdapter(madapter);
        // Three spans per row, with the adapter passed in so the manager can lay out its groups.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getActivity(), 3, madapter);
        recy_view.setLayoutManager(gridLayoutManager);
        /**子项手势的监听**/
        madapter.setAdaptViewHolderClick(new MineWriteBoardCourseBookAdapter.DrawBoardCourseAdaptListener() {
            @Override
            public void DrawBoardCourse(int groupPosition, int childPosition) {

                /*
                 * 选择 显示样式  + 其余状态
                 * */
                boolean allSelect;
                ClassNoteBean.ListBean listBean = listData.get(groupPosition);
                ClassNoteBean.ListBean.NoteListBean note_listBean = listBean.getNote_list().get(childPosition);
                if (isEditing) {
                    boolean select = note_listBean.isSelect();
                    select = !select;
                    // Selecting stamps the group's course id and title on the note so the listener
                    // can tell its course; unselecting removes it from selectData.
                    if (select) {
                        note_listBean.setCourse_id(listBean.getCourse_id());
                        note_listBean.setCourseTitle(listBean.getCourse_title());
                        selectData.add(note_listBean);
                    } else {
                        selectData.remove(note_listBean);
                    }
                    note_listBean.setSelect(select);
                    // Example: in a group of three notes with two already picked, tapping the
                    // third makes allSelect true and sets addType 2; unpicking any one sets it
                    // back to 1.
                    allSelect = true;
                    for (ClassNoteBean.ListBean.NoteListBean childrenItem : listBean.getNote_list()) {
                        if (!childrenItem.isSelect()) {
                            allSelect = false;
                            break;
                        }
                    }

                    // The listener receives the live selectData list, not a copy.
                    if (myCourseBoardFragmentLister != null) {
                        myCourseBoardFragmentLister.selectCourseDatas(selectData);
                    }

                    if (allSelect == true) {
                        listBean.setAddType(2);
                    } else {
                        listBean.setAddType(1);
                    }

                    // Header and child are redrawn so the header's all-selected state and the
                    // note's selected state match the flags just set.
                    madapter.updateHeader(groupPosition);
                    madapter.updateChild(groupPosition,childPosition);

                } else {

                    // Outside edit mode the note gets its group's course id, unit id and unit
                    // title before the listener sees it.
                    note_listBean.setCourse_id(listBean.getCourse_id());
                    note_listBean.setUnit_id(listBean.getUnit_id());
                    note_listBean.setTitle(listBean.getUnit_title());

                    if (myCourseBoardFragmentLister != null) {
                        myCourseBoardFragmentLister.clickItem(note_listBean);
                    }

                    /**
                     * 笔记items点击事件
                     * */
                    ClassNoteBean.ListBean listBean1 = listData.get(groupPosition);
                    String courseID = listBean1.getCourse_id();
                    String unit_id = listBean1.getUnit_id();
                    ClassNoteBean.ListBean.NoteListBean childrenItem = listBean1.getNote_list().get(childPosition);
                    String note_url = childrenItem.getNote_url();
                    String note_id = childrenItem.getNote_id();
                    String created_at = childrenItem.getCreated_at();
                    // Passes the tapped note's url, id and creation time, whereas the add button
                    // passes null for all three.
                    NoteFragment.start(listData.get(groupPosition).getUnit_id(),courseID,note_url,note_id,created_at);
                }
                Log.i(TAG, "onClick: " + groupPosition + ".." + childPosition);
                // Runs in both modes, after the edit branch's own header and child updates.
                madapter.notifyChildChanged(groupPosition, childPosition);

            }

            @Override
            public void AddTextViewClick(int groupPosition) {

                ClassNoteBean.ListBean listBean = listData.get(groupPosition);

                /**
                 * 添加事件
                 * */
                if (isEditing) {

                    // addType 1 selects the whole group and switches it to 2; addType 2 clears the
                    // group and switches it to 1; any other value does nothing.
                    int addType = listBean.getAddType();
                    switch (addType) {
                        case 1:
                            // A group whose notes were never loaded has nothing to select or
                            // clear.
                            if (listBean.getNote_list() == null) {
                                return;
                            }
                            for (ClassNoteBean.ListBean.NoteListBean note_listBean : listBean.getNote_list()) {
                                note_listBean.setSelect(true);
                                note_listBean.setCourse_id(listBean.getCourse_id());
                                // The contains check keeps notes already picked one by one from
                                // entering selectData twice.
                                if (!selectData.contains(note_listBean)) {
                                    selectData.add(note_listBean);
                                }
                            }
                            if (myCourseBoardFragmentLister != null) {
                                myCourseBoardFragmentLister.selectCourseDatas(selectData);
                            }
                            listBean.setAddType(2);
                            madapter.updateGroup(groupPosition);
                            break;
                        case 2:
                            if (listBean.getNote_list() == null) {
                                return;
                            }

                            for (ClassNoteBean.ListBean.NoteListBean note_listBean : listBean.getNote_list()) {
                                note_listBean.setSelect(false);
                                if (selectData.contains(note_listBean)) {
                                    selectData.remove(note_listBean);
                                }
                            }
                            if (myCourseBoardFragmentLister != null) {
                                myCourseBoardFragmentLister.selectCourseDatas(selectData);
                            }
                            listBean.setAddType(1);
                            madapter.updateGroup(groupPosition);

                            break;
                    }

                } else {


                    // Outside edit mode the add button notifies the listener and opens
                    // NoteFragment with the group's unit and course but null note url, id and
                    // creation time.
                    if (myCourseBoardFragmentLister != null) {
                        myCourseBoardFragmentLister.clickAddTV(listBean);
                    }

                    ClassNoteBean.ListBean listBean1 = listData.get(groupPosition);
                    String courseID = listBean1.getCourse_id();
                    String unit_id = listBean1.getUnit_id();
                    NoteFragment.start(unit_id,courseID,null,null,null);

                }
            }
        });
        /**父item的折叠和列表加载**/
        madapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                ClassNoteBean.ListBean listBean = listData.get(groupPosition);
                // Unloaded group: the tap starts the fetch, and the group is redrawn only when the
                // reply lands.
                if (listBean.getNote_list() == null) {
                    if (pendingUnitGroup != null) {
                        return;
                    }
                    String course_id = listBean.getCourse_id();
                    String unit_id = listBean.getUnit_id();
                    Log.i(TAG, "onHeaderClick: " + course_id + "===" + unit_id);
                    // Only one request is kept pending; other unloaded headers are ignored until
                    // its reply arrives.
                    currentUpdateIndex = groupPosition;
                    pendingUnitGroup = listBean;
                    getUnitNote(course_id, unit_id);
                } else {
                    // Loaded groups just flip their folded flag, and the adapter redraws the group
                    // to match.
                    boolean folded = !listBean.isFolded();
                    listBean.setFolded(folded);
                    madapter.updateFolder(folded, groupPosition);
                }
            }
        });

    }

    /**
     * Removes each given note from the first loaded group that contains it (by list equality),
     * then empties the fragment's own selection and has the adapter redraw; the parameter hides
     * the field, so this.selectData is the fragment's list.
     */
    public void updateDelete(List<ClassNoteBean.ListBean.NoteListBean> selectData) {
        for (ClassNoteBean.ListBean.NoteListBean selectItem : selectData) {
            for (ClassNoteBean.ListBean listBean : listData) {
                // groups whose notes were never loaded cannot hold the item
                if (listBean.getNote_list() == null) {
                    continue;
                }
                if (listBean.getNote_list().contains(selectItem)) {
                    listBean.getNote_list().remove(selectItem);
                    break;
                }
            }
        }
        this.selectData.clear();
        madapter.updateData();

    }

    @Override
    public void onMyClassNoteUnitModelSuccess(MyNote_UnitBean dataBean) {
        List<ClassNoteBean.ListBean.NoteListBean> childrenPart = dataBean.getList();
        // Looks up the group that made the request; the reply is dropped if the list was reloaded.
        ClassNoteBean.ListBean pending = pendingUnitGroup;
        pendingUnitGroup = null;
        currentUpdateIndex = pending == null ? -1 : listData.indexOf(pending);
        if (currentUpdateIndex < 0) {
            return;
        }
        ClassNoteBean.ListBean listBean = listData.get(currentUpdateIndex);
        // The reply's notes replace the group's null list, and the adapter redraws that group with
        // folded passed as false.
        listBean.setNote_list(childrenPart);
        madapter.updateFolder(false, currentUpdateIndex);
    }


    @Override
    public void onMyClassNoteUnitModelFailed(BaseResponse baseResponse) {
        // Clearing the pending group lets a later header tap retry the fetch; the group's notes
        // stay null.
        pendingUnitGroup = null;

    }

    /**
     * 设置下拉刷新
     * */
    private void initPullRefresh() {
        //下拉刷新UI配置
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        //配置当前下拉刷新监听器
        pullRefreshLayout.setOnRefreshListener(this::initCourseBookList);
    }


    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String error) {
    }

    /**
     * The presenter takes the unit id before the course id, the reverse of this method's
     * parameters; 50 and 1 are passed as fixed values.
     */
    private void getUnitNote(String course_id, String unit_id) {
        mPresenter.MyClassNoteUnitModel(unit_id, course_id, 50, 1,token);
    }

    /**
     * Optional: every call site checks it for null, so without a host the fragment still opens
     * notes and keeps its own selection.
     */
    private MyCourseBoardFragmentLister myCourseBoardFragmentLister;

    public void setmyCourseBoardFragmentLister(MyCourseBoardFragmentLister myCourseBoardFragmentLister) {
        this.myCourseBoardFragmentLister = myCourseBoardFragmentLister;
    }

    /**
     * clickItem and clickAddTV fire only outside edit mode, just before NoteFragment opens;
     * selectCourseDatas fires after each selection change in edit mode.
     */
    public interface MyCourseBoardFragmentLister {
        void clickAddTV(ClassNoteBean.ListBean items);

        void clickItem(ClassNoteBean.ListBean.NoteListBean items);

        void selectCourseDatas(List<ClassNoteBean.ListBean.NoteListBean> selectData);
    }

}
