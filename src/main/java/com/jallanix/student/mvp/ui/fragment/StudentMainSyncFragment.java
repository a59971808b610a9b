/*
 * Shows a student whatever the teacher is syncing: images and document pages in a horizontal list
 * that moves one page at a time, video and audio in a VideoView, and the teacher's handwriting on
 * a PaletteView. EventBus messages reach onEventMessage on the main thread and decide which view
 * is visible. A resource start goes to syncResource, which plays media, shows one image, or asks
 * the presenter for a document's page paths; those paths return in onSyncPathSuccess. The fields
 * courseWareId, listPath, page and currentPath carry state between these calls, so a repeat of the
 * same resource only changes page instead of reloading. The video position is saved in SPUtils on
 * pause and restored on resume.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.note.NoteDataHelper;
import com.jallanix.common.ui.note.PaletteView;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.PagingScrollHelper;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.ScreenUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.SyncPathBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentMainSyncAdapter;
import com.jalrovik.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as MainContract.View so the presenter can deliver sync paths; the onPageChange callback of
 * PagingScrollHelper does nothing here.
 */
public class StudentMainSyncFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener, PagingScrollHelper.onPageChangeListener {

    private static final String KEY_UNITINFO = "mUnitInfo";
    private static final String KEY_REMOTE = "isRemote";
    private static final String KEY_COURSEUNIT = "courseUnit";
    /**
     * Preferences key for the last paused video position in milliseconds; startVideo and onDestroy
     * set it to 0, and seekVideo treats 0 as play from the start.
     */
    private static final String KEY_VIDEO_DURATION = "key_video_duration";

    /**
     * Set by ARouter.inject in setupFragmentComponent, so it is only usable after that; initData
     * reads the token and uid from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private StudentMainSyncAdapter adapter;
    /**
     * Image URLs handed to the adapter: one entry for a single picture, or one per document page.
     */
    private ArrayList<String> listPath = new ArrayList<>();
    /**
     * Rid of the last synced resource; syncResource compares it to skip reloading the same media
     * or to only scroll within an already loaded document, and syncNull resets it to null.
     */
    private String courseWareId;
    /**
     * Kept between responses, so a response with neither a filepath nor a title reuses the
     * previous value.
     */
    private String filepath1;
    private String uid;
    private String token;
    private UnitInfoBean mUnitInfo;
    private NoteDataHelper dataHelper;
    /**
     * Zero-based page index stored as a string, derived from the one-based pg in syncResource (pg
     * "3" gives "2"), and used to scroll once document pages load.
     */
    private String page;
    /**
     * Set by the change-main-teacher message and used to request that teacher's notes when writing
     * sync starts; it stays null until that message arrives.
     */
    private String mainTeacherId;
    private MediaController mediaController;

    private boolean isLiveUnit;//是否是活跃单元
    /**
     * Frame path template of the loaded document; syncResource requires it to be non-null before
     * scrolling within the same document.
     */
    private String currentPath;
    private boolean isRemoteStudent;

    @BindView(R.id.sync_recycler)
    RecyclerView recyclerView; // 图片显示
    @BindView(R.id.draw_paletteView)
    PaletteView paletteview;//笔记绘制显示

    @BindView(R.id.empty_layout)
    FEmptyViewUtils empty_layout;//空界面管理
    @BindView(R.id.sync_vedio)
    VideoView sync_vedio;//音视频自带控件播放
    @BindView(R.id.mp3_theme)
    ImageView themeIamgeView;
    @BindView(R.id.iv_error)
    ImageView errorIamgeView;

    /**
     * Packs the arguments that initData reads back; initData treats both booleans as true when
     * they are absent.
     */
    public static StudentMainSyncFragment getInstance(UnitInfoBean unitInfo, boolean isRemote, boolean courseUnit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_UNITINFO, unitInfo);
        bundle.putBoolean(KEY_REMOTE, isRemote);
        bundle.putBoolean(KEY_COURSEUNIT, courseUnit);
        StudentMainSyncFragment fragment = new StudentMainSyncFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injects the presenter through Dagger, then the ARouter-autowired accountService, which
     * initData needs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.student_fragment_sync, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isRemoteStudent = getArguments().getBoolean(KEY_REMOTE, true);
        isLiveUnit = getArguments().getBoolean(KEY_COURSEUNIT, true);
        mUnitInfo = (UnitInfoBean) getArguments().getSerializable(KEY_UNITINFO);
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        initRecycleViewAndAdapter();
        femptyView();//空布局管理者
        initDataHelper();
        initVideoView();

        // 进入课程单元后，刷新当前控制消息
        if (isLiveUnit) {
            WebSocketHelper.getInstance().refreshCurrentControlMessage();
        }
    }

    /**
     * 空布局显示
     */
    private void femptyView() {
        // Fills the empty layout with a no-network image and a message that differs for remote
        // students and for students in the room.
        empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int type) {
                ImageView imageView = viewGroup.findViewById(R.id.imagEmptyImage);
                imageView.setImageResource(R.drawable.img_empty_wuwifi);
                TextView tvEmptyText = viewGroup.findViewById(R.id.tvEmptyText);
                if (isRemoteStudent) {
                    tvEmptyText.setText(getString(R.string.there_is_no_sync_content_yet));
                } else {
                    tvEmptyText.setText(getString(R.string.no_sync_content_yet_in_scene));
                }
            }
        });
        // The empty layout stays up until a sync start message dismisses it.
        empty_layout.showOtherView(R.layout.layout_empty);
    }

    private void initVideoView() {
        //step 1 - 首先创建一个MediaController对象
        mediaController = new MediaController(getContext());
        //step 2 - 设置MediaController需要和哪一个进行关联
        sync_vedio.setMediaController(mediaController);

        ImageLoaderUtils.loadGifImage(mContext, R.drawable.mp3, themeIamgeView);
        // Once a source is prepared, a seek-complete listener is set, so a seek from seekVideo on
        // resume restarts playback and hides the controls.
        sync_vedio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        sync_vedio.start();
                        mediaController.hide();
                    }
                });
            }
        });
    }

    /**
     * 初始化recycleview和adapter用来显示图片和pdf
     */
    private void initRecycleViewAndAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
        // 配置pdf显示recycleview
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();// 每次只滑动一页的helper
        // Snaps scrolling to whole items, so each document page fills the list like a pager.
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        adapter = new StudentMainSyncAdapter(R.layout.student_fragment_sync_adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sizes the palette and the note data at a 7:10 ratio in the height left below a 254dp area.
     * Example: a 1080x1920 screen at density 3 gives podH 762, so the remaining height is 1158;
     * 1080/1158 is about 0.93, which is above 0.71, so popMaxW becomes 810 and the note height
     * becomes 1157. Since 1158 is not below 1157.14, the note size stays 810x1157.
     */
    private void initDataHelper() {
        dataHelper = new NoteDataHelper(mContext, uid);
        int podH = SizeUtils.dp2px(254);
        float screenWidth = ScreenUtils.getScreenWidth();
        float screenHeight = ScreenUtils.getScreenHeight();
        float remainingHeight = screenHeight - podH;
        int popMaxW = ScreenUtils.getScreenWidth();
        if (screenWidth / remainingHeight > 0.71) {
            popMaxW = (int) (remainingHeight * 0.7);
        }

        // Disabled so the student cannot draw; strokes only arrive through drawAnalytical.
        paletteview.setEnabled(false);
        SizeUtils.setWidthHeightWithRatio(paletteview, popMaxW, 7, 10);
        this.dataHelper.setWidth(popMaxW);
        this.dataHelper.setHeight((int) (popMaxW / 0.7));
        Log.i(TAG, "initDataHelper: " + screenWidth + "---" + screenHeight + "----" + remainingHeight + "---" + popMaxW / 0.7);
        // Shrinks only the note data, not the palette, when the 7:10 height does not fit. Example:
        // with width 1080 and remaining height 1530, the ratio 0.706 keeps popMaxW at 1080, and
        // 1530 < 1542.86 gives 1071x1530.
        if (remainingHeight < popMaxW / 0.7) {
            this.dataHelper.setWidth((int) (remainingHeight * 0.7));
            this.dataHelper.setHeight((int) remainingHeight);
        }
        // When the content ratio changes, the palette is resized to full screen width with the new
        // width:height ratio.
        dataHelper.setHelperListener(new NoteDataHelper.NoteDataHelperListener() {
            @Override
            public void onChangeContentSize(int width, int height) {
                int popMaxW = ScreenUtils.getScreenWidth();
                SizeUtils.setWidthHeightWithRatio(paletteview, popMaxW, width, height);
            }
        });
    }


    /**
     * 接受到同步操作信息的时候返回结果
     *
     * @param message Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Tags are matched as exact strings, and unknown tags are ignored.
        switch (message.getTag()) {


            // 接受到同步开始的信息
            case "student/msg_data_sync_resource_start":
                // Shows the list and video area first; syncResource then hides whichever view the
                // resource type does not need.
                showResourceStart();
                WSMessage.ScnModel scnModel = (WSMessage.ScnModel) message.getData();
                String rid = scnModel.getRid();
                String pg = scnModel.getPg();
                String url = scnModel.getUrl();
                syncResource(rid, url, pg);
                break;

            // 接受到同步结束信息
            case "student/msg_data_sync_resource_stop":
                Timber.i("投屏结束");
                syncNull();
                break;
            case "student/msg_data_sync_teacher_writing"://同步老师笔记
                // Teacher strokes arrive as raw bytes; dataHelper.analytical turns them into a
                // list that the palette draws on top of what it already shows.
                ByteString bytes = (ByteString) message.getData();
                Log.e(TAG, "onEventMessage: 进入同步老师的笔记" + bytes.toString());//解析传回来的bytes
                byte[] data = bytes.toByteArray();
                List analytical = dataHelper.analytical(data);
                Timber.d("NotePointBean:" + analytical.toString());
                paletteview.drawAnalytical(analytical);
                break;
            case "student/msg_data_sync_writing_start"://同步开始
                Log.i(TAG, "onEventMessage: 进入TAG_MSG_DATA_SYNC_WRITING_START");
                showPaletteViewStart();
                // Requests the notes already written by the current main teacher, so a student who
                // joins late sees earlier strokes.
                WSMessageSendUtil.sendGetNotesFromUser(mainTeacherId);
                break;
            case "student/msg_data_sync_writing_stop"://同步结束
                syncNull();
                break;
            case "student/msg_data_change_main_teacher":
                WSMessage.ContentModel contentModel = (WSMessage.ContentModel) message.getData();
                mainTeacherId = contentModel.getSt();
                break;
            case "student/msg_delete_live":
                syncNull();
            case "student/msg_end_Course":
                syncNull();
                break;
        }
    }

    /**
     * 同步
     *
     * @param info SyncPathBean
     */
    @Override
    public void onSyncPathSuccess(SyncPathBean info) {
        // The filepath, or the title when it is empty, is only used to detect the resource type;
        // document page URLs come from the frame.
        Timber.i("SyncPathBean---" + info);
        if (!TextUtils.isEmpty(info.getFilepath())) {
            filepath1 = info.getFilepath();
        } else if (!TextUtils.isEmpty(info.getTitle())) {
            filepath1 = info.getTitle();
        }
        if (TextUtils.isEmpty(filepath1)) {
            return;
        }
        DateTypeBean typeBean = ResourceTypeUtils.DateType(filepath1);
        //同步的是图片
        if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
            syncImage(filepath1);
        } else if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
            // A document without a frame drops the pages, resets to the first page and shows the
            // error image.
            if (info.getFrame() == null) {
                listPath.clear();
                page = "0";
                showErrorViewStatus();
                return;
            }
            if (listPath != null) {
                listPath.clear();
            }
            String filepath = info.getFrame().getFilepath();
            int filenumber = info.getFrame().getFilenumber();
            // The frame path is a template whose %d is replaced by each zero-based page number.
            // Example: "a/p%d.png" with filenumber 3 gives a/p0.png, a/p1.png and a/p2.png.
            String[] split = filepath.split("%d", -1);
            for (int i = 0; i < filenumber; i++) {//%d
                listPath.add(split[0] + i + split[1]);
            }
            adapter.setNewData(listPath);
            // Jumps to the page that syncResource recorded before the request, or to the first
            // page.
            recyclerView.scrollToPosition(page == null ? 0 : Integer.parseInt(page));
            currentPath = filepath;
        }
    }

    /**
     * Picks the view by the URL's resource type. Video and audio share the VideoView, and audio
     * also shows the animated theme image; both restart only when the rid changes. Pictures and
     * documents go to the list, and documents may be fetched through the presenter.
     */
    public void syncResource(String rid, String url, String pg) {
        Timber.i("syncResource" + rid + "--" + url + "--pg" + pg);
        // An empty URL changes nothing, not even the visible views.
        if (android.text.TextUtils.isEmpty(url)) {
            return;
        }
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(url);
        if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {//视频
            sync_vedio.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            paletteview.setVisibility(View.GONE);
            themeIamgeView.setVisibility(View.GONE);
            if (android.text.TextUtils.equals(rid, courseWareId)) {//当前播放的视频和同步的是一个视频直接返回不在设置VideoView 视频的地址，否则会重新播放
                return;
            }
            sync_vedio.stopPlayback();
            sync_vedio.setVideoPath(url);//VideoView
            startVideo();
            // Recorded after starting, so a later message with the same rid keeps playback
            // running.
            courseWareId = rid;
        } else if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.MUSIC) {//音频
            recyclerView.setVisibility(View.GONE);
            paletteview.setVisibility(View.GONE);
            sync_vedio.setVisibility(View.VISIBLE);//VideoView实现
            themeIamgeView.setVisibility(View.VISIBLE);
            if (android.text.TextUtils.equals(rid, courseWareId)) {//当前播放的视频和同步的是一个视频直接返回不在设置VideoView 视频的地址，否则会重新播放
                return;
            }
            sync_vedio.stopPlayback();
            sync_vedio.setVideoPath(url);//VideoView
            startVideo();
            courseWareId = rid;
        } else {//图片 PDF
            themeIamgeView.setVisibility(View.GONE);
            sync_vedio.setVisibility(View.GONE);
            sync_vedio.stopPlayback();
            // Returns after hiding and stopping media, leaving the current list and courseWareId
            // as they are.
            if (rid.equals("-1")) {
                return;
            }
            if (TextUtils.isEmpty(pg)) {

            } else {
                // Converts the one-based pg into a zero-based index; pg "5" stores "4". An empty
                // pg keeps the previous page.
                page = (Integer.valueOf(pg) - 1) + "";
            }
            // Same resource with pages already loaded: no new request, only a refresh of the image
            // or a scroll.
            if (rid.equals(courseWareId) && listPath.size() > 0) {
                //判断是不是图片如果是
                if (ResourceTypeUtils.DateType(url).getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
                    syncImage(url);
                } else {
                    if (currentPath == null) {
                        Tip.showFailureTip(mContext, mContext.getString(R.string.student_no_synchronization_resources));
                        return;
                    }
                    Timber.i("1111--------" + page + "---" + listPath.size());
                    if (TextUtils.isEmpty(pg)) {

                    } else {
                        int i = Integer.valueOf(page);
                        // Scrolls only when the index is within the loaded pages; with 10 pages,
                        // index 10 is ignored.
                        if (listPath.size() > i) {
                            recyclerView.scrollToPosition(i);
                        }
                    }
                }
            } else {
                //判断是不是图片如果是
                if (ResourceTypeUtils.DateType(url).getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
                    syncImage(url);
                } else {
                    if (mUnitInfo != null) {
                        // The page paths come back in onSyncPathSuccess; without mUnitInfo no
                        // request is made, but courseWareId is still updated below.
                        mPresenter.getSyncPath(rid, token, mUnitInfo.getUnit_id());
                    }
                }
                courseWareId = rid;
            }
        }
    }

    /**
     * Replaces the list with the single image, so the adapter shows exactly one item.
     */
    private void syncImage(String path) {
        if (listPath != null) {
            listPath.clear();
        }
        listPath.add(path);
        adapter.setNewData(listPath);
    }

    /**
     * 同步结束的时候界面恢复
     */
    private void syncNull() {
        paletteview.clear();
        paletteview.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        sync_vedio.setVisibility(View.GONE);
        themeIamgeView.setVisibility(View.GONE);
        errorIamgeView.setVisibility(View.GONE);
        sync_vedio.stopPlayback();
        courseWareId = null;
        empty_layout.showOtherView(R.layout.layout_empty);
        listPath.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示投屏、图片，pdf，页面
     */
    private void showResourceStart() {
        paletteview.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        sync_vedio.setVisibility(View.VISIBLE);//VideoView实现
        errorIamgeView.setVisibility(View.GONE);
        empty_layout.dismissEmptyView();
    }

    /**
     * 显示同步笔记
     */

    private void showPaletteViewStart() {
        paletteview.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        sync_vedio.setVisibility(View.GONE);
        errorIamgeView.setVisibility(View.GONE);
        empty_layout.dismissEmptyView();
    }

    /**
     * 显示同步失败页面
     */
    private void showErrorViewStatus() {
        paletteview.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        sync_vedio.setVisibility(View.GONE);
        errorIamgeView.setVisibility(View.VISIBLE);
        empty_layout.dismissEmptyView();

    }

    /**
     * 播放视频
     */
    private void startVideo() {

        sync_vedio.start();
        SPUtils.getInstance().put(KEY_VIDEO_DURATION, 0);
    }

    /**
     * 暂停视频
     */
    private void pauseVideo() {
        sync_vedio.pause();
        SPUtils.getInstance().put(KEY_VIDEO_DURATION, sync_vedio.getCurrentPosition());
    }

    /**
     * 暂停后重新视频
     */
    private void seekVideo() {
        //续播
        int videoDuration = SPUtils.getInstance().getInt(KEY_VIDEO_DURATION);
        if (videoDuration != 0) {
            sync_vedio.seekTo(videoDuration);
        } else {
            sync_vedio.start();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 页面滑动的时候回调这个方法
     *
     * @param index
     */
    @Override
    public void onPageChange(int index) {
    }

    @Override
    public void onSyncPathFailed(BaseResponse<SyncPathBean> response) {
    }

    /**
     * 界面切换的时候做播放视频的处理逻辑
     */
    @Override
    public void onPause() {
        super.onPause();
        // canPause guards against saving a position when nothing is playing.
        if (sync_vedio != null && sync_vedio.canPause()) {
            pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sync_vedio != null) {
            seekVideo();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and clears the stored position, so a new instance does not resume an
        // old video.
        super.onDestroy();
        if (sync_vedio != null) {
            sync_vedio.stopPlayback();//VideoView退出直播
            sync_vedio.suspend();
        }
        SPUtils.getInstance().put(KEY_VIDEO_DURATION, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mediaController.setVisibility(View.VISIBLE);
        } else {
            mediaController.setVisibility(View.GONE);
            mediaController.hide();
        }
    }
}
