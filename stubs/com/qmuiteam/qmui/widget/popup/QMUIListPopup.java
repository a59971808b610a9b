// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.popup.QMUIListPopup (absent from the served QMUI 2.0.1):
// a list of items in an android.widget.PopupWindow shown below (or above) the anchor.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup {

    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_AUTO = 4;
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    private final Context mContext;
    private final ListAdapter mAdapter;
    private PopupWindow mWindow;
    private int mDirection = DIRECTION_BOTTOM;
    private int mHeight;
    private PopupWindow.OnDismissListener mDismissListener;

    public QMUIListPopup(Context context, int direction, ListAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mDirection = direction;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(onItemClickListener);
        mHeight = maxHeight;
        // The window is always maxHeight tall, even for a short list. QMUI 1.x measures the list
        // and uses maxHeight only as a ceiling.
        mWindow = new PopupWindow(listView, width, maxHeight, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(() -> {
            if (mDismissListener != null) mDismissListener.onDismiss();
        });
    }

    /**
     * Ignored: no grow animation is applied, unlike QMUI 1.x.
     */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        this.mDirection = direction;
    }

    public void show(android.view.View anchor) {
        if (mWindow == null) return;
        // The requested side is kept as it is, with DIRECTION_NONE opening below. QMUI 1.x draws
        // an arrow and can flip sides when the anchor lacks room.
        if (mDirection == DIRECTION_TOP) {
            mWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - mHeight);
        } else {
            mWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (mWindow != null) mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.mDismissListener = listener;
    }
}
