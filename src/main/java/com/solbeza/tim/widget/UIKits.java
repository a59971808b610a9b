/*
 * Helpers for this module's UI: building and showing XPopup loading and confirm popups, showing
 * short toasts, converting dp to pixels, and passing errors on to IMModule. Each popup method
 * shows its popup at once and returns the BasePopupView, so the caller can dismiss it later.
 */
package com.solbeza.tim.widget;

import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import com.solbeza.tim.IMModule;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class UIKits {
    public static BasePopupView showLoading(Context context) {
        return showLoading(context, "正在加载中");
    }

    public static BasePopupView showLoading(Context context, String text) {
        return new XPopup.Builder(context).asLoading(text).show();
    }

    /**
     * The alert text is the exception's message, which may be null for exceptions built without
     * one.
     */
    public static BasePopupView showAlert(Context context, Exception e) {
        return showAlert(context, e.getMessage());
    }

    public static BasePopupView showAlert(Context context, String text) {
        // Single-button alert: the cancel label is an empty string and neither listener is set,
        // unlike the other overloads, which pass false as the last argument.
        return new XPopup.Builder(context).asConfirm(null, text, "", "确定", null, null, true).show();
    }

    /**
     * Each Pair holds a button label in first and its listener in second. Both pairs are
     * dereferenced, so a null pair throws NullPointerException before anything is shown.
     */
    public static BasePopupView showAlert(Context context, String text,
                                          Pair<String, OnConfirmListener> optionConfirm,
                                          Pair<String, OnCancelListener> optionCancel) {
        return new XPopup.Builder(context).asConfirm(null,
                text,
                optionCancel.first,
                optionConfirm.first,
                optionConfirm.second,
                optionCancel.second,
                false)
                .show();
    }

    /**
     * The cancel button has a fixed label and no listener; only the confirm side is supplied by
     * the caller.
     */
    public static BasePopupView showAlertWithCancel(Context context, String text, Pair<String, OnConfirmListener> optionConfirm) {
        return new XPopup.Builder(context).asConfirm(null, text, "取消", optionConfirm.first, optionConfirm.second, null, false).show();
    }

    /**
     * Toast提示
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The product is truncated toward zero, not rounded: 10dp at density 2.75 gives 27.5 and
     * returns 27.
     */
    public static int dip(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }

    /**
     * The error goes to IMModule.handleException; the context argument is not read.
     */
    public static void handleException(Context context, Throwable e) {
        IMModule.handleException(e);
    }
}
