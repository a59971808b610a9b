// Stand-in for com.tencent.imsdk.TIMGroupTipsElemMemberInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMGroupTipsElemMemberInfo {
    private final String identifier;
    private final long shutupTime;

    public TIMGroupTipsElemMemberInfo(String identifier, long shutupTime) {
        this.identifier = identifier;
        this.shutupTime = shutupTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getShutupTime() {
        return shutupTime;
    }
}
