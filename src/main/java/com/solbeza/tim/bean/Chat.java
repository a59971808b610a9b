/*
 * Wraps one IM message as a list row, pairing it with a view-type code (own, other's or
 * notification) and a send status that starts at Sending and is changed through setStatus.
 */
package com.solbeza.tim.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

public class Chat implements MultiItemEntity {

    public static final int ITEM_CHAT_NOTIFICATION = 2;
    //自己
    public static final int ITEM_CHAT_ONESELF = 0;
    //别人
    public static final int ITEM_CHAT_OTHER_PEOPLE = 1;

    private int itemType;

    private TIMMessage timMessage;
    /**
     * Starts as Sending for every instance, including ones built by the no-argument constructor,
     * until setStatus replaces it.
     */
    private TIMMessageStatus status = TIMMessageStatus.Sending;

    public Chat(int itemType, TIMMessage timMessage) {
        this.itemType = itemType;
        this.timMessage = timMessage;
    }

    public Chat() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public TIMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(TIMMessageStatus status) {
        this.status = status;
    }
}
