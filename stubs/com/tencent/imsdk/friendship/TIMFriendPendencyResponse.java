// Stand-in for com.tencent.imsdk.friendship.TIMFriendPendencyResponse (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendPendencyResponse {
    private final long seq;
    private final long timestamp;
    private final long unreadCnt;
    private final List<TIMFriendPendencyItem> items;

    public TIMFriendPendencyResponse(long seq, long timestamp, long unreadCnt, List<TIMFriendPendencyItem> items) {
        this.seq = seq;
        this.timestamp = timestamp;
        this.unreadCnt = unreadCnt;
        this.items = items;
    }

    public long getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUnreadCnt() {
        return unreadCnt;
    }

    public List<TIMFriendPendencyItem> getItems() {
        return items;
    }
}
