/*
 * A note board fragment where strokes come from touch on a PaletteView or from a Bluetooth pen,
 * are recorded in a NoteDataHelper, and are uploaded together with a JPEG cover. initData reads
 * the arguments, builds the helper, sizes the board, wires the setting, background, top bar and
 * palette listeners, and downloads an existing note if a URL is given. Most user and pen actions
 * first store a pending OPTIONTYPE and then call uploadDataAction. That method either saves
 * unsaved strokes first, so that onUploadPanelDataSuccess runs optionAction, or calls optionAction
 * directly. Pen page-turn events walk a cached, paged list of the unit's notes to open the
 * previous or next one.
 */
package com.jallanix.common.ui.note;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.bluetooth.BlueToothConnection;
import com.jallanix.common.bluetooth.BlueToothService;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.tools.FileDownloader;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FileIOUtils;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.ScreenUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.constants.PermissionConstants;
import com.jallanix.common.utils.rx.RxScheduler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ralredex.sdk.entity.XYDataPacket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@Route(path = "/common/fragment/note")
public class NoteFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Pending follow-up action that optionAction runs after unsaved strokes have been uploaded, or
     * right away when there is nothing to save.
     */
    enum OPTIONTYPE {
        OPTIONNONE,
        OPTIONOPENNEW,
        OPTIONOPENEXIST,
        OPTIONBACK,
        OPTIONLINKDEVICE
    }
    /**
     * Shared between the click, event and pen callbacks and optionAction. It must be assigned
     * before calling uploadDataAction or updateContent, because the upload callback reads it
     * later.
     */
    private OPTIONTYPE optionType = OPTIONTYPE.OPTIONNONE;
    /**
     * Only read in initData, so it must be set before initData runs; when true it hides the top
     * bar, setting view and background picker.
     */
    public boolean onlyShowPaletteView = false;

    @BindView(R2.id.top_bar_layout)
    QMUITopBarLayout topBarLayout;

    @BindView(R2.id.palette_view)
    PaletteView paletteview;
    @BindView(R2.id.note_background_view)
    NoteBackgroundView backgroundView;
    @BindView(R2.id.note_setting_view)
    NoteSettingView settingView;

    @BindView(R2.id.view_group)
    FrameLayout groupView;

    /**
     * Created in initTopBar, so it stays null when no unit id was passed.
     */
    private NoteTopView centerView;
    /**
     * Created in initDataHelper; it holds the current note id, board size, pen settings and
     * recorded points used for upload.
     */
    private NoteDataHelper dataHelper;
    private String unitId;
    private String courseId;
    private String noteUrl;
    private String noteId;
    private String updateAt;
    /**
     * Static, so it spans instances: initData sets it and onDestroy clears it. start() refuses to
     * open another note page while it is true.
     */
    private static boolean isshow;

    private String uid;
    private String token;

    /**
     * Accumulates the pages returned by queryNotesList in arrival order. getPanelList and
     * onQueryNotesListSuccess search it for the current note's neighbours.
     */
    List<QueryNotesListBean.ListBean> listData = new ArrayList<>();
    /**
     * 1-based page for queryNotesList; getPanelList moves it forward after each query and restarts
     * from 1 on "previous".
     */
    int page = 1;
    /**
     * Page size passed to queryNotesList.
     */
    int limit = 50;

    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter, and ARouter.inject fills accountService. Both must
        // finish before initData, which reads accountService.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPermission();
        isshow = true;
        // The arguments bundle is expected to be present; start() always supplies one with these
        // keys.
        unitId = getArguments().getString("unitId");
        courseId = getArguments().getString("course_id");
        updateAt = getArguments().getString("note_update");
        noteId = getArguments().getString("noteId");
        noteUrl = getArguments().getString("noteUrl",null);
        Timber.i("note_id---initData-----" + noteId);
        // uid and token are cached here because initDataHelper, uploads, list queries and the
        // Bluetooth scan all use them.
        uid = accountService.getUserInfo().getUid();
        token = accountService.getToken();
        // Without a non-empty unit id none of the board helpers or listeners are set up, and the
        // board stays unconfigured.
        if (unitId != null && !"".equals(unitId)) {
            initDataHelper(noteId);
            initTopBar();
            // The drawing is registered with the helper only for a new note (no noteUrl); an
            // existing note is loaded from its download instead.
            initSizeAndRegister(TextUtils.isEmpty(noteUrl));
            initBackgroundListener();
            initSettingListener();
            initTopListener();
            initPaletteViewListener();
            if (noteUrl != null && !"".equals(noteUrl)) {
                initNoteData(noteUrl, noteId);
            } else {
                paletteview.setBackgroundResource(R.drawable.icon_note_backgrounp_pic1);
            }
        }
        // centerView is null when the unit-id branch above was skipped, so the saved time is shown
        // only when the top bar exists.
        if (centerView != null && updateAt != null && !"".equals(updateAt)) {
            setUpdateTime(updateAt);
        }
        if (onlyShowPaletteView) {
            topBarLayout.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
        }

        //连接蓝牙服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(mContext, BlueToothService.class);
            connection = new BlueToothConnection();
            mContext.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // isNew is true only when the noteUrl argument is null, which selects which note id
            // onUpdateContentSize sends to the pen.
            BluetoothHandwriting(noteUrl == null);
        }
    }

    private BlueToothConnection connection;

    /**
     * Registers the pen connection callbacks. Callbacks that touch views or start uploads are
     * posted to the UI thread through RxScheduler.doOnUIThread.
     */
    private void BluetoothHandwriting(boolean isNew) {
        connection.setmBlueToothConnectionLisenter(new BlueToothConnection.BlueToothConnectionLisenter() {
            @Override
            public void onConnected() {
                // Touch drawing is turned off while the pen is connected, so strokes arrive only
                // through onPenPx.
                paletteview.setEnabled(false);
                // The helper's note id is preferred because it changes whenever another note is
                // opened; the original noteId argument is the fallback.
                if (!TextUtils.isEmpty(dataHelper.getNoteId())) {
                    connection.resizeWorkspace(0, 0, dataHelper.getWidth(), dataHelper.getHeight(), dataHelper.getNoteId(), noteUrl);
                } else {
                    connection.resizeWorkspace(0, 0, dataHelper.getWidth(), dataHelper.getHeight(), noteId, noteUrl);
                }
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onUpdateContentSize() {
                paletteview.setEnabled(false);
                // A new note sends the id held by the helper, while an existing note keeps sending
                // the noteId argument.
                if (isNew) {
                    connection.resizeWorkspace(0, 0, dataHelper.getWidth(), dataHelper.getHeight(), dataHelper.getNoteId(), noteUrl);
                } else {
                    connection.resizeWorkspace(0, 0, dataHelper.getWidth(), dataHelper.getHeight(), noteId, noteUrl);
                }
                Timber.i("note_id----Size---" + dataHelper.getNoteId());
            }

            @Override
            public void onSaveContentData() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        // A save triggered from the pen has no follow-up, so the pending action is
                        // cleared before uploading.
                        optionType = OPTIONTYPE.OPTIONNONE;
                        uploadDataAction(false);
                    }
                });
            }

            @Override
            public void notScanned() {
                showMessage("未找到蓝牙设备");
            }

            @Override
            public void onPenPx(XYDataPacket xyDataPacket) {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        drawable(xyDataPacket);
                    }
                });
            }

            @Override
            public void onPenSizeThickest() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        // Pen size buttons map to brush widths: thickest is 3, moderate is 2 and
                        // fine is 1.
                        settingView.setBrushWidth(3);
                    }
                });
            }

            @Override
            public void onpenSizeModerate() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        settingView.setBrushWidth(2);
                    }
                });
            }

            @Override
            public void onpenSizeFine() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        settingView.setBrushWidth(1);
                    }
                });
            }

            @Override
            public void onpenColorRed() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        settingView.setBrushColorRed();
                    }
                });
            }

            @Override
            public void onpenColorBlack() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        settingView.setBrushColorBlack();
                    }
                });
            }

            @Override
            public void onpenColorBlue() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        settingView.setBrushColorBlue();
                    }
                });
            }

            @Override
            public void onpenClear() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        paletteview.clear();
                    }
                });
            }

            @Override
            public void onPenLastPage() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        // Last page means the previous note in the list: findNext=false makes
                        // getPanelList look one position back.
                        findNext = false;
                        getPanelList();
                    }
                });
            }

            @Override
            public void onPenNextPage() {
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        findNext = true;
                        getPanelList();
                    }
                });
            }
        });
    }

    /**
     * Replays a pen packet on the palette. Status 1 starts a stroke, 2 extends it and 3 ends it,
     * and any other status is ignored.
     */
    private void drawable(XYDataPacket xyDataPacket) {
        int penStatus = xyDataPacket.penStatus;
        Timber.i("tx:" + xyDataPacket.tx + "ty:" + xyDataPacket.ty);
        PointF pointF = new PointF(xyDataPacket.tx, xyDataPacket.ty);
        Timber.i("pointFx:" + pointF.x + "pointFy:" + pointF.y);
        switch (penStatus) {
            case 1:
                // drawNum counts strokes begun. Any non-zero value marks unsaved content for
                // uploadDataAction and updateContent, and it is reset to 0 after a successful
                // upload.
                paletteview.setDrawNum(paletteview.getDrawNum() + 1);
                paletteview.drawBegin(xyDataPacket.tx, xyDataPacket.ty);
                break;
            case 2:
                paletteview.drawMove(xyDataPacket.tx, xyDataPacket.ty);
                break;
            case 3:
                paletteview.drawEnd(xyDataPacket.tx, xyDataPacket.ty);
                break;
            default:
                break;
        }
    }

    /**
     * Posts a close event so listeners can react, then pops the page; returning true tells the
     * caller the back press was consumed.
     */
    @Override
    public boolean onBackClick() {
        EventMessage<Object> eventMessage = new EventMessage<>("common/note_fragment_close", null);
        EventBusManager.getInstance().post(eventMessage);
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Called by the presenter around requests, and shows an upload tip.
     */
    @Override
    public void showLoading() {
        Tip.showUploadTip(mContext);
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

    /**
     * Opens the note page with these arguments, unless a NoteFragment is already showing as
     * tracked by isshow.
     */
    public static void start(String unitId, String course_id, String noteUrl, String noteId, String note_update) {
        Bundle bundle = new Bundle();
        bundle.putString("unitId", unitId);
        bundle.putString("course_id", course_id);
        bundle.putString("noteUrl", noteUrl);
        bundle.putString("noteId", noteId);
        bundle.putString("note_update", note_update);
        if (!isshow) {
            CommonFragmentPageController.startFragmentPage("/common/fragment/note", bundle);
        }
    }

    /**
     * Requests the storage permission group when the board loads; nothing here waits on or reacts
     * to a denial.
     */
    private void initPermission() {

        PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                for (String p : permissionsGranted) {
                    NDUtils.contains(PermissionConstants.getPermissions("android.permission-group.STORAGE"), p);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        }).request();
    }

    /**
     * 初始化上方导航栏
     */
    private void initTopBar() {
        centerView = new NoteTopView(mContext);
        topBarLayout.setCenterView(centerView);
        centerView.setTvPostVisiable(View.INVISIBLE);
        centerView.setTvDownVisiable(View.INVISIBLE);
        // Back goes through uploadDataAction(true), so unsaved strokes trigger a save-or-discard
        // dialog before the page closes.
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionType = OPTIONTYPE.OPTIONBACK;
                uploadDataAction(true);
            }
        });
    }

    /**
     * Shows the given time string as the note's last save time in the top bar.
     */
    private void setUpdateTime(String resourceTime) {
        centerView.setSaveTime(resourceTime);
    }

    /**
     * 初始化画板显示时候的原始宽高
     */
    private void initSizeAndRegister(boolean isRegister) {
        // Fits a 7:10 portrait sheet into the screen minus 120dp. The width is capped when the
        // area is wider than about 0.7 of its height. Example: a 1920x1200 screen at density 2
        // gives y=960; x/y=2 exceeds 0.71, so width=672 and height=672/0.7=960. A 1080x1920 screen
        // at density 3 gives y=1560 and x/y≈0.69, so width stays 1080 and height=1542.
        float x = ScreenUtils.getScreenWidth();
        float y = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(120);
        int width = ScreenUtils.getScreenWidth();
        if (x / y > 0.71) {
            width = (int) (y * 0.7);
        }
        SizeUtils.setWidthHeightWithRatio(paletteview, width, 7, 10);
        dataHelper.setWidth(width);
        dataHelper.setHeight((int) (width / 0.7));
        if (isRegister) {
            dataHelper.registerAct();
        }
    }

    /**
     * Same width rule, but the palette gets a 10:7 landscape ratio with height=width*0.7 (1080
     * gives 756), and the helper re-registers with the new size.
     */
    private void updateWidthAndHeight() {
        float x = ScreenUtils.getScreenWidth();
        float y = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(120);
        int width = ScreenUtils.getScreenWidth();
        if (x / y > 0.71) {
            width = (int) (y * 0.7);
        }
        SizeUtils.setWidthHeightWithRatio(paletteview, width, 10, 7);
        dataHelper.setWidth(width);
        dataHelper.setHeight((int) (width * 0.7));
        dataHelper.reRegisterAct();
    }

    /**
     * 初始化PaletteViewListener
     */
    private void initPaletteViewListener() {
        // Touch actions 0 and 2 are both recorded with code 0 and action 1 with code 1, with
        // coordinates truncated to int and a fixed last argument of 1.
        paletteview.setCallback(new PaletteView.Callback() {
            @Override
            public void onDrawAction(int action, float x, float y) {
                if (action == 0) {
                    dataHelper.pointAct(0, (int) x, (int) y, 1);
                } else if (action == 1) {
                    dataHelper.pointAct(1, (int) x, (int) y, 1);
                } else if (action == 2) {
                    dataHelper.pointAct(0, (int) x, (int) y, 1);
                }
            }

            @Override
            public void onUndoRedoStatusChanged() {
            }
        });
    }

    /**
     * 初始化History的Helper
     */
    private void initDataHelper(String noteId) {
        // A known note id reopens that note in the helper; otherwise the helper starts a new note.
        if (noteId != null) {
            dataHelper = new NoteDataHelper(mContext, uid, noteId);
        } else {
            dataHelper = new NoteDataHelper(mContext, uid);
        }
        // These sizes are provisional; initSizeAndRegister, called right after in initData,
        // overwrites them with the computed sheet size.
        dataHelper.setWidth(paletteview.getWidth());
        dataHelper.setHeight(paletteview.getHeight());
        dataHelper.setHelperListener(new NoteDataHelper.NoteDataHelperListener() {
            @Override
            public void onChangeContentSize(int newWidth, int newHeight) {
                // Resizes the palette to full screen width with the helper's new width:height
                // ratio.
                int width = ScreenUtils.getScreenWidth();
                SizeUtils.setWidthHeightWithRatio(paletteview, width, newWidth, newHeight);
            }
        });
    }

    /**
     * 下载并绘制已有的笔记数据
     */
    private void initNoteData(String path, String noteId) {
        // Downloads the note file into the disk cache as <noteId>.txt. On finish the bytes are
        // stored in the helper as the existing panel, parsed into points and drawn, and the saved
        // background index is selected. With no path, background 0 is selected instead.
        if (path != null) {
            Tip.showLoadingTip(mContext);
            FileDownloader.getInstance().download(path, new File(NDFileUtils.getDiskCacheDir(mContext)), noteId + ".txt", new FileDownloader.DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onFinish(File file) {
                    Tip.hideTip();
                    byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                    dataHelper.setExistPanel(bytes);
                    List<NotePointBean> list = dataHelper.analytical(bytes);
                    paletteview.drawAnalytical(list);
                    backgroundView.setSelectNum(dataHelper.getBg(), false);
                }

                @Override
                public void onFailure() {
                    // On failure the loading tip is replaced with a failure tip, and the helper
                    // and palette keep their previous content.
                    Tip.showFailureTip(mContext, "加载失败");
                }
            });

        } else {
            backgroundView.setSelectNum(0, true);
        }
    }

    /**
     * Handles the open-item event on the main thread: the chosen note becomes the pending one and
     * unsaved strokes are saved before it opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<Object> eventMessage) {
        String tag = eventMessage.getTag();
        if (TextUtils.equals(tag, "common/note_open_item")) {
            QueryNotesListBean.ListBean listbean = (QueryNotesListBean.ListBean) eventMessage.getData();
            Timber.i("TAG_NOTE_OPEN_ITEM" + listbean.getNote_url());
            optionType = OPTIONTYPE.OPTIONOPENEXIST;
            dataHelper.setWillOpenNoteBean(listbean);
            uploadDataAction(false);
        }
    }

    /**
     * Public entry that opens the given note after saving any unsaved strokes, just like the
     * open-item event.
     */
    public void openExitBoard(String noteUrl, String noteId, String updateAt) {
        QueryNotesListBean.ListBean listbean = new QueryNotesListBean.ListBean();
        listbean.setNote_id(noteId);
        listbean.setNote_url(noteUrl);
        listbean.setUpdated_at(updateAt);
        optionType = OPTIONTYPE.OPTIONOPENEXIST;
        dataHelper.setWillOpenNoteBean(listbean);
        uploadDataAction(false);
    }

    /**
     * Public entry that saves any unsaved strokes and then starts a blank note.
     */
    public void openNewBoard() {
        optionType = OPTIONTYPE.OPTIONOPENNEW;
        addNewNote();
    }

    /**
     * 初始化BackgroundListener
     */
    private void initBackgroundListener() {
        backgroundView.setClickListener(new NoteBackgroundView.NoteBackgroundClickListener() {
            @Override
            public void onClick(NoteBackgroundView.NoteBackgroundModel model, boolean isNote) {
                paletteview.setBackgroundResource(model.getPicture());
                // Only a note background is recorded in the helper, so it is saved with the note;
                // other selections just change the palette's look.
                if (isNote) {
                    dataHelper.setBg(model.getIndex());
                }
            }
        });
    }

    /**
     * 初始化SettingListener
     */
    private void initSettingListener() {
        settingView.setNoteSettingListener(new NoteSettingListener() {
            @Override
            public void onCursorClick(boolean isChecked) {
                // Cursor mode turns palette touch drawing off; unchecking it turns drawing back
                // on.
                paletteview.setEnabled(!isChecked);
            }

            @Override
            public void onPenClick() {
                paletteview.setMode(PaletteView.Mode.DRAW);
                dataHelper.setEraser(false);
            }

            @Override
            public void onEraserClick() {
                paletteview.setMode(PaletteView.Mode.ERASER);
                dataHelper.setEraser(true);
            }

            @Override
            public void onPenColorClick(int color) {
                paletteview.setPenColor(color);
                dataHelper.setColor(color);
                // Choosing a colour or pen size also switches the helper out of eraser mode, so
                // later points are recorded as ink.
                dataHelper.setEraser(false);
            }

            @Override
            public void onPenSizeClick(int size) {
                paletteview.setPenRawSize(size);
                dataHelper.setSize(size);
                dataHelper.setEraser(false);
            }

            @Override
            public void onEraserSizeClick(int size) {
                paletteview.setEraserSize(size);
                // The eraser size is stored through the same setSize as the pen size, and the
                // eraser flag stays as it is.
                dataHelper.setSize(size);
            }

            @Override
            public void onNoteRemarkClick() {
                NoteRemarkFragment.start();
            }

            @Override
            public void onHistoryListClick() {
                NoteHistoryListFragment.start(unitId);
            }

            @Override
            public void onNoteSaveClick() {
                optionType = OPTIONTYPE.OPTIONNONE;
                uploadDataAction(false);
            }

            @Override
            public void onNoteAddClick() {
                optionType = OPTIONTYPE.OPTIONOPENNEW;
                addNewNote();
            }

            @Override
            public void onDownloadClick() {
                // Saves the rendered palette bitmap to the gallery and shows a success or failure
                // tip.
                boolean isSuccess = NDFileUtils.saveImageToGallery(mContext, paletteview.buildBitmap());
                if (isSuccess) {
                    Tip.showSuccessTip(mContext, getString(R.string.note_save_success));
                } else {
                    Tip.showFailureTip(mContext, getString(R.string.note_save_failed));
                }
            }

            @Override
            public void onTemplateClick() {
                backgroundView.showBackgroundView(true);
            }

            @Override
            public void onDeviceClick() {
                // getDefaultAdapter returns null on devices without Bluetooth, which is treated
                // the same as Bluetooth being switched off.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    Tip.showInfoTip(getContext(), "未打开蓝牙");
                } else {
                    updateContent();
                }
            }
        });
    }

    private void initTopListener() {
        centerView.setNoteTopListener(new NoteTopListener() {
            @Override
            public void downClick() {
            }
        });
    }

    /**
     * Decides whether to save before running the pending action. On back with unsaved strokes a
     * dialog lets cancel run optionAction without saving, while confirm uploads. Unsaved strokes
     * otherwise upload silently. With nothing drawn, optionAction runs at once. After an upload
     * the action runs only in onUploadPanelDataSuccess, so a failed upload just shows a tip.
     */
    private void uploadDataAction(boolean isBack) {
        if (isBack && paletteview.getDrawNum() != 0) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(R.string.public_tip)
                    .setMessage(R.string.note_save_tip)
                    .addAction(R.string.public_tip_cancel, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            optionAction();
                        }
                    }).addAction(R.string.public_tip_sure, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    uploadData();
                }
            }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
        } else if (paletteview.getDrawNum() != 0) {
            uploadData();
        } else {
            optionAction();
        }
    }

    /**
     * Before scanning for a pen: with unsaved strokes the user can cancel, which clears the
     * pending action, or link, which uploads and then scans from the success callback. With
     * nothing drawn the scan starts directly.
     */
    private void updateContent() {
        if (paletteview.getDrawNum() != 0) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle(R.string.public_tip)
                    .setMessage(R.string.note_link_device_tip)
                    .addAction(R.string.public_tip_cancel, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            optionType = OPTIONTYPE.OPTIONNONE;
                            dialog.dismiss();
                        }
                    }).addAction(R.string.public_tip_link, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    optionType = OPTIONTYPE.OPTIONLINKDEVICE;
                    uploadData();
                }
            }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
        } else {
            optionType = OPTIONTYPE.OPTIONLINKDEVICE;
            optionAction();
        }
    }


    private void uploadData() {
        // A panel file from the pen connection takes priority over the one built from touch input.
        File file = connection.getPanelFile();
        if (file == null) {
            file = dataHelper.getPanelFile();
        }
        final RequestBody panelBody = RequestBody.create(MediaType.parse("text/plain"), file);
        final MultipartBody.Part part_panel = MultipartBody.Part.createFormData("notefile",
                file.getName(), panelBody);
        // The cover image is the palette bitmap compressed to <cache>/<noteId>.jpg.
        String picPath = NDFileUtils.getDiskCacheDir(mContext) + "/" + dataHelper.getNoteId() + ".jpg";
        File imageFile = NDCameraUtils.compressImage(paletteview.buildBitmap(), new File(picPath));
        final RequestBody imgFile = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        final MultipartBody.Part part_image = MultipartBody.Part.createFormData("coverfile",
                imageFile.getName(), imgFile);
        Timber.i("note_id----save---" + file);
        MultipartBody.Part part_unit_id = MultipartBody.Part.createFormData("unit_id", unitId);
        MultipartBody.Part part_note_id = MultipartBody.Part.createFormData("note_id", dataHelper.getNoteId());
        ArrayList<MultipartBody.Part> params = new ArrayList<>();
        params.add(part_unit_id);
        params.add(part_note_id);
        params.add(part_panel);
        params.add(part_image);
        // The multipart parts are unit_id, note_id, notefile and coverfile. The result returns
        // through onUploadPanelDataSuccess or onUploadPanelDataFailed.
        mPresenter.uploadPanelData(courseId, token, params);
    }

    /**
     * 添加新便签前先保存上一个便签中未保存的内容
     */
    private void addNewNote() {
        uploadDataAction(false);
    }

    /**
     * Runs the pending action once saving is done or skipped.
     */
    private void optionAction() {
        switch (optionType) {
            case OPTIONNONE:

                break;
            case OPTIONOPENNEW:
                // A new note resets the helper to an empty panel and clears the canvas.
                dataHelper.setNewPanel();
                paletteview.clear();
                break;
            case OPTIONOPENEXIST:
                // The download is asynchronous, so the clear below happens first and the opened
                // note is drawn when onFinish runs. The helper's note id is switched so later
                // saves target the opened note.
                initNoteData(dataHelper.getWillOpenNoteBean().getNote_url(), dataHelper.getWillOpenNoteBean().getNote_id());
                setUpdateTime(dataHelper.getWillOpenNoteBean().getUpdated_at());
                dataHelper.setNoteId(dataHelper.getWillOpenNoteBean().getNote_id());
                paletteview.clear();
                break;
            case OPTIONBACK:
                onBackClick();
                break;
            case OPTIONLINKDEVICE:
                // Scans for the pen with the user id; when it connects, onConnected sends the
                // board size.
                connection.startScan(mContext, uid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadPanelDataSuccess(NoteUploadBean response) {
        // Clearing the stroke count marks the board as saved before the pending action runs.
        paletteview.setDrawNum(0);
        setUpdateTime(TimeUtils.getNowString());
        optionAction();
    }

    @Override
    public void onUploadPanelDataFailed() {
        Tip.showFailureTip(mContext, getString(R.string.note_save_failed));
    }

    /**
     * Appends the fetched page, then finds the current note in the whole cache. For next a match
     * in the last slot does not count, and for previous a match in the first slot does not count.
     * Example: ids [a,b,c] with current b and findNext true gives index 1, so c opens. If the note
     * is not found or has no neighbour, a no-more tip is shown.
     */
    @Override
    public void onQueryNotesListSuccess(QueryNotesListBean bean) {
        if (bean != null && bean.getTotal() > 0) {
            listData.addAll(bean.getList());
        }
        int index = -1;
        for (int i = 0; i < listData.size(); i++) {
            if (TextUtils.equals(listData.get(i).getNote_id(), dataHelper.getNoteId())) {

                if (findNext) {
                    if (i != listData.size() - 1) {
                        index = i;
                    }
                    break;
                } else {
                    if (i != 0) {
                        index = i;
                    }
                    break;
                }
            }
        }
        if (index != -1) {
            findTargetNote(index);
        }else {
            Tip.showInfoTip(getContext(),"没有了...");
        }
    }

    @Override
    public void onQueryNotesListFailed() {

    }

    /**
     * Tries the cached list first; if the current note has a neighbour in the requested direction,
     * it opens directly. Otherwise next fetches the next page and appends it, while previous
     * clears the cache and starts over from page 1. page is incremented after each request so it
     * always names the next page to fetch.
     */
    private void getPanelList() {
        int index = -1;
        for (int i = 0; i < listData.size(); i++) {
            if (TextUtils.equals(listData.get(i).getNote_id(), dataHelper.getNoteId())) {

                if (findNext) {
                    if (i != listData.size() - 1) {
                        index = i;
                    }
                } else {
                    if (i != 0) {
                        index = i;
                    }
                }
                break;
            }
        }
        if (index == -1) {
            if (findNext) {
                mPresenter.queryNotesList(unitId, token, uid, page, limit);
                page++;
            } else {
                page = 1;
                listData.clear();
                mPresenter.queryNotesList(unitId, token, uid, page, limit);
                page++;
            }
        } else {
            findTargetNote(index);
        }
    }

    /**
     * index is the current note's position; the neighbour one step forward or back becomes the
     * pending note, and unsaved strokes are saved before it opens.
     */
    private void findTargetNote(int index) {
        if (index != -1) {
            if (findNext) {
                index += 1;
            } else {
                index -= 1;
            }
            QueryNotesListBean.ListBean bean = listData.get(index);
            optionType = OPTIONTYPE.OPTIONOPENEXIST;
            dataHelper.setWillOpenNoteBean(bean);
            uploadDataAction(false);
        }
    }

    /**
     * Direction for page turns, set by the pen callbacks and read by getPanelList,
     * onQueryNotesListSuccess and findTargetNote.
     */
    private boolean findNext = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting isshow lets start() open a note page again. The service is unbound through the
        // application context it was bound with, and only if a connection was created.
        isshow = false;
        optionType = OPTIONTYPE.OPTIONNONE;
        if (connection != null) {
            mContext.getApplicationContext().unbindService(connection);
        }
    }
}
