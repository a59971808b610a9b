/*
 * Shareable personal card that maps name to card text, avatar to card image and id to card id
 * under custom type 0.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 * 个人名片消息
 */
public class ContactShareContent extends ShareContent {
    public String mark = "[个人名片]";
    public String avatar;
    public String name;
    public String id;

    public ContactShareContent() {
        // Lets toBean restore this class from JSON.
        type = ShareType.TYPE_USER;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // 0: 个人名片
        return MessageInfoUtil.buildCustomCardMessage(name,avatar,0,id,"");
    }
}
