// Stand-in for com.tencent.imsdk.ext.group.TIMGroupDetailInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    protected String groupId = "";
    protected String groupName = "";
    protected String faceUrl = "";
    protected String groupOwner = "";
    protected String groupIntroduction = "";
    protected String groupNotification = "";
    /**
     * No constructor sets it, so every group reads as Public in this stub, unlike the SDK, which
     * returns the group's own type.
     */
    protected String groupType = "Public";
    protected long memberNum;

    public TIMGroupDetailInfo() {
    }

    public TIMGroupDetailInfo(String groupId, String groupName, String faceUrl, String groupOwner,
                              String groupIntroduction, String groupNotification, long memberNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
        this.groupOwner = groupOwner;
        this.groupIntroduction = groupIntroduction;
        this.groupNotification = groupNotification;
        this.memberNum = memberNum;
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

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }

    public String getGroupNotification() {
        return groupNotification;
    }

    public String getGroupType() {
        return groupType;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
