/*
 * Share content that carries only a message id and recovers the real message from a static
 * in-memory map, so the id can travel through JSON while the message object stays in the process.
 */
package com.solbeza.tim.bean.share;

import android.util.ArrayMap;

import com.tencent.imsdk.TIMMessage;

import java.util.Map;

/**
 * 腾讯云IMSDK 消息
 */
public class TIMMessageContent extends ShareContent{

    public String key;

    public TIMMessageContent() {
        type= -404;
    }

    public static class Holder {
        static Map<String, TIMMessage> messageMap = new ArrayMap<>();

        public static void put(TIMMessage message) {
            messageMap.put(message.getMsgId(), message);
        }
        public static void remove(TIMMessage message){
            if (message != null) {
                messageMap.remove(message.getMsgId());
            }
        }
    }

    public static TIMMessageContent create(TIMMessage timMessage) {
        Holder.put(timMessage);
        TIMMessageContent content = new TIMMessageContent();
        content.key = timMessage.getMsgId();
        return content;
    }
    @Override
    public TIMMessage toTIMMessage() {
        // Returns null if the entry was removed or was never stored in this process, for example
        // for JSON produced in another run.
        return Holder.messageMap.get(key);
    }
}
