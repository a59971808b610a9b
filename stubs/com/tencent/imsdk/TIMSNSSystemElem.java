// Stand-in for com.tencent.imsdk.TIMSNSSystemElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

/** Friendship (SNS) system notice; sub type 3 is a new friend request. */
public class TIMSNSSystemElem extends TIMElem {
    private final int subType;

    public TIMSNSSystemElem(int subType) {
        this.subType = subType;
        type = TIMElemType.SNSTips;
    }

    public int getSubType() {
        return subType;
    }
}
