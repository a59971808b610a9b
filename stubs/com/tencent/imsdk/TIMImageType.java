// Stand-in for com.tencent.imsdk.TIMImageType (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMImageType {
    Original(0), Thumb(1), Large(2);

    private final int value;

    TIMImageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
