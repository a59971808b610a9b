/*
 * Runs one end of a call that opens with an invite signal, on the same inherited states Idle,
 * Calling, Received, Connected, Stopping and Ended. Setup and teardown each take two steps: a 200
 * response, a bye or a local stop only moves the state, and the ack that follows completes it in
 * onAckSignal. Each handler returns whether containRemoteUrl accepted the parameter string,
 * telling its caller the signal was claimed.
 */
package com.baidu.cloud.bdrtmpsession.Conversation;

import com.baidu.cloud.bdrtmpsession.OnSessionEventListener;
import com.baidu.cloud.rtmpsocket.BidirectRtmpSocket;

public class HostAsCallerConversation extends Conversation {

    public HostAsCallerConversation(BidirectRtmpSocket rtmpSocket) {
        super(rtmpSocket);
    }

    @Override
    public boolean onByeSignal(String callId, String sPara) {

        if (containRemoteUrl(sPara)) {

            // A bye from Connected only moves to Stopping; the conversation ends when the
            // following ack arrives. A bye in any other state is claimed but ignored.
            if (mState == State.Connected) {
                setState(State.Stopping);
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onCancelSignal(String callId, String sPara) {
        return containRemoteUrl(sPara);
    }

    @Override
    public boolean onKickSignal(String callId, String sPara) {
        return containRemoteUrl(sPara);
    }

    @Override
    public boolean onResponseSignal(String callId, String sPara, int iCode) {
        if (containRemoteUrl(sPara)) {
            switch (iCode) {
                case 100:
                    break;
                // Unlike 201 and the failure codes, 200 does not notify the listener; the started
                // callback waits for the ack handled in onAckSignal.
                case 200:
                    setState(State.Received);
                    break;
                case 201:
                    if (mListener != null) {
                        mListener.onConversationRinging(this);
                    }
                    break;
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

        if (containRemoteUrl(sPara)) {
            // The ack finishes both handshakes: after a 200 it moves Received to Connected, and
            // after a bye or stop it moves Stopping to Ended. In any other state it is claimed
            // without effect.
            if (mState == State.Received) {
                if (mListener != null) {
                    mListener.onPreparingConversation(this);
                }
                setState(State.Connected);
                if (mListener != null) {
                    mListener.onConversationStarted(this);
                }
            } else if (mState == State.Stopping) {
                if (mListener != null) {
                    mListener.onDestroyingConversation(this);
                }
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
    public void start() {

        // Outside Idle this does nothing, so a repeated start sends no second invite.
        if (mState != State.Idle) {
            return;
        }

        mRtmpStack.sendInviteSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
        setState(State.Calling);
    }

    @Override
    public void stop() {
        if (mState == State.Calling) {
            mRtmpStack.sendCancelSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
            setState(State.Ended);
            if (mListener != null) {
                mListener.onConversationEnded(this);
            }
        } else if(mState == State.Connected || mState == State.Received) {
            // This end sends a kick and waits in Stopping; the ack that follows ends the call in
            // onAckSignal, and until then no destroying or ended callback fires.
            mRtmpStack.sendKickSignal(mRemoteStreamId, mRemoteUserId, mLocalUserId);
            setState(State.Stopping);
        }
    }
}
