/*
 * Callbacks a session reports through as a Conversation is prepared, starts, rings, ends, fails or
 * is destroyed. Each passes the Conversation, so one listener can serve several.
 */
package com.baidu.cloud.bdrtmpsession;

import com.baidu.cloud.bdrtmpsession.Conversation.Conversation;

/**
 * 连麦会话的状态回调
 */
public interface OnSessionEventListener {

    enum FailureReason {
        TIMEOUT,
        DENIED,
        OFFLINE
    }

    void onPreparingConversation(Conversation conversation);

    void onConversationStarted(Conversation conversation);

    void onConversationRinging(Conversation conversation);

    void onConversationEnded(Conversation conversation);

    void onDestroyingConversation(Conversation conversation);

    void onConversationFailed(Conversation conversation, FailureReason reason);
}
