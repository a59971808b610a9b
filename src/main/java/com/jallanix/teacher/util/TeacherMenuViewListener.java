/*
 * Callback that receives the menu type of each clicked TeacherMenuView item.
 */
package com.jallanix.teacher.util;

public interface TeacherMenuViewListener {
    void onClickListener(TeacherUtil.TeacherMenuType type);
}
