/*
 * Shareable image that resends an existing image element when one is held, otherwise builds a new
 * image message from the path; width and height are not used when building.
 */
package com.solbeza.tim.bean.share;

import android.net.Uri;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 图片消息
 */
public class ImageContent extends ShareContent{
    public TIMImageElem elem;
    public String path;
    public int width;
    public int height;

    public ImageContent() {
        type = ShareType.TYPE_IMAGE;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // A held element takes priority; path is read only when elem is null.
        if (elem != null) {
            return MessageInfoUtil.buildMessage(elem);
        }
        return MessageInfoUtil.buildImageMessage(Uri.parse(path));
    }
}
