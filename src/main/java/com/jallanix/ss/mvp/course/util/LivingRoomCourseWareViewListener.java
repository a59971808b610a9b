/*
 * Callback through which a courseware view reports a click with a room type and its courseware.
 */
package com.jallanix.ss.mvp.course.util;

import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;

public interface LivingRoomCourseWareViewListener {
    void onClickListener(LivingRoomUtil.LivingRoomType type, LivingRoomCourseWareBean courseWareBean);
}
