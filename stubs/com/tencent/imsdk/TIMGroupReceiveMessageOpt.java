// Stand-in for com.tencent.imsdk.TIMGroupReceiveMessageOpt (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify;
}
