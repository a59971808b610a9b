/*
 * Shows the files of one course in a pull-to-refresh list that the user can switch between a
 * preview layout and a compact list layout. From the list the user can open, like, rename or
 * delete a file, or start an upload. The course id and identity arrive through the arguments from
 * getInstance, and the token comes from the ARouter-injected account service. Every network action
 * goes through mPresenter, and its callbacks below either update the shared beanList in place or
 * reload it, while both adapters and all click listeners read that same list.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailFileListAdapter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseDetailFileListModeAdapter;
import com.jallanix.ss.mvp.usercenter.ui.activity.LocalFileActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 课程详情文件界面
 */
@Route(path = "/app/fragment/course/course_course_detail_file")
public class CourseDetailFilesFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.pullRefreshLayout)
    CommonPullRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_file_list)
    RecyclerView recyclerFileList;// 预览模式或列表模式recycleView
    @BindView(R.id.frame_upload_file)
    FrameLayout frameLayoutUploadFile;//上传文件按钮
    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;      //文件列表为空布局
    private CourseDetailFileListAdapter previewModeAdapter;// 预览模式adapter
    private CourseDetailFileListModeAdapter listModeAdapter;// 列表模式adapter
    /**
     * Tells which adapter is on screen; the header icons flip it, and every load sends its current
     * value to the presenter.
     */
    private boolean isPreviewModeHover = true;// true：预览模式，false：列表模式
    /**
     * Never changed in this file, so the first load, pull refresh and reloads all ask for the same
     * page.
     */
    private int page = 1;
    private String course_id;// 课程ID
    private String course_title;//课程标题
    private String token;//用户token
    /**
     * Sent unchanged with every list request.
     */
    private int related = 1;
    /**
     * Sent unchanged with every rename and delete request.
     */
    private String sync_canvas = "1";
    /**
     * Row whose like request is in flight; -1 means none, and the like success callback ignores
     * any value outside the list's range.
     */
    private int ealuationIndex = -1;// 资源对应的索引
    /**
     * One list object shared by both adapters and the child-click listeners; it is only cleared
     * and refilled, never reassigned, so they all keep seeing the current files.
     */
    private List<CourseDetailFileBean.ListBean> beanList = new ArrayList<>();
    /**
     * Handed to both adapters and compared against fixed values to decide whether the upload
     * button is shown.
     */
    private String identity;//用户身份标识

    /**
     * The course id and identity travel in the arguments Bundle, and initData reads them back
     * under the same keys.
     */
    public static CourseDetailFilesFragment getInstance(String courseId, String key_course_identity) {
        CourseDetailFilesFragment detailFilesFragment = new CourseDetailFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("key_course_identity", key_course_identity);
        detailFilesFragment.setArguments(bundle);
        return detailFilesFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService from its route; initData reads the token from it, so this has to
        // run before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_detail_files, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The empty placeholder is shown first and stays until a load returns at least one file.
        femptyView();
        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(100)
                        .solid("#FFB327")
                        .build())
                .build();
        frameLayoutUploadFile.setBackground(commonBackground);
        // Cached once and reused for every later list, like, rename and delete request.
        token = accountService.getToken();//用户token
        course_title = getArguments().getString("course_title");
        course_id = getArguments().getString("course_id");
        identity = getArguments().getString("key_course_identity");
        initTopBar();
        // Upload is offered only when identity is none of "2" to "5"; for example "1" or a null
        // identity shows the button and "3" hides it.
        boolean is_have_comment = TextUtils.equals("2", identity) || TextUtils.equals("3", identity) || TextUtils.equals("4", identity) || TextUtils.equals("5", identity) ? true : false;
        if (!is_have_comment) {
            frameLayoutUploadFile.setVisibility(View.VISIBLE);
        } else {
            frameLayoutUploadFile.setVisibility(View.GONE);
        }
        setOnPullListener();
        // Has to come before the listener setup below, because it creates both adapters those
        // lines use; it also sends the first list request.
        addHeaderView();
        // Both helpers receive beanList itself, so their lookups always index the current data.
        setPreviewModeAdapterClick(beanList, previewModeAdapter);
        setListModeAdapterClick(beanList, listModeAdapter);
        frameLayoutUploadFile.setOnClickListener(v -> {
            //上传课件
            Intent intent = new Intent(mContext, LocalFileActivity.class);
            // The local file picker gets the course id so a chosen file is uploaded to this
            // course.
            intent.putExtra("show_check", "isShowCheck");
            intent.putExtra("course_id", course_id);
            startActivity(intent);
        });
        // Tapping a row in either mode opens that row's file, looked up in the shared beanList.
        previewModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            openResourse(beanList.get(position));
        });
        listModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            openResourse(beanList.get(position));
        });
    }

    private void setOnPullListener() {
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            // Only onRefresh matters; the two move callbacks are required by the listener
            // interface and do nothing.
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Reloads in the current mode; both the success and the failure callback end the
                // refresh animation.
                mPresenter.courseDetailFiles(page, token, course_id, related,
                        isPreviewModeHover);
            }
        });
    }

    /**
     * 向课件recycleView添加切换预览模式、列表模式的头部
     */
    private void addHeaderView() {
        // The list-mode adapter is attached first and then replaced below, so the preview layout
        // is what appears; the list adapter gets data only when the user switches to it.
        listModeAdapter = new CourseDetailFileListModeAdapter(R.layout.fragment_course_details_files_list_mode_adapter, identity);
        LinearLayoutManager listMannager = new LinearLayoutManager(mContext,
                OrientationHelper.VERTICAL, false);
        recyclerFileList.setLayoutManager(listMannager);
        recyclerFileList.setAdapter(listModeAdapter);

        previewModeAdapter = new CourseDetailFileListAdapter(R.layout.fragment_course_details_files_adapter, identity);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext,
                OrientationHelper.VERTICAL, false);
        recyclerFileList.setLayoutManager(recyclerViewLayoutManager);
        previewModeAdapter.setNewData(beanList);
        recyclerFileList.setAdapter(previewModeAdapter);
        // One header view is moved between the two adapters. It is removed from both before being
        // added to one, since an Android view can have only one parent.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.right_mode_layout, null);
        previewModeAdapter.addHeaderView(headerView);//头部布局先放到预览模式布局recycleView中
        ImageView previewImg = headerView.findViewById(R.id.iv_preview_mode);
        ImageView listImg = headerView.findViewById(R.id.iv_list_mode);
        previewImg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                previewImg.setBackgroundResource(R.drawable.file_icon_previewmode_hover);
                listImg.setBackgroundResource(R.drawable.file_icon_listmode_normal);
                // Set before swapping adapters, so a load that finishes later notifies the adapter
                // now on screen.
                isPreviewModeHover = true; //预览模式
                listModeAdapter.removeAllHeaderView();
                previewModeAdapter.removeAllHeaderView();
                previewModeAdapter.addHeaderView(headerView);
                // Rebinding to beanList lets this adapter show whatever the last load put in the
                // list while it was hidden.
                previewModeAdapter.setNewData(beanList);
                recyclerFileList.setAdapter(previewModeAdapter);
            }
        });
        listImg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                listImg.setBackgroundResource(R.drawable.file_icon_listmode_hover);
                previewImg.setBackgroundResource(R.drawable.file_icon_previewmode_normal);
                isPreviewModeHover = false; //列表模式
                previewModeAdapter.removeAllHeaderView();
                listModeAdapter.removeAllHeaderView();
                listModeAdapter.addHeaderView(headerView);
                listModeAdapter.setNewData(beanList);
                recyclerFileList.setAdapter(listModeAdapter);
            }
        });
        // First load of the file list.
        mPresenter.courseDetailFiles(page, token, course_id, related,
                isPreviewModeHover);
    }

    private void initTopBar() {
        // The back button finishes the whole host activity, not just this fragment.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> getActivity().finish());
        if (!TextUtils.isEmpty(course_title)) {
            mTopBar.setTitle(course_title);
        }

    }

    private void femptyView() {
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup otherView, int adapterItemCount) {
                // Fills the placeholder with the "no files" image and text each time it is shown.
                ImageView imagEmptyImage = otherView.findViewById(R.id.imagEmptyImage);
                imagEmptyImage.setImageResource(R.drawable.img_empty_weishangchuan);
                TextView tvEmptyText = otherView.findViewById(R.id.tvEmptyText);
                tvEmptyText.setText(getString(R.string.courses_no_file));
            }
        });
        // Shown at start, and again whenever a load returns no files.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    /**
     * 预览模式adapter的所有子控件点击监听
     */
    private void setPreviewModeAdapterClick(List<CourseDetailFileBean.ListBean> list,
                                            CourseDetailFileListAdapter adapter) {
        // The clicked position is stored in ealuationIndex so the like success can update that row
        // locally.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            String courseware_id = list.get(position).getCourseware_id();
            String title = list.get(position).getTitle();
            switch (view.getId()) {
                case R.id.img_like_icon:
                    //点赞

                    ealuationIndex = position;
                    // The like value is always sent as "1"; the row changes only once
                    // courseDataEaluationSuccess sees errcode 0.
                    mPresenter.courseDataeEaluation(courseware_id, token, "1");
                    break;
                case R.id.tv_edit:
                    //编辑
                    editFiles(courseware_id, title);
                    break;
                case R.id.tv_delete:
                    //删除
                    deleteFile(courseware_id);
                    break;
            }
        });
    }

    /**
     * 列表模式adapter的所有子控件点击监听
     */
    private void setListModeAdapterClick(List<CourseDetailFileBean.ListBean> list,
                                         CourseDetailFileListModeAdapter adapter) {
        // Same handling as the preview adapter, kept in a second method because the adapter types
        // differ.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            String title = list.get(position).getTitle();
            String courseware_id = list.get(position).getCourseware_id();
            switch (view.getId()) {
                case R.id.img_like_icon:
                    //点赞
                    ealuationIndex = position;
                    mPresenter.courseDataeEaluation(courseware_id, token, "1");
                    break;
                case R.id.tv_edit:
                    editFiles(courseware_id, title);
                    break;
                case R.id.tv_delete:
                    deleteFile(courseware_id);
                    break;
            }
        });
    }

    /**
     * 浏览资源
     */
    private void openResourse(CourseDetailFileBean.ListBean listBean) {
        String filepath = listBean.getFilepath();
        String title = listBean.getTitle();
        BrowserActivity.viewFile(filepath,null,title);
    }

    /**
     * 编辑文件
     *
     * @param coursewareId 资源id
     * @param fileTitle    课件标题
     */
    private void editFiles(String coursewareId, String fileTitle) {
        //编辑课件标题

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        // The dialog shows the title without its extension, and saving puts the old extension
        // back; for "notes.pdf" the field shows "notes", and typing "week1" saves "week1.pdf".
        String name = "";
        if (!TextUtils.isEmpty(fileTitle)){
            int dotIndex = fileTitle.lastIndexOf(".");
            // lastIndexOf picks the final dot, so "a.b.pdf" shows "a.b"; with no dot the whole
            // title is shown, and ".txt" gives an empty field.
            name = dotIndex >= 0 ? fileTitle.substring(0, dotIndex) : fileTitle;
        }
        builder.setTitle(getString(R.string.course_detail_file_title_edit))
                .setPlaceholder(getString(R.string.course_detail_file_tip_edit_content))
                .setDefaultText(name)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.course_detail_file_dialog_cancel), (dialog, index) -> dialog.dismiss())
                .addAction(getString(R.string.course_detail_file_dialog_save), (dialog, index) -> {
                    CharSequence chars = builder.getEditText().getText();
                    // An empty field is rejected with a toast and the dialog stays open.
                    if (chars != null && chars.length() > 0) {
                        // fileTitle can be null here, so the extension is looked up again with a
                        // null guard; with no dot nothing is appended.
                        int dotIndex = fileTitle == null ? -1 : fileTitle.lastIndexOf(".");
                        String newTitle = chars + (dotIndex >= 0 ? fileTitle.substring(dotIndex) : "");
                        Timber.i(newTitle);
                        // The list is reloaded only after onCourseAmendFileSuccess sees errcode 0.
                        mPresenter.amendFile(coursewareId, sync_canvas, token, newTitle);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showShort(getString(R.string.course_detail_file_tip_edit_content));
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 删除文件
     *
     * @param coursewareId 资源id
     */
    private void deleteFile(String coursewareId) {
        //删除课件
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.course_detail_file_title_delete))
                .setMessage(getString(R.string.course_detail_file_message_delete))
                .addAction(getString(R.string.course_detail_file_dialog_cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.course_detail_file_title_delete), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    // Nothing is removed locally; the list is fetched again in
                    // onCourseDeleteFileSuccess.
                    mPresenter.deleteFile(coursewareId, sync_canvas, token);
                    dialog.dismiss();
                })
                .show();

    }

    @Override
    public void courseDataEaluationSuccess(BaseResponse baseResponse) {
        // Only errcode 0 changes anything; other codes leave the list as it was and show no
        // message.
        if (baseResponse.getErrcode() == 0) {
            Timber.i(baseResponse.getErrmsg());
            // ealuationIndex is cleared on failure and when the list is reloaded, so a stale
            // index skips the local update.
            if (ealuationIndex < 0 || ealuationIndex >= beanList.size()) {
                return;
            }
            CourseDetailFileBean.ListBean listBean = beanList.get(ealuationIndex);
            // Marks the row as liked and raises its up count locally, for example from 5 to 6,
            // without fetching the list again.
            listBean.setMygrade("up");
            CourseDetailFileBean.ListBean.GradeBean gradeBean = beanList.get(ealuationIndex).getGrade();
            gradeBean.setUp(gradeBean.getUp() + 1);
            listBean.setGrade(gradeBean);
            // Only the adapter on screen is notified; the other one picks up the change when the
            // user switches to it.
            if (isPreviewModeHover){
                previewModeAdapter.notifyDataSetChanged();
            }else{
                listModeAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void courseDataEaluationFailed(BaseResponse baseResponse) {
        // Clearing the index means a late success for this request skips the local update.
        ealuationIndex = -1;
        // Only errcode 12708 shows its server message; other failures stay silent.
        if (baseResponse.getErrcode() == 12708) {
            showMessage(baseResponse.getErrmsg());
        }
    }

    @Override
    public void onCourseDeleteFileSuccess(BaseResponse baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            showMessage(getString(R.string.course_detail_file_delete_success));
            // After a delete, the whole list is fetched again in the current mode.
            mPresenter.courseDetailFiles(page, token, course_id, related,
                    isPreviewModeHover);
        }
    }

    @Override
    public void onCourseDeleteFileFailed(BaseResponse baseResponse) {
        // The server's own message is shown as is.
        showMessage(baseResponse.getErrmsg());
    }

    @Override
    public void onCourseAmendFileSuccess(BaseResponse baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            showMessage(getString(R.string.course_detail_file_save_success));
            // After a rename, the whole list is fetched again so the new title appears.
            mPresenter.courseDetailFiles(page, token, course_id, related,
                    isPreviewModeHover);
        }
    }

    @Override
    public void onCourseAmendFileFailed(BaseResponse baseResponse) {
        showMessage(baseResponse.getErrmsg());
    }

    @Override
    public void onCourseDetailFileSuccess(CourseDetailFileBean bean, boolean isPreviewModeHover) {

        // The flag passed back is only logged; the adapter chosen below reads the field, so a mode
        // switch during the request is respected.
        Timber.i("资源数量：" + bean.getTotal() + "----" + isPreviewModeHover);
        // Ends the pull animation whether or not any files came back.
        pullRefreshLayout.finishRefresh();
        if (bean.getList() != null && bean.getList().size() != 0) {
            // Cleared and refilled instead of replaced, because the adapters and the child-click
            // listeners hold this same list object.
            if (beanList != null) beanList.clear();
            // Positions now refer to the new data, so any pending like index is dropped.
            ealuationIndex = -1;
            List<CourseDetailFileBean.ListBean> temp = bean.getList();
            beanList.addAll(temp);
            if (beanList != null) empty_layout.dismissEmptyView();
            // Only the adapter for the mode shown now is notified; the other one
            // picks up the new data on the next mode switch through setNewData.
            if (this.isPreviewModeHover) {
                previewModeAdapter.notifyDataSetChanged();
            } else {
                listModeAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty result shows the placeholder but leaves beanList and the adapters as they
            // were.
            empty_layout.showOtherView(R.layout.layout_empty);
        }
    }

    @Override
    public void onCourseDetailFileFailed(BaseResponse baseResponse) {
        // A failed load also ends the pull animation and shows the server message as a failure
        // tip.
        pullRefreshLayout.finishRefresh();
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }

    @Override
    public void showLoading() {
        // Loading uses a shared tip overlay that hideLoading removes.
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the callbacks above appear as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    /**
     * No outside data is taken; the fragment loads its own files through the presenter.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
