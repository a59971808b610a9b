// Stand-in for com.tencent.imsdk.TIMConversationType (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid(0), C2C(1), Group(2), System(3);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
