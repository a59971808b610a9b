/*
 * String tags that tie an event-bus post to the subscribers that handle it: a message reaches a
 * subscriber only when both use the same tag string, so the value, not the constant's name, is
 * what matters. Every constant here has its own value, which keeps each event apart from the
 * others. Most values carry a path-like prefix (app/, app/home/, common/, third/, student/), but
 * TAG_MSG_LINK_SHARE_FRESH_CHAT_LIST and TAG_MSG_NOTICE_BROWSER_DATA_RESOURCE_DISPATCH run the
 * prefix into the name with no slash. Because poster and subscriber both refer to these constants,
 * changing a value moves both sides together, while any code that writes the string literally
 * instead of using the constant stops receiving the event.
 */
package com.jallanix.common.config;

public interface EventBusTags {

    // 课堂圈用户信息封面改变
    String COURSE_CIRCLE_USER_INFO_COVER = "app/course_circle_user_info_cover";

    // 用户信息修改变化
    String TAG_USER_INFO_MODIFIED = "app/user_info_modified";

    // 退出当前用户
    String TAG_IM_FORCE_LOGOUT = "common/im_force_logout";
    // 用户当前会话过期
    String TAG_IM_USERSIG_EXPIRED = "common/im_usersig_expired";

    // 课程课堂创建界面选中 - 学校信息
    String TAG_MSG_SELECT_SCHOOL_BEAN = "app/course_create_select_school_tag";
    // 课程课堂创建界面选中 - 主班级 客户课堂
    String TAG_MSG_SELECT_MAIN_CLASS_ROOM_BEAN = "app/course_create_select_main_class_room_tag";
    // 课程课堂创建界面选中 - 合班级 云课堂
    String TAG_MSG_SELECT_MERGE_CLASS_ROOM_BEAN = "app/course_create_select_merge_class_room_tag";
    // 课程课堂创建界面选中 - 课程信息
    String TAG_MSG_SELECT_COURSE_BEAN = "app/course_create_select_bean_tag";

    // 课堂圈链接分享刷新跳转对话列表
    String TAG_MSG_LINK_SHARE_FRESH_CHAT_LIST = "commonmsg_chat_list_fresh_tag";

    // 课堂圈链接分享数据调度的Tag
    String TAG_MSG_NOTICE_BROWSER_DATA_RESOURCE_DISPATCH = "commontag_msg_notice_browser_data_resource_dispatch";

    // 首页关闭当前未关注的云课堂信息
    String TAG_MSG_HOME_RED_POINT_CLOSE = "app/msg_home_red_point_close";

    /**
     * Its value sits under app/ while the similarly named exit-course refresh tag at the end sits
     * under common/, so a subscriber must use the exact constant rather than assume the two share
     * a prefix.
     */
    String TAG_MSG_KEY_JOIN_COURSE_REFRESH = "app/msg_key_join_course_refresh";

    // 结束课程
    String TAG_MSG_END_COURSE = "common/msg_end_Course";

    // 老师下课
    String TAG_MSG_TEACHER_CLASS_OVER = "common/msg_teacher_class_over";

    // 红色小点的标签
    String TAG_MSG_CLASS_ROOM_CARD_NOT_ATTENTION = "app/msg_class_room_not_attention";

    // 已结束课程首页未关注课程课堂卡片
    String TAG_MSG_CLASS_OVER_STUDENT_INTERACT_QUIT = "third/msg_class_over_student_interact_quit";

    // 已结束课程课堂合班长未咨询讨论组信息卡片
    String TAG_MSG_CLASS_OVER_STUDENT_GROUP_DISCUSS_QUIT = "third/msg_class_over_student_group_discuss_quit";
    // 首页关于课堂圈的社交小红点标签
    String TAG_MSG_DESK_NOTICE_HOME_REFRESH_COURSE_CIRCLE_MSG =
            "app/home/tag_msg_desk_notice_home_refresh_course_circle_msg";

    // 首页广播有新的课堂圈消息刷新列表
    String TAG_MSG_HOME_NEW_COURSE_CIRCLE_MSG_LIST =
            "app/home/tag_msg_home_new_course_circle_msg_list";

    // 首页广播有新的自己相关课堂圈消息刷新列表
    String TAG_MSG_HOME_NEW_SELF_RELATED_COURSE_CIRCLE_MSG_LIST =
            "app/home/tag_msg_home_new_self_related_course_circle_msg_list";

    // 首页我的学习卡片内点击云课堂卡片内容的课程课堂未关注信息
    String TAG_MSG_STUDENT_INTERACT_MINI = "third/msg_student_interact_mini";
    // 点击云课堂卡片内容的课程课堂未关注Tab三角形退出的信息
    String TAG_MSG_STUDENT_INTERACT_QUIT = "third/msg_student_interact_quit";

    // 合班长点击未咨询讨论组卡片内容的课程课堂未关注小三角形返回  配置为【返回】
    String TAG_MSG_STUDENT_GROUP_RETURN = "third/msg_student_group_return";
    // 点击合班长课程课堂未咨询讨论组退出的信息
    String TAG_MSG_STUDENT_GROUP_DISCUSS_QUIT = "third/msg_student_group_discuss_quit";


    /*++++++++++++创建任务调度相关的tag+++++++++++++*/

    // 关闭当前推送的Activity
    String TAG_MSG_DATA_DISMISS_RESOURCE = "student/msg_data_dismiss_resource";

    // 关闭推送到WebView的Activity
    String TAG_MSG_DATA_BROWSER_DISMISS_RESOURCE = "student/msg_data_browser_activity_dismiss_resource";

    /**
     * 刷新聊天列表
     */
    String TAG_MSG_DATA_UPDATA_MESSAGE = "student/msg_data_updata_message";


    /**
     * 小组联合讨论停止
     */
    String TAG_MSG_DATA_GROUP_DISCUSS_COUNT_DOWN_STOP = "student/msg_data_group_discuss_count_down_stop";

    // 退课后刷新课程列表
    String TAG_MSG_KEY_EXIT_COURSE_REFRESH = "common/msg_key_exit_course_refresh";
}
