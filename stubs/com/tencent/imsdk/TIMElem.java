// Stand-in for com.tencent.imsdk.TIMElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
