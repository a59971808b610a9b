package com.jallanix.common.tools.uploadprogress;

/**
 * Listener for upload progress as a whole percentage, plus error and finish signals.
 */
public interface UploadCallbacks {
    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
