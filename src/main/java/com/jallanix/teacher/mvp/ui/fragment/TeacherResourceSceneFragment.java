/*
 * Shows the teacher's resources for a course by merging files listed by the control server with
 * document files found under a fixed local folder, and lets the teacher open, push, split-screen,
 * rename, delete and upload them. initData reads the course and user ids, then loadData sets the
 * class banners and getLocalAndSceneFiles scans the folder on a worker thread before asking the
 * presenter for the cloud list. onGetTeacherRescourceUrlOnNext parses that list, and
 * mergeLocalAndSenceFiles builds localAndSenceBeanList. The adapter shows that list, and every
 * item action indexes into it by position. Rename, delete and upload results come back through
 * presenter callbacks that fetch the cloud list again, and every item action except opening needs
 * a started class and the main-teacher role.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.tools.uploadprogress.ProgressRequestBody;
import com.jallanix.common.tools.uploadprogress.UploadCallbacks;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.pullRefresh.CommonPullRefreshLayout;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.PhotoUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.StringUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceAnnotationBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourcePushFileBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourcePushReturnBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSence_ItemBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResourceSenceAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.jallanix.teacher.util.TeacherRescourseUtils;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 教师资源场景
 */

public class TeacherResourceSceneFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {
    /**
     * Shown while no class has started; loadData shows either this or rl_import, never both.
     */
    @BindView(R2.id.rl_unclass)
    RelativeLayout rl_unclass;
    @BindView(R2.id.rl_import)
    RelativeLayout rl_import;
    @BindView(R2.id.pull_refresh_layout)
    CommonPullRefreshLayout pullRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_screening)
    TextView tv_screening;
    @BindView(R2.id.empty_layout)
    FEmptyViewUtils empty_layout;

    private QMUIDialog dialog;
    private TeacherResourceSenceAdpter adapter;

    private String uid;
    /**
     * Cloud entries from the last successful response; cleared and refilled on each response for
     * the user's key.
     */
    private List<TeacherRescourceSenceBean> senceBeanList = new ArrayList<>();
    /**
     * Document files found on disk. It doubles as the lock object, because the worker thread
     * refills it while the main thread reads and edits it.
     */
    private List<TeacherRescourceSenceBean> localBeanList = new ArrayList<>();
    /**
     * Merged list handed to the adapter; click positions from the adapter index into it, so it
     * must match what is displayed.
     */
    private List<TeacherRescourceSenceBean> localAndSenceBeanList = new ArrayList<>();
    private Uri cropImageUri;
    private UnitInfoBean unitInfoBean;
    /**
     * Root of the recursive local scan, and also the folder where captured or picked bitmaps are
     * written by NDFileUtils.getFile before they are uploaded.
     */
    private String path = "/storage/emulated/0/tencent/MicroMsg/Download";

    private TeacherManager teacherManager = TeacherManager.getInstance();
    /**
     * Gates every item action except opening; refreshed when the speaker-change event arrives.
     */
    private boolean isteacher;//是否是教师
    private String imagefilepath;
    /**
     * Holds the cloud ID of the item being renamed, or "1" when the item has no ID and is renamed
     * as a file on disk.
     */
    private String editId;//保存修改名称的ID

    int ClickPosition;

    /**
     * Base for every request URL. Paths such as "save" and "file/0/" are appended with no
     * separator, so any trailing separator must already be part of this value.
     */
    private String controlDomain;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Read by the comment callbacks when they open the details page.
     */
    private TeacherRescourceSenceAndCloudBean senceAndCloudBean;
    private String courseId;


    /**
     * Stores courseId under "course_id", the key initData reads; a fragment built without these
     * arguments would fail on getArguments() in initData.
     */
    public static TeacherResourceSceneFragment getInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        TeacherResourceSceneFragment fragment = new TeacherResourceSceneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter, then ARouter fills accountService; initData calls
        // accountService.getUserInfo(), so both injections must have run before it.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.teacher_fragment_resource_scene, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires the arguments set by getInstance.
        courseId = getArguments().getString("course_id");
        uid = accountService.getUserInfo().getUid();
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        // Without local server info the method stops here: controlDomain stays null, and the
        // adapter, empty view and first load are never set up.
        if (localServerInfo == null) return;
        controlDomain = localServerInfo.getControlDomain();
        unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
        isteacher = teacherManager.isMainTeacher();
        // The empty view is shown first and stays until a merge produces at least one row.
        showLoading();
        femptyView();
        initAdapter();
        loadData();
    }

    private void femptyView() {
        // The listener styles the empty layout each time it is shown, so every later showOtherView
        // call gets the same image and text.
        empty_layout.setEmptyViewListener((parentView, EmptyStatus) -> {
            ((ImageView) parentView.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_weishangchuan);
            ((TextView) parentView.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_information_yet));
        });
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void loadData() {
        // The class state only switches which banner is visible; the list is reloaded either way.
        if (!teacherManager.isUnitStart()) {
            rl_unclass.setVisibility(View.VISIBLE);
            rl_import.setVisibility(View.GONE);
        } else {
            rl_unclass.setVisibility(View.GONE);
            rl_import.setVisibility(View.VISIBLE);
        }
        getLocalAndSceneFiles();
    }

    //刷新列表
    private void getLocalAndSceneFiles() {
        // The disk scan runs off the main thread. The cloud request is only sent once the scan has
        // finished and released the lock, so the local list is complete before the response starts
        // a merge.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // localBeanList is cleared and refilled on this worker thread while holding its
                // lock; the main thread reads it under the same lock in mergeLocalAndSenceFiles.
                synchronized (localBeanList) {
                    localBeanList.clear();
                    getLocalFiles(path);
                }
                getControlFiles();
            }
        }).start();
    }


    // 获取云端场景数据
    private void getControlFiles() {
        // The reply arrives in onGetTeacherRescourceUrlOnNext, which looks up the array stored
        // under this same uid.
        mPresenter.getTeacherRescourceUrl(controlDomain, uid);
    }


    private void initAdapter() {
        adapter = new TeacherResourceSenceAdpter(R.layout.teacher_fragment_resource_scene_adapter_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // dp2px(0) gives zero, so every item gets a zero offset on all four sides.
                int left = SizeUtils.dp2px(0);
                outRect.set(left, left, left, left);
            }
        });
        // Every branch except courseware_item_linear first checks for a started class and then for
        // the main-teacher role, and shows the matching failure tip if either check fails.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.courseware_spilt_linear) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            showBottomSplitScreen(position);//显示分屏
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }
                } else if (view.getId() == R.id.courseware_all_linear) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            ClickAllItem(position);//全屏推送
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }
                } else if (view.getId() == R.id.courseware_item_linear) {
                    onClickItem(position);     //进入详情页面
                } else if (view.getId() == R.id.btn_editor) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            showEditTextDialog(position);  //编辑
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }


                } else if (view.getId() == R.id.btn_delete) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            delete(position);
                            ClickPosition = position;
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }

                } else if (view.getId() == R.id.push_linear) {
                    if (teacherManager.isUnitStart()) {
                        if (isteacher) {
                            // Re-uploads the entry's File through the same path that photo uploads
                            // use.
                            pushResource(localAndSenceBeanList.get(position).getFile());
                        } else {
                            Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                        }
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
                    }


                }
            }
        });
        pullRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {
            }

            @Override
            public void onMoveRefreshView(int offset) {

            }
            @Override
            public void onRefresh() {
                // With no class started the refresh indicator is closed at once; otherwise
                // mergeLocalAndSenceFiles closes it when the reload ends.
                if (teacherManager.isUnitStart()) {
                    Tip.showLoadingTip(mContext);
                    getLocalAndSceneFiles();
                } else {
                    pullRefreshLayout.finishRefresh();
                }
            }
        });

        CommonBackground cb = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(4)
                        .solid("#FFE393")
                        .build())
                .build();
        tv_screening.setBackground(cb);
    }


    //进入详情界面
    private void onClickItem(int position) {

        TeacherRescourceSenceBean data = localAndSenceBeanList.get(position);
        Timber.i("senceAndCloudBean:-----" + data);
        // With no unit info an empty unit id is passed to the builder.
        String unitId = unitInfoBean == null ? "" : unitInfoBean.getUnit_id();
        TeacherRescourceSenceAndCloudBean senceAndCloudBean = TeacherRescourseUtils.builResourceList(uid,
                unitId, data);
        // Local files open in the browser by path. Cloud files are routed by the use type of their
        // path, and any type other than document, picture or video opens nothing.
        if (senceAndCloudBean.getSource() == TeacherRescourceSenceAndCloudBean.ResourceSource.LOCAL) {
            //本地文件
            BrowserActivity.viewFile(null, senceAndCloudBean.getFilepath(),
                    senceAndCloudBean.getTitle());
        } else {
            //云端资源
            DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(senceAndCloudBean.getFilepath());
            if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {//文档类型
                TeacherRescourceDetailsFragment.start(senceAndCloudBean, null);
            } else if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE ||
                    dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
                //图片类型或视频
                TeacherRescourceDetailsImgOrVideoFragment.start(senceAndCloudBean, null);
            }
        }
    }


    /**
     * 上传资源文件
     */
    private void pushResource(@NotNull File file) {
        // Kept in a field because onPostPushResourceUrlOnNext and onPostPushResourceUrlError
        // dismiss it when the upload ends.
        dialog = new QMUIDialog(mContext);
        dialog.setContentView(R.layout.teacher_fragment_resource_push_loading);
        QMUIProgressBar progressBar = dialog.findViewById(R.id.circleProgressBar);
        CommonBackground cb = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(10)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        LinearLayout linearLayout = dialog.findViewById(R.id.ll_content);
        linearLayout.setBackground(cb);
        progressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                // Uses integer division, so value 37 of max 100 shows "37%".
                return value * 100 / maxValue + "%";
            }
        });
        dialog.show();

        String name = file.getName();
        file.length();
        // The suffix keeps its dot: "notes.pdf" gives ".pdf". A name with no dot makes lastIndexOf
        // return -1, and substring then throws.
        String suffix = name.substring(name.lastIndexOf("."), name.length());

        TeacherRescourcePushFileBean fileBean = new TeacherRescourcePushFileBean();
        fileBean.setName(name);
        // The info parameter is the JSON of a bean holding only the file name, passed through
        // StringUtils.string2Unicode.
        String file2String = StringUtils.string2Unicode(new Gson().toJson(fileBean));

        String url = controlDomain + "save";
        if (url == null) {
            dialog.dismiss();
            return;
        }

        // Progress reports update the circular bar inside the dialog; the dialog itself is closed
        // by the presenter callbacks, not by onFinish.
        ProgressRequestBody fileRQBody = new ProgressRequestBody(file, "file/*", new UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // Shows the reported percentage plus one, so a report of 0 already shows 1.
                progressBar.setProgress(percentage + 1);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });

        // USRID identifies the uploader, EXT is the dotted suffix, and info carries the encoded
        // name.
        HashMap<String, String> params = new HashMap<>();
        params.put("USRID", uid);
        params.put("EXT", suffix);
        params.put("info", file2String);
        mPresenter.posPushResourceUrl(url, params, fileRQBody);
    }

    //重命名Dialog
    private void showEditTextDialog(int position) {
        int style = com.qmuiteam.qmui.R.style.QMUI_Dialog;
        // An entry with no ID is a file found on disk, marked with "1" so the confirm action
        // renames it locally.
        if (localAndSenceBeanList.get(position).getID() != null) {
            editId = localAndSenceBeanList.get(position).getID();
        } else {
            editId = "1";
        }
        String name = localAndSenceBeanList.get(position).getNdSence_itemBean().getName();  //获取被编辑Item的文件名
        String ext = localAndSenceBeanList.get(position).getExt();
        TeacherRescourceSenceBean dataBean = localAndSenceBeanList.get(position);

        // Drops the extension for the edit box: "lesson.docx" gives "lesson". A name with no dot
        // makes substring throw.
        String newName = name.substring(0, name.lastIndexOf("."));   //截取被编辑Item的文件名,只截取".xxx"前面的字符串


        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.edit))
                .setDefaultText(newName)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(getString(R.string.public_tip_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.public_tip_sure), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // An empty entry only shows a toast and leaves the dialog open so the user
                        // can try again.
                        CharSequence text = builder.getEditText().getText();
                        if (null == text || text.length() <= 0) {
                            Toast.makeText(getActivity(), getString(R.string.please_fill_in_the_nickname), Toast.LENGTH_SHORT).show();
                        } else {
                            if (editId.equals("1")) {
                                String pathname = dataBean.getFile().getAbsolutePath();
                                // Local ext comes from DateTypeBean.getSuffix, which gives no dot,
                                // so one is added: "/x/a.pdf" renamed to "b" with ext "pdf"
                                // becomes "/x/b.pdf".
                                String newPath = pathname.substring(0, pathname.lastIndexOf("/")) + "/" + text + "." + ext;
                                File newFile = new File(newPath);
                                // A failed renameTo only shows a tip; on success the folder is
                                // scanned again so the list shows the new name.
                                if (dataBean.getFile().renameTo(newFile)) {
                                    Tip.showSuccessTip(mContext, getString(R.string.successful_editing));
                                    getLocalAndSceneFiles();
                                } else {
                                    Tip.showFailureTip(mContext, getString(R.string.edit_failed));
                                }
                            } else {
                                String s = StringUtils.string2Unicode(builder.getEditText().getText().toString().trim());
                                // Here ext is appended with no separator, matching the dotted EXT
                                // value that pushResource uploads. The whole item bean's toString
                                // is sent, and the reply arrives in onPostEditResourceUrlOnNext.
                                dataBean.getNdSence_itemBean().setName(s + ext);
                                String os = dataBean.getNdSence_itemBean().toString();
                                mPresenter.postEditResourceUrl(controlDomain, uid, editId, os);
                            }
                            dialog.dismiss();
                        }
                    }
                })
                .create(style).show();
    }


    //全屏推送
    private void ClickAllItem(int position) {
        // Builds the URL of the item's stored source file and sends it with screen "0" for a
        // full-screen push.
        TeacherRescourceSenceBean dateBean = localAndSenceBeanList.get(position);
        // This local uid holds the item's ID and hides the field; the user id is read through
        // this.uid below.
        String uid = dateBean.getID();
        String suffix = dateBean.getExt();
        String name = localAndSenceBeanList.get(position).getNdSence_itemBean().getName();
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(name);
        int postType = dateTypeBean.getPostType();
        // For user U, item ID abc and ext ".pdf", the path ends in "file/0/U/abc/source.pdf".
        imagefilepath = controlDomain + "file/0/" + this.uid + "/" + uid + "/source" + suffix;
        Timber.i("NDWebsocketPackageSendMessageUtil: " + uid + "----" + imagefilepath);
        WSMessageSendUtil.sendScreeningResource("0", "-1", postType + "", "0", imagefilepath, "");
    }

    //删除
    private void delete(int position) {
        // Cloud items are deleted through the presenter and refreshed in its callback. Local items
        // are deleted on disk, removed from localBeanList under its lock, and merged again at once
        // with no network call.
        if (localAndSenceBeanList.get(position).getID() != null) {
            String id = localAndSenceBeanList.get(position).getID();
            mPresenter.postDeleteResourceUrl(controlDomain, uid, id);
        } else {
            localAndSenceBeanList.get(position).getFile().delete();
            TeacherRescourceSenceBean dataBean = localAndSenceBeanList.get(position);
            synchronized (localBeanList) {
                localBeanList.remove(dataBean);
            }
            mergeLocalAndSenceFiles();
        }
    }

    /**
     * Runs on the main thread. A unit-info change reloads only when courseId is set, which means
     * initData has run; a speaker change only updates the role flag that gates item actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage messageEvent) {
        switch (messageEvent.getTag()) {
            case "teacher/unit_info":
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                if (courseId != null) loadData();
                break;
            case "teacher/msg_teacher_speaker_change":
                isteacher = teacherManager.isMainTeacher();
                break;
        }
    }

    @Override
    public void onGetTeacherRescourceUrlOnNext(String result) {
        try {
            JSONObject response = new JSONObject(result);
            // A response without the user's key changes nothing: no merge runs and the refresh
            // indicator stays open.
            if (response.has(uid)) {
                JSONArray jsonArr = response.getJSONArray(uid);
                senceBeanList.clear();
                for (int position = 0; position < jsonArr.length(); position++) {
                    Object jsonObject = jsonArr.get(position);
                    // Each element is parsed twice: once as the outer bean, then its info string
                    // as the item bean whose name is shown and compared in the merge.
                    TeacherRescourceSenceBean senceBean = new Gson().fromJson(jsonObject.toString(), TeacherRescourceSenceBean.class);
                    String info = senceBean.getInfo();
                    TeacherRescourceSence_ItemBean itemBean = new Gson().fromJson(info, TeacherRescourceSence_ItemBean.class);
                    senceBean.setNdSence_itemBean(itemBean);
                    senceBeanList.add(senceBean);
                }
                mergeLocalAndSenceFiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //合并本地和场景列表
    private void mergeLocalAndSenceFiles() {
        Tip.hideTip();
        // Cloud entries come first, followed by each local file whose name matches no cloud item
        // name. Cloud a.pdf and b.doc plus local a.pdf and c.ppt give a.pdf, b.doc, c.ppt.
        localAndSenceBeanList.clear();
        localAndSenceBeanList.addAll(senceBeanList);
        boolean ok = true;
        // Held for the whole loop so the worker thread cannot clear or refill the local list
        // midway.
        synchronized (localBeanList) {
        for (TeacherRescourceSenceBean localBean : localBeanList) {
            ok = true;
            String name1 = localBean.getNdSence_itemBean().getName();
            for (TeacherRescourceSenceBean senceBean : senceBeanList) {
                // Cloud entries without an item bean or a name never hide a local file.
                if (senceBean.getNdSence_itemBean() != null && !TextUtils.isEmpty(senceBean.getNdSence_itemBean().getName())) {
                    String name2 = senceBean.getNdSence_itemBean().getName();
                    if (TextUtils.equals(name1, name2)) {
                        ok = false;
                        break;
                    }
                }
            }
            if (ok) localAndSenceBeanList.add(localBean);
        }
        }
        // Only a non-empty result reaches the adapter; an empty one brings back the empty view.
        if (localAndSenceBeanList.size() != 0) {
            Timber.i("localBeanList----s" + localAndSenceBeanList.toString());
            empty_layout.dismissEmptyView();
            adapter.setNewData(localAndSenceBeanList);
        } else {
            empty_layout.showOtherView(R.layout.layout_empty);
        }
        pullRefreshLayout.finishRefresh();
        Tip.hideTip();
    }


    @OnClick(R2.id.rl_import)
    @Override
    public void onClick(View v) {
        // Uploading needs a started class and the main-teacher role, the same checks as the item
        // actions.
        if (v.getId() == R.id.rl_import) {
            if (teacherManager.isUnitStart()) {
                if (isteacher) {
                    showSimpleBottomSheetList();//上传照片
                } else {
                    Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
                }
            } else {
                Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
            }
        }
    }


    private void showSimpleBottomSheetList() {
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getString(R.string.photo_upload))
                .addItem(getString(R.string.local_upload))
                .addItem(getString(R.string.public_tip_cancel))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Item 0 opens the camera with request 161 and item 1 the picker with 160;
                        // onActivityResult handles both.
                        if (position == 0) {
                            PhotoUtils.takePicturess(TeacherResourceSceneFragment.this, 161);
                        } else if (position == 1) {
                            PhotoUtils.openPic(TeacherResourceSceneFragment.this, 160);
                        } else if (position == 2) {
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }

    //弹出分屏的Dialog
    private void showBottomSplitScreen(int position) {
        // The item ID goes into the file path and is also sent as the last field of the screening
        // message.
        String md5 = localAndSenceBeanList.get(position).getID();
        String name = localAndSenceBeanList.get(position).getNdSence_itemBean().getName();
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(name);

        int postType = dateTypeBean.getPostType();
        String suffix = dateTypeBean.getSuffix();


        // Unlike ClickAllItem, the suffix here comes from the item name through DateType, and a
        // dot is added before it.
        imagefilepath = controlDomain + "file/0/" + uid + "/" + md5 + "/source." + suffix;
        Timber.i("NDWebsocketPackageSendMessageUtil: " + md5 + "----" + imagefilepath);

        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getString(R.string.teacher_rescource_one_screen))
                .addItem(getString(R.string.teacher_rescource_two_screen))
                .addItem(getString(R.string.teacher_rescource_three_screen))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Sheet positions 0, 1 and 2 map to screens 1, 2 and 3.
                        if (position == 0) {
                            screening(1, md5, postType, imagefilepath);
                        } else if (position == 1) {
                            screening(2, md5, postType, imagefilepath);
                        } else if (position == 2) {
                            screening(3, md5, postType, imagefilepath);
                        }
                    }
                })
                .build()
                .show();
    }


    //分屏
    private void screening(int screenNumber, String md5, int postType, String imagefilepath) {
        // Same message as the full-screen push in ClickAllItem, but with the chosen screen number
        // and the item ID in place of "0" and "".
        WSMessageSendUtil.sendScreeningResource(screenNumber + "", "-1", postType + "", "0", imagefilepath, md5);
    }


    @Override
    public void onPostDeleteResourceUrlOnNext(String result) {
        // Only the exact reply "Done" counts as success; after it only the cloud list is fetched
        // again, and the local list stays as it was.
        if (result.equals("Done")) {
            Tip.showSuccessTip(mContext, getString(R.string.successfully_deleted));
            getControlFiles();
        } else {
            Tip.showFailureTip(mContext, getString(R.string.failed_to_delete));
        }
    }


    @Override
    public void onPostEditResourceUrlOnNext(String result) {
        if (result.equals("Done")) {
            // The cloud list is fetched again on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getControlFiles();
                }
            });
        } else {
            Tip.showFailureTip(mContext, getString(R.string.teacher_rescource_edit_failed));
        }
    }


    @Override
    public void onPostPushResourceUrlOnNext(String result) {
        Log.e(TAG, "onPostPushResourceUrlError: 上传照片成功");
        // A reply that Gson parses to null still closes the dialog but shows no success tip and
        // fetches nothing.
        TeacherRescourcePushReturnBean reBean = new Gson().fromJson(result, TeacherRescourcePushReturnBean.class);
        dialog.dismiss();
        if (reBean != null) {
            Tip.showSuccessTip(mContext, getString(R.string.upload_success));
            getControlFiles();
        }
    }


    @Override
    public void onPostPushResourceUrlError() {
        // On failure the dialog is closed with no tip.
        Log.e(TAG, "onPostPushResourceUrlError: 上传照片失败");
        dialog.dismiss();
    }


    @Override
    public void onGetRescourseCommentSuccess(String lists) {
        List<TeacherRescourceAnnotationBean> list = new ArrayList<>();
        Log.i(TAG, "HashMap---- " + lists);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The reply is parsed as a plain map. Each key loses its first character and the rest must
        // be an integer: key "p3" gives annotation 3, and a non-numeric remainder makes parseInt
        // throw.
        HashMap map = new Gson().fromJson(lists, stringStringHashMap.getClass());
        Set<String> set = map.keySet();
        Log.i(TAG, "onParseResponse: " + set);
        for (String next : set) {
            String substring = next.substring(1, next.length());
            TeacherRescourceAnnotationBean annotationBean = new TeacherRescourceAnnotationBean();
            annotationBean.setAnnotation(Integer.parseInt(substring));
            annotationBean.setAnnotationS((String) map.get(next));
            list.add(annotationBean);
        }
        // The built annotation list is only logged here; the details page is opened with
        // senceAndCloudBean alone.
        for (TeacherRescourceAnnotationBean annotationBean : list) {
            Timber.i("" + senceAndCloudBean.toString());
        }

        TeacherRescourceDetailsFragment.start(senceAndCloudBean, null);
    }

    @Override
    public void onGetRescourseCommentFailed(String message) {
        // Only a "Resource Not Found" failure still opens the details page; any other message is
        // ignored.
        if (message.equals("Resource Not Found")) {
            TeacherRescourceDetailsFragment.start(senceAndCloudBean, null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:
                    try {
                        cropImageUri = data.getData();
                        if (String.valueOf(data.getData()).contains("content://media")) {
                            String realPathFromUri = getRealPathFromUri(getContext(), cropImageUri);
                            FileInputStream fis = new FileInputStream(realPathFromUri);
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);
                            if (bitmap != null) {
                                File file = NDFileUtils.getFile(path, bitmap);
                                pushResource(file);
                            }
                        } else {
                            Bitmap bitmap = PhotoUtils.getBitmapFromUri(Uri.parse(PhotoUtils.getPath(getActivity(), cropImageUri)), getActivity());
                            if (bitmap != null) {
                                File file = NDFileUtils.getFile(path, bitmap);
                                pushResource(file);
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 161:
                    // Request 161 expects a Bitmap in the "data" extra; without it nothing is
                    // uploaded.
                    if (data != null && data.hasExtra("data")) {
                        Bitmap mPicPath = (Bitmap) data.getParcelableExtra("data");
                        if (mPicPath != null) {
                            File filess = NDFileUtils.getFile(path, mPicPath);
                            Timber.i("file---" + filess.getAbsolutePath());
                            pushResource(filess);
                        }
                    }
                    break;

            }
        }
    }


    /**
     * Returns the DATA column of the first row the resolver returns for the URI; the cursor is
     * closed even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String result;
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_idx);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Walks the folder tree depth-first and adds only files that DateType classes as DOCUMENT. It
     * adds to localBeanList directly, so callers hold its lock, as getLocalAndSceneFiles does.
     */
    public void getLocalFiles(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        File[] files = f.listFiles();

        if (files == null) {
            return;
        }

        for (File child : files) {
            if (child.isFile()) {
                String filepath = child.getAbsolutePath();
                String filename = child.getName();
                // The dot test runs on the whole path, so a dot in any folder name also passes it;
                // DateType then decides the type.
                if (filepath.indexOf(".") != -1) {
                    DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(filepath);
                    if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
                        TeacherRescourceSenceBean dateBean = new TeacherRescourceSenceBean();
                        // Local entries get no ID; that missing ID is what rename and delete use
                        // to treat them as files on disk.
                        dateBean.setExt(dateTypeBean.getSuffix());
                        dateBean.setFile(child);
                        dateBean.setFilePath(filepath);
                        TeacherRescourceSence_ItemBean itemBean = new TeacherRescourceSence_ItemBean();
                        // The bare file name is what the merge compares with cloud item names.
                        itemBean.setName(filename);

                        dateBean.setNdSence_itemBean(itemBean);
                        localBeanList.add(dateBean);
                    }
                }
            } else if (child.isDirectory()) {
                getLocalFiles(child.getAbsolutePath());
            } else {
                // An entry that is neither a file nor a directory ends the scan of this folder,
                // skipping its remaining entries.
                return;
            }
        }
    }

    @Override
    public void onGetTeacherRescourceUrlError() {

    }

    @Override
    public void onPostDeleteResourceUrlError() {

    }

    @Override
    public void onPostEditResourceUrlError() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
