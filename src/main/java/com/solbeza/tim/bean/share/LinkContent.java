/*
 * Shareable link that builds a custom link message of type 5, sending the fixed mark as title and
 * linkName as card text.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 * 链接
 */
public class LinkContent extends ShareContent {
    public String mark = "[链接]";
    public String linkName;
    public String linkIcon;
    public String id;
    /**
     * Not passed to the message; mark is sent as the title instead.
     */
    public String title;

    public LinkContent() {
        type = ShareType.TYPE_LINK;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // 5: 链接消息
        return MessageInfoUtil.buildCustomLinkMessage(mark,linkName,linkIcon,id,5);
    }
}
