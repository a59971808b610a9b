/*
 * Shareable classroom-number card that builds a card message with custom type 7, the only card
 * kind here that passes a caller-set address.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 *  教室号消息
 */
public class ClassRoomNumContent extends ShareContent{
    public String mark = "[教室号]";
    public String title;
    public String id;
    public String imageUrl;
    /**
     * Sent as the card's address; stays null unless set.
     */
    public String address;

    public ClassRoomNumContent() {
        type = ShareType.TYPE_CLASS_ROOM_NUM;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // 7: 教室号名片
        return MessageInfoUtil.buildCustomCardMessage(title,imageUrl,7,id,address);
    }
}
