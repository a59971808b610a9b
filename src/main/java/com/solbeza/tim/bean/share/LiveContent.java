/*
 * Shareable live-course marker carrying only a title; it builds no message.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.tencent.imsdk.TIMMessage;

/**
 * 课程直播消息
 */
public class LiveContent extends ShareContent{
    public String mark = "[课程直播]";
    public String title;

    public LiveContent() {
        type = ShareType.TYPE_LIVE;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // Callers receive null for this content type.
        return null;
    }
}
