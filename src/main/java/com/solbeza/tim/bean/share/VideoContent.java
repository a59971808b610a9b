/*
 * Shareable video that resends a held video element when present, otherwise builds a new video
 * message from its snapshot path, file path, size and duration.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMVideoElem;

/**
 * 视频消息
 */
public class VideoContent extends ShareContent {

    public TIMVideoElem elem;

    public  String imagePath;
    public  String path;
    public  int width;
    public  int height;
    public long duration;

    public VideoContent() {
        type = ShareType.TYPE_VIDEO;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // elem takes priority; the other fields are read only when it is null.
        if (elem != null) {
            return MessageInfoUtil.buildMessage(elem);
        }
        return MessageInfoUtil.buildVideoMessage(imagePath,path,width,height,duration);
    }
}
