// Stand-in for com.lxj.xpopup.impl.ConfirmPopupView (XPopup 2.x, not served): an AlertDialog with the
// title, content, cancel and confirm texts.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected Dialog createDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }
        b.setMessage(content);
        b.setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, w) -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        if (!isHideCancel) {
            b.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, (d, w) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        return b.create();
    }
}
