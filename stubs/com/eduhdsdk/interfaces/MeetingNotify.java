/* Stand-in for the TalkCloud classroom SDK (com.eduhdsdk, vendor SDK, not served): room events. */
package com.eduhdsdk.interfaces;

public interface MeetingNotify {
    void onKickOut(int reason);

    void onWarning(int code);

    void onClassBegin();

    void onClassDismiss();
}
