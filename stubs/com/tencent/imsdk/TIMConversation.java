// Stand-in for com.tencent.imsdk.TIMConversation (Tencent IM SDK 5.1.62; its native libraries can't run here).
// One user's side of a conversation in the in-memory cloud (TIMCloud); messages are kept oldest first.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;
    /** Deleted from the list but messages kept (deleteConversation); a new message shows it again. */
    boolean hidden;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getGroupName() {
        if (type != TIMConversationType.Group) {
            return "";
        }
        TIMCloud.Group g = TIMCloud.group(peer);
        return g == null ? "" : g.name;
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    /** Sends to the peer (C2C) or to every member (Group); the callback comes on the main thread. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMCloud.send(this, msg, cb);
    }

    /**
     * Up to count messages older than lastMsg (or the newest when null), newest first as the SDK gives
     * them. The history is local here, so the callback comes at once.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            int end = messages.size();
            if (lastMsg != null) {
                end = indexOf(lastMsg);
                if (end < 0) {
                    end = messages.size();
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        // Runs on the caller's thread before getMessage returns, not posted to the main thread as
        // the SDK's callbacks are.
        cb.onSuccess(page);
    }

    /** Marks everything read; lastReadMsg is not needed when everything is read. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack cb) {
        synchronized (this) {
            unread = 0;
        }
        if (cb != null) {
            TIMManager.post(cb::onSuccess);
        }
    }

    public void deleteLocalMessage(TIMCallBack cb) {
        synchronized (this) {
            messages.clear();
            unread = 0;
        }
        if (cb != null) {
            TIMManager.post(cb::onSuccess);
        }
    }

    /** Stores a message locally without sending it; returns 0. */
    public int saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        msg.setSender(sender);
        msg.setStatus(TIMMessageStatus.SendSucc);
        add(msg, !isReaded);
        return 0;
    }

    synchronized void add(TIMMessage msg, boolean countUnread) {
        msg.conversation = this;
        messages.add(msg);
        hidden = false;
        if (countUnread) {
            unread++;
        }
    }

    synchronized boolean removeMessage(TIMMessage msg) {
        int i = indexOf(msg);
        if (i < 0) {
            return false;
        }
        messages.remove(i);
        return true;
    }

    private int indexOf(TIMMessage msg) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) == msg || messages.get(i).getMsgId().equals(msg.getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    synchronized List<TIMMessage> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }
}
