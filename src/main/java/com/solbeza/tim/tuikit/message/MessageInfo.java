/*
 * Wraps one TIMMessage for the conversation list, together with a group flag and an untyped extra
 * value; MessageInfoUtil.TIMMessage2MessageInfo fills the extra from previewOf.
 */
package com.solbeza.tim.tuikit.message;

import com.tencent.imsdk.TIMMessage;

/**
 * 会话列表里显示的一条消息
 */
public class MessageInfo {

    private TIMMessage timMessage;
    private boolean group;
    /**
     * Typed as Object, so readers must cast it; the shown producer always stores a String.
     */
    private Object extra;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * 消息的文字预览
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
