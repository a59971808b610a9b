// Stand-in for com.tencent.imsdk.friendship.TIMFriendPendencyItem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyItem {
    private final String identifier;
    private final long addTime;
    private final String addSource;
    private final String addWording;
    private final String nickname;
    private final int type;

    /** type: 1 a request to me, 2 a request I sent. */
    public TIMFriendPendencyItem(String identifier, long addTime, String addSource, String addWording, String nickname, int type) {
        this.identifier = identifier;
        this.addTime = addTime;
        this.addSource = addSource;
        this.addWording = addWording;
        this.nickname = nickname;
        this.type = type;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAddSource() {
        return addSource;
    }

    public String getAddWording() {
        return addWording;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }
}
