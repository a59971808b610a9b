// Stand-in for com.lxj.xpopup.impl.AttachListPopupView (XPopup 2.x, not served): the menu items in an
// AlertDialog list; a tap hands position and text to the listener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final OnSelectListener selectListener;
    private final View atView;

    public AttachListPopupView(Context context, View atView, String[] data, OnSelectListener selectListener) {
        super(context);
        this.atView = atView;
        this.data = data;
        this.selectListener = selectListener;
    }

    public View getAtView() {
        return atView;
    }

    @Override
    protected Dialog createDialog() {
        // atView is only stored. The list opens as a plain centred AlertDialog, not as a popup
        // attached beside atView as in XPopup.
        return new AlertDialog.Builder(context)
                .setItems(data, (d, which) -> {
                    if (selectListener != null) {
                        selectListener.onSelect(which, data[which]);
                    }
                })
                .create();
    }
}
