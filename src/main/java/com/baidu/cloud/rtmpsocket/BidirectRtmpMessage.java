/*
 * Builds and parses signalling messages kept as an ordered map of string keys to values. Outgoing
 * messages start from a MessageType, are filled by chained setters and are flattened with
 * getParamsList. Incoming ones are rebuilt from an alternating key/value array and read through
 * getters that fall back to defaults for missing keys.
 */
package com.baidu.cloud.rtmpsocket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 双向 RTMP 信令消息：命令名加键值对参数（参数列表为 键, 值, 键, 值 ...）
 */
public class BidirectRtmpMessage {

    private static final String KEY_CMD = "cmd";
    private static final String KEY_FROM_USER = "fromUserId";
    private static final String KEY_TO_USER = "toUserId";
    private static final String KEY_FROM_STREAM = "fromStreamId";
    private static final String KEY_TO_STREAM = "toStreamId";
    private static final String KEY_SESSION = "sessionId";
    private static final String KEY_RESPONSE = "responseCode";
    private static final String KEY_EXT = "ext";

    /**
     * getType gives the text stored under the cmd key.
     */
    public enum MessageType {
        CALL("call"),
        INVITE("invite"),
        CANCEL("cancel"),
        CALL_RES("callRes"),
        INVITE_RES("inviteRes"),
        ACK("ack"),
        KICK("kick"),
        BYE("bye"),
        PING("ping"),
        INFO("info");

        private final String type;

        MessageType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 呼叫的应答码：100 处理中，200 接受，201 振铃，300 超时，400 拒绝，401 对方不在线
     */
    public enum ResponseCode {
        TRYING(100),
        OK(200),
        RINGING(201),
        TIMEOUT(300),
        DENIED(400),
        OFFLINE(401);

        private final int code;

        ResponseCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * A linear search over the values. Any code not listed, such as 500, returns TRYING, so an
         * unknown code reads the same as 100.
         */
        public static ResponseCode fromCode(int code) {
            for (ResponseCode c : values()) {
                if (c.code == code) return c;
            }
            return TRYING;
        }
    }

    /**
     * Insertion order is kept, so getParamsList emits pairs in the order keys were first set.
     * Setting a key again replaces its value but keeps its place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public BidirectRtmpMessage(MessageType type) {
        params.put(KEY_CMD, type.getType());
    }

    /**
     * 解析收到的参数列表
     */
    public BidirectRtmpMessage(String[] pArg) {
        // The loop stops before a key that has no value. With five elements, pairs 0-1 and 2-3 are
        // read and element 4 is dropped; a repeated key keeps its last value.
        for (int i = 0; i + 1 < pArg.length; i += 2) {
            params.put(pArg[i], pArg[i + 1]);
        }
    }

    public String getCommandName() {
        String cmd = params.get(KEY_CMD);
        // A missing cmd returns an empty string instead of null, so callers can compare it without
        // a null check.
        return cmd == null ? "" : cmd;
    }

    public String getFromUserId() {
        return params.get(KEY_FROM_USER);
    }

    public String getFromStreamId() {
        return params.get(KEY_FROM_STREAM);
    }

    public String getMessageExtJson() {
        return params.get(KEY_EXT);
    }

    public ResponseCode getResponseCode() {
        String code = params.get(KEY_RESPONSE);
        try {
            // A missing key makes this parseInt(null), which also throws NumberFormatException, so
            // absent and malformed codes both become TRYING.
            return ResponseCode.fromCode(Integer.parseInt(code));
        } catch (NumberFormatException e) {
            return ResponseCode.TRYING;
        }
    }

    public BidirectRtmpMessage setFromUserId(String fromUserId) {
        // User ids and the ext json turn null into an empty string. The stream and session setters
        // store null as given, and their getters return it.
        params.put(KEY_FROM_USER, fromUserId == null ? "" : fromUserId);
        return this;
    }

    public BidirectRtmpMessage setToUserId(String toUserId) {
        params.put(KEY_TO_USER, toUserId == null ? "" : toUserId);
        return this;
    }

    public BidirectRtmpMessage setFromStreamId(String fromStreamId) {
        params.put(KEY_FROM_STREAM, fromStreamId);
        return this;
    }

    public BidirectRtmpMessage setToStreamId(String toStreamId) {
        params.put(KEY_TO_STREAM, toStreamId);
        return this;
    }

    public BidirectRtmpMessage setSessionId(String sessionId) {
        params.put(KEY_SESSION, sessionId);
        return this;
    }

    public BidirectRtmpMessage setResponseCode(ResponseCode responseCode) {
        // The code is stored as decimal text, so OK becomes "200"; a null argument throws.
        params.put(KEY_RESPONSE, String.valueOf(responseCode.getCode()));
        return this;
    }

    public BidirectRtmpMessage setMessageExtJson(String messageExtJson) {
        params.put(KEY_EXT, messageExtJson == null ? "" : messageExtJson);
        return this;
    }

    /**
     * 键, 值, 键, 值 ... 形式的参数列表（命令名另行发送）
     */
    public String[] getParamsList() {
        // For new BidirectRtmpMessage(MessageType.CALL).setFromUserId("a").setResponseCode(OK)
        // this yields fromUserId, a, responseCode, 200.
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (KEY_CMD.equals(e.getKey())) continue;
            list.add(e.getKey());
            list.add(e.getValue() == null ? "" : e.getValue());
        }
        return list.toArray(new String[0]);
    }
}
