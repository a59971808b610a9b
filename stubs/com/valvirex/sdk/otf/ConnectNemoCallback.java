// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// the login callback.
package com.valvirex.sdk.otf;

public interface ConnectNemoCallback {
    void onFailed(int errCode);

    void onSuccess(LoginResponseData data, boolean isNeedDetectNet);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);
}
