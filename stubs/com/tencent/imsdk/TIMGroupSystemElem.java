// Stand-in for com.tencent.imsdk.TIMGroupSystemElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    public TIMGroupSystemElem() {
        type = TIMElemType.GroupSystem;
    }
}
