/*
 * Holds the state shared by one call session between a local and a remote user: the socket signals
 * go out on, the current State, the listener, and the user and stream ids. Subclasses supply
 * start, stop and one handler per incoming signal kind, and they move mState as signals arrive.
 */
package com.baidu.cloud.bdrtmpsession.Conversation;

import com.baidu.cloud.bdrtmpsession.OnSessionEventListener;
import com.baidu.cloud.rtmpsocket.BidirectRtmpSocket;

/**
 * 一次连麦会话（状态机）：子类按收到的信令推进状态，通过 mRtmpStack 发送信令
 */
public abstract class Conversation {

    /**
     * Values are declared in call order from Idle to Ended, but nothing here enforces transitions,
     * so setState accepts any jump.
     */
    public enum State {
        Idle,
        Calling,
        Received,
        Connected,
        Stopping,
        Ended
    }

    protected final BidirectRtmpSocket mRtmpStack;
    /**
     * volatile makes a state written on one thread visible to reads on another, but a read
     * followed by setState is still not atomic.
     */
    protected volatile State mState = State.Idle;
    protected OnSessionEventListener mListener;
    protected String mLocalUserId;
    protected String mRemoteUserId;
    protected String mRemoteStreamId;

    public Conversation(BidirectRtmpSocket rtmpSocket) {
        this.mRtmpStack = rtmpSocket;
    }

    public void setState(State state) {
        this.mState = state;
    }

    public State getState() {
        return mState;
    }

    public void setListener(OnSessionEventListener listener) {
        this.mListener = listener;
    }

    public void setLocalUserId(String localUserId) {
        this.mLocalUserId = localUserId;
    }

    public String getLocalUserId() {
        return mLocalUserId;
    }

    public void setRemoteUserId(String remoteUserId) {
        this.mRemoteUserId = remoteUserId;
    }

    public String getRemoteUserId() {
        return mRemoteUserId;
    }

    public void setRemoteStreamId(String remoteStreamId) {
        this.mRemoteStreamId = remoteStreamId;
    }

    public String getRemoteStreamId() {
        return mRemoteStreamId;
    }

    /**
     * 信令是否来自本会话的对端流
     */
    protected boolean containRemoteUrl(String sPara) {
        // This is a substring match, not equality, so any parameter that contains the stream id
        // counts. It is always false when either value is null.
        return sPara != null && mRemoteStreamId != null && sPara.contains(mRemoteStreamId);
    }

    public abstract void start();

    public abstract void stop();

    public abstract boolean onByeSignal(String callId, String sPara);

    public abstract boolean onCancelSignal(String callId, String sPara);

    public abstract boolean onKickSignal(String callId, String sPara);

    public abstract boolean onAckSignal(String callId, String sPara);

    public abstract boolean onResponseSignal(String callId, String sPara, int iCode);
}
