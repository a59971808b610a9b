/*
 * Takes a photo or video by handing the capture to the system camera app, which writes into a
 * cache file shared through a FileProvider URI. onCreate picks the media type and target file and
 * starts the camera. onSaveInstanceState keeps the file path so a recreated activity can still
 * report it. onActivityResult passes the path to the static callback and always finishes.
 */
package com.solbeza.tim.tuikit.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.solbeza.tim.tuikit.IUIKitCallBack;

import java.io.File;

/**
 * 拍照/录像：交给系统相机，结果通过静态回调mCallBack返回。
 * 照片回调文件路径；视频回调Intent(camera_image_path、camera_video_path)。
 * extra camera_type：257 拍照，258 录像，259 两者(这里按拍照)
 */
public class CameraActivity extends Activity {

    /**
     * Must be set before this activity starts; it is only read, never cleared, so the last
     * caller's callback is used.
     */
    public static IUIKitCallBack mCallBack;

    private static final int TYPE_VIDEO = 258;
    private static final int REQUEST_CAPTURE = 1;
    private File mOutput;
    private boolean mVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only 258 means video; a missing extra defaults to 257, so any other value takes a photo.
        mVideo = getIntent().getIntExtra("camera_type", 257) == TYPE_VIDEO;
        // The activity was recreated while the camera was open: the pending result still arrives
        // in onActivityResult, so only the path is restored and no second camera is launched.
        if (savedInstanceState != null && savedInstanceState.getString("camera_output") != null) {
            mOutput = new File(savedInstanceState.getString("camera_output"));
            return;
        }
        // Falls back to internal cache when external storage is unavailable; the name is the
        // current millis plus .mp4 or .jpg.
        mOutput = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                System.currentTimeMillis() + (mVideo ? ".mp4" : ".jpg"));
        Intent intent = new Intent(mVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mOutput));
        // Grants the camera app access to the content URI so it can write the output file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            // Reached when no app handles the capture intent; the caller gets an error instead of
            // waiting forever.
            if (mCallBack != null) {
                mCallBack.onError("camera", -1, "no camera");
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOutput != null) {
            outState.putString("camera_output", mOutput.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or failure sends no callback at all; the activity still finishes.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && mCallBack != null) {
            if (mVideo) {
                Intent result = new Intent();
                // The video result always carries an empty image path next to the video path.
                result.putExtra("camera_image_path", "");
                result.putExtra("camera_video_path", mOutput.getAbsolutePath());
                mCallBack.onSuccess(result);
            } else {
                mCallBack.onSuccess(mOutput.getAbsolutePath());
            }
        }
        finish();
    }
}
