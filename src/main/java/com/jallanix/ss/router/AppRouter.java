/*
 * Holds the constant strings used to move between screens: Action lists the path of each page, and
 * Param lists the keys under which values are passed to those pages. Both live in nested
 * interfaces, so each field is implicitly public, static and final and is read as
 * AppRouter.Action.X or AppRouter.Param.X. Paths mostly follow /app/, then activity or fragment,
 * then module and page name, but a few break that shape, so a path cannot be rebuilt from a
 * constant's name.
 */
package com.jallanix.ss.router;

/**
 * Serves as a namespace for the two nested constant groups and declares no methods of its own.
 */
public interface AppRouter {


    /**
     * Page paths grouped by module, as the Chinese comments mark: user center first, then course,
     * then find; the middle segment of each value says whether the path names an activity or a
     * fragment.
     */
    interface Action {

        //用户中心
        String ACTION_USER_CENTER_MODIFY_INFO = "/app/fragment/user_center/action_modify_info";
        /**
         * MINE_COURSE and MINE_COURSEBOOK_LIST are separate pages with separate paths, even though
         * their names share a prefix.
         */
        String ACTION_USER_CENTER_MINE_COURSE = "/app/fragment/user_center/action_mine_course";
        String ACTION_USER_CENTER_MINE_COURSEBOOK_LIST = "/app/fragment/user_center/action_mine_coursebook_list";
        String ACTION_USER_CENTER_CLOUD_LIST = "/app/fragment/user_center/action_cloud_list";
        /**
         * Cloud list and live list are two distinct pages in the user center group.
         */
        String ACTION_USER_CENTER_LIVE_LIST = "/app/fragment/user_center/action_live_list";
        /**
         * WAIT_EVALUATE has two variants further down, one for live and one for course, each with
         * its own full path rather than a suffix of this one.
         */
        String ACTION_USER_CENTER_WAIT_EVALUATE = "/app/fragment/user_center/action_wait_evaluate";
        /**
         * ORDER and ORDER_DETAIL differ only by the _detail ending of the page name.
         */
        String ACTION_USER_CENTER_ORDER = "/app/fragment/user_center/action_mine_order";
        String ACTION_USER_CENTER_CODE = "/app/fragment/user_center/action_code";
        /**
         * WRITE_BOARD_ANY_TIME reuses this page name with _any_time appended, so the two values
         * must stay distinct when either is edited.
         */
        String ACTION_USER_CENTER_WRITE_BOARD = "/app/fragment/user_center/action_mine_write_board";
        String ACTION_USER_CENTER_CALENDAR = "/app/fragment/user_center/action_mine_calendar";
        String ACTION_USER_CENTER_STUDY_RECORD = "/app/fragment/user_center/action_mine_study_record";
        String ACTION_USER_CENTER_WRITE_BOARD_ANY_TIME = "/app/fragment/user_center/action_mine_write_board_any_time";
        String ACTION_USER_CENTER_SETTING = "/app/fragment/user_center/action_mine_setting";
        String ACTION_USER_CENTER_ORDER_DETAIL = "/app/fragment/user_center/action_mine_order_detail";
        /**
         * The scan login paths sit under /app/activity/scan rather than the user_center segment
         * most entries here use, so they share no prefix with the rest of their group.
         */
        String ACTION_USER_CENTER_SCAN_LOGIN = "/app/activity/scan/login";
        /**
         * Its value is the scan login path with /status appended.
         */
        String ACTION_USER_CENTER_SCAN_LOGIN_STATUS = "/app/activity/scan/login/status";
        String ACTION_USER_CENTER_WAIT_EVALUATE_LIVE = "/app/fragment/user_center/action_wait_evaluate_live";
        String ACTION_USER_CENTER_WAIT_EVALUATE_COURSE = "/app/fragment/user_center/action_wait_evaluate_course";
        /**
         * WRITE_EVALUATE, EVALUATE and EVALUATE_DETAILS are three separate fragment pages that all
         * sit under the user_center segment.
         */
        String ACTION_USER_CENTER_WRITE_EVALUATE = "/app/fragment/user_center/action_write_evaluate";
        String ACTION_USER_CENTER_EVALUATE = "/app/fragment/user_center/action_evaluate";
        String ACTION_USER_CENTER_EVALUATE_DETAILS = "/app/fragment/user_center/action_evaluate_details";
        /**
         * The two face paths drop the action_ prefix that most user center page names carry.
         */
        String ACTION_USER_CENTER_FACE_SETTING_STATE = "/app/fragment/user_center/face_setting_state";
        String ACTION_USER_CENTER_FACE_TAKE_PHOTO = "/app/fragment/user_center/face_take_photo";
        /**
         * The scene paths nest under /app/activity/user_center/scene, with the course list and the
         * two new build pages one segment deeper.
         */
        String ACTION_USER_CENTER_SCENE = "/app/activity/user_center/scene";
        String ACTION_USER_CENTER_SCENE_COURSE_LIST = "/app/activity/user_center/scene/course_list";
        String ACTION_USER_CENTER_SCENE_NEW_BUILD_COURSE = "/app/activity/user_center/scene/new_build_course";
        /**
         * The value ends in new_build_course_list, which keeps it apart from both the plain course
         * list and the new build course page.
         */
        String ACTION_USER_CENTER_SCENE_NEW_BUILD_COURSE_LISE = "/app/activity/user_center/scene/new_build_course_list";
        /**
         * 课程模块
         */
        //首页课程活动列表
        String ACTION_COURSE_HOME_EVENT = "/app/activity/course/course_event";
        //首页直播活动列表
        String ACTION_COURSE_HOME_LIVE_ROOM = "/app/activity/course/course_live_room";
        //所有课程列表
        String ACTION_COURSE_ALL_COURSE = "/app/activity/course/action_course_all_course";
        //课程班详情
        String ACTION_COURSE_DETAIL = "/app/fragment/course/course_detail";
        //课程班单元
        String ACTION_COURSE_COURSE_DETAIL_UNIT = "/app/fragment/course/course_course_detail_unit";
        //课程班公告
        String ACTION_COURSE_COURSE_BULLTIN = "/app/fragment/course/course_bulltin";
        //课程班文件
        String ACTION_COURSE_COURSE_DETAIL_FILE = "/app/fragment/course/course_course_detail_file";
        //课程班的意见跟讨论
        String ACTION_COURSE_COURSE_DETAIL_DISCUSS = "/app/fragment/course/course_course_detail_discuss";
        //课程班详情点播课判断是否需要购买
        String ACTION_COURSE_COURSE_DETAIL_PAGE = "/app/fragment/course/course_detail_page";
        //课程班详情是否已购买
        String ACTION_COURSE_COURSE_DETAIL_SUBSCRIBED = "/app/fragment/course/course_detail_subscribed";
        //课程班详情观看回放视频功能类型
        String ACTION_COURSE_COURSE_DETAIL_ONLINE = "/app/fragment/course/course_detail_online";
        //课程班详情在线测验
        String ACTION_COURSE_COURSE_DETAIL_ONLINE_QUIZ = "/app/fragment/course/course_detail_online_quiz";
        //课程班详情答案上传
        String ACTION_COURSE_COURSE_DETAIL_ONLINE_UPLOAD = "/app/fragment/course/course_detail_online_upload";
        //课程班详情成员
        String ACTION_COURSE_COURSE_DETAIL_MEMBER = "/app/fragment/course/course_detail_member";
        //课程班详情作业
        String ACTION_COURSE_COURSE_DETAIL_HOMEWORK = "/app/fragment/course/course_detail_homework";
        //课程班讲做同堂课件列表
        String ACTION_COURSE_BE_THE_SPEAKING_CLASS_ROOM_LIST = "/app/fragment/course/be_the_speaking_class_room_list";
        //课件列表
        String ACTION_COURSE_CLASS_ROOM_NUM_VIDEOS = "/app/activity/course/class_room_num_videos_list_show";
        //显示大图
        String ACTION_COURSE_SHOW_BIG_PIC = "/app/fragment/course/show_big_pic";
        //直播详情是否购买
        String ACTION_COURSE_LIVE_DETAIL_SUBSCRIBED = "/app/activity/course/course_live_detail_subscribed";
        //申请开课
        String ACTION_COURSE_OPEN_COURSE = "/app/activity/course/open_course";
        //创建排课
        String ACTION_COURSE_ARRANGEMENT = "/app/fragment/course/create_arrangement";
        //发起直播---》添加直播
        String ACTION_COURSE_CREATE_LIVE_LIST = "/app/fragment/course/create_live_list";
        //发起直播----》选择直播课程
        String ACTION_COURSE_CREATE_COURSE_DATA = "/app/fragment/course/create_course";
        //发起直播---》直播信息管理
        String ACTION_COURSE_CREATE_LIVE_DATA = "/app/fragment/course/create_live_data";
        //课件全屏模式
        String ACTION_COURSE_COURSEWARE_DETAIL_FULL_SCREEN = "/app/fragment/course/course_courseware_detail_full_screen";
        //创建课程成功
        String ACTION_COURSE_CREATE_COURSE_SUCCESS = "/app/fragment/course/create_success";
        //教学评估及评分
        String ACTION_COURSE_COURSE_EVALUATION = "/app/fragment/course/course_evaluation";
        //课程作业列表
        String ACTION_COURSE_HOMEWORK_LIST = "/app/fragment/course/course_homework_list";
        //云课程或文件合班
        String ACTION_COURSE_FILE_COURSE_FRAGMENT = "/app/fragment/course_file_course_fragment";
        //选择合班课程
        String ACTION_COURSE_SELECT_MERGER_CLASSROOM_FRAGMENT = "/app/fragment/course_select_merger_classroom_fragment";
        //直播上课间
        String ACTION_COURSE_LIVING_ROOM_COURSEWARE = "/app/fragment/course/course_living_room_courseware";

        /***
         * 发现模块
         */
        //发现列表
        String ACTION_FIND_LIST = "/app/fragment/find/action_find_list";


    }

    /**
     * 传递参数 key
     */
    interface Param {

        /**课程ID**/
        String KEY_COURSE_ID = "course_id";
        /**
         * Key for passing a course title alongside KEY_COURSE_ID; like every key here it is a
         * plain string, so the receiving page must look the value up by this same string.
         */
        String KEY_COURSE_TITLE = "course_title";

        //运营位 H5 url
        String KEY_PAGE_URL = "key_page_url";
        //运营位 图片 url
        String KEY_IMAGE_URL = "key_image_url";
        //运营位 显示title
        String KEY_SHOW_TOPBAR = "key_show_topbar";

        //开始时间
        String KEY_START_TIME = "key_start_time";
        //结束时间
        String KEY_END_TIME = "key_end_time";

        //是否购买课程
        String KEY_COURSE_IDENTITY = "key_course_identity";

        //云直播 单元ID
        String KEY_UNIT_ID = "unit_id";

        //详情
        String KEY_COURSE_BEAN = "course_bean";

        /**
         * 判断开放笔记
         */
        String KEY_NOTE_OPEN = "key_note_open";
    }

}
