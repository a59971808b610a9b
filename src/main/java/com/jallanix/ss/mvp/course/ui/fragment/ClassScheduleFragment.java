package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 课程表（课程的活动安排）：CommonRouter.startActivityDetail 打开的页面。
 * 参数 course_id、course_title、key_course_identity 与 CourseDetailActivityFragment 相同，
 * 页面就是它：直播中 / 未开始 / 往期三组单元。
 */
@Route(path = "/app/fragment/course/class_schedule")
public class ClassScheduleFragment extends CourseDetailActivityFragment {
}
