/*
 * Holds a chosen list of classrooms as id-name pairs so it can be passed between pages. Both
 * classes implement Serializable, so any field added must be serializable as well. The no-argument
 * constructor leaves both fields null, and the two-argument one sets them.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已选的合班教室列表（在页面之间传递）
 */
public class BingBanRoomBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The caller's list is kept as it is, so changing it afterwards changes what this bean holds
     * and serializes.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String classRoomId;
        private String classRoomName;

        public ListBean() {
        }

        public ListBean(String classRoomId, String classRoomName) {
            this.classRoomId = classRoomId;
            this.classRoomName = classRoomName;
        }

        public String getClassRoomId() {
            return classRoomId;
        }

        public void setClassRoomId(String classRoomId) {
            this.classRoomId = classRoomId;
        }

        public String getClassRoomName() {
            return classRoomName;
        }

        public void setClassRoomName(String classRoomName) {
            this.classRoomName = classRoomName;
        }
    }
}
