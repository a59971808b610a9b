// Stand-in for com.tencent.imsdk.TIMUserStatusListener (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
