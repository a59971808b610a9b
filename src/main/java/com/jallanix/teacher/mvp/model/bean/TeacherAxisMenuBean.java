/*
 * Pairs an int icon value with a TeacherUtil.TeacherMenuType to describe one menu entry. icon
 * starts at 0 and type starts null until their setters run.
 */
package com.jallanix.teacher.mvp.model.bean;

import com.jallanix.teacher.util.TeacherUtil;

public class TeacherAxisMenuBean {
    private int icon;
    private TeacherUtil.TeacherMenuType type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public TeacherUtil.TeacherMenuType getType() {
        return type;
    }

    public void setType(TeacherUtil.TeacherMenuType type) {
        this.type = type;
    }
}
