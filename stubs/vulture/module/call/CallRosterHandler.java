// Stand-in for the Nemo (valvirex) call SDK (vulture.module.call, not served): the roster handler that
// RosterInfoConsumer hands the previous and the new roster to.
package vulture.module.call;

import vulture.module.call.sdk.CallSdkJniListener;

public interface CallRosterHandler {
    void callRoster(CallSdkJniListener.PostRosterInfo previous, CallSdkJniListener.PostRosterInfo current);
}
