/*
 * Bridges the WebSocket layer to the teacher app: the socket code calls these IMsgPostman
 * callbacks, and this class turns the ones the teacher side uses into EventBus events. Credentials
 * and the unit id come from the ProvidedInfo passed at construction, and onSendRegister uses it to
 * pick cloud or local registration. Each forwarded callback goes through postMessage with a fixed
 * "teacher/..." tag and carries the message, a model taken from it, or null. A few callbacks only
 * log and the rest are empty, so those events never reach subscribers.
 */
package com.jallanix.teacher.websocket;

import androidx.annotation.NonNull;

import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.websocket.IMsgPostman;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;

import okio.ByteString;

import timber.log.Timber;

/**
 * 教师端消息传递者
 */
public class TeacherMsgPostman implements IMsgPostman {

    /**
     * Needed by every getter and by registration; this class never reassigns it after
     * construction.
     */
    private ProvidedInfo info;


    public TeacherMsgPostman(@NonNull ProvidedInfo info) {
        this.info = info;
    }

    /**
     * Logs the tag first so each forwarded event shows up in the log, then posts on the shared
     * EventBusManager; subscribers tell events apart only by the tag string.
     */
    private void postMessage(EventMessage msg) {
        Timber.i("EventMessage : %s", msg.getTag());
        EventBusManager.getInstance().post(msg);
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


    /**
     * websocket已断开
     */
    @Override
    public void onSocketClosed() {
        // Only logs: no event is posted, so subscribers are not told that the socket closed.
        Timber.i("---------进入");
    }

    /**
     * 课程已结束
     */
    @Override
    public void onErrorUnitEnd() {
        Timber.i("---------进入");
    }

    /**
     * 客户端向服务端申请教师注册身份
     */
    @Override
    public void onSendRegister() {

        //远端课程向云端注册；本地课程向本地注册
        if (info.isRemoteStudent()) {
            // A null UserInfo here throws before anything is sent.
            UserInfo userInfo = info.getUserInfo();
            // Both targets get the same fixed arguments; only the send method differs. The sex
            // value becomes a String through concatenation.
            WSMessageSendUtil.sendRegisterCloud("1", "1", "0",
                    userInfo.getNickname(), "1", userInfo.getUid(), userInfo.getSex() + "");
        } else {

            UserInfo userInfo = info.getUserInfo();
            WSMessageSendUtil.sendRegisterLocal("1", "1", "0",
                    userInfo.getNickname(), "1", userInfo.getUid(), userInfo.getSex() + "");
        }


    }

    /**
     * 接收聊天消息
     */
    @Override
    public void onMsgChat(WSMessage msg) {

        //使用EventBus进行对外传播
        postMessage(new EventMessage<>("teacher/msg_data_chat", msg));
    }

    /**
     * 接收答题抢答的多个学生的答案
     */
    @Override
    public void onMsgAnswerRace(WSMessage msg) {
        postMessage(new EventMessage<>("teacher/msg_data_answer_race", msg));
    }

    /**
     * 接收开始上课的消息
     */
    @Override
    public void onMsgBeginCourse() {
        Timber.i("------------上课课进入");
    }

    /**
     * 接收下课消息
     */
    @Override
    public void onMsgEndCourse() {
        // Null payload: the tag alone tells subscribers the course ended.
        postMessage(new EventMessage<>("teacher/msg_end_course", null));
    }

    /**
     * 同步学习资料("主讲窗口跟学生段一样")
     */
    @Override
    public void onMsgSyncResourceStart(WSMessage.ScnModel scnModel) {
        // Forwards only the ScnModel, so subscribers to this tag receive that type, not a
        // WSMessage.
        postMessage(new EventMessage<>("teacher/msg_data_sync_resource_start", scnModel));
    }


    /**
     * 停止同步学习资料("主讲窗口跟学生段一样")
     */
    @Override
    public void onMsgSyncResourceStop() {
        postMessage(new EventMessage<>("teacher/msg_data_sync_resource_stop", null));
    }

    /**
     * 停止头脑风暴讨论
     */
    @Override
    public void onMsgBrainstormingStop() {
        postMessage(new EventMessage<>("teacher/msg_brain_storm_stop", null));

    }

    /**
     * 问题转发
     */
    @Override
    public void onMsgQuestionDispatcher(WSMessage.ContentModel contentModel) {
        postMessage(new EventMessage<>("teacher/msg_question_dispatcher", contentModel));
    }

    /**
     * 主讲老师改变
     */
    @Override
    public void onMsgTeacherChanged(WSMessage.ContentModel msg) {
        // The payload is the ContentModel rather than the whole message.
        postMessage(new EventMessage<>("teacher/msg_data_change_main_teacher", msg));
    }

    /**
     * 接收msg/register消息，表示当前已完成注册流程
     */
    @Override
    public void onMsgRegister() {
        postMessage(new EventMessage<>("teacher/msg_register", null));
    }

    /**
     * 用户加入房间，即用户上线
     */
    @Override
    public void onMsgMemberOnline(WSMessage msg) {
        postMessage(new EventMessage<>("teacher/msg_member_online", msg));
    }

    /**
     * 用户已退出房间，即用户下线
     */
    @Override
    public void onMsgMemberOutline(WSMessage msg) {
        // The method name says Outline but the tag says offline; subscribers must match the tag
        // exactly as written here.
        postMessage(new EventMessage<>("teacher/msg_member_offline", msg));
    }

    /**
     * 设备已加入房间，即设备上线
     */
    @Override
    public void onMsgDeviceOnline(WSMessage msg) {
        postMessage(new EventMessage<>("teacher/msg_device_online", msg));
    }

    /**
     * 设备已退出房间，即设备下线
     */
    @Override
    public void onMsgDeviceOutline(WSMessage msg) {
        postMessage(new EventMessage<>("teacher/msg_device_offline", msg));
    }

    /**
     * 摇一摇已结束
     */
    @Override
    public void onMsgShakeStop() {
        postMessage(new EventMessage<>("teacher/msg_shake_stop", null));
    }


    /************************* 实现IMsgPostman接口未使用的方法 ***********************************************************/
    /////////////////////////WebSocket状态监听/////////////////////////////////////////////////////
    @Override
    public void onSocketOpened() {
    }

    /**
     * The socket open, reconnect and app foreground or background callbacks are all empty, so none
     * of them produce an event.
     */
    @Override
    public void onSocketReconnecting() {
    }

    ///////////////////////////关于App进程/////////////////////////////////////////////////////////
    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground() {
    }


    ////////////////////异常错误响应//////////////////////////////////////////////////////
    @Override
    public void onErrorForcedLogout() {
        // This is the only error callback that posts an event; onErrorUnitEnd just logs.
        postMessage(new EventMessage<>("teacher/ws_state_force_logout", null));
    }


    ///////////////////////具体事件响应//////////////////////////////////////////////////////
    @Override
    public void onMsgSubject(WSMessage msg) {
    }

    /**
     * Every callback from here to the end of the class is empty, including the start and stop of
     * group discussion, debate, quiz, check-in and writing sessions, so those messages are
     * dropped.
     */
    @Override
    public void onMsgGroupDiscussStop() {
    }

    @Override
    public void onMsgDebateStop() {
    }

    @Override
    public void onMsgByteString(ByteString byteString) {
    }

    @Override
    public void onMsgChatReceipt(WSMessage msg) {
    }

    @Override
    public void onMsgInteractStop() {
    }

    @Override
    public void onMsgQuizStop() {
    }

    @Override
    public void onMsgCheckInStop() {
    }

    @Override
    public void onMsgPostWritingStop() {
    }


    @Override
    public void onMsgUnitDelete() {
    }

    @Override
    public void onMsgBrainstormingStart() {
    }

    @Override
    public void onMsgGroupDiscussStart(String topic, String groupId, String[] memberUidList) {
    }

    @Override
    public void onMsgDebateStart(String topic, boolean isSideA, boolean isSideB) {
    }

    @Override
    public void onMsgInteractStart(String question, String[] answers) {
    }

    @Override
    public void onMsgQuizStart(String question) {
    }

    @Override
    public void onMsgCheckInStart(String checkInId) {
    }

    @Override
    public void onMsgSyncWritingStart() {
    }

    @Override
    public void onMsgSyncWritingStop() {
    }

    @Override
    public void onMsgPostWritingStart(WSMessage.ScnModel scnModel) {
    }
}
