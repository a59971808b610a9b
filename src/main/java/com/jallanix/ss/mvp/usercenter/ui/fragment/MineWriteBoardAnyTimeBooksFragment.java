/*
 * Shows the user's notes in a three-column grid with pull-to-refresh and load-more paging, both
 * requested through the presenter. After each first-page load, index 0 of listData is a blank
 * placeholder that opens a new note. A top-bar button toggles edit mode. In edit mode pull-refresh
 * is off, a bottom popup offers download, share and delete, and cover taps add notes to or remove
 * them from selectData; leaving edit mode clears the selection. Presenter callbacks write results
 * back into listData, which the adapter displays. setupFragmentComponent must inject
 * accountService before initData reads the token and uid from it.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.bean.share.LinkContent;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DownLoadImageToGalleryUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNoteBook_NotesBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineAnyTimeNoteBookAdapter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.jallanix.thirdpart.WeixinShareManager.ShareContentWebpage;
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

@Route(path = "/app/fragment/user_center/action_mine_write_board_any_time")
public class MineWriteBoardAnyTimeBooksFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Set by ARouter.inject in setupFragmentComponent; initData reads it, so injection has to come
     * first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.qmui_linear)
    QMUIWindowInsetLayout qmui_linear;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.rv_notes)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    private MineAnyTimeNoteBookAdapter mAdapter;
    private String token;
    private String uid;
    private Button button;
    /**
     * True while selection mode is on; it decides what a cover tap does and blocks the reload in
     * onResume.
     */
    private boolean editStatus = false;
    /**
     * False only until the first onResume, so the resume right after initData does not load page 1
     * a second time.
     */
    private boolean refreshData = false;
    /**
     * One-based page number sent with each request; reset to 1 on every refresh.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer items than this ends load-more.
     */
    private int limit = 20;
    /**
     * Backing list handed to the adapter, so adapter positions index this list directly; position
     * 0 is the placeholder.
     */
    private List<MyNoteBook_NotesBean.ListBean> listData = new ArrayList<>();
    /**
     * Selected notes in tap order; each is also in listData with its selected flag set.
     */
    private List<MyNoteBook_NotesBean.ListBean> selectData = new ArrayList<>();
    private PopupWindow popWnd;
    /**
     * Cover URLs of the current selection, rebuilt by each share method and passed on to the
     * circle share screen.
     */
    private ArrayList<String> imageUrlList;
    private WeixinShareManager instance;
    /**
     * Link built by openSharePop and read later, at click time, by the share callbacks.
     */
    private String shareUrl;

    private boolean isEditStatus() {
        return editStatus;
    }

    /**
     * Applies a new mode. Entering only disables pull-refresh and redraws. Leaving re-enables
     * refresh, resets each selected flag and empties selectData, then redraws so items show the
     * new state.
     */
    private void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        if (editStatus) {
            pullRefreshLayout.setEnabled(false);
            mAdapter.notifyDataSetChanged();
        } else {
            pullRefreshLayout.setEnabled(true);
            // Flags must be reset before the clear, because the beans stay in listData and would
            // still be drawn as selected.
            for (MyNoteBook_NotesBean.ListBean noteBean : selectData) {
                noteBean.setSelected(false);
            }
            selectData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新列表（OnResume在OnCreateView之后调用不存在多余网络请求）
        if (refreshData && !editStatus) {
            // Skipped in edit mode, since a page-1 reload refills listData with new objects while
            // selectData would still hold the old ones.
            refreshData(true);
        }
        // Set after the check, so only resumes after the first one reload the list.
        refreshData = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, then ARouter fills accountService; both must happen before
        // initData runs.
        DaggerUserCenterComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_write_board_any_time, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Cached once and sent with every list request; delete also sends the token.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        initTopBarLayout();
        initAdapter();
        initPullRefresh();
        // Initial page-1 load; the adapter must already exist because the success callback uses
        // mAdapter.
        refreshData(true);
    }

    private void initPullRefresh() {
        // 设置下拉刷新进度条颜色
        pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1e88e5"), Color.parseColor("#43a047"), Color.parseColor("#fdd835"));
        // 下拉刷新监听
        pullRefreshLayout.setOnRefreshListener(() -> {
            refreshData(true);
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Besides navigating back, closes the action popup so it does not stay on screen;
        // returning true marks the back press as handled.
        CommonFragmentPageController.back();
        dismissPopUpWindow();
        return true;
    }

    private void initExitData() {
        // Empty bean with no note id or URL, which becomes the "new note" tile at position 0.
        MyNoteBook_NotesBean.ListBean bean = new MyNoteBook_NotesBean.ListBean();
        listData.add(bean);
    }

    /**
     * Builds the query and asks the presenter for one page. The result arrives in
     * getCourseNoteBooksSuccess or getCourseNoteBooksFailed, which read page to decide between
     * replacing and appending. For example, a refresh sends page 1, and a load-more right after it
     * sends page 2.
     */
    private void refreshData(boolean isReTry) {
        if (isReTry) {
            page = 1;
        } else {
            // Incremented before the request; a failed load-more steps it back so the next
            // attempt asks for the same page again.
            ++page;
        }
        Map map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        map.put("limit", limit + "");
        map.put("page", page + "");
        map.put("isfree", 1 + "");
        // The raw Map carries every value as a String, with limit and page converted by
        // concatenation.
        mPresenter.getCourseNoteBooks("0", map);
    }

    private void initTopBarLayout() {
        // The back arrow goes through onBackClick, so the popup is dismissed here too.
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        button = topBarLayout.addRightTextButton(getString(R.string.home_mine_write_board_choose), R.id.bottom_right);
        button.setTextColor(getResources().getColor(R.color.color_4BB9FF));
        button.setTextSize(14);
        topBarLayout.setTitle(R.string.home_mine_item_any_time_note);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is flipped here, and setEditStatus then stores the same value and
                // applies its side effects before the label and popup are switched.
                editStatus = !editStatus;
                setEditStatus(editStatus);
                if (editStatus) {
                    button.setText("取消");
                    showPopUpWindow();
                } else {
                    button.setText("选择");
                    dismissPopUpWindow();
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new MineAnyTimeNoteBookAdapter(R.layout.fragment_mine_write_board_any_time_item);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Binding attaches the adapter to the RecyclerView, which the load-more listener below
        // also needs.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.disableLoadMoreIfNotFullPage();
        // Each load-more goes through refreshData(false), which moves to the next page before
        // requesting it.
        mAdapter.setOnLoadMoreListener(() -> refreshData(false), mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A 5dp inset on every side, so neighbouring cells end up 10dp apart.
                final int valueP = SizeUtils.dp2px(5);
                outRect.set(valueP, valueP, valueP, valueP);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                // Only taps on the cover view are handled; other child views fall through.
                if (id == R.id.iv_cover) {
                    if (editStatus) {
                        // 第一张是空笔记，不能选择
                        if (position == 0) return;
                        // Safe to index listData by adapter position because setNewData was given
                        // this same list.
                        MyNoteBook_NotesBean.ListBean noteBean = listData.get(position);
                        boolean selected = !noteBean.isSelected();
                        // Each tap toggles the note. A note is added to selectData when it becomes
                        // selected and removed by equality when it is unselected, so the flag
                        // keeps one entry per note.
                        if (selected) {
                            selectData.add(noteBean);
                        } else {
                            selectData.remove(noteBean);
                        }
                        noteBean.setSelected(selected);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 新建笔记
                        if (position == 0) {
                            // The placeholder opens the editor with no URL, id or timestamp.
                            NoteFragment.start("0", "0", null, null, null);
                        } else {
                            String noteid = listData.get(position).getNote_id();
                            // An existing note opens with its own URL, id and last update time.
                            NoteFragment.start("0", "0", listData.get(position).getNote_url(), noteid, listData.get(position).getUpdated_at());
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new bottom popup each time edit mode is entered. The popup stays until
     * dismissPopUpWindow, which also drops the reference so the next entry builds a fresh one.
     */
    private void showPopUpWindow() {
        //获取自定义布局文件的视图
        View popWndView = LayoutInflater.from(mContext).inflate(R.layout.minewriteboard_item, null);
        //创建PopupWindow对象，指定宽度和高度
        popWnd = new PopupWindow(mContext);
        popWnd.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow弹出窗体的布局
        popWnd.setContentView(popWndView);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout draw_download = popWndView.findViewById(R.id.draw_download);
        LinearLayout draw_share = popWndView.findViewById(R.id.draw_share);


        // Each action reads selectData at click time, so the popup reflects selections made after
        // it opened.
        LinearLayout draw_delete = popWndView.findViewById(R.id.MYdraw_delete);

        draw_download.setOnClickListener(v -> {
            downloadAction();
        });
        draw_share.setOnClickListener(v -> {
            openSharePop();

        });


        draw_delete.setOnClickListener(v -> {
            deleteAction();
        });


        // 显示达到在屏幕底部
        popWnd.showAtLocation(qmui_linear,
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * Gathers the cover URL of each selected note in selection order and hands the list to
     * DownLoadImageToGalleryUtils; with nothing selected it only shows a toast.
     */
    private void downloadAction() {
        Timber.i("selectData----%s", selectData);
        List<String> urlList = new ArrayList<>();
        for (MyNoteBook_NotesBean.ListBean selectbean : selectData) {
            urlList.add(selectbean.getNote_cover());
        }
        // 判断是否有被选择列表
        if (urlList.size() != 0) {
            DownLoadImageToGalleryUtils.getInstance().intiData(mContext, urlList);
        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one JSON object per selected note as an application/json body. Selecting notes "a" and
     * "b" gives [{"course_id":0,"note_id":"a"},{"course_id":0,"note_id":"b"}]. The outcome comes
     * back through onDeletDrawnoteSuccess or onDeletDrawnoteFailed.
     */
    private void deleteAction() {
        JsonArray jsonArray = new JsonArray();
        for (MyNoteBook_NotesBean.ListBean selectDatum : selectData) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("course_id", 0);
            jsonObject.addProperty("note_id", selectDatum.getNote_id());
            jsonArray.add(jsonObject);
        }
        // 判断是否有被选择列表
        if (jsonArray.size() != 0) {
            /**请求json数据
             * course_id   课程id
             * note_id 笔记id
             * */
            String josn = jsonArray.toString();
            Log.i(TAG, "deleteAction: " + josn);
            RequestBody mBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), josn);
            mPresenter.deletdrawnote(token, mBody);
        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the host activity window's alpha, where 1f is fully opaque; it throws if the fragment
     * is not attached, because getActivity is then null.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDeletDrawnoteSuccess(BaseResponse baseResponse) {
        // Removes the deleted items from the list and from selectData and keeps edit
        // mode on.
        for (MyNoteBook_NotesBean.ListBean selectBean : selectData) {

            // The list is updated from local selectData and not from the response body, so it
            // matches what was sent.
            if (listData.contains(selectBean)) {
                listData.remove(selectBean);
            }
        }
        selectData.clear();

        // A full redraw, because removed items can be at any positions.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletDrawnoteFailed(BaseResponse baseResponse) {
        // A null response shows nothing; otherwise the server's error message is shown and the
        // selection is kept.
        if (baseResponse != null) Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }


    /**
     * Joins the selected note ids with commas and trims the trailing comma before building the
     * link. For example, ids "12" and "34" become "12,34," and then "12,34". The link is only
     * logged.
     */
    private void shareAction() {
        List<String> idList = new ArrayList<>();
        imageUrlList = new ArrayList<>();
        for (MyNoteBook_NotesBean.ListBean selectBean : selectData) {
            idList.add(selectBean.getNote_id());
            imageUrlList.add(selectBean.getNote_cover());

        }
        String ids = "";
        for (String idString : idList) {
            ids += idString;
            ids += ",";
        }
        // 判断是否有被选择列表
        if (ids != null && ids.length() != 0) {
            String shareUrl = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(),
                    accountService.getUserInfo().getUid(), ids.substring(0, ids.length() - 1));
            Log.i(TAG, "shareAction: shareurl------" + shareUrl);
        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the share link from the nickname, uid and comma-joined ids, takes the first selected
     * note's cover as the icon, and creates a SharePopupWindow with four callbacks. Each callback
     * acts on the values captured here, or stored in shareUrl and imageUrlList.
     */
    private void openSharePop() {
        //微信分享
        List<String> idList = new ArrayList<>();
        imageUrlList = new ArrayList<>();
        for (MyNoteBook_NotesBean.ListBean selectBean : selectData) {
            idList.add(selectBean.getNote_id());
            imageUrlList.add(selectBean.getNote_cover());
        }
        String ids = "";
        for (String idString : idList) {
            ids += idString;
            ids += ",";
        }
        // 判断是否有被选择列表
        if (ids != null && ids.length() != 0) {
            // Stored in the field because the callbacks below read it when they are clicked.
            shareUrl = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(),
                    accountService.getUserInfo().getUid(), ids.substring(0, ids.length() - 1));
            // Index 0 exists here, since a non-empty ids implies at least one selected note.
            String coverUrl = selectData.get(0).getNote_cover();
            String shareTitle = getString(R.string.home_share_note);
            // 创建分享 pop
            new SharePopupWindow(getActivity())
                    .setShareCallBack(new SharePopupWindow.shareCallBack() {
                        @Override
                        public void friendShare() {
                            if (!TextUtils.isEmpty(shareUrl)) {
                                // 跳转选择好友分享
                                LinkContent linkContent = new LinkContent();
                                linkContent.linkName = shareTitle;
                                linkContent.linkIcon = coverUrl;
                                // The friend share receives the link prefixed with "shareLink_".
                                linkContent.id = "shareLink_" + shareUrl;
                                ShareFriendActivity.startActivity(mContext, linkContent);
                            } else {
                                ToastUtils.showShort("请稍后重试");
                            }
                        }

                        @Override
                        public void weChatShare() {
                            // 分享微信朋友
                            instance = WeixinShareManager.getInstance(mContext);
                            // If either the cover or the link is empty, nothing happens and no
                            // message is shown.
                            if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(shareUrl)) {
                                ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(shareTitle, "暂无描述",
                                        shareUrl, coverUrl, mContext);
                                instance.shareByWeixin(shareContentWebpage, 0);
                            }
                        }

                        @Override
                        public void MomentsShare() {
                            // 分享到微信朋友圈
                            instance = WeixinShareManager.getInstance(mContext);
                            if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(shareUrl)) {
                                ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(shareTitle, "暂无描述",
                                        shareUrl, coverUrl, mContext);
                                instance.shareByWeixin(shareContentWebpage, 1);
                            }
                        }

                        @Override
                        public void circleShare() {
                            // 分享圈
                            Bundle bundle = new Bundle();
                            // 传参数基本单位（照片集合）
                            bundle.putStringArrayList("photo_path_list", imageUrlList);
                            bundle.putString("camera_type", "100");
                            bundle.putString("share_type", "4");
                            CommonRouter.startCourseCircleShareActivity(mContext, bundle);
                        }
                    });
        } else {
            ToastUtil.toastShortMessage("请选择笔记");
        }
    }

    /**
     * Repeats openSharePop's link building, then shows a QMUI grid sheet whose items carry tags 0
     * to 4. Only tags 1 and 3 trigger a share; tags 0, 2 and 4 are set INVISIBLE after the sheet
     * is shown.
     */
    private void showBottomSheet() {

        List<String> idList = new ArrayList<>();
        imageUrlList = new ArrayList<>();
        for (MyNoteBook_NotesBean.ListBean selectBean : selectData) {

            idList.add(selectBean.getNote_id());
            imageUrlList.add(selectBean.getNote_cover());

        }
        String ids = "";
        for (String idString : idList) {
            ids += idString;
            ids += ",";
        }
        // 判断是否有被选择列表
        if (ids != null && ids.length() != 0) {
            shareUrl = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(),
                    accountService.getUserInfo().getUid(), ids.substring(0, ids.length() - 1));
            String coverUrl = selectData.get(0).getNote_cover();
            Timber.i("cover----" + coverUrl);
            String shareTitle = getString(R.string.home_share_note);
            QMUIBottomSheetGridBuilder builder = new QMUIBottomSheetGridBuilder(mContext);
            builder.addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)

                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment, getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment, getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)

                    .setOnSheetItemClickListener((dialog, itemView) -> {
                        // The sheet closes before the tag is checked, so every item, including
                        // inactive ones, closes it.
                        dialog.dismiss();
                        // The tag is the third argument given to addItem, unboxed from the view's
                        // tag.
                        int tag = (int) itemView.getTag();
                        switch (tag) {
                            case 1:
                                // 分享到微信朋友
                                instance = WeixinShareManager.getInstance(mContext);
                                if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(shareUrl)) {
                                    ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(shareTitle, "暂无描述",
                                            shareUrl, coverUrl, mContext);
                                    instance.shareByWeixin(shareContentWebpage, 0);
                                }
                                break;
                            case 3:
                                // 分享到微信朋友圈
                                instance = WeixinShareManager.getInstance(mContext);
                                if (!TextUtils.isEmpty(coverUrl) && !TextUtils.isEmpty(shareUrl)) {
                                    ShareContentWebpage shareContentWebpage = instance.new ShareContentWebpage(shareTitle, "暂无描述",
                                            shareUrl, coverUrl, mContext);
                                    instance.shareByWeixin(shareContentWebpage, 1);
                                }
                                break;
                            default:
                                break;
                        }
                    })
                    .setButtonText(getString(R.string.text_cancel))
                    .build()
                    .show();
            builder.setItemVisibility(0, View.INVISIBLE);
            builder.setItemVisibility(2, View.INVISIBLE);
            builder.setItemVisibility(4, View.INVISIBLE);
            Log.i(TAG, "shareAction: shareurl------" + shareUrl);
        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The null check makes repeated calls harmless, for example from back after leaving edit mode,
     * and nulling lets showPopUpWindow start fresh.
     */
    private void dismissPopUpWindow() {
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    /**
     * Opens this fragment by its route path with an empty argument bundle.
     */
    public static void start() {
        Bundle data = new Bundle();
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_write_board_any_time", data);
    }


    @Override
    public void getCourseNoteBooksSuccess(MyNoteBook_NotesBean myNoteBook_notesBean) {
        // Page 1 rebuilds the list as the placeholder plus the results and stops the pull-refresh
        // spinner; later pages append.
        if (page == 1) {
            listData.clear();
            initExitData();
            if (myNoteBook_notesBean.getList() != null) {
                listData.addAll(myNoteBook_notesBean.getList());
            }
            // Passing the same listData instance keeps the adapter and the click handlers on one
            // list.
            mAdapter.setNewData(listData);
            pullRefreshLayout.setRefreshing(false);
        } else {
            if (myNoteBook_notesBean.getList() != null) {
                listData.addAll(myNoteBook_notesBean.getList());
            }
            mAdapter.setNewData(listData);
        }
        // Only the response size is compared, not listData, so the placeholder does not count.
        // With limit 20, a page of 20 keeps load-more on, while a page of 7, or a null list, ends
        // it.
        if (myNoteBook_notesBean.getList() == null || myNoteBook_notesBean.getList().size() < limit) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getCourseNoteBooksFailed() {
        // Page 1 is never stepped below 1. Both spinners are stopped, so a pull-refresh or
        // load-more can be tried again.
        if (page > 1) {
            --page;
        }
        mAdapter.loadMoreComplete();
        pullRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放微信分享对象
        if (instance != null) {
            // Drops the share manager reference held since the last share.
            instance = null;
        }
    }
}
