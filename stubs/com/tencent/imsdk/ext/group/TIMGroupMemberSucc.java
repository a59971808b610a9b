// Stand-in for com.tencent.imsdk.ext.group.TIMGroupMemberSucc (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

public class TIMGroupMemberSucc {
    private final long nextSeq;
    private final List<TIMGroupMemberInfo> memberInfoList;

    public TIMGroupMemberSucc(long nextSeq, List<TIMGroupMemberInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = memberInfoList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public List<TIMGroupMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
