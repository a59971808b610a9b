/*
 * Shareable plain text that rebuilds a text message from its stored string.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 * 文本消息携带文本
 */
public class TextContent extends ShareContent {

    public String text;

    public TextContent() {
        // Tag 0, which toBean maps back to this class.
        type = ShareType.TYPE_CONTENT;
    }

    @Override
    public TIMMessage toTIMMessage() {
        return MessageInfoUtil.buildTextMessage(text);
    }
}
