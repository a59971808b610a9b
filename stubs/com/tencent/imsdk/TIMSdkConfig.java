// Stand-in for com.tencent.imsdk.TIMSdkConfig (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
