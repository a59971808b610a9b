/*
 * Runs one end of a call that opens by sending a call signal, moving the inherited state from Idle
 * through Calling, Received and Connected to Stopping and Ended. Every signal handler first asks
 * containRemoteUrl about the parameter string and returns that answer, telling its caller whether
 * the signal was claimed. start must come first, from Idle; stop or an incoming kick tears the
 * call down, and each listener callback follows the setState call whose new state it reports.
 */
package com.baidu.cloud.bdrtmpsession.Conversation;

import com.baidu.cloud.bdrtmpsession.OnSessionEventListener;
import com.baidu.cloud.rtmpsocket.BidirectRtmpSocket;

public class GuestAsCallerConversation extends Conversation {

    public GuestAsCallerConversation(BidirectRtmpSocket rtmpSocket) {
        super(rtmpSocket);
    }

    @Override
    public boolean onByeSignal(String callId, String sPara) {
        // Bye and cancel are claimed when they match but change nothing; teardown on this end
        // comes only from stop or a kick.
        return containRemoteUrl(sPara);
    }

    @Override
    public boolean onCancelSignal(String callId, String sPara) {
        return containRemoteUrl(sPara);
    }

    @Override
    public boolean onKickSignal(String callId, String sPara) {
        if (containRemoteUrl(sPara)) {
            // A kick outside Connected is still claimed, returning true, but leaves the state
            // alone.
            if(mState == State.Connected) {
                //同BYE signal
                setState(State.Stopping);
                if (mListener != null) {
                    mListener.onDestroyingConversation(this);
                }
                mRtmpStack.sendAckSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
                setState(State.Ended);
                if (mListener != null) {
                    mListener.onConversationEnded(this);
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onResponseSignal(String callId, String sPara, int iCode) {
        if (containRemoteUrl(sPara)) {
            // Codes other than those listed, and 100, change nothing yet still return true.
            // Example: 201 only fires the ringing callback and leaves the state as it was.
            switch (iCode) {
                case 100:
                    break;
                // A 200 completes setup on this end alone: the state goes to Received, the ack
                // goes out, then the state goes to Connected, with no wait for any further signal.
                case 200: {

                    setState(State.Received);

                    if (mListener != null) {
                        mListener.onPreparingConversation(this);
                    }

                    mRtmpStack.sendAckSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);

                    setState(State.Connected);

                    if (mListener != null) {
                        mListener.onConversationStarted(this);
                    }

                }
                break;
                case 201:
                    if (mListener != null) {
                        mListener.onConversationRinging(this);
                    }
                    break;
                // 300, 400 and 401 end the call at once as TIMEOUT, DENIED and OFFLINE failures;
                // nothing is sent back to the peer.
                case 300:
                    setState(State.Ended);
                    if (mListener != null) {
                        mListener.onConversationFailed(this, OnSessionEventListener.FailureReason.TIMEOUT);
                    }
                    break;
                case 400: {
                    setState(State.Ended);
                    if (mListener != null) {
                        mListener.onConversationFailed(this, OnSessionEventListener.FailureReason.DENIED);
                    }
                }
                break;
                case 401: {
                    setState(State.Ended);
                    if (mListener != null) {
                        mListener.onConversationFailed(this, OnSessionEventListener.FailureReason.OFFLINE);
                    }
                }
                break;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onAckSignal(String callId, String sPara) {
        return containRemoteUrl(sPara);
    }

    @Override
    public void start() {

        // Outside Idle this does nothing, so a repeated start sends no second call signal.
        if (mState != State.Idle) {
            return;
        }
        mRtmpStack.sendCallSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
        setState(State.Calling);
    }

    @Override
    public void stop() {
        // While Calling, a cancel ends the call at once; from Received or Connected a bye is sent,
        // then the same destroy, ack and end steps as a kick. Idle, Stopping and Ended are
        // ignored.
        if (mState == State.Calling) {
            mRtmpStack.sendCancelSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
            setState(State.Ended);
            if (mListener != null) {
                mListener.onConversationEnded(this);
            }
        } else if(mState == State.Connected || mState == State.Received) {
            mRtmpStack.sendByeSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
            setState(State.Stopping);
            if (mListener != null) {
                mListener.onDestroyingConversation(this);
            }

            mRtmpStack.sendAckSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
            setState(State.Ended);
            if (mListener != null) {
                mListener.onConversationEnded(this);
            }
        }
    }
}
