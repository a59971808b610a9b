// Stand-in for com.tencent.imsdk.friendship.TIMFriend (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

public class TIMFriend {
    private final String identifier;
    /**
     * Nothing sets it, so it stays empty, unlike the SDK's friend, which carries its remark.
     */
    private String remark = "";

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRemark() {
        return remark;
    }
}
