/*
 * Manages a fixed pool of two video tiles stacked in a RelativeLayout. Position 0 in the list is
 * the full-size tile that cannot be moved, and the other position is a movable floating window.
 * Callers claim a tile for a user and stream type with allocCloudVideoView, look it up with
 * findCloudViewView and free it with recyclerCloudViewView. Volume, network, video and mic updates
 * go to the tiles whose userId matches. Clicking a floating tile swaps it into position 0 through
 * makeFullVideoView. Tile button events arrive through TRTCVideoLayout.IVideoLayoutListener and
 * are forwarded, keyed by user id, to the listener held weakly in mWefListener.
 */
package com.tencent.liteav.demo.trtc.widget.videolayout;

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
import com.jallanix.common.ui.CommonBackground;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

public class TRTCFloatLayoutManager extends RelativeLayout implements TRTCVideoLayout.IVideoLayoutListener {
    private static final String TAG = TRTCFloatLayoutManager.class.getSimpleName();
    public static final int MODE_FLOAT = 1;
    /**
     * Number of tiles created in initView and the list size that every loop walks, so at most two
     * streams are rendered at once.
     */
    public static final int MAX_USER = 2;
    /**
     * Position 0 always holds the full-size tile; makeFullVideoView reorders entries, so a tile
     * does not keep its starting position.
     */
    private ArrayList<TRTCLayoutEntity> mLayoutEntityList;
    /**
     * One set of layout params per position, derived from this view's width and height at the time
     * it is built.
     */
    private ArrayList<LayoutParams> mFloatParamList;
    /**
     * Held weakly so this view does not keep the listener alive; each forwarding callback skips
     * the call when it is unset or already cleared.
     */
    public WeakReference<IVideoLayoutListener> mWefListener;
    /**
     * Incremented for each claimed slot and decremented for each freed one.
     */
    private int mCount = 0;
    /**
     * Local user's id; it picks the tile promoted when the full-size user leaves and tags the
     * no-video caption.
     */
    private String mSelfUserId;

    /**
     * One slot: a tile view plus its occupant. userId "" marks the slot free and streamType -1
     * means no stream; index mirrors the entry's position in mLayoutEntityList.
     */
    private static class TRTCLayoutEntity {
        public TRTCVideoLayout layout;
        public int index = -1;
        public String userId = "";
        public int streamType = -1;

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

    public TRTCFloatLayoutManager(Context context) {
        super(context);
        initView(context);
    }

    public TRTCFloatLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TRTCFloatLayoutManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Creates MAX_USER hidden black tiles with this class as their listener. Positioning is posted
     * because getWidth and getHeight are still zero before the first layout pass; the posted
     * makeFloatLayout(true) is also what adds the tiles as children.
     */
    private void initView(Context context) {
        mLayoutEntityList = new ArrayList<>();
        for (int i = 0; i < MAX_USER; i++) {
            TRTCVideoLayout videoLayout = new TRTCVideoLayout(context);
            videoLayout.setVisibility(GONE);
            videoLayout.setBackgroundColor(Color.BLACK);
            videoLayout.setMoveable(false);
            videoLayout.setIVideoLayoutListener(this);
            videoLayout.setBottomControllerVisibility(GONE);
            TRTCLayoutEntity entity = new TRTCLayoutEntity();
            entity.layout = videoLayout;
            entity.index = i;
            mLayoutEntityList.add(entity);
        }
        post(new Runnable() {
            @Override
            public void run() {
                makeFloatLayout(true);
            }
        });
    }

    public void setMySelfUserId(String selfUid) {
        mSelfUserId = selfUid;
    }

    /**
     * Matches on both user id and stream type, so a user's camera and screen-share streams are
     * separate tiles; null uid or no match gives null.
     */
    public TXCloudVideoView findCloudViewView(String uid, int streamType) {
        if (uid == null) {
            return null;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.streamType == streamType && entity.userId.equals(uid)) {
                return entity.layout.getVideoView();
            }
        }
        return null;
    }

    /**
     * 为用户分配一个空闲的渲染 view 并设置昵称。
     * <p>
     * uid 长度超过 10 时从 userNickName（"uid:昵称"）中取昵称，否则通过网络查询昵称。
     * 没有空闲的 view 时返回 null。
     *
     * @param uid        用户id
     * @param streamType 视频流类型，即摄像头的采集画面或屏幕分享的画面
     * @return 渲染 view
     */
    public TXCloudVideoView allocCloudVideoView(String uid, int streamType, String[] userNickName, Activity mActivity) {
        Timber.i("allocCloudVideoView进入-----" + uid);
        if (uid == null) {
            return null;
        }

        // The first free slot (empty userId) is claimed; occupied slots are skipped.
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            Timber.i("allocCloudVideoView进入-----1" + uid);
            if (!entity.userId.equals("")) {
                continue;
            }

            // Each userNickName entry is split at its first colon: "abcdefghijk:Amy" yields prefix
            // "abcdefghijk", compared with uid, and nickname "Amy". The slot is claimed even if no
            // entry matches, and it then has no nickname.
            if (uid.length() > 10) {
                entity.userId = uid;
                entity.streamType = streamType;
                entity.layout.setVisibility(VISIBLE);
                if (userNickName != null) {
                    for (String nickName : userNickName) {
                        String substring = nickName.substring(0, nickName.indexOf(":"));
                        Timber.i("substring1-------" + substring + "-----" + substring.length());
                        if (TextUtils.equals(substring, uid)) {
                            // substring2 still begins with the colon, which substring3 then drops.
                            String substring2 = nickName.substring(nickName.indexOf(":"), nickName.length());
                            String substring3 = substring2.substring(1, substring2.length());

                            Timber.i("streamTypesss-------" + substring3 + "-----" + substring);

                            entity.userId = uid;
                            entity.streamType = streamType;
                            entity.layout.setVisibility(VISIBLE);
                            entity.layout.setNickName(substring3);
                        }
                    }
                }

            } else {
                // The slot is claimed right away; the nickname is filled in later, when the
                // network reply arrives.
                entity.userId = uid;
                entity.streamType = streamType;
                entity.layout.setVisibility(VISIBLE);

                CommonNetWork commonNetWork = new CommonNetWork(mActivity);
                commonNetWork.getNickName(uid);
                // On success the nickname comes from the first user in the result, and only when
                // its total is non-zero; a failure leaves the tile without a nickname.
                commonNetWork.setCallback(new TencentImInterface() {
                    @Override
                    public void queryGetNickNameSuccess(UserInfoBeans data, String mUserId) {
                        Timber.i("allocCloudVideoView进入-----2" + data);
                        if (data.getTotal() != 0) {
                            entity.layout.setNickName(data.getList().get(0).getNickname());
                        }
                    }

                    @Override
                    public void queryGetNickNameFailed(BaseResponse bean) {

                    }
                });
            }


            // Hides the no-video overlay so the stream shows; returning here means a single call
            // claims only one slot.
            mCount++;
            entity.layout.updateNoVideoLayout("", GONE);
            return entity.layout.getVideoView();
        }
        // Reached only when every slot is occupied.
        return null;
    }


    /**
     * 回收 uid 对应的渲染 view。
     * <p>
     * 如果该 view 正在全屏显示，先把自己的画面切换到全屏。
     *
     * @param uid        用户id
     * @param streamType 视频流类型，即摄像头的采集画面或屏幕分享的画面
     */
    public void recyclerCloudViewView(String uid, int streamType) {
        if (uid == null) {
            return;
        }
        // If the leaving stream is on the full-size tile, the local user's tile is swapped in
        // first. makeFullVideoView ignores index 0, and findEntity returns null when no slot holds
        // the local id, so either case skips the swap.
        TRTCLayoutEntity entity1 = mLayoutEntityList.get(0);
        if (uid.equals(entity1.userId) && entity1.streamType == streamType) {
            TRTCLayoutEntity floatWinEntity = findEntity(mSelfUserId);
            if (floatWinEntity != null) {
                makeFullVideoView(floatWinEntity.index);
            }
        }
        // After any swap the leaving tile has moved to a floating position; it is found again by
        // user and stream, hidden and marked free. Only the first match is freed.
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.streamType == streamType && uid.equals(entity.userId)) {
                mCount--;
                entity.layout.setVisibility(View.GONE);
                entity.userId = "";
                entity.streamType = -1;
                return;
            }

        }
    }

    /**
     * Matches on user id alone, so each of that user's tiles, camera and screen share, is updated;
     * a null id matches no slot.
     */
    public void setCloseMic(String mUserId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (TextUtils.equals(mUserId, entity.userId)) {

                entity.layout.setCloseMic();
            }
        }
    }


    public void setOpenMic(String mUserId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (TextUtils.equals(mUserId, entity.userId)) {

                entity.layout.setOpenMic();
            }
        }
    }

    /**
     * Covers every tile, hidden ones included.
     */
    public void hideAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(GONE);
        }
    }

    public void showAllAudioVolumeProgressBar() {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            entity.layout.setAudioVolumeProgressBarVisibility(VISIBLE);
        }
    }

    /**
     * Only visible tiles are updated, so free slots never receive volume.
     */
    public void updateAudioVolume(String uid, int volume) {
        if (uid == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout.getVisibility() == VISIBLE && uid.equals(entity.userId)) {
                entity.layout.setAudioVolumeProgress(volume, uid);
            }
        }
    }

    public void updateNetworkQuality(String uid, int quality) {
        if (uid == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout.getVisibility() == VISIBLE && uid.equals(entity.userId)) {
                entity.layout.updateNetworkQuality(quality);
            }
        }
    }

    /**
     * Only the main camera stream is affected. status true hides the no-video overlay; false shows
     * it with the id as caption, e.g. local id "abc" is shown as "abc(您自己)". Stops at the first
     * match.
     */
    public void updateVideoStatus(String uid, boolean status) {
        if (uid == null) {
            return;
        }
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout.getVisibility() == VISIBLE && uid.equals(entity.userId) && entity.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                if (uid.equals(mSelfUserId)) {
                    uid = uid + "(您自己)";
                }
                entity.layout.updateNoVideoLayout(uid, status ? GONE : VISIBLE);
                break;
            }
        }
    }

    /**
     * Compares by reference, so only the exact tile instance matches.
     */
    private TRTCLayoutEntity findEntity(TRTCVideoLayout layout) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.layout == layout) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns the first slot held by this user, whatever its stream type; a null id matches
     * nothing.
     */
    private TRTCLayoutEntity findEntity(String userId) {
        for (TRTCLayoutEntity entity : mLayoutEntityList) {
            if (entity.userId.equals(userId)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Rebuilds mFloatParamList from the current size every time and reapplies position-based
     * params, movability and background. Unlike makeFloatLayout it never adds views, so the tiles
     * must already be children.
     */
    public void SwitchLayout(int count, int mode) {
        mFloatParamList = Utils.initFloatParamList(getContext(), getWidth(), getHeight());

        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(i);
            // The param list must be at least as long as the entity list; params go by position,
            // so a tile swapped into position 0 gets the full-size params.
            LayoutParams layoutParams = mFloatParamList.get(i);
            entity.layout.setLayoutParams(layoutParams);


            // Position 0 stays fixed; the other positions can be dragged and get a black bordered,
            // rounded background.
            if (i == 0) {
                entity.layout.setMoveable(false);
            } else {
                entity.layout.setMoveable(true);
                CommonBackground commonBackground = new CommonBackground.Builder()
                        .stateNormal(new CommonBackground.DrawableBuilder(getContext())
                                .borderRadius(5)
                                .borderColor("#000000")
                                .borderWidth(5).solid("#000000")
                                .build()).build();
                entity.layout.setBackground(commonBackground);
            }
            addFloatViewClickListener(entity.layout);
            entity.layout.setBottomControllerVisibility(GONE);
        }

    }

    /**
     * The param list is built only when it is absent or empty, so later size changes are not
     * picked up here. Pass first=true only once, since adding a view that already has a parent
     * throws IllegalStateException.
     */
    public void makeFloatLayout(boolean first) {
        if (mFloatParamList == null || mFloatParamList.size() == 0) {
            mFloatParamList = Utils.initFloatParamList(getContext(), getWidth(), getHeight());
        }

        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(i);
            LayoutParams layoutParams = mFloatParamList.get(i);
            entity.layout.setLayoutParams(layoutParams);

            if (i == 0) {
                entity.layout.setMoveable(false);
            } else {
                entity.layout.setMoveable(true);
                CommonBackground commonBackground = new CommonBackground.Builder()
                        .stateNormal(new CommonBackground.DrawableBuilder(getContext())
                                .borderRadius(5)
                                .borderColor("#000000")
                                .borderWidth(5).solid("#000000")
                                .build()).build();
                entity.layout.setBackground(commonBackground);
            }
            addFloatViewClickListener(entity.layout);
            entity.layout.setBottomControllerVisibility(GONE);
            if (first) {
                // Children added later draw on top, so the floating tile sits above the full-size
                // one.
                addView(entity.layout);
            }
        }
    }

    /**
     * The clicked tile's index is looked up at click time rather than captured, so it stays
     * correct after swaps.
     */
    public void addFloatViewClickListener(TRTCVideoLayout floatLayout) {
        floatLayout.setOnClickListener(new OnClickListener() {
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
     * Valid range is 1 to size-1; 0 or out of range does nothing. With from=1, tile B takes A's
     * params and index 0, A takes B's params and index 1, and the two list entries are exchanged.
     */
    public void makeFullVideoView(int from) {
        if (from <= 0 || mLayoutEntityList.size() <= from) {
            return;
        }

        Log.i(TAG, "makeFullVideoView: from = " + from);

        TRTCLayoutEntity floatWinEntity = mLayoutEntityList.get(from);
        ViewGroup.LayoutParams floatLayoutParams = floatWinEntity.layout.getLayoutParams();

        TRTCLayoutEntity fullEntity = mLayoutEntityList.get(0);
        ViewGroup.LayoutParams fullVideoViewParams = fullEntity.layout.getLayoutParams();

        floatWinEntity.layout.setLayoutParams(fullVideoViewParams);
        floatWinEntity.index = 0;

        fullEntity.layout.setLayoutParams(floatLayoutParams);
        fullEntity.index = from;

        floatWinEntity.layout.setMoveable(false);
        // The new full-size tile loses its click listener so tapping it does nothing; the demoted
        // tile gets one instead.
        floatWinEntity.layout.setOnClickListener(null);

        fullEntity.layout.setMoveable(true);
        addFloatViewClickListener(fullEntity.layout);

        mLayoutEntityList.set(0, floatWinEntity);
        mLayoutEntityList.set(from, fullEntity);

        // Bringing children to the front in list order leaves the last position on top, so
        // floating tiles draw above the full-size tile.
        for (int i = 0; i < mLayoutEntityList.size(); i++) {
            TRTCLayoutEntity entity = mLayoutEntityList.get(i);
            bringChildToFront(entity.layout);
        }

    }

    /**
     * Each forwarding callback maps the tile to its slot's user id, plus stream type where the
     * action depends on the stream, before calling the outer listener.
     */
    @Override
    public void onClickFill(TRTCVideoLayout layout, boolean set) {
        IVideoLayoutListener listener = null;
        if (mWefListener != null) {
            listener = mWefListener.get();
        }
        if (listener != null) {
            TRTCLayoutEntity entity = findEntity(layout);
            listener.onClickItemFill(entity.userId, entity.streamType, set);
        }
    }

    @Override
    public void onClickMuteAudio(TRTCVideoLayout layout, boolean mute) {
        IVideoLayoutListener listener = null;
        if (mWefListener != null) {
            listener = mWefListener.get();
        }
        if (listener != null) {
            TRTCLayoutEntity entity = findEntity(layout);
            listener.onClickItemMuteAudio(entity.userId, mute);
        }
    }

    @Override
    public void onClickMuteVideo(TRTCVideoLayout layout, boolean mute) {
        IVideoLayoutListener listener = null;
        if (mWefListener != null) {
            listener = mWefListener.get();
        }
        if (listener != null) {
            TRTCLayoutEntity entity = findEntity(layout);
            listener.onClickItemMuteVideo(entity.userId, entity.streamType, mute);
        }
    }

    @Override
    public void onClickMuteInSpeakerAudio(TRTCVideoLayout videoLayout, boolean mute) {
        IVideoLayoutListener listener = null;
        if (mWefListener != null) {
            listener = mWefListener.get();
        }
        if (listener != null) {
            TRTCLayoutEntity entity = findEntity(videoLayout);
            listener.onClickItemMuteInSpeakerAudio(entity.userId, mute);
        }
    }


    /**
     * Receives tile actions keyed by user id; fill and video mute also carry the stream type,
     * since one user can have a camera tile and a screen-share tile.
     */
    public interface IVideoLayoutListener {
        void onClickItemFill(String userId, int streamType, boolean fill);

        void onClickItemMuteAudio(String userId, boolean mute);

        void onClickItemMuteInSpeakerAudio(String userId, boolean mute);

        void onClickItemMuteVideo(String userId, int streamType, boolean mute);
    }
}
