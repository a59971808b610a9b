// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// the login reply.
package com.valvirex.sdk.otf;

public class LoginResponseData {
    private final String callNumber;
    private final String displayName;

    public LoginResponseData(String callNumber, String displayName) {
        this.callNumber = callNumber;
        this.displayName = displayName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "LoginResponseData{callNumber='" + callNumber + "', displayName='" + displayName + "'}";
    }
}
