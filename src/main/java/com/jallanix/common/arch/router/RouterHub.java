/*
 * Defines ARouter route paths by joining module prefixes, kind segments and leaf names into
 * strings. For example, LOGIN + FRAGMENT + "/login" gives "/login/fragment/login". All fields are
 * compile-time constants, so each joined path is folded into one finished string at compile time.
 * A path must match the one registered on its destination screen. ARouter takes the first segment
 * as the route group, so a path built from APP lands in the "app" group whatever its constant name
 * says.
 */
package com.jallanix.common.arch.router;

/**
 * Fields of an interface are implicitly public static final, so the explicit modifiers here add
 * nothing.
 */
public interface RouterHub {
    //区分模块名以及作用
    public static final String FRAGMENT = "/fragment";
    public static final String ACTIVITY = "/activity";
    public static final String SERVICE = "/service";
    //登录模块名
    public static final String LOGIN = "/login";
    public static final String APP = "/app";
    //老师功能模块名
    public static final String TEACHER = "/teacher";
    public static final String COMMON = "/common";
    //学生功能模块名
    public static final String STUDENT = "/student";
    //路由目标地址,共同需要的
    public static final String COMMON_ACTIVITY = COMMON + ACTIVITY;
    /**
     * Resolves to "/common/activity/splash".
     */
    public static final String COMMON_ACTIVITY_SPLASH = COMMON + ACTIVITY + "/splash";
    public static final String COMMON_ACTIVITY_COMMON = COMMON + ACTIVITY + "/common";
    /**
     * Starts from APP, not COMMON, so its value is "/app/activity/course/dialog_activity" and it
     * belongs to the app group.
     */
    public static final String COMMON_ACTIVITY_COMMON_DIALOG = APP + ACTIVITY + "/course/dialog_activity";
    public static final String COMMON_FRAGMENT = COMMON + FRAGMENT;
    //路由目标地址
    public static final String COMMON_FRAGMENT_COURSE_FILE = COMMON_FRAGMENT + "/course_file";
    //学生模块
    public static final String STUDENT_ACTIVITY = STUDENT + ACTIVITY;
    /**
     * Resolves to "/student/activity/main"; the teacher main path follows the same pattern under
     * "/teacher".
     */
    public static final String STUDENT_ACTIVITY_MAIN = STUDENT_ACTIVITY + "/main";
    public static final String STUDENT_FRAGMENT = STUDENT + FRAGMENT;
    //老师模块
    public static final String TEACHER_ACTIVITY = TEACHER + ACTIVITY;
    public static final String TEACHER_ACTIVITY_MAIN = TEACHER_ACTIVITY + "/main";
    public static final String TEACHER_FRAGMENT = TEACHER + FRAGMENT;
    //登录模块路由地址相关
    //在添加路由节点时，末位不需要添加/来区分是否还有子节点
    //登录
    public static final String LOGIN_ACTIVITY_MAIN = LOGIN + ACTIVITY + "/main";
    //登录fragment
    public static final String LOGIN_FRAGMENT = LOGIN + FRAGMENT;
    /**
     * Resolves to "/login/fragment/login". This value is sent as a jump-action extra, not
     * navigated to directly.
     */
    public static final String LOGIN_FRAGMENT_LOGIN = LOGIN_FRAGMENT + "/login";
    //修改密码的fragment
    public static final String LOGIN_FRAGMENT_MODIFY_PWD = LOGIN_FRAGMENT + "/modify_pwd";
    //一键登录
    public static final String LOGIN_FRAGMENT_LOGIN_ONE_KEY = LOGIN_FRAGMENT + "/login_one_key";
    /**
     * A path built from the SERVICE segment, giving "/login/service/account".
     */
    public static final String LOGIN_SERVICE_ACCOUNT = LOGIN + SERVICE + "/account";
    /**
     * Written as a literal rather than joined from constants; its text begins "/app/activity", so
     * it falls in the app group despite the LOGIN prefix on its name.
     */
    public static final String LOGIN_ACTIVITY_SCAN_ERROR = "/app/activity/scan_error";
    //主页模块
    public static final String APP_ACTIVITY = APP + ACTIVITY;
    //主页Activity
    public static final String APP_ACTIVITY_HOME = APP_ACTIVITY + "/home";
    //主页Fragment
    public static final String APP_FRAGMENT = APP + FRAGMENT;
    //精选课程
    public static final String ACTION_FIND_LIST = APP_FRAGMENT + "/find/action_find_list";
    //所有课程
    public static final String ACTION_COURSE_ALL_COURSE = APP_ACTIVITY + "/course/action_course_all_course";
    //我--课程日历
    public static final String ACTION_COURSE_CLASS_SHEDULE = APP_FRAGMENT + "/course/class_schedule";
    /**
     * Resolves to "/app/fragment/course_default_course_schedule_fragment".
     */
    public static final String ACTION_COURSE_DEFAULT_COURSE_SCHEDULE_FRAGMENT = APP_FRAGMENT + "/course_default_course_schedule_fragment";
    //课程安排详情界面
    public static final String ACTION_COURSE_DETAIL_ACTIVITY = APP_FRAGMENT + "/course/course_detail_activity";

    //进入课堂
    public static final String ACTION_COURSE_HOME_LIVE_ROOM = APP_ACTIVITY + "/course/course_live_room";
    //录播课界面
    public static final String ACTION_COURSE_LIVE_DETAIL_SUBSCRIBED = APP_ACTIVITY + "/course/course_live_detail_subscribed";

    /**
     * Named for work details, but its leaf is "course_detail_online_quiz", which is what the
     * registered screen must use.
     */
    public static final String ACTION_COURSE_COURSE_WORK_DETAILS = APP_FRAGMENT + "/course/course_detail_online_quiz";
    //"作业"--更多
    public static final String ACTION_COURSE_HOMEWORK_LIST = APP_FRAGMENT + "/course/course_homework_list";
    /**
     * The course detail tabs below share the "/app/fragment/course/" prefix and differ only in the
     * leaf name.
     */
    public static final String ACTION_COURSE_COURSE_DETAIL_HOMEWORK = APP_FRAGMENT + "/course/course_detail_homework";
    public static final String ACTION_COURSE_COURSE_DETAIL_FILE = APP_FRAGMENT + "/course/course_course_detail_file";
    public static final String ACTION_COURSE_COURSE_DETAIL_UNIT = APP_FRAGMENT + "/course/course_course_detail_unit";
    public static final String ACTION_COURSE_COURSE_DETAIL_DISCUSS = APP_FRAGMENT + "/course/course_course_detail_discuss";
    public static final String ACTION_COURSE_COURSE_BULLTIN = APP_FRAGMENT + "/course/course_bulltin";
    public static final String ACTION_COURSE_COURSE_DETAIL_MEMBER = APP_FRAGMENT + "/course/course_detail_member";
    /**
     * Resolves to "/app/fragment/course/course_detail_not_subscribed", which startCourseDetails
     * opens.
     */
    public static final String ACTION_COURSE_COURSE_DETAIL_NOT_SUBSCRIBED = APP_FRAGMENT + "/course/course_detail_not_subscribed";

    public static final String ACTION_COURSE_COURSE_EVALUATION = APP_FRAGMENT + "/course/course_evaluation";

    /**
     * Resolves to "/app/fragment/course/course_detail", which startCourseDetailFragment opens.
     */
    public static final String ACTION_COURSE_DETAIL = APP_FRAGMENT + "/course/course_detail";


    //课程圈--首页
    public static final String ACTION_COURSE_CIRCLE_HOME_ACTIVITY = APP_ACTIVITY + "/course_circle_home_activity";

    //课程圈--消息详情
    public static final String ACTION_COURSE_CIRCLE_MESSAGE_DETAILS_ACTIVITY = APP_ACTIVITY + "/course_circle_message_details_activity";

    //课程圈--分享
    public static final String ACTION_COURSE_CIRCLE_SHARE_ACTIVITY = APP_ACTIVITY + "/course_circle_share_activity";

    //查看关注消息和搜索广场界面
    public static final String ACTION_COURSE_CIRCLE_MESSAGE_HISTORY_ACTIVITY = APP_ACTIVITY + "/course_circle_message_history_activity";

    //用户中心
    public static final String ACTION_COURSE_CIRCLE_USER_INFO_ACTIVITY = APP_ACTIVITY + "/course_circle_user_info_activity";

    //学校列表
    public static final String ACTION_COURSE_SCHOOL_LIST_FRAGMENT = APP_FRAGMENT + "/course_school_list_fragment";


    //我的课堂页面
    public final static String ACTION_CLASS_ROOM_NUM = APP_ACTIVITY + "/class_room" + "/activity";
    //课堂详情页面
    public final static String ACTION_CLASS_ROOM_NUM_DETAILS = APP_ACTIVITY + "/class_room" + "/details";
    //管理者页面
    public final static String ACTION_CLASS_ROOM_NUM_ADMIN_VIDEO_LIST = APP_ACTIVITY + "/class_room" + "/admin_video";

    //课程精选文章跳转汇聚
    public final static String ACTION_CLASROM_ACTIVITY_BROWSER = APP + "/activity" + "class_rom/browser";
    //课程搜索
    public final static String ACTION_CLASS_ROOM_SEARCHS = APP_ACTIVITY + "/class_room" + "/search_activity";

    //all courses
    public final static String ACTION_CLASS_ROOM_ALLCOURSECR = APP_FRAGMENT + "/class_room/all_course";

    //choice article
    public final static String ACTION_CLASS_ROOM_CHOICEARTICLE = APP_FRAGMENT + "/class_room/choice_article";

    //最近安排
    public final static String ACTION_CLASS_ROOM_RECENTARR = APP_FRAGMENT + "/class_room/recent_arrange";

    //课程安排
    public final static String ACTION_COURSE_ARRANGEMENT = APP_FRAGMENT + "/course/create_arrangement";

    //开课计划
    public final static String ACTION_COURSE_ARRANGESETTING = APP_FRAGMENT + "/course/arrange_setting";
    //Dialog Activity
    public final static String ACTION_DIAGLE = APP_ACTIVITY + "/user_center/action_diagle";

    //日历
    public final static String ACTION_USER_CENTER_CALENDAR = APP_FRAGMENT + "/user_center/action_mine_calendar";

}
