/*
 * Shareable file that resends an existing file element when one is held, otherwise builds a new
 * file message from a path.
 */
package com.solbeza.tim.bean.share;

import android.net.Uri;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 文件消息
 */
public class FileContent extends ShareContent {
    public String mark = "[文件]";
    public TIMFileElem elem;
    public String name;
    public String path;

    public FileContent() {
        type = ShareType.TYPE_FILE;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // A held element takes priority; path is read only when elem is null.
        if (elem != null) {
            return MessageInfoUtil.buildMessage(elem);
        }
        return MessageInfoUtil.buildFileMessage(Uri.parse(path));
    }
}
