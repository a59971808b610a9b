/*
 * Manages a fixed pool of nine video tiles in a relative layout, handing them to users as their
 * streams arrive and arranging them as a grid or as floating windows. Every tile is built hidden
 * in the constructor, and the layout-param work is posted so it runs after measuring, since the
 * param helpers read getWidth and getHeight. allocCloudVideoView claims the first free tile and
 * increments mCount, and in grid mode it re-lays the grid at certain counts; recyclerCloudViewView
 * frees a tile and re-lays it. In the grid, the local user's tile takes param slot 0 and other
 * tiles fill slots from 1 in list order. Mic, volume and video-status updates locate tiles by
 * userId.
 */
package com.tencent.liteav.demo.trtc.widget.videolayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jallanix.common.TencentImInterface;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.presenter.CommonNetWork;
import com.tencent.liteav.demo.trtc.utils.MainScrollView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

public class TRTCGridLayoutManager extends RelativeLayout {

    private static final String TAG = TRTCGridLayoutManager.class.getSimpleName();

    /**
     * Param lists for grids of up to 2, 4, 6 and 9 tiles, with slot 0 taken by the local user;
     * built lazily in makeGirdLayout and rebuilt in SwitchLayout.
     */
    private ArrayList<RelativeLayout.LayoutParams> mGrid2ParamList;
    private ArrayList<RelativeLayout.LayoutParams> mGrid4ParamList;
    private ArrayList<RelativeLayout.LayoutParams> mGrid6ParamList;
    private ArrayList<RelativeLayout.LayoutParams> mGrid9ParamList;
    /**
     * Float-mode params indexed by tile position; makeFloatLayout reads one per tile, so the list
     * needs at least MAX_USER entries.
     */
    private ArrayList<RelativeLayout.LayoutParams> mFloatParamList;
    /**
     * All MAX_USER tiles in display order; a tile is free while its userId is the empty string.
     */
    private ArrayList<TRTCLayoutEntity> mLayoutEntityList;
    /**
     * Number of claimed tiles, raised in allocCloudVideoView and lowered in recyclerCloudViewView;
     * it picks the grid bucket.
     */
    private int  mCount  = 0;
    private IVideoLayoutListener layoutListener;
    private String mSelfUserId;
    private boolean isFirst;
    private String mClassRoomId;

    public void setLayoutListener(IVideoLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public static final int MODE_FLOAT  = 1;
    public static final int MODE_GRID   = 2;
    /**
     * Size of the tile pool; once every tile is claimed, allocCloudVideoView returns null.
     */
    public static final int MAX_USER    = 9;

    public WeakReference<IVideoLayoutListener> mWefListener;
    public int mMode;

    public IVideoLayoutListener getLayoutListener() {
        return layoutListener;
    }

    public TRTCGridLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all constructors: builds every tile hidden and fixed, then sets grid mode.
     */
    private  void initView(Context context){
        mLayoutEntityList = new ArrayList<>();
        for (int index = 0; index < MAX_USER; index++) {
            TRTCVideoLayout layout = new TRTCVideoLayout(context);
            layout.setVisibility(GONE);
            layout.setBackgroundColor(Color.BLACK);
            layout.setMoveable(false);
            layout.setBottomControllerVisibility(GONE);
            TRTCLayoutEntity entity = new TRTCLayoutEntity();
            entity.layout = layout;
            // The index starts equal to the list position; makeFullVideoView keeps it in step when
            // it swaps tiles.
            entity.index = index;
            mLayoutEntityList.add(entity);
            isFirst=false;
        }
        mMode = MODE_GRID;
        // Deferred with post because the param helpers need the measured width and height, which
        // are not known yet during construction.
        post(new Runnable() {
            @Override
            public void run() {
                // makeFloatLayout(true) adds every tile as a child, then makeGirdLayout overwrites
                // their params, so the grid is what shows first.
                makeFloatLayout(true);
                makeGirdLayout(true);
            }
        });
    }

    public TRTCGridLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public TRTCGridLayoutManager(Context context) {
        super(context);
        initView(context);
    }

    public void setMySelfUserId(String userId){
        mSelfUserId = userId;
    }

    /**
     * Returns the video view of the tile showing this user and stream type, or null when no tile
     * matches.
     */
    public TXCloudVideoView findCloudViewView(String userId, int streamType) {
        if (userId == null) {
            return null;
        }
        for (TRTCLayoutEntity entity : this.mLayoutEntityList) {
            if (entity.streamType == streamType && entity.userId.equals(userId)) {
                return entity.layout.getVideoView();
            }
        }
        return null;
    }

    /**
     * Claims the first free tile for userId and returns its video view, or null when userId is
     * null or no tile is free. The nickname has two sources: for ids longer than ten characters it
     * comes from the matching "userId:nickName" entry in streamTypes; otherwise it is fetched over
     * the network and applied in the callback. The activity is used only for that network call.
     */
    public TXCloudVideoView allocCloudVideoView(String userId, int streamType, String[] streamTypes,Activity activity) {
        if (userId == null) {
            return null;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            Timber.i("allocCloudVideoView进入"+"---+---"+userId);
            // An empty userId marks a free tile.
            if (entity.userId.equals("")) {
                if (userId.length()>10){
                    entity.userId = userId;
                    entity.streamType = streamType;
                    entity.layout.setVisibility(VISIBLE);
                    if (streamTypes != null) {
                        // each entry holds "userId:nickName"
                        for (String strMessage : streamTypes) {
                            // Example: "abcdefghijk:Alice" gives "abcdefghijk" here and, below,
                            // "Alice" as the nickname.
                            String substring = strMessage.substring(0, strMessage.indexOf(":"));
                            Timber.i("substring1-------"+substring+"-----"+substring.length());
                            if (TextUtils.equals(substring,userId)){

                                // substring2 still begins with the colon, which the next line
                                // strips off.
                                String substring2 = strMessage.substring(strMessage.indexOf(":"), strMessage.length());
                                String substring3 = substring2.substring(1, substring2.length());
                                Timber.i("streamTypesss-------"+substring3+"-----"+substring);
                                entity.userId = userId;
                                entity.streamType = streamType;
                                entity.layout.setVisibility(VISIBLE);
                                entity.layout.setNickName(substring3);
                            }
                        }
                    }
                }else {

                    entity.userId = userId;
                    entity.streamType = streamType;
                    entity.layout.setVisibility(VISIBLE);
                    // The label is set later, and only when the lookup returns at least one user;
                    // the failure callback leaves the label unchanged.
                    CommonNetWork commonNetWork = new CommonNetWork(activity);
                    commonNetWork.getNickName(userId);
                    commonNetWork.setCallback(new TencentImInterface() {
                        @Override
                        public void queryGetNickNameSuccess(UserInfoBeans data, String phone) {
                            Timber.i("allocCloudVideoView进入"+"-----2"+data);
                            if (data.getTotal() != 0) {
                                entity.layout.setNickName(data.getList().get(0).getNickname());
                            }
                        }

                        @Override
                        public void queryGetNickNameFailed(BaseResponse baseResponse) {

                        }
                    });
                }
                mCount++;
                Timber.i("MODE_GRID----"+mMode);
                if (mMode == MODE_GRID) {
                    // The bucket in makeGirdLayout changes when the count reaches 3, 5 or 7 (4, 6
                    // and 9 slots). A count of 2 also triggers a re-layout; other counts keep the
                    // current assignment.
                    if (mCount == 2 || mCount == 3 || mCount == 5 || mCount == 7) {
                        makeGirdLayout(true);
                    }
                }
                entity.layout.updateNoVideoLayout("", GONE);
                return entity.layout.getVideoView();
            }
        }
        return null;
    }

    /**
     * Frees the first tile whose userId matches, whatever its stream type. It decrements mCount
     * and re-lays the grid before clearing the tile, so the tile still has its old userId during
     * that layout. Empty userId and streamType -1 put the tile back into the state
     * allocCloudVideoView looks for.
     */
    public void recyclerCloudViewView(String userId, int streamType) {
        if (userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (!userId.equals(entity.userId)) {
                continue;
            }
            mCount--;
            makeGirdLayout(true);
            entity.layout.setVisibility(GONE);
            entity.userId = "";
            entity.streamType = -1;
            break;
        }
    }

    /**
     * Applies to every tile carrying this userId; TextUtils.equals also handles a null userId
     * without throwing.
     */
    public void setCloseMic(String userId){
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (TextUtils.equals(userId,entity.userId)) {
                entity.layout.setCloseMic();
            }
        }
    }

    public void setOpenMic(String userId){
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (TextUtils.equals(userId,entity.userId)) {
                entity.layout.setOpenMic();
            }
        }
    }

    public void hideAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity :mLayoutEntityList){
            entity.layout.setAudioVolumeProgressBarVisibility(GONE);
        }
    }

    public void showAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity :mLayoutEntityList){
            entity.layout.setAudioVolumeProgressBarVisibility(VISIBLE);
        }
    }

    public void updateAudioVolume(String userId, int volume) {
        if (userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            // A visibility of 0 is View.VISIBLE, so hidden, free tiles are skipped.
            if (entity.layout.getVisibility() == 0 && userId.equals(entity.userId)) {
                entity.layout.setAudioVolumeProgress(volume,userId);
            }
        }
    }

    public void updateNetworkQuality(String userId, int quality) {
        if (userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout.getVisibility() == 0 && userId.equals(entity.userId)) {
                entity.layout.updateNetworkQuality(quality);
            }
        }
    }

    /**
     * Updates only the first visible tile of this user with stream type 0. If available is false
     * the no-video overlay is shown, otherwise it is hidden. The local user's label gets a fixed
     * suffix appended.
     */
    public void updateVideoStatus(String userId, boolean available) {
        if (userId == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout.getVisibility() == 0 && userId.equals(entity.userId) && entity.streamType == 0) {
                if (userId.equals(mSelfUserId)){
                    userId = userId + "(您自己)";
                }
                entity.layout.updateNoVideoLayout(userId, available?GONE:VISIBLE);
                break;
            }
        }
    }


    /**
     * Assigns grid params to every tile. The four lists are built from the current size on first
     * use, or when any list is empty. The list is chosen by mCount: for example, 5 picks the
     * 6-slot list. The local tile gets slot 0, and the others take slots 1, 2, and so on until the
     * list runs out; later tiles keep their previous params. Each tile also gets a double-tap
     * handler that reports its userId and stream type as they are at tap time. With shouldAddView
     * false, the method only ensures the lists exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void makeGirdLayout(boolean shouldAddView) {

        if (mGrid2ParamList == null || mGrid2ParamList.size() == 0
                || mGrid4ParamList == null || mGrid4ParamList.size() == 0
                || mGrid6ParamList == null || mGrid6ParamList.size() == 0
                || mGrid9ParamList == null || mGrid9ParamList.size() == 0) {
            mGrid2ParamList = Utils.initGrid2Param(getContext(), getWidth(), getHeight());
            mGrid4ParamList = Utils.initGrid4Param(getContext(), getWidth(), getHeight());
            mGrid6ParamList = Utils.initGrid6Param(getContext(), getWidth(), getHeight());
            mGrid9ParamList = Utils.initGrid9Param(getContext(), getWidth(), getHeight());
        }

        if (shouldAddView) {
            ArrayList<LayoutParams> Maxlist;
            if (mCount <= 2) {
                Maxlist = mGrid2ParamList;
            } else if (mCount <= 4) {
                Maxlist = mGrid4ParamList;
            } else if (mCount <= 6) {
                Maxlist = mGrid6ParamList;
            } else {
                Maxlist = mGrid9ParamList;
            }

            // Maxlist.get(1) requires every list to hold at least two entries.
            Log.i(TAG, "makeGirdLayout: " + mCount + "-----" + Maxlist.get(1).width + "---" + Maxlist.get(1).height);
            int paramIndex = 1;
            for (int index = 0; index < mLayoutEntityList.size(); index++) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(index);
                entity.layout.setMoveable(false);
                // When mSelfUserId is null or matches no tile, no tile receives slot 0.
                if (entity.userId.equals(mSelfUserId)) {
                    entity.layout.setLayoutParams(Maxlist.get(0));
                } else {

                    if (paramIndex < Maxlist.size()) {
                        entity.layout.setLayoutParams(Maxlist.get(paramIndex));
                        paramIndex++;
                    }
                }
                entity.layout.setOnTouchListener(new MainScrollView.OnDoubleClickListener(new MainScrollView.OnDoubleClickListener.DoubleClickCallback() {

                    @Override
                    public void onDoubleClick() {
                        layoutListener.onClickItemMuteInSpeakerVideo(entity.userId, entity.streamType, entity.layout);
                    }
                }));
            }

        }
    }



    /**
     * Does the same placement and double-tap wiring as makeGirdLayout, but always rebuilds all
     * four param lists from the given width and height rather than from the view's measured size.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void SwitchLayout(boolean shouldAddView,int wight,int heights) {
        Timber.i("sss()--width--进入"+wight+"--height--"+heights);
        mGrid2ParamList = Utils.initGrid2Param(getContext(), wight, heights);
        mGrid4ParamList = Utils.initGrid4Param(getContext(), wight, heights);
        mGrid6ParamList = Utils.initGrid6Param(getContext(), wight, heights);
        mGrid9ParamList = Utils.initGrid9Param(getContext(), wight, heights);

        if (shouldAddView) {
            ArrayList<LayoutParams> Maxlist;
            if (mCount <= 2) {
                Maxlist = mGrid2ParamList;
            } else if (mCount <= 4) {
                Maxlist = mGrid4ParamList;
            } else if (mCount <= 6) {
                Maxlist = mGrid6ParamList;
            } else if (mCount <= 9) {
                Maxlist = mGrid9ParamList;
            }else {
                Maxlist = mGrid9ParamList;
            }

            int paramIndex = 1;
            for (int index = 0; index < mLayoutEntityList.size(); index++) {
                TRTCLayoutEntity entity = mLayoutEntityList.get(index);
                entity.layout.setMoveable(false);
                if (entity.userId.equals(mSelfUserId)) {
                    entity.layout.setLayoutParams(Maxlist.get(0));
                } else {

                    if (paramIndex < Maxlist.size()) {
                        entity.layout.setLayoutParams(Maxlist.get(paramIndex));
                        paramIndex++;
                    }
                }
                entity.layout.setOnTouchListener(new MainScrollView.OnDoubleClickListener(new MainScrollView.OnDoubleClickListener.DoubleClickCallback() {
                    @Override
                    public void onDoubleClick() {
                        layoutListener.onClickItemMuteInSpeakerVideo(entity.userId, entity.streamType, entity.layout);
                    }
                }));
            }

        }

    }

    /**
     * Gives each tile the float param at its list position; the tile at position 0 is fixed and
     * the rest are movable. Each tile gets a click handler that swaps it into position 0. With
     * shouldAddView true every tile is added as a child, which ViewGroup allows only once per
     * view; the initial post makes that call.
     */
    public void makeFloatLayout(boolean shouldAddView) {
        // The float params are computed from the size at the first call and then reused.
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = Utils.initFloatParamList(getContext(), getWidth(), getHeight());
        }

        for (int index = 0; index < mLayoutEntityList.size(); index++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(index);
            LayoutParams param = mFloatParamList.get(index);
            entity.layout.setLayoutParams(param);
            if (index == 0) {
                entity.layout.setMoveable(false);
            } else {
                entity.layout.setMoveable(true);
            }
            addFloatViewClickListener(entity.layout);
            entity.layout.setBottomControllerVisibility(GONE);
            if (shouldAddView) {
                addView(entity.layout);
            }
        }
    }

    /**
     * Finds the tapped view when the click happens instead of capturing an index, because
     * makeFullVideoView reorders the list and rewrites the entity indexes.
     */
    private void addFloatViewClickListener(TRTCVideoLayout view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TRTCLayoutEntity entity : mLayoutEntityList) {
                    if (entity.layout == v) {
                        makeFullVideoView(entity.index);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Swaps tile "from" with tile 0: their params, stored indexes and list positions all trade
     * places, and the tapped tile becomes the fixed one. Example: tapping the tile at position 3
     * moves it to 0 with index 0, and the old tile 0 moves to 3 with index 3 and becomes movable.
     * A from of 0 or out of range does nothing.
     */
    private void makeFullVideoView(int from) {
        if (from <= 0 || this.mLayoutEntityList.size() <= from) {
            return;
        }
        Log.i(TAG, "makeFullVideoView: from = " + from);

        TRTCLayoutEntity fentity = mLayoutEntityList.get(from);
        ViewGroup.LayoutParams fparams = fentity.layout.getLayoutParams();
        TRTCLayoutEntity sentity = mLayoutEntityList.get(0);
        ViewGroup.LayoutParams sparams = sentity.layout.getLayoutParams();

        fentity.layout.setLayoutParams(sparams);
        fentity.index = 0;
        sentity.layout.setLayoutParams(fparams);
        sentity.index = from;

        fentity.layout.setMoveable(false);
        sentity.layout.setMoveable(true);

        mLayoutEntityList.set(0, fentity);
        mLayoutEntityList.set(from, sentity);

        // Brings positions 0 and 1 to the front in that order, so tile 1 ends up drawn above tile
        // 0 and both sit above the rest.
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            if (i <= 1) {
                bringChildToFront(mLayoutEntityList.get(i).layout);
            }
        }
    }

    public int getmMode(){
        return mMode;
    }

    /**
     * Callbacks for tile interaction. Of these, only onClickItemMuteInSpeakerVideo is called here,
     * on a double tap in the grid.
     */
    public interface IVideoLayoutListener {
        /**
         * 静音某用户
         * @param userId 用户标识
         * @param enable true、false
         */
        void onClickItemMuteAudio(String userId, boolean enable);

        /**
         * 禁看某用户
         * @param userId 用户标识
         * @param streamType 视频流类型
         * @param enable true、false
         */
        void onClickItemMuteVideo(String userId, int streamType, boolean enable);

        /**
         * 全屏某用户
         * @param userId 用户标识
         * @param streamType 视频流类型
         * @param enable true、false
         */
        void onClickItemFill(String userId, int streamType, boolean enable);

        void onClickItemMuteInSpeakerVideo(String userId, int streamType, TRTCVideoLayout layout);
    }

    /**
     * One slot of the pool: its view, its current position, and the user and stream it shows. An
     * empty userId with streamType -1 means the slot is free.
     */
    private static class TRTCLayoutEntity {
        public TRTCVideoLayout layout;
        public int         index;
        public String      userId;
        public int         streamType;

        public TRTCLayoutEntity() {
            index = -1;
            userId = "";
            streamType = -1;
        }

        @Override
        public String toString() {
            return "TRTCLayoutEntity{" +
                    "layout=" + layout +
                    ", index=" + index +
                    ", userId='" + userId + '\'' +
                    ", streamType=" + streamType +
                    '}';
        }
    }
}
