/*
 * Shows QMUI tip dialogs for loading, upload, success, failure and info states from static
 * methods. Every show goes through showTipDialog, which first calls hideTip to dismiss the dialog
 * held in dialogReference and then builds and shows a new one. Loading and upload dialogs are
 * stored in dialogReference, so they stay up until hideTip or the next show. Success, failure and
 * info dialogs are not stored; autoHideTipDialog closes them on a 1500 ms timer.
 */
package com.jallanix.common.ui.tips;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jallanix.common.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Tip {
    /**
     * Holds only the latest loading or upload dialog, weakly, so this static field does not keep
     * the dialog or its Context alive; it is null after hideTip.
     */
    private static WeakReference<QMUITipDialog> dialogReference;

    /**
     * 显示loading提示，可以点击取消
     */
    public static void showLoadingTip(@NonNull Context context) {
        showLoadingTip(context, true);
    }
    /**
     * 显示loading提示，可以点击取消
     */
    public static void showLoadingTip(@NonNull Context context,String word) {
        showLoadingTip(context, true,word);
    }

    /**
     * 显示上传中提示，可以点击取消
     */
    public static void showUploadTip(@NonNull Context context) {
        // The upload text comes from resources; storing the dialog lets hideTip or the next show
        // close it.
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_LOADING,
                context.getString(R.string.public_tip_upload_word), true);
        dialogReference = new WeakReference<>(tipDialog);
    }

    /**
     * 显示loading提示
     *
     * @param cancelable 是否可以点击取消
     */
    public static void showLoadingTip(@NonNull Context context, boolean cancelable) {
        // Both loading overloads without a word end here, using the resource loading text.
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_LOADING,
                context.getString(R.string.public_tip_loading_word), cancelable);
        dialogReference = new WeakReference<>(tipDialog);
    }

    /**
     * 显示loading提示
     *
     * @param cancelable 是否可以点击取消
     */
    public static void showLoadingTip(@NonNull Context context, boolean cancelable,String word) {
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_LOADING,
                word, cancelable);
        // Stored like the other loading variants, so only the most recent one can be hidden
        // through hideTip.
        dialogReference = new WeakReference<>(tipDialog);
    }



    /**
     * 显示成功提示，可以点击取消
     */
    public static void showSuccessTip(@NonNull Context context, CharSequence content) {
        // Not stored in dialogReference, so hideTip cannot reach this dialog; only its own 1500 ms
        // timer, or the user if cancelable, closes it.
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, content, true);
        autoHideTipDialog(tipDialog);
    }

    /**
     * 显示失败提示，可以点击取消
     */
    public static void showFailureTip(@NonNull Context context, CharSequence content) {
        // Logs the failure text before showing it, so failures leave a trace even after the dialog
        // auto-hides.
        Timber.i("showFailureTip: " + content);
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_FAIL, content, true);
        autoHideTipDialog(tipDialog);
    }

    /**
     * 显示信息提示，可以点击取消
     */
    public static void showInfoTip(@NonNull Context context, CharSequence content) {
        QMUITipDialog tipDialog = showTipDialog(context, QMUITipDialog.Builder.ICON_TYPE_INFO, content, true);
        autoHideTipDialog(tipDialog);
    }

    private static QMUITipDialog showTipDialog(@NonNull Context context, int iconType, CharSequence tipWord,
                                               boolean cancelable) {
        // Dismisses the previously stored dialog first, so a stored loading tip never stays under
        // the new one; auto-hiding tips shown earlier are not affected.
        hideTip();
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(tipWord)
                .create(cancelable);
        dialog.show();
        return dialog;
    }


    /**
     * 即刻隐藏提示
     */
    public static void hideTip() {
        // The reference is null before any stored show or after hideTip, and its referent can
        // already be collected, so both are checked before dismissing.
        if (dialogReference != null && dialogReference.get() != null) {
            (dialogReference.get()).dismiss();
        }
        // Cleared even when the referent was already gone, so the next call starts from a clean
        // state.
        dialogReference = null;
    }

    /**
     * Dismisses after 1500 ms. doFinally also runs on error or disposal, so the dialog is
     * dismissed either way if it is still shown in an attached window. The subscription is never
     * kept, so it cannot be cancelled; the dialog is held weakly until then.
     */
    private static void autoHideTipDialog(QMUITipDialog dialog) {
        WeakReference<QMUITipDialog> ref = new WeakReference<>(dialog);
        Observable.just(0)
                .delay(1500, TimeUnit.MILLISECONDS)
                .doFinally(() -> {
                    QMUITipDialog d = ref.get();
                    // A dialog that is already dismissed or whose window has no token, such as
                    // when its Activity has gone, is skipped rather than dismissed.
                    if (d != null && d.isShowing() && d.getWindow() != null
                            && d.getWindow().getDecorView().getWindowToken() != null) {
                        d.dismiss();
                    }
                })
                .subscribe();
    }

}
