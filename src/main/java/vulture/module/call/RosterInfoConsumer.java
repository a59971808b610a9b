/*
 * Adapts an RxJava Consumer so that each emitted item is passed, along with a roster info fixed at
 * creation, to the handler's callRoster method.
 */
package vulture.module.call;

import io.reactivex.functions.Consumer;

import vulture.module.call.sdk.CallSdkJniListener;

final class RosterInfoConsumer implements Consumer {
    private final CallRosterHandler handler;
    private final CallSdkJniListener.PostRosterInfo rosterInfo;

    private RosterInfoConsumer(CallRosterHandler handler, CallSdkJniListener.PostRosterInfo rosterInfo) {
        this.handler = handler;
        this.rosterInfo = rosterInfo;
    }

    public static Consumer create(CallRosterHandler handler, CallSdkJniListener.PostRosterInfo rosterInfo) {
        return new RosterInfoConsumer(handler, rosterInfo);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any item that is not a PostRosterInfo throws ClassCastException here; the stored info
        // always goes first and the emitted one second.
        handler.callRoster(rosterInfo, (CallSdkJniListener.PostRosterInfo) o);
    }
}
