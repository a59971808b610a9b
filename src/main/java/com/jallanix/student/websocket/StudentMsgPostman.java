/*
 * Turns each socket, app-state and classroom callback of IMsgPostman into an EventMessage whose
 * tag begins with "student/" and posts it on the shared event bus, so screens learn of socket
 * state and teacher actions by subscribing to those exact tags. Every callback funnels through
 * postMessage, which logs the tag before posting. Credentials and the profile sent on registration
 * come from the ProvidedInfo given at construction. Its remote flag picks which register message
 * goes out and whether writing-sync, resource-sync-start and raw byte events are posted at all.
 */
package com.jallanix.student.websocket;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.websocket.IMsgPostman;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;

import okio.ByteString;

import timber.log.Timber;

public class StudentMsgPostman implements IMsgPostman {

    /**
     * Read on every callback. The constructor marks it non-null and nothing reassigns it, so all
     * getters below reflect the same session.
     */
    private ProvidedInfo info;

    public StudentMsgPostman(@NonNull ProvidedInfo info) {
        this.info = info;
    }

    /**
     * Single exit for every event: logs the tag through Timber, then posts on EventBusManager's
     * singleton bus. Subscribers match on the tag string, so renaming a tag here breaks them
     * without any error.
     */
    private void postMessage(EventMessage message) {
        Timber.i("EventMessage : %s", message.getTag());
        EventBusManager.getInstance().post(message);
    }

    /**
     * These three getters forward straight to ProvidedInfo fields with no defaulting, so null
     * values pass through unchanged.
     */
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
    public void onSocketOpened() {
        postMessage(new EventMessage("student/ws_state_opened", null));
    }

    @Override
    public void onSocketReconnecting() {
        postMessage(new EventMessage("student/ws_state_reconnecting", null));
    }

    @Override
    public void onSocketClosed() {
        postMessage(new EventMessage("student/ws_state_closed", null));
    }

    @Override
    public void onAppForeground() {
        postMessage(new EventMessage("student/app_state_foreground", null));
    }

    @Override
    public void onAppBackground() {
        postMessage(new EventMessage("student/app_state_background", null));
    }

    @Override
    public void onErrorForcedLogout() {
        postMessage(new EventMessage("student/ws_state_force_logout", null));
    }

    @Override
    public void onErrorUnitEnd() {
        postMessage(new EventMessage("student/ws_state_unit_end", null));
    }

    /**
     * Both branches send the same nickname, uid and sex fields. They differ in the send method
     * (cloud versus local) and in the third argument, "1" for remote and "0" for local. Sex is
     * turned into a string by concatenating it with "", so a value 2 is sent as "2". A null
     * profile would throw NullPointerException here.
     */
    @Override
    public void onSendRegister() {
        if (info.isRemoteStudent()) {
            UserInfo userInfo = info.getUserInfo();
            WSMessageSendUtil.sendRegisterCloud("1", "1", "1", userInfo.getNickname(), "2", userInfo.getUid(), userInfo.getSex() + "");
        } else {
            UserInfo userInfo = info.getUserInfo();
            WSMessageSendUtil.sendRegisterLocal("1", "1", "0", userInfo.getNickname(), "2", userInfo.getUid(), userInfo.getSex() + "");
        }
    }


    /**
     * Raw byte frames are posted only for remote students. For local ones they are dropped without
     * any event.
     */
    @Override
    public void onMsgByteString(ByteString bytes) {
        if (info.isRemoteStudent()) {
            postMessage(new EventMessage<ByteString>("student/msg_data_sync_teacher_writing", bytes));
        }
    }

    @Override
    public void onMsgChat(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat", message));
    }

    @Override
    public void onMsgChatReceipt(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat_receipt", message));
    }

    @Override
    public void onMsgAnswerRace(WSMessage tMessage) {
        postMessage(new EventMessage("student/msg_data_chat_answer_race", tMessage));
    }

    @Override
    public void onMsgBeginCourse() {
        postMessage(new EventMessage("student/msg_Begin_Course", null));
    }

    /**
     * Also writes an error-level log line before posting the end-of-course event.
     */
    @Override
    public void onMsgEndCourse() {
        Log.e("TAG", "onMsgEndCourse: 结课了");
        postMessage(new EventMessage("student/msg_end_Course", null));
    }

    @Override
    public void onMsgUnitDelete() {
        postMessage(new EventMessage("student/msg_delete_live", null));
    }

    @Override
    public void onMsgPostWritingStart(WSMessage.ScnModel scn) {
        postMessage(new EventMessage("student/msg_data_post_writing_start", scn));
    }

    @Override
    public void onMsgPostWritingStop() {
        postMessage(new EventMessage("student/msg_data_post_writing_stop", null));
    }

    /**
     * Start is gated on the remote flag, while the matching stop in onMsgSyncResourceStop is
     * posted for every student. Local subscribers can therefore receive a stop with no start.
     */
    @Override
    public void onMsgSyncResourceStart(WSMessage.ScnModel scn) {
        if (info.isRemoteStudent()) {
            postMessage(new EventMessage("student/msg_data_sync_resource_start", scn));
        }
    }

    @Override
    public void onMsgSyncResourceStop() {
        postMessage(new EventMessage("student/msg_data_sync_resource_stop", null));
    }

    /**
     * Writing-sync start and stop are both gated, so local students see neither.
     */
    @Override
    public void onMsgSyncWritingStart() {
        if (info.isRemoteStudent()) {
            postMessage(new EventMessage("student/msg_data_sync_writing_start", null));
        }
    }

    @Override
    public void onMsgSyncWritingStop() {
        if (info.isRemoteStudent()) {
            postMessage(new EventMessage("student/msg_data_sync_writing_stop", null));
        }
    }

    @Override
    public void onMsgQuizStart(String quizId) {
        postMessage(new EventMessage("student/msg_data_quiz_start", quizId));
    }

    @Override
    public void onMsgQuizStop() {
        postMessage(new EventMessage("student/msg_data_quiz_stop", null));
    }

    @Override
    public void onMsgCheckInStart(String checkId) {
        postMessage(new EventMessage("student/msg_data_check_in_start", checkId));
    }

    @Override
    public void onMsgCheckInStop() {
        postMessage(new EventMessage("student/msg_data_check_in_stop", null));
    }

    @Override
    public void onMsgBrainstormingStart() {
        postMessage(new EventMessage("student/msg_data_brainstorming_start", null));
    }

    @Override
    public void onMsgBrainstormingStop() {
        postMessage(new EventMessage("student/msg_data_brainstorming_stop", null));
    }


    /**
     * The payload is null. The live room and both debater flags travel in a Bundle set as the
     * message's extra, under keys liveRoom, asPositiveDebater and asNegativeDebater, which
     * subscribers must read back by the same names.
     */
    @Override
    public void onMsgDebateStart(String liveRoom, boolean asPositiveDebater, boolean asNegativeDebater) {
        EventMessage message = new EventMessage("student/msg_data_debate_start", null);
        Bundle extra = new Bundle();
        extra.putString("liveRoom", liveRoom);
        extra.putBoolean("asPositiveDebater", asPositiveDebater);
        extra.putBoolean("asNegativeDebater", asNegativeDebater);
        message.setExtra(extra);
        postMessage(message);
    }

    @Override
    public void onMsgDebateStop() {
        postMessage(new EventMessage("student/msg_data_debate_stop", null));
    }

    /**
     * The respond options are stored under the literal key "String[]" alongside roomId, and
     * subscribers read them with that key.
     */
    @Override
    public void onMsgInteractStart(String roomId, String[] respondOptions) {
        EventMessage message = new EventMessage("student/msg_data_interact_start", null);
        Bundle extra = new Bundle();
        extra.putString("roomId", roomId);
        extra.putStringArray("String[]", respondOptions);
        message.setExtra(extra);
        postMessage(message);
    }


    @Override
    public void onMsgInteractStop() {
        postMessage(new EventMessage("student/msg_data_interact_stop", null));
    }


    /**
     * Reuses the key "String[]" for the group title array, next to roomId and the single
     * groupTitle.
     */
    @Override
    public void onMsgGroupDiscussStart(String roomId, String groupTitle, String[] groupTitles) {
        EventMessage message = new EventMessage("student/msg_data_group_discuss_start", null);
        Bundle extra = new Bundle();
        extra.putString("roomId", roomId);
        extra.putString("groupTitle", groupTitle);
        extra.putStringArray("String[]", groupTitles);
        message.setExtra(extra);
        postMessage(message);
    }


    @Override
    public void onMsgGroupDiscussStop() {
        postMessage(new EventMessage("student/msg_data_group_discuss_stop", null));
    }

    /**
     * Unlike the others, this tag carries a "tag_" segment, and subscribers must use it verbatim.
     */
    @Override
    public void onMsgSubject(WSMessage message) {
        postMessage(new EventMessage("student/tag_msg_data_msg_subject", message));
    }

    @Override
    public void onMsgTeacherChanged(WSMessage.ContentModel content) {
        postMessage(new EventMessage("student/msg_data_change_main_teacher", content));
    }

    @Override
    public void onMsgDispatcherShowResource(String resUrl) {
        postMessage(new EventMessage("student/msg_data_show_resource", resUrl));
    }

    @Override
    public void onMsgDispatcherDismissResource() {
        postMessage(new EventMessage("student/msg_data_dismiss_resource", null));
    }


    /**
     * The forbid tags here and in onMsgChatSomeOneForbiden spell "firbiden". That spelling is part
     * of the tag and must match subscribers exactly.
     */
    @Override
    public void onMsgChatAllForbiden(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat_all_firbiden", message));
    }

    @Override
    public void onMsgChatAllRelease(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat_all_release", message));
    }

    @Override
    public void onMsgChatSomeOneForbiden(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat_someone_firbiden", message));
    }

    @Override
    public void onMsgChatSomeOneRelease(WSMessage message) {
        postMessage(new EventMessage("student/msg_data_chat_someone_release", message));
    }

    /**
     * Posts a plain String payload rather than a WSMessage.
     */
    @Override
    public void onMsgChatRemindMessage(String message) {
        postMessage(new EventMessage("student/msg_data_chat_remind_message", message));
    }
}
