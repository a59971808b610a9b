/*
 * Shows an update prompt when the server reports a newer version, and on confirmation downloads
 * and installs the apk. update checks the response, compares versions and builds a QMUI dialog.
 * Its positive action calls download, which writes to "apk/update.apk" under the disk cache dir
 * through FileDownloader. A loading tip shows during the download, and the finished file goes to
 * InstallUtil. The Activity passed in is used for the dialog, the tips, the cache dir and the
 * installer, so it must still be alive when the download ends.
 */
package com.jallanix.common.utils.update_apk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.VersionCheckBean;
import com.jallanix.common.tools.FileDownloader;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.AppUtils;
import com.jallanix.common.utils.InstallUtil;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.NDUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;

/**
 * 版本更新：服务器版本比当前新时提示更新，确认后下载 apk 并安装；强制更新时不能取消
 */
public class UpdateAPK {

    private final Activity mActivity;

    public UpdateAPK(Activity activity) {
        this.mActivity = activity;
    }

    public void update(BaseResponse<VersionCheckBean> response, View anchor) {
        // Any missing piece or a non-zero errcode returns silently, with no dialog and no error
        // shown.
        if (mActivity == null || response == null || response.getErrcode() != 0 || response.getData() == null) return;
        VersionCheckBean bean = response.getData();
        if (TextUtils.isEmpty(bean.getLatest_version()) || TextUtils.isEmpty(bean.getDownload_url())) return;
        // The dialog appears only when compareVersion returns a positive value. String
        // concatenation turns a null version name into "null" before the comparison.
        if (NDUtils.compareVersion(bean.getLatest_version(), AppUtils.getAppVersionName() + "") <= 0) return;
        // Only the exact string "1" forces the update; null or any other value leaves it optional.
        boolean force = TextUtils.equals("1", bean.getIs_force());
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("发现新版本 " + bean.getLatest_version())
                .setMessage(bean.getChangelog());
        // In a forced update the dialog has no dismiss action at all.
        if (!force) {
            builder.addAction("以后再说", (dialog, index) -> dialog.dismiss());
        }
        builder.addAction(0, "立即更新", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
            dialog.dismiss();
            download(bean.getDownload_url());
        });
        QMUIDialog dialog = builder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
        // When forced, back presses and outside taps cannot close the dialog either, so "立即更新" is
        // the only way out.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
    }

    private void download(String url) {
        // The same file name is used on every download, so each download targets the same path as
        // the previous one.
        File dir = new File(NDFileUtils.getDiskCacheDir(mActivity), "apk");
        FileDownloader.getInstance().download(url, dir, "update.apk", new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                Tip.showLoadingTip(mActivity, "下载中…");
            }

            @Override
            public void onProgress(long currentLength, long total) {
            }

            @Override
            public void onFinish(File outFile) {
                Tip.hideTip();
                new InstallUtil(mActivity, outFile).install();
            }

            @Override
            public void onFailure() {
                Tip.hideTip();
                Tip.showFailureTip(mActivity, "下载失败");
            }
        });
    }
}
