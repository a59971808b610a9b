// Stand-in for com.tencent.imsdk.ext.group.TIMGroupBaseInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

public class TIMGroupBaseInfo {
    private final String groupId;
    private final String groupName;
    private final String faceUrl;

    public TIMGroupBaseInfo(String groupId, String groupName, String faceUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
