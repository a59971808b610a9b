/*
 * Base view group for the meeting grid. It builds one local tile at construction and keeps lists
 * of remote tiles and their infos for subclasses to fill and arrange. It measures every child at
 * most its own size. This base layout places only the local tile, over the full area.
 */
package com.jalrovik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议画面的容器：一个本地画面格加若干远端画面格，子类负责排布
 */
public class VideoCellGroup extends ViewGroup {

    protected VideoCell mLocalVideoCell;
    /**
     * Default info, so the local tile has a non-null VideoInfo before setLocalVideoInfo is called.
     */
    protected VideoInfo mLocalVideoInfo = new VideoInfo();
    protected List<VideoCell> mRemoteVideoCells = new ArrayList<>();
    protected List<VideoInfo> mRemoteVideoInfos = new ArrayList<>();

    public VideoCellGroup(Context context) {
        this(context, null);
    }

    public VideoCellGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCellGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so a full-screen local tile always exists once
        // construction finishes.
        createLocalCell(true);
    }

    /**
     * 建本地画面格
     */
    protected void createLocalCell(boolean isFullScreen) {
        mLocalVideoCell = new VideoCell(isFullScreen, false, getContext(), this);
        mLocalVideoCell.setLayoutInfo(mLocalVideoInfo);
        addView(mLocalVideoCell);
    }

    public void setLocalVideoInfo(VideoInfo localVideoInfo) {
        mLocalVideoInfo = localVideoInfo;
        if (mLocalVideoCell != null) mLocalVideoCell.setLayoutInfo(localVideoInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // AT_MOST lets each child pick any size up to the group's own; for example, a child of
            // a 1080 by 720 group gets at most 1080 by 720.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLocalVideoCell != null) {
            // Layout coordinates are relative to this group, so r - l and b - t are its width and
            // height.
            mLocalVideoCell.layout(0, 0, r - l, b - t);
        }
    }
}
