/*
 * Shareable activity card that builds a card message with custom type 4 and an empty address.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 *  活动
 */
public class ActivityContent extends ShareContent{
    public String mark = "[活动]";
    public String title;
    public String id;
    public String imageUrl;

    public ActivityContent() {
        // Tags the instance so ShareContent.toBean maps its JSON back to this class.
        type = ShareType.TYPE_ACTIVITY;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // 4: 活动名片
        return MessageInfoUtil.buildCustomCardMessage(title,imageUrl,4,id,"");
    }
}
