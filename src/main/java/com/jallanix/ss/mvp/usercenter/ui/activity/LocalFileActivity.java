/*
 * Shows the files kept in the app's local file directory and lets the user open, rename or delete
 * them. When the show_check extra is "isShowCheck", the user can also pick one file to upload.
 * initData reads the extras, gets the token, sets up the bars and list, and imports any file
 * handed in by an ACTION_VIEW intent. onNewIntent runs the same import. An import copies the file
 * into the local directory once NDFileUtils reports the directory as granted. getLocalFileList
 * rebuilds the list from disk, and every import, rename and delete ends with that rebuild. An
 * upload goes through the presenter; its success callback then asks the presenter to register the
 * returned URL as a new resource tied to course_id.
 */
package com.jallanix.ss.mvp.usercenter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FileUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.UriUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.LocalFileDataBean;
import com.jallanix.ss.mvp.usercenter.model.bean.NewAddResourceBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UploadFileBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.LocalFileListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * mPresenter comes from Dagger and accountService from ARouter, both in setupActivityComponent.
 * The view fields are bound by ButterKnife.
 */
public class LocalFileActivity extends BaseActivity<UserCenterPresenter> implements UserCenterContract.View, View.OnClickListener {
    /**
     * Keys of the request map built in onUploadFileSuccess; "courses" holds a nested map keyed by
     * "course_add".
     */
    private static final String KEY_UPLOAD_EXTRA_KEY_TITLE         = "title"                                             ;
    private static final String KEY_UPLOAD_EXTRA_KEY_FILE_PATH     = "filepath"                                          ;
    private static final String KEY_UPLOAD_EXTRA_KEY_OID           = "oid"                                               ;
    private static final String KEY_UPLOAD_EXTRA_KEY_COURSES       = "courses"                                           ;
    private static final String KEY_UPLOAD_EXTRA_KEY_COURSE_ADD    = "course_add"                                        ;
    private static final String KEY_UPLOAD_EXTRA_KEY_STATUS        = "status"                                            ;

    @BindView(R.id.topbar                 ) QMUITopBarLayout   topBarLayout                                              ;
    @BindView(R.id.ll_tip_file            ) LinearLayout       llTipFile                                                 ;
    @BindView(R.id.tv_how_to_channel      ) TextView           tvHowToChannel                                            ;
    @BindView(R.id.iv_close               ) ImageView          ivClose                                                   ;
    @BindView(R.id.recy_local_file        ) RecyclerView       recyLocalFile                                             ;
    /**
     * Shows layout_empty while dataBeanList is empty and is dismissed by bindRecycler once files
     * exist.
     */
    @BindView(R.id.empty_layout           ) FEmptyViewUtils    empty_layout                                              ;
    @BindView(R.id.tv_upload              ) TextView           tvUpload                                                  ;

    /**
     * Filled by ARouter.getInstance().inject in setupActivityComponent; initData calls getToken on
     * it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Positions in this list are the adapter positions, because bindRecycler hands this same list
     * to the adapter and the click handlers index into it.
     */
    private List<LocalFileDataBean> dataBeanList = new ArrayList<>()                                                     ;
    private LocalFileListAdapter fileListAdapter                                                                         ;
    /**
     * Mode string: "isShowCheck" allows selecting and uploading, "noShowCheck" opens a file on
     * tap. initData overwrites it with the show_check extra, which is null when the extra is
     * absent; then no branch that compares it matches.
     */
    private String showCheck = "noShowCheck"                                                                             ;
    private String course_id                                                                                             ;
    /**
     * Fixed at "1" in this class and sent with both the upload and the new-resource request.
     */
    private String oid = "1"                                                                                             ;
    private String token                                                                                                 ;
    /**
     * Set only when a tap leaves an item selected, and read by uploadFile. getLocalFileList
     * disables tvUpload, so an index left over from an earlier list cannot be uploaded until a new
     * selection sets it.
     */
    private int mIndex = 0                                                                                               ;
    /**
     * Becomes true once an ACTION_VIEW intent has been handled; close() then opens HomeActivity
     * instead of finishing.
     */
    private boolean isGetIntent = false                                                                                  ;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);

        // Fills accountService, which initData needs for the token.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras are null when the starting intent lacks them; a null course_id is later sent
        // as the course_add value.
        showCheck        = getIntent().getStringExtra("show_check");
        course_id       = getIntent().getStringExtra("course_id");

        Timber.i("showCheck---- %s", showCheck);

        // Taken once here and reused for the upload and the new-resource request.
        token            = accountService.getToken();

        // showCheck must be set before initUiConfig and getLocalFileList, since both branch on it.
        // getLocalData runs last, so a successful import rebuilds the list a second time.
        initTopBar       ();
        initUiConfig     ();
        femptyView       ();
        getLocalFileList ();
        getLocalData     (getIntent());
    }

    /**
     * The listener fills in the empty view's image and text whenever the empty view is shown.
     * Showing it right away covers the time before the first list build decides.
     */
    private void femptyView() {
        empty_layout.setEmptyViewListener((view, type) -> {
            ImageView emptyImage = view.findViewById(R.id.imagEmptyImage);
            emptyImage.setImageResource(R.drawable.img_empty_weishangchuan);
            TextView emptyText   = view.findViewById(R.id.tvEmptyText);
            emptyText.setText(getString(R.string.no_files_currently_imported));
        });

        empty_layout.showOtherView(R.layout.layout_empty);
    }

    /**
     * Only onGranted continues, passing the local directory path on to the import. Denial or
     * failure leaves the intent unhandled and the list as it was.
     */
    private void getLocalData(Intent intent) {
        NDFileUtils.getLocalFileDir(this, new NDFileUtils.ApplyPermissionCallback() {
            @Override
            public void onGranted(String path) {
                getIntent(intent, path);
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    @SuppressLint("NewApi")
    private void bindRecycler(String isCheck) {
        fileListAdapter = new LocalFileListAdapter(R.layout.fragment_local_file_list_adapter, isCheck);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        if (dataBeanList.size() != 0) {
            empty_layout.dismissEmptyView();
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
        fileListAdapter.setNewData(dataBeanList);
        recyLocalFile.setLayoutManager(manager);
        recyLocalFile.setAdapter(fileListAdapter);
        fileListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_iv_check) {
                if (TextUtils.equals("isShowCheck", isCheck)) {
                    // Every item, the tapped one included, is cleared before the toggle, so the
                    // toggle always leaves the tapped item selected. For example, tapping item 2
                    // twice leaves it selected after each tap.
                    dataBeanList.forEach(item -> item.setSelect(false));
                    dataBeanList.get(position).setSelect(!dataBeanList.get(position).isSelect());
                    fileListAdapter.notifyDataSetChanged();
                    // The button is enabled only while the tapped item is selected, so a deselected
                    // file is never uploaded.
                    tvUpload.setEnabled(dataBeanList.get(position).isSelect());
                    if (dataBeanList.get(position).isSelect()) {
                        mIndex = position;
                    }
                } else if (TextUtils.equals("noShowCheck", isCheck)) {
                    String path = dataBeanList.get(position).getFilePath();
                    String name = dataBeanList.get(position).getFileName();
                    Timber.i("path: " + path);
                    BrowserActivity.viewFile(null,path,name);
                }
            } else if (view.getId() == R.id.btn_edit) {
                //编辑
                showEditTextDialog(position);
            } else if (view.getId() == R.id.btn_delete) {
                //删除
                delete(position);
            } else if (view.getId() == R.id.ll_localdate) {
                //跳转详情
                String path = dataBeanList.get(position).getFilePath();
                // Opens the tapped file by path and name, whatever the mode.
                String name = dataBeanList.get(position).getFileName();
                Timber.i("path: " + path);
                BrowserActivity.viewFile(null,path,name);
            }
        });
    }

    //编辑
    private void showEditTextDialog(int position) {
        // The dialog offers the name without its last extension, e.g. "report.v2.pdf" becomes
        // "report.v2". The extension is added back from ResourceTypeUtils' type for the path, not
        // from what the user types.
        String name              = dataBeanList.get(position).getFileName()                       ;
        String suffix            = ResourceTypeUtils.DateType(dataBeanList.get(position).getFilePath()).getSuffix();
        LocalFileDataBean bean   = dataBeanList.get(position)                                     ;
        // A name without a dot is used whole as the default text.
        String baseName          = name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name;

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle(getString(R.string.edit))
                .setDefaultText(baseName)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.public_tip_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.public_tip_sure), (dialog, index) -> {
                    // Empty input shows a toast and leaves the dialog open, so the user can retry.
                    CharSequence text = builder.getEditText().getText();
                    if (null != text && text.length() > 0) {
                        File oldFile                                    = bean.getFile()                                      ;
                        String oldPath                                  = oldFile.getAbsolutePath()                           ;
                        // The new name replaces only the last path segment. For example,
                        // /dir/a.pdf with text "b" and a suffix of "pdf" becomes /dir/b.pdf.
                        String newPath                                  = oldPath.substring(0, oldPath.lastIndexOf("/")) + "/" + text + "." + suffix;

                        // renameTo reports failure as false, not as an exception. Only a success
                        // rebuilds the list, so a failed rename leaves the rows unchanged.
                        if (oldFile.renameTo(new File(newPath))) {
                            Tip.showSuccessTip(this, getString(R.string.successful_editing));
                            getLocalFileList();
                        } else {
                            Tip.showFailureTip(this, getString(R.string.edit_failed));
                        }

                        dialog.dismiss();
                    } else {
                        Toast.makeText(this, getString(R.string.please_fill_in_the_nickname), Toast.LENGTH_SHORT).show();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();


    }

    /**
     * The delete result is not checked. The following rebuild rereads the directory, so a file
     * that could not be deleted shows up again.
     */
    private void delete(int position) {
        dataBeanList.get(position).getFile().delete();
        LocalFileDataBean bean = dataBeanList.get(position);
        dataBeanList.remove(bean);
        getLocalFileList();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
    }


    private void initUiConfig() {
        // Outlined rounded background for the "how to" link.
        CommonBackground commonBackground = new CommonBackground
                .Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(this)
                        .borderRadius(17)
                        .borderColor("#F86E21")
                        .borderWidth(1)
                        .build()).build();
        tvHowToChannel.setBackground(commonBackground);

        // Two solid backgrounds that follow tvUpload's enabled state. The button starts disabled
        // until an item is selected.
        CommonBackground enableCommonBackground = new CommonBackground
                .Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(this).borderRadius(4).solid("#F9BA00").build(),
                        new CommonBackground.DrawableBuilder(this).borderRadius(4).solid("#FFE393").build()).build();
        tvUpload.setBackground(enableCommonBackground);
        tvUpload.setEnabled(false);

        // INVISIBLE keeps the button's space in the layout. A null showCheck matches neither
        // branch and leaves the layout's own visibility.
        if (TextUtils.equals(showCheck, "isShowCheck")) {
            tvUpload.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(showCheck, "noShowCheck")) {
            tvUpload.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ButterKnife routes clicks on these three ids here through LocalFileActivity_ViewBinding.
     */
    @OnClick({R.id.tv_how_to_channel, R.id.iv_close, R.id.tv_upload})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_how_to_channel) {
            openTipHowToChannel();
        } else if (v.getId() == R.id.iv_close) {
            llTipFile.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_upload) {
            Timber.i("tv----" + tvUpload.isEnabled());
            // The enabled check means the upload runs only after a selection has enabled the
            // button.
            if (tvUpload.isEnabled()) {
                uploadFile();
            }
        }
    }

    /**
     * The File is built from the stored path of the item at mIndex. The file name goes to the
     * presenter along with the token and oid.
     */
    private void uploadFile() {
        Timber.i("上传：%s", dataBeanList.size() + "----" + mIndex);
        String name = dataBeanList.get(mIndex).getFileName();
        File file       = new File(dataBeanList.get(mIndex).getFilePath());
        mPresenter.uploadResourceFile(token, oid, file, name);
    }

    /**
     * The dialog attaches to AppManager's top activity and shows a web view of the local-file help
     * document; the page's close callback dismisses the dialog.
     */
    private void openTipHowToChannel() {
        QMUIDialog mDialog = new QMUIDialog(AppManager.getAppManager().getTopActivity(),R.style.app_NoBgDialog);
        View view         = View.inflate(this, R.layout.fragment_detail_file_how_to_open_file_popwindow, null);
        NDBaseWebView webView = view.findViewById(R.id.webView);

        webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener(){
            @Override
            public void onLocalFileClose() {
                mDialog.dismiss();
            }
        });
        webView.loadUrl(NDUtils.getLocalFileDoc());

        mDialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDialog.create();
        mDialog.show();
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        // The back button goes through close(), so a screen opened from outside lands on
        // HomeActivity.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> LocalFileActivity.this.close());
        topBarLayout.setTitle(getString(R.string.home_mine_native_file));
        topBarLayout.setTitleGravity(Gravity.CENTER);
    }


    /**
     * When the screen was opened by a VIEW intent, it starts HomeActivity and does not finish
     * itself. Otherwise it just finishes.
     */
    private void close() {
        if (isGetIntent) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            finish();
        }
    }

    /**
     * Overloads Activity.getIntent(). Only ACTION_VIEW is handled: it turns the data URI into a
     * file path, drops paths inside the app's own data directory, copies the file into path under
     * the same name, and rebuilds the list if the copy succeeds.
     */
    public void getIntent(Intent intent, String path) {
        if (intent == null) {return;}
        //获取Action
        String action = intent.getAction();

        Timber.i("dataString---" + getIntent() + "------" + getIntent().getAction());

        // Only a VIEW intent sets isGetIntent, even when its URI later turns out to be unusable.
        if (Intent.ACTION_VIEW.equals(action)) {
            // Only a screen opened by a VIEW intent is marked as opened externally.
            isGetIntent = true;
            //获取数据
            Uri uri = intent.getData();
            // A null URI leaves dataString null, so nothing is copied.
            Timber.i("dataString uri---" + uri);
            String dataString  = null;
            if(uri != null){
                // The match ignores case and looks for the substring anywhere in the URI string.
                // Such URIs are resolved through NDFileUtils and the rest through
                // UriUtils.uri2File.
                if (uri.toString().toUpperCase().contains("FileProvider".toUpperCase())) {
                    dataString = NDFileUtils.getFPUriToPath(this, uri);
                } else {
                    dataString = UriUtils.uri2File(uri).getAbsolutePath();
                }
            }

            // Refuses any source inside the app's private data directory, so a VIEW intent cannot
            // pull the app's own files into the list.
            if (dataString != null && isInAppDataDir(dataString)) {
                dataString = null;
            }

            if (dataString != null){
                //获取文件名
                String name = null;
                // The name keeps its leading slash, e.g. "/sdcard/Download/a.pdf" gives "/a.pdf",
                // so path + name already has the separator.
                name = dataString.substring(dataString.lastIndexOf("/"));

                Timber.i("dataString---1 %s", dataString + "-------" + name);

                // A failed copy leaves the list unchanged and shows nothing to the user.
                if (FileUtils.copyFile(dataString, path + name)) {
                    getLocalFileList();
                }
            }else{
                Timber.i("dataString---为空111");
            }

        } else {
            Timber.i("dataString---为空2222");
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks cannot hide a path under dataDir.
     * Appending File.separator keeps a sibling such as "/data/data/app2" from matching
     * "/data/data/app". An IOException counts as inside, so the file is rejected.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target  = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the import for an intent delivered to an existing instance. The intent is only
        // passed in, not stored with setIntent.
        getLocalData(intent);
    }

    @SuppressLint({"NewApi", "SimpleDateFormat"})
    private void getLocalFileList() {
        dataBeanList.clear();
        tvUpload.setEnabled(false);
        // The pattern gives times such as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        FileUtils.listFilesInDir(NDFileUtils.getLocalFileDir(this), true).forEach(item -> {
            Date date = new Date(item.lastModified());
            LocalFileDataBean localFileDataBean = new LocalFileDataBean();
            String name                 = item.getName()         ;
            String size                 = FileUtils.getFileSize(item);
            localFileDataBean.setFile(item);
            localFileDataBean.setFileName(name);
            localFileDataBean.setFileSize(size);
            localFileDataBean.setFileChannelTime(simpleDateFormat.format(date));
            // The stored path is the directory plus the file name; the bean's File object is the
            // one listed.
            localFileDataBean.setFilePath(NDFileUtils.getLocalFileDir(LocalFileActivity.this) + "/" + name);

            Timber.i("文件路径：%s", NDFileUtils.getLocalFileDir(LocalFileActivity.this) + "/" + name);

            dataBeanList.add(localFileDataBean);
        });
        bindRecycler(this.showCheck);
        Timber.i("文件SaveData:-----%s", dataBeanList.toString());
    }

    @Override
    public void onUploadFileSuccess(BaseResponse<UploadFileBean> response, String title) {
        Timber.i("上传成功：%s", response.getData().getUrl());
        Tip.showSuccessTip(this, getString(R.string.home_course_uploaded_successfully));
        HashMap<String, Object> map = new HashMap<>();
        map.put(KEY_UPLOAD_EXTRA_KEY_TITLE, title);
        map.put(KEY_UPLOAD_EXTRA_KEY_FILE_PATH, response.getData().getUrl());
        map.put(KEY_UPLOAD_EXTRA_KEY_OID, oid);

        HashMap<String, Object> courseAddMap = new HashMap<>();
        courseAddMap.put(KEY_UPLOAD_EXTRA_KEY_COURSE_ADD, course_id);

        map.put(KEY_UPLOAD_EXTRA_KEY_COURSES, courseAddMap);
        map.put(KEY_UPLOAD_EXTRA_KEY_STATUS, "1");
        if (mPresenter != null) {
            mPresenter.newAddResource("1", token, map);
        }
    }

    @Override
    public void onNewAddResourceSuccess(BaseResponse<NewAddResourceBean> response) {
        Timber.i("新增成功：%s", response.getData().getCourseware_id());
    }

    @Override
    public void onNewAddResourceFailed() {
        Timber.i("新增失败");
    }

    @Override
    public void onUploadFileFailed() {
        showMessage(getString(R.string.course_local_file_upload_failed));
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_local_file;
    }
}
