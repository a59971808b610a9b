// Stand-in for com.tencent.imsdk.ext.group.TIMGroupSelfInfo (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

public class TIMGroupSelfInfo extends TIMGroupMemberInfo {
    private final TIMGroupReceiveMessageOpt recvOpt;

    public TIMGroupSelfInfo(String user, String nameCard, TIMGroupReceiveMessageOpt recvOpt) {
        super(user);
        setNameCard(nameCard);
        this.recvOpt = recvOpt;
    }

    public TIMGroupReceiveMessageOpt getRecvOpt() {
        return recvOpt;
    }
}
