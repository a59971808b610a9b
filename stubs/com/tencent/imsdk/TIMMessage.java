// Stand-in for com.tencent.imsdk.TIMMessage (Tencent IM SDK 5.1.62; its native libraries can't run here).
// A message lives in one user's conversation of the in-memory cloud (TIMCloud); the receiver gets a
// copy with the same id.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId;
    private long msgUniqueId;
    private String sender = "";
    private long timestamp;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public TIMMessage() {
        msgUniqueId = SEQ.incrementAndGet();
        msgId = String.valueOf(msgUniqueId);
        timestamp = System.currentTimeMillis() / 1000;
        // a message made here is the signed-in user's own until it is sent or saved otherwise
        sender = TIMManager.getInstance().getLoginUser();
    }

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgUniqueId() {
        return msgUniqueId;
    }

    public String getSender() {
        return sender;
    }

    public boolean setSender(String sender) {
        this.sender = sender == null ? "" : sender;
        return true;
    }

    public String getSenderNickname() {
        TIMUserProfile p = TIMCloud.profileOf(sender);
        return p == null ? "" : p.getNickName();
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }

    public TIMMessageStatus status() {
        return status;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    /** Deletes the message from its conversation (local only). */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        boolean removed = conversation.removeMessage(this);
        if (removed) {
            status = TIMMessageStatus.HasDeleted;
        }
        return removed;
    }

    /** Copies the elements of another message into this one. */
    public boolean copyFrom(TIMMessage srcMsg) {
        if (srcMsg == null) {
            return false;
        }
        elems.clear();
        elems.addAll(srcMsg.elems);
        return true;
    }

    /** The copy a receiver gets: same id, sender, time and elements. */
    TIMMessage copyForDelivery() {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        m.msgId = msgId;
        m.msgUniqueId = msgUniqueId;
        m.sender = sender;
        m.timestamp = timestamp;
        m.status = TIMMessageStatus.SendSucc;
        return m;
    }
}
