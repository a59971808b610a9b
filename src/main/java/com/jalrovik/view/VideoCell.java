/*
 * One participant tile: a dark frame with a white name label in its bottom-start corner, filled
 * from a VideoInfo by setLayoutInfo. The tile keeps its group and its full-screen, drag and border
 * flags. Only the border flag changes how the tile looks, by padding it.
 */
package com.jalrovik.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvirex.sdk.otf.VideoInfo;

/**
 * 一个会议画面格：显示参会者名称，小窗时带边框
 */
public class VideoCell extends FrameLayout {

    private final VideoCellGroup mGroup;
    private final TextView mNameView;
    private VideoInfo mLayoutInfo;
    private boolean mFullScreen;
    private boolean mDraged;
    private boolean mRectVisible;
    private final boolean mUvc;

    /**
     * Shorthand for a tile with isUvc false.
     */
    public VideoCell(boolean isFullScreen, Context context, VideoCellGroup group) {
        this(isFullScreen, false, context, group);
    }

    public VideoCell(boolean isFullScreen, boolean isUvc, Context context, VideoCellGroup group) {
        super(context);
        this.mFullScreen = isFullScreen;
        this.mUvc = isUvc;
        this.mGroup = group;
        setBackgroundColor(Color.parseColor("#202124"));
        mNameView = new TextView(context);
        mNameView.setTextColor(Color.WHITE);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public VideoInfo getLayoutInfo() {
        return mLayoutInfo;
    }

    public void setLayoutInfo(VideoInfo layoutInfo) {
        this.mLayoutInfo = layoutInfo;
        // Shows an empty label when either the info or its remote name is null, so passing null is
        // allowed.
        mNameView.setText(layoutInfo == null || layoutInfo.getRemoteName() == null ? "" : layoutInfo.getRemoteName());
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.mFullScreen = fullScreen;
    }

    public void setDraged(boolean draged) {
        this.mDraged = draged;
    }

    public void setRectVisible(boolean rectVisible) {
        this.mRectVisible = rectVisible;
        // A visible border gives 2 pixels of padding on every side; a hidden one gives none, so
        // children then fill the whole tile.
        setPadding(rectVisible ? 2 : 0, rectVisible ? 2 : 0, rectVisible ? 2 : 0, rectVisible ? 2 : 0);
    }
}
