/*
 * Defines the callbacks that one listener implements to receive websocket traffic, mostly typed
 * message events carrying a WSMessage, its nested models or extracted IDs and flags. It also
 * receives socket and app lifecycle events and supplies the user sign, unit ID and token through
 * getters. Methods with default empty bodies are optional, while the rest must be implemented.
 */
package com.jallanix.common.websocket;

import com.jallanix.common.websocket.bean.WSMessage;

import okio.ByteString;

public interface IMsgPostman {
    void onMsgChat(WSMessage message);

    void onMsgChatReceipt(WSMessage message);

    void onMsgSubject(WSMessage message);

    void onMsgBeginCourse();

    void onMsgQuizStart(String quizId);

    void onMsgQuizStop();

    void onMsgCheckInStart(String checkInId);

    void onMsgCheckInStop();

    void onMsgEndCourse();

    void onMsgUnitDelete();

    void onMsgSyncWritingStart();

    void onMsgSyncWritingStop();

    /**
     * The default body does nothing, so a teacher change is silently ignored unless this is
     * overridden.
     */
    default void onMsgTeacherChanged(WSMessage.ContentModel model){}

    void onMsgAnswerRace(WSMessage message);

    void onMsgBrainstormingStart();

    void onMsgBrainstormingStop();

    /**
     * The discussion arrives already split into topic, ID and an array of group IDs rather than as
     * a WSMessage.
     */
    void onMsgGroupDiscussStart(String discussTopic, String discussId, String[] groupIds);

    void onMsgGroupDiscussStop();

    void onMsgDebateStart(String debateTopic, boolean anonymous, boolean isOpenVotes);

    void onMsgDebateStop();

    void onMsgInteractStart(String interactId, String[] options);

    void onMsgInteractStop();

    void onMsgPostWritingStart(WSMessage.ScnModel model);

    void onMsgPostWritingStop();

    void onMsgSyncResourceStart(WSMessage.ScnModel model);

    void onMsgSyncResourceStop();

    default void onMsgShakeStop(){}

    void onErrorUnitEnd();

    void onErrorForcedLogout();

    //socket base event

    void onAppForeground();

    void onAppBackground();

    void onSocketOpened();

    void onSocketReconnecting();

    void onSocketClosed();

    void onSendRegister();

    default void onMsgRegister(){}

    /**
     * Receives a binary frame as a raw okio ByteString, which is not parsed into a WSMessage.
     */
    void onMsgByteString(ByteString byteString);

    // socket getter

    String getUserSign();

    String getUnitId();

    String getUserToken();

    default void onMsgQuestionDispatcher(WSMessage.ContentModel content){}

    default void onMsgMemberOnline(WSMessage message){};

    default void onMsgMemberOutline(WSMessage message){};

    default void onMsgDeviceOnline(WSMessage message){};

    default void onMsgDeviceOutline(WSMessage message){};

    default void onMsgDispatcherShowResource(String url){}

    default void onMsgDispatcherDismissResource(){}


    default void onMsgChatAllForbiden(WSMessage message){}

    default void onMsgChatSomeOneForbiden(WSMessage message){}

    default void onMsgChatAllRelease(WSMessage message){}

    default void onMsgChatSomeOneRelease(WSMessage message){}

    default void onMsgChatRemindMessage(String message){}
}
