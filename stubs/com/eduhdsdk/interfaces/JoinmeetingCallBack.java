/* Stand-in for the TalkCloud classroom SDK (com.eduhdsdk, vendor SDK, not served): the join result listener. */
package com.eduhdsdk.interfaces;

public interface JoinmeetingCallBack {
    /**
     * @param code 0 joined; any other value is an SDK error code
     */
    void callBack(int code);
}
