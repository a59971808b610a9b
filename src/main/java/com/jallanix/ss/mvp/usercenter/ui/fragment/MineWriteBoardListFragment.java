/*
 * Shows the user's drawing-board notes in two pager tabs, a notebook page and a course-book page,
 * with a side drawer listing the user's courses. Setup builds the top bar tabs, the pager and the
 * drawer list; opening the drawer asks the presenter for courses, and tapping one opens that
 * course's note list. On the course-book tab a select label puts the child page into edit mode and
 * shows a bottom popup. The child reports the chosen notes into noteListBeans, which the download,
 * delete and share actions all read. The token read once in initData goes with every presenter
 * request.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.navigation.NavigationView;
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
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.DownLoadImageToGalleryUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.SharePopupWindow;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean.ListBean.NoteListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyAllClassNoteBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineWriteBoardListAdapter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetGridBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

@Route(path = "/app/fragment/user_center/action_mine_write_board")
public class MineWriteBoardListFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Reports whether course-book select mode is on; the select label flips it, and choosing the
     * first tab clears it.
     */
    public boolean isSelectStatus() {
        return selectStatus;
    }
    /**
     * Filled by ARouter.inject in setupFragmentComponent with the service at this path; initData
     * reads the token from it and the share code reads nickname and uid.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.vp_writeboard)
    ViewPager mViewPage;

    @BindView(R.id.mydrawlayout)
    DrawerLayout mydrawlayout;
    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.recy_navigation)
    RecyclerView recy_navigation;
    /**
     * Drawer course list adapter, created in initAdapter and refilled by
     * onMyAllClassNoteModleSuccess.
     */
    private MineWriteBoardListAdapter mListAdapter;
    /**
     * Courses shown in the drawer; the item click handler indexes into it by adapter position, so
     * it has to stay the same list last passed to setNewData.
     */
    private List<MyAllClassNoteBean.ListBean> listBeans = new ArrayList<>();


    /**
     * Drawer toggle in the top bar; like tvChoose it is visible only while the second tab is
     * selected.
     */
    private ImageView iv_tab_more;


    private MineWriteBoardNoteBookFragment mineWriteBoardNoteBookFragment;
    private MineWriteBoardCourseBookFragment mineWriteBoardCourseBookFragment;
    private SharePopupWindow sharePopupWindow;
    /**
     * True while the course-book page is in edit mode; the label text and the action popup follow
     * it.
     */
    private boolean selectStatus = false;
    private TextView tvChoose;
    /**
     * Bottom action popup with download, share and delete; it exists only while select mode is on,
     * and dismissPopUpWindow nulls it.
     */
    private PopupWindow popWnd;
    /**
     * Notes currently chosen on the course-book page, replaced as a whole by that page's
     * selectCourseDatas callback; each action treats an empty list as nothing selected.
     */
    List<NoteListBean> noteListBeans = new ArrayList<>();

    /**
     * WeChat share helper, fetched again on each WeChat share click.
     */
    private WeixinShareManager instance;

    private String token;

    /**
     * Cover URLs of the chosen notes, rebuilt by each share method and handed to the course-circle
     * share as its photo list.
     */
    private ArrayList<String> imageurl;

    /**
     * Link built from nickname, uid and the comma-joined note ids; the share callbacks do nothing
     * useful while it is empty.
     */
    private String shareurl;
    /**
     * Course of the selected notes, kept only when every selected note belongs to that one course,
     * otherwise null.
     */
    String shareCourseTitle = null;
    String shareCourseId = null;

    /**
     * Pager pages in tab order: index 0 notebook, index 1 course book; onDeletDrawnoteSuccess
     * relies on index 1.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies the presenter, then ARouter fills accountService, which initData reads.
        DaggerUserCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_write_board, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token is cached once here; every later presenter call reuses this value.
        token = accountService.getToken();

        initTopBarLayoutAndViewPager();
        initAdapter();

    }

    @SuppressLint("WrongConstant")
    private void initAdapter() {
        mListAdapter = new MineWriteBoardListAdapter(R.layout.mine_wirte_board_adapter_item);
        recy_navigation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(recy_navigation);

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, and listBeans is the list it was given, so
                // the index matches the tapped row.
                String courseId = listBeans.get(position).getCourse_id();
                String title = listBeans.get(position).getTitle();
                mydrawlayout.closeDrawer(navigation);

                MinecourseBookListFragment.start(courseId, title);
                Timber.i("courseId----" + courseId + "----" + title);

            }
        });
    }

    @Override
    public void onMyAllClassNoteModleSuccess(MyAllClassNoteBean myAllClassNoteBean) {
        List<MyAllClassNoteBean.ListBean> list = myAllClassNoteBean.getList();
        // A null list leaves the previous drawer contents in place rather than clearing them.
        if (list != null) {
            listBeans = list;
            Timber.i("MyAllClassNoteBean----" + listBeans);
            mListAdapter.setNewData(listBeans);
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean onBackClick() {
        // Back is always consumed: the page controller pops this page and returning true stops
        // further handling.
        CommonFragmentPageController.back();
        return true;
    }

    public static void start() {
        // Opens this page through the shared page controller by the same route path as the class
        // annotation, with an empty argument bundle.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/action_mine_write_board", new Bundle());
    }

    private void initTopBarLayoutAndViewPager() {
        // The tab strip, select label and drawer button live in one inflated view placed in the
        // top bar's center.
        View centerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_mine_write_board_navi, null, false);
        tvChoose = centerView.findViewById(R.id.tv_choose);
        iv_tab_more = centerView.findViewById(R.id.iv_tab_more);
        QMUITabSegment tabSegment = centerView.findViewById(R.id.tab_writeboard_navi);
        topBarLayout.setCenterView(centerView);

        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        // Gap between tabs in scrollable mode, 30 dp converted to pixels for the screen density.
        int space = QMUIDisplayHelper.dp2px(mContext, 30);
        final QMUITabSegment.Tab anyTimeNoteTab = new QMUITabSegment.Tab(
                getString(R.string.home_mine_item_any_time_note));
        final QMUITabSegment.Tab courseBookTab = new QMUITabSegment.Tab(
                getString(R.string.home_mine_write_board_course_book));
        tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegment.setHasIndicator(true);
        // Tab order must match the fragments list below: first tab notebook, second course book.
        tabSegment.addTab(anyTimeNoteTab);
        tabSegment.addTab(courseBookTab);
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(mContext, R.color.home_tab_text_normal));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(mContext, R.color.home_tab_text_selected));
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.notifyDataChanged();

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Leaving the course-book tab turns select mode off, tells the child page,
                // restores the label and closes the popup, so a selection never carries over to
                // the notebook tab.
                if (index == 0) {
                    if (selectStatus) {
                        selectStatus = !selectStatus;
                        mineWriteBoardCourseBookFragment.editStatus(selectStatus);
                        tvChoose.setText("选择");
                        dismissPopUpWindow();
                    }
                    // INVISIBLE hides the label and button but keeps their space in the center
                    // view.
                    tvChoose.setVisibility(View.INVISIBLE);
                    iv_tab_more.setVisibility(View.INVISIBLE);
                } else {
                    tvChoose.setVisibility(View.VISIBLE);
                    iv_tab_more.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {
            }
        });


        //点击更多 显示抽屉
        iv_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Courses are fetched each time the drawer is opened, never on close; the result
                // arrives in onMyAllClassNoteModleSuccess.
                if (mydrawlayout.isDrawerOpen(navigation)) {
                    mydrawlayout.closeDrawer(navigation);
                } else {
                    mydrawlayout.openDrawer(navigation);
                    mPresenter.MyAllClassNoteModle(token);
                }

            }
        });
        // Both pages are created here and held in fragments; the select, delete and callback code
        // below call the course-book instance directly.
        mineWriteBoardNoteBookFragment = new MineWriteBoardNoteBookFragment();
        mineWriteBoardCourseBookFragment = new MineWriteBoardCourseBookFragment();
        fragments = new ArrayList<>();
        fragments.add(mineWriteBoardNoteBookFragment);
        fragments.add(mineWriteBoardCourseBookFragment);
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode: turning it on sets the cancel label and shows the
                // action popup, turning it off restores the select label and removes the popup.
                selectStatus = !selectStatus;
                mineWriteBoardCourseBookFragment.editStatus(selectStatus);
                if (selectStatus) {
                    tvChoose.setText("取消");
                    showPopUpWindow();
                } else {
                    tvChoose.setText("选择");
                    dismissPopUpWindow();
                }
            }
        });


        // The adapter hands out the instances built above, so the pager shows the same objects
        // this class holds references to.
        mViewPage.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Links tabs and pages both ways; false keeps the two tabs added above instead of
        // rebuilding them from the adapter.
        tabSegment.setupWithViewPager(mViewPage,false);
        // Starts on the notebook page without animation.
        mViewPage.setCurrentItem(0,false);
        // Only selectCourseDatas does anything here: it is how the course-book page reports its
        // current selection.
        mineWriteBoardCourseBookFragment.setmyCourseBoardFragmentLister(new MineWriteBoardCourseBookFragment.MyCourseBoardFragmentLister() {
            @Override
            public void clickAddTV(ClassNoteBean.ListBean listBean) {

            }

            @Override
            public void clickItem(NoteListBean data) {

            }

            @Override
            public void selectCourseDatas(List<NoteListBean> noteListBeanList) {
                // Keeps the page's list object itself, so later actions see whatever that list
                // holds.
                noteListBeans = noteListBeanList;
            }
        });

    }

    private void showPopUpWindow() {
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.minewriteboard_item, null);
        popWnd = new PopupWindow(mContext);
        popWnd.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWnd.setContentView(mMenuView);

        // Full screen width, with the height of the menu content.
        popWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);


        LinearLayout draw_download = mMenuView.findViewById(R.id.draw_download);
        // Each button acts on noteListBeans as last reported by the course-book page.
        draw_download.setOnClickListener(v -> downloadAction());

        LinearLayout draw_share = mMenuView.findViewById(R.id.draw_share);
        draw_share.setOnClickListener(v -> openSharePop());

        LinearLayout MYdraw_delete = mMenuView.findViewById(R.id.MYdraw_delete);
        MYdraw_delete.setOnClickListener(v -> deleteAction());
        // Shown at the bottom edge of the window that holds the drawer layout, with no offset.
        popWnd.showAtLocation(mydrawlayout, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Collects the cover URL of every selected note and hands the list to the gallery downloader;
     * with no selection it only shows a toast asking to pick notes.
     */
    private void downloadAction() {
        List<String> imageUrls = new ArrayList<>();
        for (NoteListBean listBean : noteListBeans) {
            imageUrls.add(listBean.getNote_cover());
        }
        if (imageUrls.size() != 0) {
            DownLoadImageToGalleryUtils.getInstance().intiData(mContext, imageUrls);

        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteAction() {
        // Builds one object per selected note, e.g. two notes give
        // [{"course_id":"c1","note_id":"n1"},{"course_id":"c1","note_id":"n2"}], which becomes the
        // request body.
        JsonArray lists = new JsonArray();
        for (NoteListBean listBean : noteListBeans) {
            JsonObject jsonDrawnote = new JsonObject();
            jsonDrawnote.addProperty("course_id", listBean.getCourse_id());
            jsonDrawnote.addProperty("note_id", listBean.getNote_id());
            lists.add(jsonDrawnote);
        }
        if (lists.size() != 0) {
            String requestbody = lists.toString();

            // Sent as a UTF-8 JSON body with the cached token; the result arrives in
            // onDeletDrawnoteSuccess or onDeletDrawnoteFailed.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestbody);
            mPresenter.deletdrawnote(token, body);

        } else {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        }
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
    public void onMyAllClassNoteModleFailed(BaseResponse response) {

    }

    @Override
    public void onDeletDrawnoteSuccess(BaseResponse response) {
        // After the server confirms, the course-book page at pager index 1 removes the notes still
        // held in noteListBeans; select mode is left as it is.
        Tip.showSuccessTip(mContext, getString(R.string.course_detail_file_delete_success));
        ((MineWriteBoardCourseBookFragment) fragments.get(1)).updateDelete(noteListBeans);


    }

    @Override
    public void onDeletDrawnoteFailed(BaseResponse response) {
        // A null response gives no feedback at all.
        if (response != null) Tip.showFailureTip(mContext, response.getErrmsg());
    }

    /**
     * 设置屏幕透明度
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void shareAction() {
        List<String> groupids = new ArrayList<>();
        imageurl = new ArrayList<>();
        for (NoteListBean topbean : noteListBeans) {
            groupids.add(topbean.getNote_id());
            imageurl.add(topbean.getNote_cover());

        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : groupids) {
            stringBuilder.append(string);
            stringBuilder.append(",");
        }


        if ((stringBuilder == null || stringBuilder.length() == 0)) {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        } else {
            String url = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), stringBuilder.substring(0, stringBuilder.length() - 1));
            Log.i(TAG, "shareAction: shareurl------" + url);

        }
    }

    /**
     * Prepares sharing of the selected notes: finds the common course, collects ids and covers,
     * builds the share URL, then creates a SharePopupWindow and sets its callback for the four
     * share targets.
     */
    private void openSharePop() {
        List<String> groupids = new ArrayList<>();
        imageurl = new ArrayList<>();
        // With nothing selected the lists stay empty and the toast branch below is taken.
        if (noteListBeans.size() > 0) {
            // Starts from the first note's course and clears it at the first mismatch: courses c1,
            // c1 keep c1; c1, c2 give null for both id and title.
            shareCourseId = noteListBeans.get(0).getCourse_id();
            shareCourseTitle = noteListBeans.get(0).getCourseTitle();
            // the course is only shared when all selected notes belong to it
            for (NoteListBean topbean : noteListBeans) {
                if (!topbean.getCourse_id().equals(shareCourseId)) {
                    shareCourseId = null;
                    shareCourseTitle = null;
                    break;
                }
            }
            for (NoteListBean topbean : noteListBeans) {
                groupids.add(topbean.getNote_id());
                imageurl.add(topbean.getNote_cover());

            }

        }
        // Each id is followed by a comma, e.g. n1, n2 give "n1,n2,"; the substring below drops the
        // last comma to get "n1,n2".
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : groupids) {
            stringBuilder.append(string);
            stringBuilder.append(",");
        }


        if ((stringBuilder == null || stringBuilder.length() == 0)) {
            ToastUtil.toastShortMessage("请选择笔记");
        } else {
            // The URL is kept in a field, so the callbacks read the value from the latest call of
            // this method.
            shareurl = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), stringBuilder.substring(0, stringBuilder.length() - 1));
            // The first selected note's cover serves as the icon for the link card and the web
            // page share.
            String cover = noteListBeans.get(0).getNote_cover();
            String title = getString(R.string.home_share_note);
            sharePopupWindow = new SharePopupWindow(getActivity());
            sharePopupWindow.setShareCallBack(new SharePopupWindow.shareCallBack() {
                @Override
                public void friendShare() {
                    // The in-app friend share sends a link card whose id is the URL with the
                    // prefix shareLink_.
                    if (!TextUtils.isEmpty(shareurl)) {
                        LinkContent linkContent = new LinkContent();
                        linkContent.linkName = title;
                        linkContent.linkIcon = cover;
                        linkContent.id = "shareLink_" + shareurl;
                        ShareFriendActivity.startActivity(mContext, linkContent);
                    } else {
                        ToastUtils.showShort("请稍后重试");

                    }

                }

                @Override
                public void weChatShare() {
                    instance = WeixinShareManager.getInstance(getActivity());

                    // Nothing is shared if the cover or the URL is empty, and no message is shown.
                    if (TextUtils.isEmpty(cover) || TextUtils.isEmpty(shareurl)) {
                        return;
                    }
                    WeixinShareManager.ShareContentWebpage webpage = instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                    // Scene 0 is passed for the chat share and scene 1 below for the moments
                    // share; the content is otherwise the same.
                    instance.shareByWeixin(webpage, 0);
                }

                @Override
                public void MomentsShare() {
                    instance = WeixinShareManager.getInstance(getActivity());

                    if (TextUtils.isEmpty(cover) || TextUtils.isEmpty(shareurl)) {
                        return;
                    }
                    WeixinShareManager.ShareContentWebpage webpage = instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                    instance.shareByWeixin(webpage, 1);

                }

                @Override
                public void circleShare() {
                    // The circle share gets every selected cover as its photo list; the source
                    // title and id are added only when all notes came from one course.
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photo_path_list", imageurl);
                    bundle.putString("camera_type", "100");
                    bundle.putString("share_type","4");
                    if (!TextUtils.isEmpty(shareCourseTitle)){
                        bundle.putString("source_title", shareCourseTitle);
                    }
                    if (!TextUtils.isEmpty(shareCourseId)){
                        bundle.putString("source_id", shareCourseId);
                    }
                    CommonRouter.startCourseCircleShareActivity(mContext,bundle);
                }

            });
        }
    }

    private void showBottomSheet() {
        List<String> groupids = new ArrayList<>();
        imageurl = new ArrayList<>();
        for (NoteListBean topbean : noteListBeans) {
            groupids.add(topbean.getNote_id());
            imageurl.add(topbean.getNote_cover());

        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : groupids) {
            stringBuilder.append(string);
            stringBuilder.append(",");
        }

        if ((stringBuilder == null || stringBuilder.length() == 0)) {
            Toast.makeText(mContext, "请选择笔记", Toast.LENGTH_SHORT).show();
        } else {
            shareurl = NDUtils.getshareUrl(accountService.getUserInfo().getNickname(), accountService.getUserInfo().getUid(), stringBuilder.substring(0, stringBuilder.length() - 1));
            String cover = noteListBeans.get(0).getNote_cover();
            Timber.i("cover----" + cover);
            String title = getString(R.string.home_share_note);
            QMUIBottomSheetGridBuilder builder = new QMUIBottomSheetGridBuilder(mContext);
            builder.addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_friend, getString(R.string.course_detail_bottom_sheet_name_share_wechat_friend), 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment, getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_course_detail_bottom_sheet_share_wechat_moment, getString(R.string.course_detail_bottom_sheet_name_share_wechat_moment), 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .setOnSheetItemClickListener((dialog, itemView) -> {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();


                        switch (tag) {
                            case 3:
                                instance = WeixinShareManager.getInstance(mContext);

                                if (TextUtils.isEmpty(cover) || TextUtils.isEmpty(shareurl)) {
                                    return;
                                }
                                WeixinShareManager.ShareContentWebpage webpage = instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                                instance.shareByWeixin(webpage, 1);
                                return;

                            case 1:
                                instance = WeixinShareManager.getInstance(mContext);

                                if (TextUtils.isEmpty(cover) || TextUtils.isEmpty(shareurl)) {
                                    return;
                                }

                                WeixinShareManager.ShareContentWebpage webpage1 = instance.new ShareContentWebpage(title, "暂无描述", shareurl, cover, mContext);
                                instance.shareByWeixin(webpage1, 0);
                                return;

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
            Log.i(TAG, "shareAction: shareurl------" + shareurl);

        }
    }

    /**
     * 销毁弹出框
     */
    private void dismissPopUpWindow() {
        // Does nothing when no popup exists; nulling the field lets the next select tap build a
        // fresh popup.
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }

    }

    @Override
    public void onDestroy() {
        // Drops this fragment's references to the share popup and the WeChat helper.
        super.onDestroy();
        if (sharePopupWindow != null) {
            sharePopupWindow = null;
        }
        if (instance != null) {
            instance = null;
        }
    }
}
