/*
 * Connects the websocket layer's IMsgPostman callbacks to the app. The identity getters read from
 * the ProvidedInfo given at construction. Registration sends the user's details through
 * WSMessageSendUtil. A few events become tagged EventMessages posted on the EventBusManager
 * singleton, so subscribers must match the exact tag strings used here. Chat and chat-receipt
 * events carry the WSMessage as payload, while foreground, background, forced-logout, unit-delete
 * and member online/outline events carry null.
 */
package com.jallanix.ss.websocket;

import androidx.annotation.NonNull;

import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.websocket.IMsgPostman;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;

import okio.ByteString;

import timber.log.Timber;

public class AppMsgPostman implements IMsgPostman {
    /**
     * Set once by the constructor, which requires it to be non-null. Every getter and
     * onSendRegister read through it.
     */
    private ProvidedInfo info;

    public AppMsgPostman(@NonNull ProvidedInfo info) {
        this.info = info;
    }

    /**
     * Single funnel for bus posts: logs the tag with Timber and then posts, so every event sent
     * from this class leaves a log line before subscribers see it.
     */
    private void postMessage(EventMessage message){
        Timber.i("EventMessage : %s",message.getTag());
        EventBusManager.getInstance().post(message);
    }

    @Override
    public String getUnitId() {
        return info.getUnitId();
    }

    @Override
    public String getUserToken() {
        return info.getToken();
    }

    @Override
    public String getUserSign() {
        return info.getUserSign();
    }

    @Override
    public void onAppForeground() {
        postMessage(new EventMessage<>("app/msg_data_foreground", null));
    }

    @Override
    public void onAppBackground() {
        postMessage(new EventMessage<>("app/msg_data_background", null));
    }

    @Override
    public void onErrorForcedLogout() {
        postMessage(new EventMessage<>("app/ws_state_force_logout", null));
    }

    @Override
    public void onErrorUnitEnd() {

    }

    @Override
    public void onSocketOpened() {

    }

    @Override
    public void onSocketClosed() {

    }

    @Override
    public void onSocketReconnecting() {

    }

    @Override
    public void onSendRegister() {
        // The flag picks the cloud or the local register call. Both branches pass the same
        // arguments, built the same way from UserInfo.
        if (info.isRemoteStudent()) {
            // getUserInfo must return non-null here, because its fields are read straight away.
            // The sex value is turned into a String by concatenating it with an empty string.
            UserInfo userInfo = info.getUserInfo();
            WSMessageSendUtil.sendRegisterCloud(
                    "1", "1", "0",
                    userInfo.getNickname(), "1",
                    userInfo.getUid(), userInfo.getSex() + ""
            );
        } else {
            // Same precondition as the remote branch: UserInfo must be set, or reading nickname,
            // uid and sex fails.
            UserInfo userInfo = info.getUserInfo();
            WSMessageSendUtil.sendRegisterLocal(
                    "1", "1", "0",
                    userInfo.getNickname(), "1",
                    userInfo.getUid(), userInfo.getSex() + ""
            );

        }
    }

    @Override
    public void onMsgSubject(WSMessage message) {

    }

    @Override
    public void onMsgChat(WSMessage message) {
        // The full WSMessage travels as the payload, so subscribers to this tag read the chat
        // content from the event itself.
        postMessage(new EventMessage<>("app/msg_data_chat", message));

    }

    @Override
    public void onMsgChatReceipt(WSMessage message) {
        postMessage(new EventMessage<>("app/msg_data_chat_receipt",message));

    }

    @Override
    public void onMsgCheckInStart(String checkInId) {

    }

    @Override
    public void onMsgCheckInStop() {

    }

    @Override
    public void onMsgQuizStart(String quizId) {

    }

    @Override
    public void onMsgQuizStop() {

    }

    @Override
    public void onMsgAnswerRace(WSMessage message) {

    }

    @Override
    public void onMsgInteractStart(String interactId, String[] options) {

    }

    @Override
    public void onMsgInteractStop() {

    }

    @Override
    public void onMsgBrainstormingStart() {

    }

    @Override
    public void onMsgBrainstormingStop() {

    }

    @Override
    public void onMsgDebateStart(String topic, boolean posSide, boolean negSide) {

    }

    @Override
    public void onMsgDebateStop() {

    }

    @Override
    public void onMsgGroupDiscussStart(String topic, String groupId, String[] groupMembers) {

    }

    @Override
    public void onMsgGroupDiscussStop() {

    }

    @Override
    public void onMsgByteString(ByteString byteString) {

    }

    @Override
    public void onMsgBeginCourse() {

    }

    @Override
    public void onMsgEndCourse() {

    }

    @Override
    public void onMsgSyncWritingStart() {

    }

    @Override
    public void onMsgSyncWritingStop() {

    }

    @Override
    public void onMsgSyncResourceStart(WSMessage.ScnModel scnModel) {

    }

    @Override
    public void onMsgSyncResourceStop() {

    }

    @Override
    public void onMsgPostWritingStart(WSMessage.ScnModel scnModel) {

    }

    @Override
    public void onMsgPostWritingStop() {

    }

    @Override
    public void onMsgUnitDelete() {
        postMessage(new EventMessage<>("app/msg_data_unit_delete", null));
    }

    @Override
    public void onMsgMemberOnline(WSMessage message) {
        // The incoming message is not forwarded, since the payload is null. Subscribers learn only
        // that some member came online, not which one; the offline handler below works the same
        // way.
        postMessage(new EventMessage<>("app/msg_data_online", null));
    }

    @Override
    public void onMsgMemberOutline(WSMessage message) {
        postMessage(new EventMessage<>("app/msg_data_outline", null));

    }
}
