package com.jallanix.student.video;

import android.util.Log;
import android.view.SurfaceView;

import com.daniulive.smartplayer.SmartPlayerJniV2;
import com.eventhandle.NTSmartEventCallbackV2;
import com.jallanix.common.utils.rx.RxScheduler;
import com.videoengine.NTRenderer;

import timber.log.Timber;

/**
 * Drives live playback through the native SmartPlayer library behind the LiveMediaInterface
 * contract. createSurfaceView must run first, since start hands the stored surface to the player.
 * start closes any previous instance, opens a new handle, applies buffer and startup options, sets
 * the URL from the video view's data source and begins playing. Native events arrive through
 * EventHandlerV2, which maps selected events to onPreparing, onPlaying and onPause. These update
 * isPlaying and pass the view call to RxScheduler.doOnUIThread. A handle of zero means no open
 * player, and release and pause reset it.
 */
public class DaniuLiveMediaSystem extends LiveMediaInterface {
    static {
        // Loads the native library when the class is first initialized, before the constructor
        // creates a SmartPlayerJniV2.
        System.loadLibrary("SmartPlayer");
    }

    private SurfaceView surfaceView;
    private SmartPlayerJniV2 libPlayer;

    private long playerHandle = 0;
    /**
     * onPlaying sets this flag, and onPreparing and onPause clear it; release uses it to decide
     * whether to stop before closing.
     */
    private boolean isPlaying = false;

    // 缓存时间
    private int playBuffer = 2000;

    // 低延时模式
    private boolean isLowLatency = true;

    // 秒开模式
    private boolean isFastStartup = true;

    // 画面旋转角度
    private int rotate_degrees = 0;

    public DaniuLiveMediaSystem(CustomLiveVideoView videoView) {
        super(videoView);

        libPlayer = new SmartPlayerJniV2();
    }

    @Override
    public SurfaceView createSurfaceView() {
        surfaceView = NTRenderer.CreateRenderer(videoView.getContext(), false);

        return surfaceView;
    }

    private void initAndSetConfig() {
        playerHandle = libPlayer.SmartPlayerOpen(videoView.getContext());
        if (playerHandle == 0)
            return;

        // The event callback is registered on the new handle before play starts, so start-up
        // events reach EventHandlerV2.
        libPlayer.SetSmartPlayerEventCallbackV2(playerHandle, new EventHandlerV2());
        libPlayer.SmartPlayerSetBuffer(playerHandle, playBuffer);        // 2000
        libPlayer.SmartPlayerSetFastStartup(playerHandle, isFastStartup ? 1 : 0);  // 1
        libPlayer.SmartPlayerSaveImageFlag(playerHandle, 1);
        // Reads the current URL from the view's data source, so the view's data source must be set
        // before start.
        libPlayer.SmartPlayerSetUrl(playerHandle, videoView.jzDataSource.getCurrentUrl().toString());
    }

    //开始播放
    @Override
    public void start() {
        // Closing any open handle first lets start be called repeatedly, each time on a fresh
        // player.
        release();

        initAndSetConfig();

        libPlayer.SmartPlayerSetSurface(playerHandle, surfaceView);
        libPlayer.SmartPlayerSetAudioOutputType(playerHandle, 0);
        libPlayer.SmartPlayerSetLowLatencyMode(playerHandle, isLowLatency ? 1 : 0);  // 1
        libPlayer.SmartPlayerSetRotation(playerHandle, rotate_degrees); //画面旋转

        if (libPlayer.SmartPlayerStartPlay(playerHandle) != 0){
        }
    }

    @Override
    public void pause() {
        // If stopping fails, the handle stays open and unchanged. On success the player is closed
        // and the handle cleared, so the next start opens a new one.
        if (libPlayer.SmartPlayerStopPlay(playerHandle) != 0){
            return;
        }
        libPlayer.SmartPlayerClose(playerHandle);
        playerHandle = 0;
    }

    @Override
    public void screenOrientation(int orientation) {
        int errVal = libPlayer.SmartPlayerSetOrientation(playerHandle, orientation);
        Timber.i("screenOrientation : " + errVal);
    }

    @Override
    public void release() {
        if (playerHandle != 0) {
            if (isPlaying) {
                libPlayer.SmartPlayerStopPlay(playerHandle);
            }
            libPlayer.SmartPlayerClose(playerHandle);

            playerHandle = 0;
        }
    }

    public void onPlaying() {
        // Only the first such event after preparing notifies the view. Later repeats return early
        // until onPreparing or onPause clears the flag.
        if (isPlaying)
            return;

        isPlaying = true;

        RxScheduler.doOnUIThread(new RxScheduler.UITask() {

            @Override
            public void doOnUIThread() {
                videoView.onPlaying();
            }
        });
    }

    public void onPreparing() {
        isPlaying = false;

        RxScheduler.doOnUIThread(new RxScheduler.UITask() {

            @Override
            public void doOnUIThread() {
                videoView.onPreparing();
            }
        });
    }

    public void onPause() {
        isPlaying = false;

        RxScheduler.doOnUIThread(new RxScheduler.UITask() {

            @Override
            public void doOnUIThread() {
                videoView.onPause();
            }
        });
    }

    public class EventHandlerV2 implements NTSmartEventCallbackV2 {
        private static final String TAG = "EventHandeV2";

        @Override
        public void onNTSmartEventCallbackV2(long handle, int id, long param1, long param2, String param3, String param4, Object param5) {
            switch (id) {
                case 16777217: {
                    Log.i(TAG, "开始。。");
                    onPreparing();
                    break;
                }
                case 16777218: {
                    Log.i(TAG, "连接中。。");
                    break;
                }
                case 16777220: {
                    Log.i(TAG, "连接成功。。");
                    break;
                }

                case 16777361: {
                    // param1 is a byte rate shown three ways with integer math. For example,
                    // 125000 gives 125000 Byte/s, 1000 kbps and 122 KB/s.
                    Log.i(TAG, "download_speed:" + param1 + "Byte/s, " + param1*8/1000 + "kbps, " + param1/1024 + "KB/s");
                    break;
                }

                case 16777219: {
                    Log.i(TAG, "连接失败。。");
                    break;
                }

                case 16777221: {
                    Log.i(TAG, "连接断开。。");
                    break;
                }

                case 16777222: {
                    Log.i(TAG, "停止播放。。");
                    onPause();
                    break;
                }

                case 16777223: {
                    Log.i(TAG, "分辨率信息: width: " + param1 + ", height: " + param2);
                    Log.i(TAG, "surfaceView 分辨率信息: width: " + surfaceView.getWidth() + ", height: " + surfaceView.getHeight());
                    // The event logged as resolution info is what marks playback as started.
                    onPlaying();
                    break;
                }

                case 16777224:{
                    Log.i(TAG, "收不到媒体数据，可能是url错误。。");
                    break;
                }

                case 16777345: {
                    Log.i(TAG, "Start_Buffering");
                    break;
                }
                case 16777346: {
                    Log.i(TAG, "Buffering:" + param1 + "%");
                    break;
                }
                case 16777347: {
                    Log.i(TAG, "Stop_Buffering");
                    break;
                }
                default:
                    break;
            }
        }

    }
}
