/*
 * A single video tile that inflates a layout holding a video view, a nickname label and a
 * microphone icon, and gives two containers rounded backgrounds. The grid manager drives it
 * through setNickName, setAudioVolumeProgress and the mic open/close calls. The state set by
 * setCloseMic and setOpenMic decides whether later volume updates change the icon or keep the
 * muted one. Button clicks in onClick flip the fill, audio and video flags and report them to a
 * weakly held listener, so the tile does not keep that listener alive.
 */
package com.tencent.liteav.demo.trtc.widget.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.trtcmeetingdemo.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;

public class TRTCVideoLayout extends RelativeLayout implements View.OnClickListener {
    private TXCloudVideoView mVideoView;
    private Button  mBtnMuteAudio;
    private Button  mBtnMuteVideo;
    private Button  mBtnFill;
    private GestureDetector mSimpleOnGestureListener;
    private LinearLayout mLlVideo;
    private TextView mNickName;

    /**
     * Held weakly, so onClick does nothing once the listener has been collected.
     */
    public WeakReference<IVideoLayoutListener> mWefListener;
    /**
     * Toggle states flipped in onClick; they start as not filled, with audio on and video on.
     */
    private boolean mEnableFill = false;
    private boolean mEnableAudio = true;
    private boolean mEnableVideo = true;

    private boolean mMoveable;
    private View.OnClickListener mClickListener;
    private ImageView mIvMicrPhone;
    private TXCloudVideoView cloudview;
    /**
     * When false, setAudioVolumeProgress shows the muted icon regardless of volume.
     */
    private boolean isOpenMic=true;
    private RelativeLayout mRlVideoRoom;
    private ViewGroup mVgFuc;

    public void setIVideoLayoutListener(IVideoLayoutListener listener) {
        if (listener == null) {
            mWefListener = null;
        } else {
            mWefListener = new WeakReference<>(listener);
        }
    }

    public interface IVideoLayoutListener {

        void onClickFill(TRTCVideoLayout layout, boolean isFill);

        void onClickMuteAudio(TRTCVideoLayout layout, boolean muted);

        void onClickMuteVideo(TRTCVideoLayout layout, boolean muted);

        void onClickMuteInSpeakerAudio(TRTCVideoLayout layout, boolean muted);

    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public void setNickName(String nickName){
        mNickName.setText(nickName);
    }

    /**
     * Maps the volume to one of five icons in bands of 20 (below 20, 20 to 39, 40 to 59, 60 to 79,
     * 80 and above); for example, 45 loads the plain hover icon. A closed mic always shows the
     * muted icon. Exceptions from loading are printed and swallowed, so they never reach the
     * caller.
     */
    public void setAudioVolumeProgress(int volume, String userId){
        try {
            if (mIvMicrPhone != null) {
                if (isOpenMic){
                    if (volume<20){
                        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover1,mIvMicrPhone);
                    }else if (volume>=20&&volume<40){
                        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover2,mIvMicrPhone);
                    }else if (volume>=40&&volume<60){
                        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover,mIvMicrPhone);
                    }else if (volume>=60&&volume<80){
                        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover3,mIvMicrPhone);
                    }else if (volume>=80){
                        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover4,mIvMicrPhone);
                    }
                }else {
                    ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_mute,mIvMicrPhone);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initFuncLayout() {

        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // the lookups below search inside this tile.
        mVgFuc = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_trtc_func, this, true);
        mRlVideoRoom = mVgFuc.findViewById(R.id.rl_videoroom);
        mVideoView = mVgFuc.findViewById(R.id.trtc_tc_cloud_view);
        mNickName = mVgFuc.findViewById(R.id.tv_nickname);
        mIvMicrPhone = mVgFuc.findViewById(R.id.img_microphone);
        mLlVideo = mVgFuc.findViewById(R.id.ll_video);

        // The video strip gets radius 20 and the room container radius 5, each with a matching
        // border and fill colour.
        setWidgetBackground(mLlVideo,20,"#404042","#404042");
        setWidgetBackground(mRlVideoRoom,5,"#000000","#000000");
    }

    /**
     * Builds a one-state background with border width 1 and the given radius and colours.
     */
    private void setWidgetBackground(View view, int radius,  String borderColor, String fillColor){
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(getContext())
                        .borderRadius(radius)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(fillColor).build()).build());
    }

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }
    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFuncLayout();
    }

    public void setCloseMic(){
        isOpenMic = false;
        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_mute,mIvMicrPhone);
    }

    public void setOpenMic(){
        isOpenMic = true;
        ImageLoaderUtils.loadDrawableImage(getContext(),R.drawable.speaking_icon_hover,mIvMicrPhone);
    }

    public void setBottomControllerVisibility(int visibility) {
    }

    public void updateNetworkQuality(int quality) {

    }

    public void updateNoVideoLayout(String userId, int visibility) {
    }

    /**
     * Shows or hides the nickname label, which is what the manager's volume-bar show and hide
     * calls change.
     */
    public void setAudioVolumeProgressBarVisibility(int visibility) {
        if (null != mNickName) {
            mNickName.setVisibility(visibility);
        }
    }

    /**
     * The listener is kept in mClickListener and also passed to the base class.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mClickListener = l;
        super.setOnClickListener(l);
    }

    public void setMoveable(boolean moveable) {
        mMoveable = moveable;
    }

    /**
     * Returns early when no listener is set or it has been collected, so flags and icons change
     * only when a listener will be told. Each button flips its flag, swaps its icon and reports.
     * The audio and video callbacks get the muted state, the inverse of the enabled flag: the
     * first audio click sets mEnableAudio to false and reports muted as true.
     */
    @Override
    public void onClick(View v) {
        IVideoLayoutListener listener = null;
        if (mWefListener != null) {
            listener = mWefListener.get();
        }
        if (listener == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.trtc_btn_fill) {
            mEnableFill = !mEnableFill;
            if (mEnableFill){
                v.setBackgroundResource(R.drawable.fill_scale);
            }else{
                v.setBackgroundResource(R.drawable.fill_adjust);
            }
            listener.onClickFill(this, mEnableFill);
        } else if (id == R.id.trtc_btn_mute_audio) {
            mEnableAudio = !mEnableAudio;
            if (mEnableAudio){
                v.setBackgroundResource(R.drawable.remote_audio_enable);
            }else{
                v.setBackgroundResource(R.drawable.remote_audio_disable);
            }
            listener.onClickMuteAudio(this, !mEnableAudio);
        } else if (id == R.id.trtc_btn_mute_video) {
            mEnableVideo = !mEnableVideo;
            if (mEnableVideo){
                v.setBackgroundResource(R.drawable.remote_video_enable);
            }else{
                v.setBackgroundResource(R.drawable.remote_video_disable);
            }
            listener.onClickMuteVideo(this, !mEnableVideo);
        }
    }
}
