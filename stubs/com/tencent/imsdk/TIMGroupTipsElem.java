// Stand-in for com.tencent.imsdk.TIMGroupTipsElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A group notice (join, quit, ...), made by the stand-in cloud when membership changes. */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final TIMUserProfile opUserInfo;
    private final Map<String, TIMGroupMemberInfo> changedGroupMemberInfo = new HashMap<>();
    private final List<TIMGroupTipsElemGroupInfo> groupInfoList = new ArrayList<>();
    private final List<TIMGroupTipsElemMemberInfo> memberInfoList = new ArrayList<>();

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile opUserInfo) {
        this.type = TIMElemType.GroupTips;
        this.tipsType = tipsType;
        this.opUserInfo = opUserInfo;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }

    public Map<String, TIMGroupMemberInfo> getChangedGroupMemberInfo() {
        return changedGroupMemberInfo;
    }

    public List<TIMGroupTipsElemGroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public List<TIMGroupTipsElemMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
