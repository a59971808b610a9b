/*
 * Collects the string tags that label EventBus events, grouped into WebSocket connection state,
 * app foreground and background changes, and classroom messages such as the start and stop of
 * quizzes, debates, brainstorming and check-in. Subscribers are matched by the string value, so
 * every value must stay distinct, and a changed value cuts off any subscriber still using the old
 * one.
 */
package com.jallanix.student.eventbus;

/**
 * EventBus事件标签，可进行事件分发
 */
public interface EventBusTags {
    /**
     * Interface fields are implicitly public static final compile-time constants, so callers
     * inline these values and must be recompiled when one changes.
     */
    String TAG_WS_STATE_OPENED = "student/ws_state_opened";
    String TAG_WS_STATE_CLOSED = "student/ws_state_closed";
    String TAG_WS_STATE_RECONNECTING = "student/ws_state_reconnecting";
    String TAG_WS_STATE_UNIT_END = "student/ws_state_unit_end";
    /**
     * The value reads force_logout, not forced; matching uses the value.
     */
    String TAG_WS_STATE_FORCED_LOGOUT = "student/ws_state_force_logout";

    /**
     * Only these two app states are tagged, so a subscriber that needs the current state has to
     * keep the last tag it saw.
     */
    String TAG_APP_STATE_FOREGROUND = "student/app_state_foreground";
    String TAG_APP_STATE_BACKGROUND = "student/app_state_background";

    String TAG_MSG_BEGIN_COURSE = "student/msg_Begin_Course";//上课业务消息
    String TAG_MSG_END_COURSE = "student/msg_end_Course";//下课业务消息
    String TAG_MSG_DELETE_LIVE = "student/msg_delete_live";//删除业务消息

    String TAG_MSG_DATA_SHOW_RESOURCE = "student/msg_data_show_resource";//展示资源
    String TAG_MSG_DATA_DISMISS_RESOURCE = "student/msg_data_dismiss_resource";//取消展示资源

    /**
     * Most activity tags come in start and stop pairs, each pair sharing a stem with _start or
     * _stop appended.
     */
    String TAG_MSG_DATA_QUIZ_START = "student/msg_data_quiz_start";//开启测验
    String TAG_MSG_DATA_QUIZ_STOP = "student/msg_data_quiz_stop";//结束测验
    String TAG_MSG_DATA_JOIN_GROUP_TO_CHAT = "student/msg_data_join_group_to_chat";//开始讨论班组
    String TAG_MSG_DATA_CHAT_ALL_FIRBIDEN = "student/msg_data_chat_all_firbiden";//禁言所有学生
    String TAG_MSG_DATA_CHAT_ALL_RELEASE = "student/msg_data_chat_all_release";//解除禁言所有学生
    String TAG_MSG_DATA_CHAT_SOMEONE_FIRBIDEN = "student/msg_data_chat_someone_firbiden";//禁言某个学生
    String TAG_MSG_DATA_CHAT_SOMEONE_RELEASE = "student/msg_data_chat_someone_release";//解除禁言某个学生
    String TAG_MSG_DATA_DEBATE_START = "student/msg_data_debate_start";//开启辩论
    String TAG_MSG_DATA_DEBATE_STOP = "student/msg_data_debate_stop";//结束辩论
    String TAG_MSG_DATA_INTERACT_START = "student/msg_data_interact_start";//开启互动
    String TAG_MSG_DATA_INTERACT_STOP = "student/msg_data_interact_stop";//结束互动
    String TAG_MSG_DATA_BRAINSTORMING_STOP = "student/msg_data_brainstorming_stop";//结束头脑风暴
    String TAG_MSG_DATA_BRAINSTORMING_START = "student/msg_data_brainstorming_start";//开启头脑风暴
    String TAG_MSG_DATA_GROUP_DISCUSS_START = "student/msg_data_group_discuss_start";//分组讨论开启
    String TAG_MSG_DATA_GROUP_DISCUSS_STOP = "student/msg_data_group_discuss_stop";//分组讨论关闭
    String TAG_MSG_DATA_CHECK_IN_START="student/msg_data_check_in_start";//开启签到
    String TAG_MSG_DATA_CHECK_IN_STOP="student/msg_data_check_in_stop";//关闭签到
    String TAG_MSG_DATA_CHAT_REMIND_MESSAGE="student/msg_data_chat_remind_message";//消息提醒
    String TAG_MSG_DATA_RESOURCE_DISPATCH="student/msg_data_resource_dispatch";//资源下发
    String TAG_MSG_DATA_SYNC_WRITING_START="student/msg_data_sync_writing_start";//同步答题开始
    String TAG_MSG_DATA_SYNC_WRITING_STOP="student/msg_data_sync_writing_stop";//同步答题结束
    String TAG_MSG_DATA_POST_WRITING_START="student/msg_data_post_writing_start";//讨论课同步答题开始
    String TAG_MSG_DATA_POST_WRITING_STOP="student/msg_data_post_writing_stop";//讨论课同步答题结束
    String TAG_MSG_DATA_CHAT_RECEIPT="student/msg_data_chat_receipt";//回执消息
    String TAG_MSG_DATA_SYNC_TEACHER_WRITING = "student/msg_data_sync_teacher_writing";//老师做题学生同步做题
    String TAG_MSG_DATA_SYNC_RESOURCE_START="student/msg_data_sync_resource_start";//同步资源开启
    String TAG_MSG_DATA_SYNC_RESOURCE_STOP="student/msg_data_sync_resource_stop";//同步资源结束
    String TAG_MSG_DATA_CHAT = "student/msg_data_chat";//聊天消息
    String TAG_MSG_DATA_CHANGE_MAIN_TEACHER = "student/msg_data_change_main_teacher";//副班切换上课身份业务消息
    /**
     * The value carries a chat segment that the constant name lacks; subscribers must use the
     * value as written.
     */
    String TAG_MSG_DATA_ANSWER_RACE = "student/msg_data_chat_answer_race";//抢答
    /**
     * Unlike the others, this value repeats tag_ after the student/ prefix.
     */
    String TAG_MSG_DATA_MSG_SUBJECT = "student/tag_msg_data_msg_subject";

}
