// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup 2.x, not served): the popup is shown as an
// android.app.Dialog made by the subclass.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public abstract class BasePopupView {
    protected final Context context;
    protected Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
