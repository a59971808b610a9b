// Stand-in for com.tencent.imsdk.TIMMessageStatus (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending(1), SendSucc(2), SendFail(3), HasDeleted(4), HasRevoked(6);

    private final int value;

    TIMMessageStatus(int value) {
        this.value = value;
    }

    public int getStatus() {
        return value;
    }
}
