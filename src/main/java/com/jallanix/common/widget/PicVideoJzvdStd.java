/*
 * Video player for the picture-and-video viewing page; it adds nothing to JzvdStd and only passes
 * both standard view constructors through.
 */
package com.jallanix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 图片视频查看页的视频播放器
 */
public class PicVideoJzvdStd extends JzvdStd {

    public PicVideoJzvdStd(Context context) {
        super(context);
    }

    public PicVideoJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
