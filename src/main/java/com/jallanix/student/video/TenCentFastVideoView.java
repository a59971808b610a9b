/*
 * Plays a live stream pulled over WebRTC inside a FrameLayout, with top and bottom bars that slide
 * away, a fullscreen toggle, status overlays and microphone toasts. setUp puts the URL into
 * rtcParams, initializes the surface view with this view as its event sink, and starts playback.
 * The SDK then reports an offer SDP, which signalingStart posts to the pull endpoint; a valid
 * answer SDP from the reply is handed back through setRemoteSDP. Disconnects restart playback
 * while repeatNumber lasts, and a first packet or playAction refills it. The bar animators are
 * built on the first measure that gives both bars a usable height, and a Handler message hides the
 * bars three seconds after they are shown.
 */
package com.jallanix.student.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZUtils;

import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.jallanix.student.R;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TenCentFastVideoView extends FrameLayout implements View.OnClickListener, LEBWebRTCEvents {
    /**
     * Parents this view was detached from on entering fullscreen; gotoScreenFullscreen adds one
     * and gotoScreenNormal re-attaches to it and pops it, so a non-empty list is what backPress
     * treats as being in fullscreen.
     */
    private final LinkedList<ViewGroup> CONTAINER_LIST = new LinkedList<>();
    private final static int SCREEN_NORMAL = 0;
    private final static int SCREEN_FULLSCREEN = 1;
    private final static int CLOSE_MAC = 0;
    private final static int OPEN_MAC = 1;
    /**
     * Null until initNavigationAnimation runs with positive bar heights, and set back to null by
     * cleanHandler so the next measure rebuilds them; every start site checks them for null first.
     */
    private ObjectAnimator topAnimatorHiddenY, topAnimatorShowY;
    private ObjectAnimator bottomAnimatorHiddenY, bottomAnimatorShowY;
    private final String mRequestPullUrl = "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream";
    private final String mRequestStopUrl = "https://webrtc.liveplay.myqcloud.com/webrtc/v1/stopstream";
    /**
     * Server signature from the pull reply, stored even when errcode is non-zero, and sent back by
     * signalingStop.
     */
    private String mSvrSig;
    private final String TAG = getClass().getSimpleName();
    private final int REPEAT_NUMBER = 5;
    /**
     * Remaining automatic restarts after a disconnect; playAction and onEventFirstPacketReceived
     * reset it to REPEAT_NUMBER.
     */
    private int repeatNumber = REPEAT_NUMBER;
    private final Context mContext;
    /**
     * macStatus starts at OPEN_MAC, so a first changeStatusToOpenMac shows no toast while a first
     * changeStatusToCloseMac does.
     */
    private int screen = SCREEN_NORMAL, macStatus = OPEN_MAC;
    //辅助多次点击导航的异常现象
    private int navigation = 1;
    private static final int NAVIGATION_HIDDEN = 0, NAVIGATION_SHOW = 1;
    /**
     * Message code for the delayed auto-hide; at most one is kept queued, since each send checks
     * hasMessages first.
     */
    private final int NAVIGATION_AUTOMATIC_HIDDEN = 0;
    private final LinearLayout mTopContainer, mBottomContainer;
    private final TextView mTitle, mMessage;
    private final ImageView mFullscreen;
    private View.OnClickListener onBackClickListener, onShareClickListener;

    private final LEBWebRTCSurfaceView mVideo;
    private final LEBWebRTCParameters rtcParams;
    private final LinearLayout mStatus;    //播放状态
    private final ImageView mStatusImage;
    private final TextView mStatusText;

    private String pullUrl;
    private Handler handler;

    public TenCentFastVideoView(Context context) {
        this(context, null);
    }

    public TenCentFastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //延时消息到达后自动隐藏导航
        handler = new Handler(msg -> {
            if (msg.what == NAVIGATION_AUTOMATIC_HIDDEN) {
                if (topAnimatorHiddenY != null && bottomAnimatorHiddenY != null) {
                    topAnimatorHiddenY.start();
                    bottomAnimatorHiddenY.start();
                }
            }
            return false;
        });
        mContext = context;

        inflate(context, R.layout.student_tencent_video_view1, this);
        mTopContainer = findViewById(R.id.student_tencent_top_container);
        mBottomContainer = findViewById(R.id.student_tencent_bottom_container);
        ImageView back = findViewById(R.id.student_tencent_back);
        mTitle = findViewById(R.id.student_tencent_title);
        TextView share = findViewById(R.id.student_tencent_share);
        mMessage = findViewById(R.id.student_tencent_message);
        mFullscreen = findViewById(R.id.student_tencent_fullscreen);
        mVideo = findViewById(R.id.student_tencent_video);
        mStatus = findViewById(R.id.student_tencent_status);
        mStatusImage = findViewById(R.id.student_tencent_iv_status);
        mStatusText = findViewById(R.id.student_tencent_tv_status);

        rtcParams = new LEBWebRTCParameters();
        rtcParams.enableHwDecode(true);
        rtcParams.disableEncryption(false);
        rtcParams.enableSEICallback(false);
        rtcParams.setConnectionTimeOutInMs(5000);  // 5 seconds
        rtcParams.setStatsReportPeriodInMs(1000);  // 1 seconds
        rtcParams.setAudioFormat(1);
        mVideo.setScaleType(0);
        // Status bar height added to the top bar, with the same amount as top padding so its
        // content sits below the status bar, e.g. a 60 px bar with a 24 px status bar becomes 84
        // px tall with 24 px padding.
        int extraHeight = heightForDisplayCutout();
        mTopContainer.getLayoutParams().height += extraHeight;
        //顶部留出状态栏高度
        mTopContainer.setPadding(0, extraHeight, 0, 0);
        mVideo.setOnClickListener(this);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        mFullscreen.setOnClickListener(this);

        //三秒后自动隐藏导航
        if (handler != null && !handler.hasMessages(NAVIGATION_AUTOMATIC_HIDDEN))
            handler.sendEmptyMessageDelayed(NAVIGATION_AUTOMATIC_HIDDEN, 3000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure runs many times, but initNavigationAnimation only builds animators that are
        // still null, so slide distances are fixed at the first measure where both bars have
        // height.
        initNavigationAnimation();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.student_tencent_back) {
            // In fullscreen the back button leaves fullscreen instead of reaching the outside
            // listener.
            if (screen == SCREEN_FULLSCREEN) {
                backPress();
            } else {
                if (onBackClickListener != null) {
                    onBackClickListener.onClick(v);
                }
            }
        } else if (v.getId() == R.id.student_tencent_share) {
            if (onShareClickListener != null) {
                onShareClickListener.onClick(v);
            }
        } else if (v.getId() == R.id.student_tencent_fullscreen) {
            if (screen == SCREEN_NORMAL) {
                gotoScreenFullscreen();
            } else {
                backPress();
            }
        } else if (v.getId() == R.id.student_tencent_video) {
            // A tap flips the bars: hiding also drops the pending auto-hide, and showing leaves
            // rescheduling to setEnd once the show animation has finished.
            if (navigation == NAVIGATION_SHOW) {
                if (topAnimatorHiddenY == null || bottomAnimatorHiddenY == null) {
                    return;
                }
                if (handler != null && handler.hasMessages(NAVIGATION_AUTOMATIC_HIDDEN)) {
                    handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
                }
                topAnimatorHiddenY.start();
                bottomAnimatorHiddenY.start();
            } else {
                if (topAnimatorShowY == null || bottomAnimatorShowY == null) {
                    return;
                }
                topAnimatorShowY.start();
                bottomAnimatorShowY.start();
            }
        }
    }

    /**
     * 初始化导航栏动画
     */
    private void initNavigationAnimation() {
        // Bars slide by their height minus one pixel, e.g. an 84 px top bar moves 83 px up; a
        // height of one pixel or less gives zero or less and skips building.
        int topHeight = mTopContainer.getMeasuredHeight() - 1;
        int bottomHeight = mBottomContainer.getMeasuredHeight() - 1;
        if (topHeight <= 0 || bottomHeight <= 0) {
            return;
        }
        if (topAnimatorHiddenY == null) {
            topAnimatorHiddenY = ObjectAnimator.ofFloat(mTopContainer, "translationY", 0, -topHeight);
            topAnimatorHiddenY.setDuration(250);
            navigationAnimationClick(topAnimatorHiddenY);
        }
        if (topAnimatorShowY == null) {
            topAnimatorShowY = ObjectAnimator.ofFloat(mTopContainer, "translationY", -topHeight, 0);
            topAnimatorShowY.setDuration(250);
            navigationAnimationClick(topAnimatorShowY);
        }
        if (bottomAnimatorHiddenY == null) {
            bottomAnimatorHiddenY = ObjectAnimator.ofFloat(mBottomContainer, "translationY", 0, bottomHeight);
            bottomAnimatorHiddenY.setDuration(250);
            navigationAnimationClick(bottomAnimatorHiddenY);
        }
        if (bottomAnimatorShowY == null) {
            bottomAnimatorShowY = ObjectAnimator.ofFloat(mBottomContainer, "translationY", bottomHeight, 0);
            bottomAnimatorShowY.setDuration(250);
            navigationAnimationClick(bottomAnimatorShowY);
        }
    }

    /**
     * 监听触摸屏幕后的导航动画
     *
     * @param objectAnimator 动画
     */
    private void navigationAnimationClick(ObjectAnimator objectAnimator) {
        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Video taps are ignored while a bar animates, so onClick cannot start the
                // opposite animation halfway through.
                mVideo.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setEnd();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // Called once per ending animator, so after a toggle it runs for the top bar and again
            // for the bottom one; navigation only changes once none of the four animators is
            // running.
            private void setEnd() {
                mVideo.setEnabled(true);
                if (topAnimatorHiddenY == null || topAnimatorShowY == null || bottomAnimatorHiddenY == null ||
                        bottomAnimatorShowY == null) {
                    return;
                }
                if (topAnimatorHiddenY.isRunning() || topAnimatorShowY.isRunning() || bottomAnimatorHiddenY.isRunning() ||
                        bottomAnimatorShowY.isRunning()) {
                    return;
                }
                // If the bars were marked shown, a hide has just finished: mark them hidden and
                // drop any queued auto-hide. Otherwise a show finished: mark them shown and queue
                // a hide for 3000 ms later.
                if (navigation == NAVIGATION_SHOW) {
                    navigation = NAVIGATION_HIDDEN;
                    if (handler != null && handler.hasMessages(NAVIGATION_AUTOMATIC_HIDDEN)) {
                        handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
                    }
                } else {
                    navigation = NAVIGATION_SHOW;
                    //点击后进行自动隐藏
                    if (handler != null && !handler.hasMessages(NAVIGATION_AUTOMATIC_HIDDEN)) {
                        handler.sendEmptyMessageDelayed(NAVIGATION_AUTOMATIC_HIDDEN, 3000);
                    }
                }
            }
        });
    }

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setOnShareClickListener(View.OnClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * 设置播放地址、标题
     *
     * @param pullUrl 地址
     * @param title   标题
     */
    public void setUp(String pullUrl, String title) {
        //设置拉流地址
        rtcParams.setStreamUrl(pullUrl);
        //设置参数
        this.pullUrl = pullUrl;
        mTitle.setText(title);
        //初始化播放
        mVideo.initilize(rtcParams, this);
        //播放
        playAction();
    }

    /**
     * 全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void gotoScreenFullscreen() {
        // Precondition: the view is attached to a ViewGroup parent, which is remembered so
        // gotoScreenNormal can put the view back.
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);

        CONTAINER_LIST.add(vg);
        // scanForActivity reaches the Activity even through a wrapped context, and MATCH_PARENT in
        // the decor view covers the whole window.
        ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        decorView.addView(this, layoutParams);

        screen = SCREEN_FULLSCREEN;
        mFullscreen.setImageResource(R.drawable.jz_shrink);
        // Orientation is only forced when the view's own context is an Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 非全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void gotoScreenNormal() {
        ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(getContext())
                .getWindow().getDecorView();
        decorView.removeView(this);
        // The saved parent is emptied before this view is re-added, so it ends up holding only
        // this view at full size.
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CONTAINER_LIST.pop();

        screen = SCREEN_NORMAL;
        mFullscreen.setImageResource(R.drawable.jz_enlarge);
        if (mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 返回键
     *
     * @return 是否处理了返回
     */
    public boolean backPress() {
        // Returns true after leaving fullscreen; with an empty list it returns true only if screen
        // still reads fullscreen, and false lets the caller handle back itself.
        if (CONTAINER_LIST.size() != 0) { //goback to this
            gotoScreenNormal();
            return true;
        } else {
            int temp = CONTAINER_LIST.size();
            if (screen == SCREEN_FULLSCREEN) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pauseAction() {
        // Posted to the UI thread; it does nothing if the context is not an Activity or setUp has
        // not yet given a URL.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                //判断是否处于释放状态
                if (mVideo != null && !TextUtils.isEmpty(pullUrl)) {
                    mVideo.pausePlay();
                }
            });
        }
    }

    /**
     * 开始播放
     */
    public void playAction() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                //判断是否处于释放状态
                if (mVideo != null && !TextUtils.isEmpty(pullUrl)) {
                    // A play started from outside restores the full restart budget.
                    repeatNumber = REPEAT_NUMBER;
                    mVideo.startPlay();
                }
            });
        }
    }

    /**
     * 更改状态为 关闭视频
     */
    public void changeStatusToCloseCamera() {
        mStatus.setVisibility(VISIBLE);
        mStatusImage.setImageResource(R.drawable.icon_unit_live_close_camera);
        mStatusText.setText(R.string.student_video_status_close_camrea);
    }

    /**
     * 更改状态为清除
     */
    public void changeStatusToClear() {
        mStatus.setVisibility(GONE);
    }

    /**
     * 更改状态为 离开房间
     */
    public void changeStatusToLeaveRoom() {
        mStatus.setVisibility(VISIBLE);
        mStatusImage.setImageResource(R.drawable.icon_unit_live_leave_room);
        mStatusText.setText(R.string.student_video_status_leave);
    }

    /**
     * 更改状态为 老师关闭话筒
     */
    public void changeStatusToCloseMac() {
        // The toast shows only when the state changes, so repeated calls stay silent.
        if (macStatus != CLOSE_MAC) {
            Log.e(TAG, "老师关闭话筒...");
            ToastUtil.toastShortIconMessage(mContext.getString(R.string.student_video_status_close_mac),
                    R.mipmap.toast_stat_layout_icon, 1);
            macStatus = CLOSE_MAC;
        }
    }

    /**
     * 更改状态为 老师打开话筒
     */
    public void changeStatusToOpenMac() {
        if (macStatus != OPEN_MAC) {
            Log.e(TAG, "老师打开话筒...");
            ToastUtil.toastShortIconMessage(mContext.getString(R.string.student_video_status_open_mac),
                    R.mipmap.toast_stat_layout_icon, 1);
            macStatus = OPEN_MAC;
        }
    }

    /**
     * 释放播放器
     */
    public void releaseAllVideos() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                if (mVideo != null) {
                    // Playback is stopped before the surface is released.
                    mVideo.stopPlay();
                    //释放远程渲染器
                    mVideo.release();
                }
            });
        }
    }

    /**
     * 计算状态栏高度
     *
     * @return 高度
     */
    private int heightForDisplayCutout() {
        int result = 0;
        // Looks up the platform status bar dimension by name; if it is not found, the height stays
        // 0 and no space is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 清理相关正在进行的操作
     */
    public void cleanHandler() {
        // Cancelling and nulling each animator means bar toggling does nothing until the next
        // measure rebuilds them.
        if (topAnimatorHiddenY != null) {
            topAnimatorHiddenY.cancel();
            topAnimatorHiddenY = null;
        }
        if (topAnimatorShowY != null) {
            topAnimatorShowY.cancel();
            topAnimatorShowY = null;
        }
        if (bottomAnimatorHiddenY != null) {
            bottomAnimatorHiddenY.cancel();
            bottomAnimatorHiddenY = null;
        }
        if (bottomAnimatorShowY != null) {
            bottomAnimatorShowY.cancel();
            bottomAnimatorShowY = null;
        }
        // Removes the queued auto-hide so the handler does not fire after cleanup.
        if (handler != null && handler.hasMessages(NAVIGATION_AUTOMATIC_HIDDEN)) {
            handler.removeMessages(NAVIGATION_AUTOMATIC_HIDDEN);
            handler = null;
        }
    }

    //region WebRtcEvents start

    @Override
    public void onEventOfferCreated(String offerSdp) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> {
                // SDK events may arrive off the main thread, so signaling is posted to the UI
                // thread.
                signalingStart(offerSdp);
            });
        }
    }

    @Override
    public void onEventResolutionChanged(int width, int height) {
    }

    @Override
    public void onEventConnected() {
        Log.e(TAG, "连接成功...");
        mMessage.setText("连接成功");
    }

    @Override
    public void onEventConnectFailed(ConnectionState state) {
        Log.e(TAG, "连接失败..." + state);
        mMessage.setText("连接失败");
        // Only a timeout restarts, through playAction, which also resets repeatNumber to 5.
        if (state == ConnectionState.STATE_WEBRTC_TIMEOUT) {
            playAction();
        }
    }

    @Override
    public void onEventDisconnect() {
        Log.e(TAG, "连接断开...");
        // Both stop and restart are posted to the same UI queue, so the stop always runs before
        // the restart.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //停止播放，首先判断是否处于释放状态
                    if (mVideo != null) {
                        mVideo.stopPlay();
                    }
                }
            });
        }
        mMessage.setText("连接断开");
        //尝试重新拉流，次数由 repeatNumber 限制
        if (repeatNumber > 0) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(() -> {
                    //首先判断是否处于释放状态
                    if (mVideo != null) {
                        --repeatNumber;
                        mVideo.startPlay();
                    }
                });
            }
        }
    }

    @Override
    public void onEventFirstPacketReceived(int width) {
        // A first packet shows the stream is flowing again, so the restart budget is refilled.
        repeatNumber = REPEAT_NUMBER;
    }

    @Override
    public void onEventFirstFrameRendered() {
        mMessage.setText("正在直播");
    }

    @Override
    public void onEventSEIReceived(ByteBuffer byteBuffer) {
        // rtcParams turns SEI callbacks off; if one arrives, the bytes are read from the buffer's
        // position up to its capacity.
        byte[] data = new byte[byteBuffer.capacity()];
        byteBuffer.get(data);
    }

    @Override
    public void onEventStatsReport(LEBWebRTCStatsReport report) {
    }

    //endregion WebRtcEvents end

    /**
     * signaling start
     */
    private void signalingStart(String sdp) {
        // Body sent:
        // {"localsdp":{"sdp":offer,"type":"offer"},"sessionid":pullUrl,"clientinfo":…,"streamurl":URL};
        // sessionid and streamurl both carry the URL given to setUp.
        JSONObject jsonLocalSdp = new JSONObject();
        JSONObject content = new JSONObject();
        jsonPut(content, "sdp", sdp);
        jsonPut(content, "type", "offer");
        jsonPut(jsonLocalSdp, "localsdp", content);
        jsonPut(jsonLocalSdp, "sessionid", pullUrl);
        jsonPut(jsonLocalSdp, "clientinfo", "456789");
        jsonPut(jsonLocalSdp, "streamurl", rtcParams.getStreamUrl());
        new AsyncHttpURLConnection("POST", mRequestPullUrl, jsonLocalSdp.toString(),
                "origin url", "application/json",
                new AsyncHttpURLConnection.AsyncHttpEvents() {

                    @Override
                    public void onHttpError(String errorMessage) {
                        Timber.e(errorMessage);
                    }

                    @Override
                    public void onHttpComplete(String response) {
                        try {
                            // A missing errcode reads as 0, and a missing remotesdp gives an empty
                            // string, whose parse throws JSONException and is only logged.
                            JSONObject dataJson = new JSONObject(response);
                            int errcode = dataJson.optInt("errcode");
                            mSvrSig = dataJson.optString("svrsig");
                            JSONObject remotesdp = new JSONObject(dataJson.optString("remotesdp"));
                            String type = remotesdp.optString("type");
                            String sdp = remotesdp.optString("sdp");
                            // The answer is applied only when errcode is 0, the type is "answer"
                            // and the SDP is non-empty; otherwise the connection stays unanswered
                            // until the SDK reports a timeout or failure.
                            if (errcode == 0) {
                                if (type.equals("answer")) {
                                    if (sdp.length() > 0) {
                                        if (mVideo != null) {
                                            mVideo.setRemoteSDP(sdp);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Timber.e("直播数据解析异常");
                        }
                    }
                }).send();
    }

    /**
     * signaling stop
     */
    private void signalingStop() {
        // Sends the stream URL with the svrsig saved from the last pull reply; if no pull reply
        // has arrived yet, mSvrSig is null and the key is left out.
        JSONObject jsonAuth = new JSONObject();
        jsonPut(jsonAuth, "streamurl", rtcParams.getStreamUrl());
        jsonPut(jsonAuth, "svrsig", mSvrSig);
        new AsyncHttpURLConnection("POST", mRequestStopUrl, jsonAuth.toString(), "origin url", "application/json", new AsyncHttpURLConnection.AsyncHttpEvents() {

            @Override
            public void onHttpError(String errorMessage) {
                Timber.e(errorMessage);
            }

            @Override
            public void onHttpComplete(String response) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    int errcode = dataJson.optInt("errcode");
                    String errmsg = dataJson.optString("errmsg");
                    // The message is logged only when errcode is 0.
                    if (errcode == 0) {
                        Timber.e(errmsg);
                    }
                } catch (JSONException e) {
                    Timber.e("直播数据解析异常");
                }
            }
        }).send();
    }

    /**
     * Helper method for building JSONs.
     */
    private void jsonPut(JSONObject json, String key, Object value) {
        // Turns org.json's checked JSONException, raised for a null key or a non-finite number,
        // into an unchecked one; a null value removes the key instead of storing it.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
