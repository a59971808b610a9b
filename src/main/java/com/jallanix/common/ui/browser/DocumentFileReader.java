/*
 * Shows a document inside a TbsReaderView, either from a local path or after downloading a url
 * into the document directory. The constructor resolves the path: if none is given but an earlier
 * download of the same url exists, path points to that file, and showIn opens it directly instead
 * of downloading. tryOpen opens the file in the view and falls back to QbSdk's own reader.
 * mReaderOpened records whether the view holds an open file, so a second open stops it first.
 */
package com.jallanix.common.ui.browser;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jallanix.common.tools.FileDownloader;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.EncryptUtils;
import com.jallanix.common.utils.FileUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.HashMap;

import timber.log.Timber;

public class DocumentFileReader implements FileReaderView {
    private Context mContext;
    private TbsReaderView mReaderView;
    private String url;
    private String path;
    private boolean mReaderOpened = false;

    public DocumentFileReader(Context context, String url, String path) {
        this.mContext = context;
        this.path = path;
        this.url = url;
        // The cached file is looked up under the same MD5-based name that downloadFile saves to,
        // so a finished download is reused.
        if (TextUtils.isEmpty(path)) {
            if (isFileExists(url)) {
                this.path = new File(getDocumentStorage(), getStorageFileNameByUrl(this.url)).getAbsolutePath();
            } else {
                this.path = "";
            }
        }
        // The reader callback ignores every action it is given.
        mReaderView = new TbsReaderView(mContext, new TbsReaderView.ReaderCallback() {

            @Override
            public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

            }
        });
        // The view is sized to fill its FrameLayout container.
        mReaderView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showIn(ViewGroup container) {
        // The reader view is attached before any download, so the loading tip and the file share
        // the same container.
        container.addView(mReaderView);
        //path不为空直接打开本地文件，否则先下载文件再打开
        if (TextUtils.isEmpty(path)) {
            downloadFile(url, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(long current, long total) {

                }

                @Override
                public void onStart() {
                    Tip.showLoadingTip(mContext);
                }

                @Override
                public void onFinish(File file) {
                    Tip.hideTip();
                    // tryOpen's result code is not checked here, so a failed open shows nothing
                    // beyond what open itself does.
                    tryOpen(file);
                }

                @Override
                public void onFailure() {
                    // The failure tip is the only feedback, and there is no retry.
                    Tip.showFailureTip(mContext, "加载失败");
                }
            });
        } else {
            tryOpen(new File(path));
        }
    }

    @Override
    public void destroy() {
        if (mReaderView != null) {
            mReaderView.onStop();
        }
    }

    /**
     * 返回值 0 在阅读器中打开
     * 1 文件不存在或阅读器不可用
     * 2 交由QbSdk打开
     * 3 文件格式不支持
     */
    public int tryOpen(File file) {
        if (file == null || !file.exists()) {
            return 1;
        }
        // A file is already open, so the view is stopped before the new one is opened in it.
        if (mReaderOpened) {
            resetReaderView();
        }
        int openCode = open(file);
        // Only code 0 counts as open; the QbSdk fallback (2) does not use this view.
        mReaderOpened = openCode == 0;
        return openCode;
    }



    private void resetReaderView() {
        mReaderView.onStop();
    }

    private int open(@NonNull File file) {
        if (mReaderView == null) {
            return 1;
        }
        Context context = mContext;
        if (context == null) {
            return 1;
        }
        String localPath = file.getPath();
        String fileType = parseFormat(localPath);
        // preOpen decides from the extension alone whether the embedded view can show the file.
        // openFile then gets the path and a temporary directory taken from the disk cache dir.
        if (mReaderView.preOpen(fileType, false)) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", localPath);
            bundle.putString("tempPath", NDFileUtils.getDiskCacheDir(context));
            mReaderView.openFile(bundle);
            return 0;
        } else {
            // If the embedded view refuses the format, QbSdk is asked whether it supports it and
            // opens the file in its own reader outside this container.
            if (QbSdk.isSuportOpenFile(fileType, 1)) {
                HashMap<String, String> resultMap = new HashMap<>();
                resultMap.put("style", "1");
                resultMap.put("local", "false");
                QbSdk.openFileReader(context, localPath, resultMap, null);
                return 2;
            }
            Timber.e("Unsupport format");
            return 3;
        }
    }

    private String parseFormat(String fileUrl) {
        // Text after the last dot: "/d/a/report.docx" gives "docx". With no dot, lastIndexOf
        // returns -1 and the whole path comes back.
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }

    private void downloadFile(String url, FileDownloader.DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            // An empty url fails at once, which leads to the failure tip in showIn.
            listener.onFailure();
            return;
        }
        // Saves into the document directory under the name isFileExists checks, so the constructor
        // can find this file next time.
        FileDownloader.getInstance().download(
                url,
                new File(getDocumentStorage()),
                getStorageFileNameByUrl(url), listener);
    }

    private boolean isFileExists(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return FileUtils.isFileExists(new File(getDocumentStorage(), getStorageFileNameByUrl(url)));
    }

    private String getStorageFileNameByUrl(String url) {
        // The extension comes from the last path segment, without query or fragment; none if it has no dot.
        String name = url.split("[?#]", 2)[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : "";
        return EncryptUtils.encryptMD5ToString(url).concat(ext);
    }

    private String getDocumentStorage() {
        return NDFileUtils.getDocumentDir(mContext);
    }
}
