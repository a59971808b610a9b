/*
 * Plays one audio file at a time through a shared MediaPlayer held by a single instance. startPlay
 * and playPrepare each release the current player before creating a new one; stopInternal releases
 * it and sets it to null. The callback set in startPlay is told true on natural completion and
 * false on a start failure or an explicit stopPlay. mPlayer, mFilePath and mPlayCallback are
 * shared by all methods.
 */
package com.solbeza.tim.tuikit.component;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

/**
 * 语音播放（单例，同一时间只播放一段）
 */
public class AudioPlayer {

    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private String mFilePath;
    private Callback mPlayCallback;

    public interface Callback {
        void onCompletion(Boolean success);
    }

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * 播放，结束或失败时回调
     */
    public void startPlay(String filePath, Callback callback) {
        // The callback is replaced before the old player stops, so the earlier callback gets no
        // completion call.
        mPlayCallback = callback;
        try {
            stopInternal();
            mPlayer = new MediaPlayer();
            mFilePath = filePath;
            mPlayer.setDataSource(filePath);
            // On completion the player is released before the callback runs, so isPlaying is false
            // and getCurrentPosition is 0 inside the callback.
            mPlayer.setOnCompletionListener(mp -> {
                stopInternal();
                onPlayCompleted(true);
            });
            // prepare is synchronous, so this call blocks until the data source is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed", e);
            // After a failure the player is released and the callback gets false.
            stopInternal();
            onPlayCompleted(false);
        }
    }

    /**
     * 播放（续播暂停的同一段，或重新开始）
     */
    public void resumeOrStartPlay(String filePath) {
        // Resumes only if a player still exists for the same path, for example after pausePlay.
        // Completion sets mPlayer to null, so a finished file restarts from the beginning with no
        // callback.
        if (mPlayer != null && TextUtils.equals(mFilePath, filePath)) {
            mPlayer.start();
            return;
        }
        startPlay(filePath, null);
    }

    /**
     * 只准备不播放，返回播放器（可读时长）
     */
    public MediaPlayer playPrepare(String filePath) {
        try {
            stopInternal();
            mPlayer = new MediaPlayer();
            mFilePath = filePath;
            mPlayer.setDataSource(filePath);
            // This completion listener only releases the player; it never calls the play callback.
            mPlayer.setOnCompletionListener(mp -> stopInternal());
            mPlayer.prepare();
        } catch (Exception e) {
            // On failure the exception is only logged, and the player created above is still
            // returned, possibly unprepared.
            Log.w(TAG, "playPrepare failed", e);
        }
        return mPlayer;
    }

    public void pausePlay() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void stopPlay() {
        stopInternal();
        // Reports false to the current callback, then drops it, so a second stopPlay reports
        // nothing.
        onPlayCompleted(false);
        mPlayCallback = null;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Position comes from MediaPlayer in milliseconds; it is 0 when no player exists.
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    private void stopInternal() {
        if (mPlayer == null) {
            return;
        }
        try {
            // stop throws IllegalStateException in some player states; it is ignored so that
            // release still runs.
            mPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mPlayer.release();
        mPlayer = null;
    }

    private void onPlayCompleted(boolean success) {
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(success);
        }
    }
}
