package com.jallanix.ss.mvp.course.util;

/**
 * Types shared by the live room's courseware views.
 */
public class LivingRoomUtil {

    /**
     * The kind of click the courseware view reports through LivingRoomCourseWareViewListener.
     */
    public enum LivingRoomType {
    }
}
