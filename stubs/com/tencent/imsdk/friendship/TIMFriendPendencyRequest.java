// Stand-in for com.tencent.imsdk.friendship.TIMFriendPendencyRequest (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyRequest {
    private int timPendencyGetType = 1;
    private long seq;
    private long timestamp;
    private int numPerPage = 10;

    public int getTimPendencyGetType() {
        return timPendencyGetType;
    }

    /** 1 requests to me, 2 requests I sent, 3 both. */
    public void setTimPendencyGetType(int timPendencyGetType) {
        this.timPendencyGetType = timPendencyGetType;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(int numPerPage) {
        this.numPerPage = numPerPage;
    }
}
