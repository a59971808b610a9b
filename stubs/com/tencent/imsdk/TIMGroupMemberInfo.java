// Stand-in for com.tencent.imsdk.TIMGroupMemberInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    private String nameCard = "";
    private long joinTime;
    TIMGroupReceiveMessageOpt recvOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
        this.joinTime = System.currentTimeMillis() / 1000;
    }

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
