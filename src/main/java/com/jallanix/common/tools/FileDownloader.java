/*
 * Downloads a URL to a file through one shared OkHttp client and reports start, progress,
 * completion or failure to a listener on the UI thread. download validates its inputs, records the
 * call in callMap under the URL, posts onStart and enqueues the request. OkHttp's callback thread
 * then either reports failure or streams the body to disk in write2File. Every finished path
 * removes the map entry, and cancel finds calls by the same URL string. Because the instance is a
 * process-wide singleton, all callers share callMap and the client.
 */
package com.jallanix.common.tools;

import android.text.TextUtils;

import com.jallanix.common.utils.FileUtils;
import com.jallanix.common.utils.rx.RxScheduler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

/**
 * <p> 文件下载
 */
public class FileDownloader {

    private OkHttpClient client;
    private Map<String, Call> callMap = new HashMap<>();

    private FileDownloader() {
    }


    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization guarantees there is exactly one.
     */
    private static class InstanceHolder {
        private final static FileDownloader INSTANCE = new FileDownloader();
    }

    public static FileDownloader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    /**
     * 下载文件
     *
     * @param url         文件资源地址
     * @param outFileDir  保存的文件夹
     * @param outFileName 保存的文件名称
     */
    public void download(String url, final File outFileDir, final String outFileName, final DownloadListener listener) {
        // Rejected arguments only log and return, so the listener receives neither onStart nor
        // onFailure in these cases.
        if (TextUtils.isEmpty(url)) {
            Timber.e("下载地址为空!!!");
            return;
        }
        if (!FileUtils.createOrExistsDir(outFileDir)) {
            Timber.e("文件保存目录为空!!!");
            return;
        }
        if (TextUtils.isEmpty(outFileName)) {
            Timber.e("文件名为空!!!");
            return;
        }
        Call call = getClient().newCall(new Request.Builder().url(url).build());
        // A second download of the same URL replaces the stored call, so cancel then reaches only
        // the newer one.
        callMap.put(url, call);
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "下载失败");
                onDownloadFailed(call, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    onDownloadFailed(call, listener);
                } else {
                    write2File(call, response.body(), outFileDir, outFileName, listener);
                }

            }
        });
    }

    private void write2File(Call call, ResponseBody body, File outFileDir, String outFileName, final DownloadListener listener) {
        // OkHttp returns -1 when the length is unknown, so listeners may see a total of -1 in
        // onProgress.
        final long total = body.contentLength();
        long current = 0;
        final File outFile = new File(outFileDir, outFileName);
        BufferedSource source = null;
        BufferedSink sink = null;
        long len;
        try {
            source = body.source();
            sink = Okio.buffer(Okio.sink(outFile));
            Buffer buffer = sink.buffer();
            // Each pass reads up to 204800 bytes (1024 * 200) into the sink's own buffer and posts
            // one progress callback. For example, a 1,000,000-byte body needs at least five
            // passes.
            while ((len = source.read(buffer, 1024 * 200)) != -1) {
                current += len;
                // Writes only complete segments to the file and keeps the partial tail buffered,
                // so memory stays bounded. The flush after the loop writes the remainder.
                sink.emitCompleteSegments();
                final long currentLength = current;
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        if (listener != null) {
                            listener.onProgress(currentLength, total);
                        }
                    }
                });

            }
            sink.flush();
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    if (listener != null) {
                        listener.onFinish(outFile);
                    }
                }
            });

        } catch (IOException e) {
            // Any IOException while reading or writing reports onFailure. The partly written file
            // is not deleted.
            e.printStackTrace();
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            });

        } finally {
            // Both streams are closed and the map entry removed whether the write succeeded or
            // failed.
            try {
                if (source != null) {
                    source.close();
                }
                if (sink != null) {
                    sink.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            callMap.remove(call.request().url().toString());
        }
    }

    private void onDownloadFailed(Call call, final DownloadListener listener) {
        String urlTag = call.request().url().toString();
        callMap.remove(urlTag);
        RxScheduler.doOnUIThread(new RxScheduler.UITask() {
            @Override
            public void doOnUIThread() {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });

    }

    /**
     * Cancelling makes OkHttp fail the call, which then ends in the listener's onFailure, either
     * through onDownloadFailed or through the catch in write2File. The entry is removed even when
     * no call was found.
     */
    public void cancel(String baseUrl) {
        Call call = callMap.get(baseUrl);
        if (call != null) {
            call.cancel();
        }
        callMap.remove(baseUrl);
    }


    public interface DownloadListener {
        void onStart();

        void onProgress(long currentLength, long total);

        void onFinish(File outFile);

        void onFailure();
    }
}
