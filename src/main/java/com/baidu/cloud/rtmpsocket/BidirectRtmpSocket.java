package com.baidu.cloud.rtmpsocket;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.cloud.rtmpsocket.jni.RtmpSocketEventListener;
import com.baidu.cloud.rtmpsocket.jni.RtmpSocketJNI;

public class BidirectRtmpSocket implements RtmpSocketEventListener {
    private static final String TAG = "BidirectRtmpSocket";
    private static final boolean IS_DEBUG = false;

    static {
        // The C++ runtime library is loaded before rtmp_jni, so it is already in the process when
        // rtmp_jni loads. Both libraries load once, when the class loads, and RtmpSocketJNI's
        // native calls in the constructor rely on them.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("rtmp_jni");
    }

    /**
     * Created in the constructor and never replaced, so the null checks on it are never true for
     * an instance built through the constructor. disconnect() releases it but keeps the reference.
     */
    RtmpSocketJNI mSocket = null;
    /**
     * Every outgoing message reads its from-stream from this field with substring(7). It stays ""
     * until connect() runs, and substring(7) on "" throws StringIndexOutOfBoundsException; the
     * connection check before each send means that point is only reached once connect() has run.
     */
    private String mStreamURL = "";    // 保存connect函数赋值的流地址;
    private Thread mHeartBeatenThread = null;
    private Runnable mPingRunnable = null;
    private BidirectRtmpEventListener mEventListener = null;

    private static final int HEART_BEATEN_INTERVAL_MS = 10000;
    /**
     * Volatile because connect() and disconnect() write it on the caller's thread while the
     * heartbeat thread reads it. This makes the false written by disconnect() visible within one
     * 100 ms poll.
     */
    volatile boolean isKeepPing = false;

    public BidirectRtmpSocket() {
        mPingRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop ends in two ways: the outer check breaks out, or the inner poll returns
                // from run(). An interrupt from disconnect() is caught below, and the next outer
                // check then sees false and exits.
                isKeepPing = true;
                while (true) {
                    if (!isKeepPing) {
                        break;
                    }

                    try {
                        // The empty target means sendPingSignal never calls setToStreamId. If the
                        // socket is not yet connected, or has dropped, the IllegalStateException
                        // is logged and the loop waits out the interval rather than ending the
                        // thread.
                        sendPingSignal("", mStreamURL.substring(7), "", "");    //ping流不需要填充目标流
                    } catch (IllegalStateException e) {
                        Log.w(TAG, "ping skipped: " + e.getMessage());
                    }
                    try {
                        // The wait is polled in 100 ms sleeps instead of one 10 s sleep, so a stop
                        // request is noticed within about 100 ms. timeSleep is measured before
                        // each sleep, so the loop keeps sleeping until a measurement exceeds 10000
                        // ms. That makes each gap about 10.0 to 10.1 s.
                        long timeBegin = System.currentTimeMillis();
                        long timeSleep = System.currentTimeMillis() - timeBegin;
                        while (timeSleep <= HEART_BEATEN_INTERVAL_MS) {
                            timeSleep = System.currentTimeMillis() - timeBegin;
                            Thread.sleep(100);
                            if (!isKeepPing) {
                                return; //fast end heartbeat thread when disconnect.
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mSocket = new RtmpSocketJNI();
        // Log level 5 is the default applied to every new socket. setLogLevel() can change it
        // later.
        mSocket.setLogLevel(5);
        // Registering this object routes every native event into onRtmpSocketEvent below.
        mSocket.setEventListener(this);
    }

    /**
     * This check repeats the one the public send methods already made. A connection that drops
     * between building the message and sending it still gets an IllegalStateException instead of a
     * native call.
     */
    private void sendRtmpCommand(String name, String[] params, int length) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        mSocket.sendRtmpCommand(name, params, length);
    }

    /*用于连接rtmp流。
    * url: 格式为rtmp://server_ip:server_port/room_name/stream_id?canvas=480p
    * */
    public synchronized void connect(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is empty.");
        }
        // The URL is stored before the connected check, so a call that throws "already connected"
        // still replaces mStreamURL. Later messages then carry the new address.
        mStreamURL = url;
        if (mSocket.isConnected()) {
            throw new IllegalStateException("Socket is already connected.");
        }
        // The connection check above uses mSocket.isConnected() directly rather than this class's
        // isConnected(). Each successful call starts a new heartbeat thread and overwrites
        // mHeartBeatenThread.
        mSocket.setUp(url, true, true);
        isKeepPing = true;
        mHeartBeatenThread = new Thread(mPingRunnable);
        mHeartBeatenThread.start();
    }

    /*用于停止rtmp流*/
    public synchronized void disconnect() {
        if (mSocket == null) {
            throw new IllegalStateException("Socket is null.");
        }
        if (TextUtils.isEmpty(mStreamURL)) {
            throw new IllegalStateException("mStreamURL is empty.");
        }
        if (mHeartBeatenThread == null) {
            return;
        }
        // Clearing the flag first and then interrupting wakes the thread from Thread.sleep. The
        // thread's next check of the flag makes it exit.
        isKeepPing = false;
        try {
            mHeartBeatenThread.interrupt();
            // This waits at most 2 s for the heartbeat thread to finish. If it has not finished by
            // then, the socket is released anyway. An interrupt of the caller during the wait is
            // swallowed and does not stop the release.
            mHeartBeatenThread.join(2000);
        } catch (InterruptedException e) {
        }
        mHeartBeatenThread = null;
        // mStreamURL is not cleared; a second disconnect passes the empty check and returns early
        // because the thread is null.
        mSocket.release();
    }

    /**
     * Unlike the send methods, this getter and getSendFPS() do no connection check. They return
     * whatever the native socket reports.
     */
    public double getCurrentBandwidthKBps() {
        return mSocket.getCurrentBandwidthKBps();
    }

    public double getSendFPS() {
        return mSocket.getSendFPS();
    }

    public boolean isConnected() {
        // The null test only guards against a missing socket; after the constructor, the result
        // comes from the native socket's own state.
        return mSocket != null && mSocket.isConnected();
    }

    @Override
    public void onRtmpSocketEvent(int eventCode, int argCode, String[] pArg) {
        switch (eventCode) {
            case 5: // connected
                if (mEventListener == null) {
                    return;
                }

                mEventListener.onSessionConnected();
                break;
            case 1: // command received
                // A command body must hold a non-empty, even number of strings before it reaches
                // BidirectRtmpMessage. A null, empty or odd-length array is logged and dropped.
                // For example, 6 strings pass and 5 do not.
                if (pArg == null || pArg.length == 0 || (pArg.length % 2) != 0) {
                    Log.e(TAG, "Message body is not right!");
                    return;
                }

                BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(pArg);
                String cmdName = messageHandler.getCommandName();
                String fromStreamUrl = "rtmp://" + messageHandler.getFromStreamId();
                String fromUserId = messageHandler.getFromUserId();

                Log.d("BDRtmpSessionBasic", "Received cmd with name " + cmdName);

                // CALL and INVITE share one callback, and so do CALL_RES and INVITE_RES. The
                // listener cannot tell those pairs apart. A command name that matches no type gets
                // no callback.
                if (cmdName.equals(BidirectRtmpMessage.MessageType.CALL.getType())
                        || cmdName.equals(BidirectRtmpMessage.MessageType.INVITE.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onCallSignal(fromUserId, fromStreamUrl);
                    }

                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.CANCEL.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onCancelSignal(fromUserId, fromStreamUrl);
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.CALL_RES.getType())
                        || cmdName.equals(BidirectRtmpMessage.MessageType.INVITE_RES.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onResponseSignal(fromUserId,
                                fromStreamUrl,
                                messageHandler.getResponseCode().getCode());
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.ACK.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onAckSignal(fromUserId, fromStreamUrl);
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.KICK.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onKickSignal(fromUserId, fromStreamUrl);
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.BYE.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onByeSignal(fromUserId, fromStreamUrl);
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.PING.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onPingSignal(fromStreamUrl, fromStreamUrl, messageHandler.getMessageExtJson());
                    }
                } else if (cmdName.equals(BidirectRtmpMessage.MessageType.INFO.getType())) {
                    if (mEventListener != null) {
                        mEventListener.onInfoSignal(fromUserId, fromStreamUrl, messageHandler.getMessageExtJson());
                    }
                }
                break;
            case 0: // error
                Log.w(TAG, "onRtmpSocketEvent: RTMPSocketEventOnError " + argCode);
                if (mEventListener != null) {
                    mEventListener.onSessionError(argCode);
                }
                break;
            case 6: // disconnected
                if (mEventListener != null) {
                    // A disconnect is reported as an error with the fixed code -8, not through a
                    // separate callback. Native errors in case 0 pass their own argCode.
                    mEventListener.onSessionError(-8);
                }
                break;
            default:
                break;
        }
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendAckSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.ACK);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendByeSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }

        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.BYE);
        // A BYE carries the target's stream id as its session id. sendKickSignal uses the sender's
        // own stream instead.
        messageHandler.setSessionId(toStreamUrl.substring(7));
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendCallSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }

        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.CALL);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendCancelSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.CANCEL);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendInfoSignal(String toStreamUrl, String toUserId, String fromUserId, String messageExJson) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.INFO);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId).setMessageExtJson(messageExJson);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendInviteSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.INVITE);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendKickSignal(String toStreamUrl, String toUserId, String fromUserId) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.KICK);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        // The session id here is this client's own stream, unlike BYE, which uses the target's
        // stream.
        messageHandler.setSessionId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendMetadata(int width, int height, double fps, double videoBps, double audioBps, int samplerate) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        mSocket.sendMetadata(width, height, fps, videoBps, audioBps, samplerate);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendPingSignal(String toStreamUrl, String toUserId, String fromUserId, String messageExJson) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.PING);
        // ping数据本身可以不指定toStream
        if (!TextUtils.isEmpty(toStreamUrl)) {
            messageHandler.setToStreamId(toStreamUrl.substring(7));
        }
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId).setMessageExtJson(messageExJson);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendResponseToCall(String toStreamUrl, String toUserId, String fromUserId, BidirectRtmpMessage.ResponseCode responseCode) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.CALL_RES);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId).setResponseCode(responseCode);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendResponseToInvite(String toStreamUrl, String toUserId, String fromUserId, BidirectRtmpMessage.ResponseCode responseCode) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        if (TextUtils.isEmpty(toStreamUrl)) {
            throw new IllegalArgumentException("targetStreamUrl is empty.");
        }
        BidirectRtmpMessage messageHandler = new BidirectRtmpMessage(BidirectRtmpMessage.MessageType.INVITE_RES);
        messageHandler.setToStreamId(toStreamUrl.substring(7));
        messageHandler.setFromStreamId(mStreamURL.substring(7));
        messageHandler.setToUserId(toUserId).setFromUserId(fromUserId).setResponseCode(responseCode);
        String[] pArg = messageHandler.getParamsList();
        sendRtmpCommand(messageHandler.getCommandName(), pArg, pArg.length);
    }

    /*使用前提：需要使用connect函数先连接BMS，在使用该命令。*/
    public void sendRtmpPacket(byte[] pData, int length, long timestampMs, int channelNumber) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        mSocket.sendRtmpPacket(pData, length, timestampMs, channelNumber);
    }

    /**
     * Replacing the listener takes effect for the next event. Passing null silences all callbacks,
     * and events are then dropped rather than queued.
     */
    public void setEventListener(BidirectRtmpEventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setLogLevel(int logLevel) {
        // This overrides the level 5 set in the constructor and can be called before connect().
        mSocket.setLogLevel(logLevel);
    }
}
