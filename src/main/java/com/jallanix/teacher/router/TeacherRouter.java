/*
 * Holds only string constants for the teacher module: Action lists route paths, each under the
 * /teacher/fragment/ prefix, that name fragment screens; Param lists the keys used to pass
 * arguments to those screens; Value lists the status codes of the shake feature. Nothing here
 * runs, so correctness rests on every sender and receiver using the same constant. Constants are
 * matched by their string value, so two constants with equal strings are interchangeable. Changing
 * a string breaks any code that spelled the value out instead of referencing the constant.
 */
package com.jallanix.teacher.router;

/**
 * 模块的路由作用等
 */
public interface TeacherRouter {

    /**
     * 存放fragment
     */
    interface Action {

        //邀请码
        String ACTION_TEACHER_INVITATION_CODE = "/teacher/fragment/action_teacher_invitation_code";

        //二合一 课程码
        String ACTION_TEACHER_MERGE_CODE = "/teacher/fragment/action_teacher_merge_code";

        //控制
        String ACTION_TEACHER_CONTROL = "/teacher/fragment/action_teacher_control";

        //抢答器
        String ACTION_TEACHER_RESPONDER = "/teacher/fragment/action_teacher_responder";

        //测试与问卷
        String ACTION_TEACHER_TEST_SURVEY = "/teacher/fragment/action_teacher_test_survey";

        //测试与问卷
        String ACTION_TEACHER_TEST_SURVEY_RESULT = "/teacher/fragment/action_teacher_test_survey_result";

        //测试与问卷开始
        String ACTION_TEACHER_TEST_SURVEY_START = "/teacher/fragment/action_teacher_test_survey_start";

        //抢答器数据
        String ACTION_TEACHER_SHOW_DATA_LIST = "/teacher/fragment/action_teacher_show_data_list";

        //展示单元活动开始页面
        String ACTION_TEACHER_SHOW_UNIT_START = "/teacher/fragment/action_teacher_show_unit_start";

        //分组讨论
        String ACTION_TEACHER_GROUP_DISCUSS = "/teacher/fragment/action_teacher_group_discuss";

        //随机分组
        String ACTION_TEACHER_RANDOM_GROUPING = "/teacher/fragment/action_teacher_random_group";

        //随机分组
        String ACTION_TEACHER_RANDOM_GROUP_LIST = "/teacher/fragment/action_teacher_random_group_list";

        //活动设置
        String ACTION_TEACHER_ACTIVITY_SET = "/teacher/fragment/action_teacher_activity_set";

        //部分人连麦
        String ACTION_TEACHER_SWITCH_SPEAKER = "/teacher/fragment/action_teacher_switch_speaker";

        //全体
        String ACTION_TEACHER_GET_GROUP_LIST = "/teacher/fragment/action_teacher_get_group_list";

        //切换模式
        String ACTION_TEACHER_SWITCH_MODE = "/teacher/fragment/action_teacher_switch_mode";

        //教师互动
        String ACTION_TEACHER_INTERCT = "/teacher/fragment/action_teacher_interct";

        //查看资源
        String ACTION_TEACHER_RESCOURCE_DETAILS = "/teacher/fragment/action_teacher_rescource_details";

        //查看资源——图片或视频
        String ACTION_TEACHER_RESCOURCE_DETAILS_IMG_VIDEO = "/teacher/fragment/action_teacher_rescource_details_img_video";

        /**
         * The last path segment orders its words differently from the constant name
         * (tempalte_big), so reach it through the constant rather than rebuilding the path from
         * the name.
         */
        String ACTION_TEACHER_BIG_TEMPALTE = "/teacher/fragment/action_teacher_tempalte_big";
        String ACTION_TEACHER_BOARD = "/teacher/fragment/action_teacher_board";
        String ACTION_TEACHER_WEB_LOOK_DATA = "/teacher/fragment/action_teacher_web_look_data";
        String ACTION_TEACHER_SHOW_BIG_PIC = "/teacher/fragment/action_teacher_show_big_pic";

        //webNest摇一摇-网页制作
        String ACTION_TEACHER_SHAKE_WEB_CREATE = "/teacher/fragment/action_teacher_shake_web_create";

        //webNest摇一摇--修改温网页
        String ACTION_TEACHER_SHAKE_WEB_AMEND = "/teacher/fragment/action_teacher_shake_web_amend";

        String ACTION_TEACHER_SHAKE_WEB_INTO = "/teacher/fragment/action_teacher_shake_web_into";

        //摇一摇-列表
        String ACTION_TEACHER_SHAKE_LIST = "/teacher/fragment/action_teacher_shake_list";

        //签到
        String ACTION_TEACHER_MEMBER_SIGNING = "/teacher/fragment/action_teacher_member_signing";

        /**
         * 头脑风暴
         */
        String ACTION_TEACHER_BRIAN_SET_DATA = "/teacher/fragment/action_teacher_brian_set_data";
        /**
         * Together with the set-data route above, these paths cover the screens under the
         * brainstorm Javadoc. Each path string must stay distinct from every other Action path, or
         * the two constants become indistinguishable.
         */
        String ACTION_TEACHER_BRIAN_LOOK_FINISH = "/teacher/fragment/action_teacher_brian_look_finish";
        String ACTION_TEACHER_BRIAN_LOOK_DATA = "/teacher/fragment/action_teacher_brian_look_data";
        String ACTION_TEACHER_BRIAN_CHAT = "/teacher/fragment/action_teacher_brian_chat";
        String ACTION_TEACHER_BROWSER = "/teacher/fragment/action_teacher_browser";

        /**
         * 添加老师页面
         */
        String ACTION_TEACHER_ADD_TEACHERS = "/teacher/fragment/action_teacher_add_teachers";

    }

    /**
     *参数信息
     */
    interface Param {
        //课堂id
        String KEY_CLASSROOM_ID = "key_classroom_id";

        //邀请码id
        String KEY_INVITATION_CODE = "key_invitation_code";

        //图片链接
        String KEY_IMAGE_URL = "key_image_url";

        //讨论id
        String KEY_QUIZ_ID = "quiz_id";

        //签到id
        String KEY_SIGN_ID = "sign_id";

        //图名题目
        String KEY_INVITATION_COURSE_TITLE = "key_invitation_course_title";
        //封面
        String KEY_INVITATION_COVER = "key_invitation_course_cover";

        //邀请码二合一用
        String KEY_INVITATION_COURSE_TYPE = "key_invitation_course_type";
        /**
         * These keys carry the rest of the two-in-one invitation data alongside
         * KEY_INVITATION_COURSE_TYPE. KEY_INVITATION_DESCRIBE maps to the string
         * key_invitation_course_describe, so the constant name and the stored key differ.
         */
        String KEY_INVITATION_COURSE_ID = "key_invitation_course_id";
        String KEY_INVITATION_COURSE_UNIT_TITLE_TYPE = "key_invitation_course_unit_title_type";
        String KEY_INVITATION_DESCRIBE = "key_invitation_course_describe";

        //摇一摇状态
        String KEY_SHAKE_STATUS = "status";

        //摇一摇抽奖id
        String KEY_SHAKE_LOTTERY_ID = "lotteryId";

        //签到状态
        String KEY_SIGN_STATUS = "sign_status";

        //抢答器状态
        String KEY_QUIZ_STSTUS = "key_status";

        //数据详情
        String KEY_DATA_DETAIL = "key_data_detail";

        //缩略图网址
        String KEY_DATA_SCREEN = "key_screen";

        //数据状态
        String KEY_DATA_STATUS = "key_data_status";
        /**
         * Holds exactly the same string as KEY_DATA_SCREEN, so both constants address one and the
         * same argument entry: writing with one and reading with the other works.
         */
        String KEY_SCREEN = "key_screen";

        //进行时
        String KEY_STARTS = "key_starts";
        /**
         * Pairs with KEY_STARTS above as the not-yet-started counterpart.
         */
        String KEY_UNSTART = "key_unstart";
        //抽奖辞信息
        String KEY_LOTTERY_ID = "key_lottery_id";

        //结对码(随机单元分享)
        String KEY_MERGE_CODE = "key_merge_code";

        //图文二唯码
        String KEY_WECHAT_GRAFFITIID = "key_wechat_graffitiid";
        String KEY_WECHAT_GRAFFITI_POST = "key_wechat_graffiti_post";
        String KEY_WECHAT_GRAFFITITITLE = "key_wechat_graffiti_title";

        //随机分组用
        String KEY_AXIS_UUID = "axis_uuid";
        /**
         * Unlike most keys here, these three have no key_ prefix, matching the plain style of
         * quiz_id and sign_id.
         */
        String KEY_GROUP_ID = "group_id";
        String KEY_UNIT_ID = "unit_id";
        String KEY_COURSE_ID = "course_id";

        //是否编辑
        String KEY_EDIT = "key_edit";

        //抢答器开始
        String KEY_RESPONDER_START = "key_responder_start";
        //抢答器结束
        String KEY_RESPONDER_OVER = "key_responder_over";
        //抢答器装态
        String KEY_RESPONDER_STATUS = "key_responder_status";
        /**
         * Completes the responder start, over and status group with the key for an answer id.
         */
        String KEY_RESPONDER_ANSWER_ID = "key_responder_answer_id";

        /**
         * 头脑风暴
         */
        String KEY_BROWSER_OVER = "key_browser_over";
        /**
         * Mirrors the responder trio with start, over and status keys under the brainstorm
         * heading; KEY_BROWSER_OVER is declared first, above.
         */
        String KEY_BROWSER_START = "key_browser_start";
        String KEY_BROWSER_STATUS = "key_browser_status";
    }

    /**
     * Shake status codes are strings, not ints, so they must be compared with equals against the
     * value stored under KEY_SHAKE_STATUS, whose key is simply status.
     */
    interface Value {
        //状态值
        String VALUE_SHAKE_STATUS_0 = "0";//待开始
        String VALUE_SHAKE_STATUS_1 = "1";//进行中
        String VALUE_SHAKE_STATUS_2 = "2";//已结束
        String VALUE_SHAKE_STATUS_3 = "3";//已终止
    }
}
