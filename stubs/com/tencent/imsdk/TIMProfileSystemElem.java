// Stand-in for com.tencent.imsdk.TIMProfileSystemElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMProfileSystemElem extends TIMElem {
    public TIMProfileSystemElem() {
        type = TIMElemType.ProfileTips;
    }
}
