/*
 * Builds a bare QMUI dialog, styled without a background, on the activity that is currently on top
 * of the app's stack.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jess.arms.integration.AppManager;
import com.jallanix.student.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ActionDialogBuilder {

    public static QMUIDialog createEmptyDialog() {
        return new QMUIDialog(AppManager.getAppManager().getTopActivity(), R.style.student_NoBgDialog);
    }
}
