/*
 * Streams a file as an OkHttp request body while reporting upload progress. writeTo reads the file
 * in chunks of mEachBufferSize bytes and writes each chunk to the sink. For each chunk it posts a
 * ProgressUpdater to the main looper, which passes a whole percentage to the UploadCallbacks
 * listener. Only onProgressUpdate is called from this class.
 */
package com.jallanix.common.tools.uploadprogress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    /**
     * Chunk size in bytes; the three-argument constructor keeps this default of 1024.
     */
    private int mEachBufferSize = 1024;

    private File mFile;

    private UploadCallbacks mListener;

    private String mMediaType;

    private String mPath;

    public ProgressRequestBody(File file, String mediaType,
                               int eachBufferSize, UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        mEachBufferSize = eachBufferSize;
        mListener = listener;
    }

    public ProgressRequestBody(File file, String mediaType, UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            // Progress is posted before uploaded grows, so each update counts only earlier chunks:
            // a 3000-byte file with 1024-byte chunks posts 0, 34 and 68.
            while ((read = in.read(buffer)) != -1) {
                // progress is reported on the main thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplying by 100 before dividing, in long, keeps precision; an empty file never
            // enters the loop, so mTotal is never zero here.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }
}
