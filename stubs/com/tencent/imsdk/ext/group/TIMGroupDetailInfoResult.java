// Stand-in for com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    private final int resultCode;
    private final String resultInfo;

    public TIMGroupDetailInfoResult(TIMGroupDetailInfo info, int resultCode, String resultInfo) {
        super(info.groupId, info.groupName, info.faceUrl, info.groupOwner, info.groupIntroduction,
                info.groupNotification, info.memberNum);
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
