/*
 * Pairs one Tencent IM TIMMessage with the list of TIMConversation targets it goes with. Both are
 * set in the constructor and can be replaced later through setters.
 */
package com.jallanix.common.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class MessageBean {
    private List<TIMConversation> targetList;
    private TIMMessage timMessage;

    /**
     * Keeps the given list object itself, so later edits to that list are seen through
     * getTargetList.
     */
    public MessageBean(List<TIMConversation> targetList, TIMMessage timMessage) {
        this.targetList = targetList;
        this.timMessage = timMessage;
    }

    public List<TIMConversation> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<TIMConversation> targetList) {
        this.targetList = targetList;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
