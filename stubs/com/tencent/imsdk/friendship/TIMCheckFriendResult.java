// Stand-in for com.tencent.imsdk.friendship.TIMCheckFriendResult (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String identifier;
    private final int resultCode;
    private final String resultInfo;
    private final int resultType;

    /** resultType: 0 no relation, 1 the checker has the user, 2 the user has the checker, 3 both. */
    public TIMCheckFriendResult(String identifier, int resultCode, String resultInfo, int resultType) {
        this.identifier = identifier;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
        this.resultType = resultType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public int getResultType() {
        return resultType;
    }
}
