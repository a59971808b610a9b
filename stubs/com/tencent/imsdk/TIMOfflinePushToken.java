// Stand-in for com.tencent.imsdk.TIMOfflinePushToken (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long busiId;
    private final String token;

    public TIMOfflinePushToken(long busiId, String token) {
        this.busiId = busiId;
        this.token = token;
    }

    public long getBussid() {
        return busiId;
    }

    public String getToken() {
        return token;
    }
}
