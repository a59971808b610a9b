/*
 * Event tag strings for the teacher module, each prefixed with teacher/, used to label messages so
 * that a poster and its subscribers match on the same constant. Tags are plain strings, so equal
 * text means the same event.
 */
package com.jallanix.teacher.util;

public interface EventBusTags {

    //注册
    String TAG_MSG_REGISTER = "teacher/msg_register";

    /**
     * The device online and offline tags are separate from the member online and offline tags
     * further down, which use msg_member_ strings.
     */
    String TAG_MSG_DEVICE_ONLINE = "teacher/msg_device_online";
    String TAG_MSG_DEVICE_OFFLINE = "teacher/msg_device_offline";


    //抢答器
    String TAG_MSG_QUESTION_DISPATCHER = "teacher/msg_question_dispatcher";

    //签到刷新
    String TAG_RELOAD_SIGN = "teacher/msg_reload_sign";

    //结束课程
    String TAG_MSG_END_COURSE = "teacher/msg_end_course";

    //单元信息
    String TAG_UNIT_INFO = "teacher/unit_info";

    //开始直播单元
    String TAG_UNIT_START_LIVE = "teacher/unit_start_live";

    //开始无直播单元
    String TAG_UNIT_START_NO_LIVE = "teacher/unit_start_no_live";

    //结束单元
    String TAG_UNIT_END = "teacher/unit_end";

    //老师组列表
    String TAG_TEACHER_GROUP_LIST = "teacher/msg_teacher_group_list";


    //收到堂堂互动消息
    String TAG_MSG_DATA_CHAT = "teacher/msg_data_chat";

    //发布同步资源
    String TAG_MSG_DATA_SYNC_RESOURCE_START = "teacher/msg_data_sync_resource_start";
    //取消同步资源
    String TAG_MSG_DATA_SYNC_RESOURCE_STOP = "teacher/msg_data_sync_resource_stop";

    //数据库更新
    String TAG_MSG_DATA_CHANGE_MAIN_TEACHER = "teacher/msg_data_change_main_teacher";

    //数据库更新
    String TAG_MSG_DATA_ANSWER_RACE = "teacher/msg_data_answer_race";

    //头脑风暴关闭
    String TAG_MSG_BRAIN_STORM_STOP = "teacher/msg_brain_storm_stop";

    //摇一摇关闭
    String TAG_MSG_SHAKE_STOP = "teacher/msg_shake_stop";


    //设备在线设备消息
    String TAG_MSG_DEVICE_ADD_MEMBER= "teacher/msg_device_add_member ";

    String TAG_MSG_TEACHER_SPEAKER_CHANGE = "teacher/msg_teacher_speaker_change";

    /**
     * The capital T is part of the tag, and string comparison is case-sensitive, so any place that
     * writes this tag out literally must keep it.
     */
    String TAG_MSG_TEACHER_TEMPLATE = "teacher/msg_teacher_Template";

    String TAG_MSG_TEACHER_MEMBER_CHANGE = "teacher/msg_teacher_member_change";

    String TAG_MSG_AXIS_CHOOSE = "teacher/msg_axis_choose";

    //在线成员
    String TAG_MSG_MEMBER_ONLINE = "teacher/msg_member_online";

    //离线成员
    String TAG_MSG_MEMBER_OFFLINE = "teacher/msg_member_offline";

    String TAG_MSG_AXIS_ADD_TIMELINE = "teacher/msg_axis_add_timeline";

    String TAG_MSG_AXIS_UPDATE_TIMELINE = "teacher/msg_axis_update_timeline";

    String TAG_MSG_AXIS_SHOWTIME = "teacher/msg_axis_showtime";

    String TAG_MSG_AXIS_BROWSER = "teacher/msg_axis_browser";

    /**
     * Its string reads force_logout and uses the ws_state_ segment rather than msg_, so it differs
     * from the constant name.
     */
    String TAG_WS_STATE_FORCED_LOGOUT = "teacher/ws_state_force_logout";

    /**
     * These two lack the msg_ segment and are therefore different tags from
     * TAG_MSG_DEVICE_ADD_MEMBER and the member change tag.
     */
    String TAG_ADD_MEMBER = "teacher/msg_add_member";
    String TAG_REMOVE_MEMBER = "teacher/msg_remove_member";

    String TAG_CONTROL_FRAGMENT_DISMISS = "teacher/control_fragment_dismiss";

}
