/*
 * Shows a two-button QMUI message dialog when a permission is missing. Cancel only dismisses the
 * dialog, while the positive action dismisses it and opens this app's system settings page through
 * NDPermissionUtils.gotoPermission.
 */
package com.jallanix.common.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * 权限被拒绝时的提示框
 */
public class NDPermissionDialogUtil {

    /**
     * 提示去设置页开启权限
     */
    public static void showMessagePositiveDialog(Context context) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("需要相关权限才能使用该功能，请到设置中开启权限")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "去设置", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    NDPermissionUtils.gotoPermission(context);
                })
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
    }
}
