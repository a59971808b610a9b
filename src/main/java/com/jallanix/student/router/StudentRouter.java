/*
 * Holds string constants for in-app navigation. Action gives the route paths of three fragment
 * destinations, and Param gives the keys under which arguments such as an image URL and quiz,
 * course and unit ids travel with them.
 */
package com.jallanix.student.router;

/**
 * 功能：全局路由常量
 */
public interface StudentRouter {

    /**
     * 全局路由 Fragment
     */
    interface Action {
        String ACTION_STUDENT_SHOW_BIG_PIC = "/student/fragment/action_student_show_big_pic";
        String ACTION_STUDENT_SHOW_BRAIN_INFO = "/student/fragment/action_student_show_brain_info";
        String ACTION_STUDENT_SHOW_TEST_DETAIL = "/student/fragment/action_student_show_test_detail";
    }

    /**
     * 全局路由传递参数 KEY
     */
    interface Param {
        String KEY_IMAGE_URL = "image_url";
        String KEY_QUIZID = "quizId";
        String KEY_QUIZ_TYPE = "quizType";
        String KEY_COURSEID = "courseId";
        String KEY_UNITID = "unitId";
        String KEY_QUIZ_CODE = "quizCode";
    }
}
