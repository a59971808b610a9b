/*
 * Shareable course card that builds a card message with custom type 3, title as text, imageUrl as
 * image and an empty address.
 */
package com.solbeza.tim.bean.share;

import com.solbeza.tim.bean.ShareType;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 * 课程消息
 */
public class CourseContent extends ShareContent{
    public String mark = "[课程]";
    public String title;
    public String id;
    public String imageUrl;

    public CourseContent() {
        // Tag toBean uses to pick this class.
        type = ShareType.TYPE_CLASS;
    }

    @Override
    public TIMMessage toTIMMessage() {
        // 3: 课程名片
        return MessageInfoUtil.buildCustomCardMessage(title,imageUrl, 3,id,"");
    }
}
