/*
 * Callback for taps on TeacherShowTimeView, carrying the chosen type and item.
 */
package com.jallanix.teacher.util;

import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;

public interface TeacherShowTimeViewListener {
    void onClickListener(TeacherUtil.TeacherShowTimeType type, TimeLineListBean.ListBean timeLineBean);
}
