/*
 * Result of a classroom-number search, read by ClassRoomSearchActivity, which shows its empty
 * notice for a null or empty list. Each row's id is passed on as "classroom_no_id" when the
 * details page opens; logo, location and title come with it.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.util.List;

/**
 * 教室号搜索结果
 */
public class ClassNoSearchBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String classroom_no_id;
        private String logo;
        private String location;
        private String title;

        public String getClassroom_no_id() {
            return classroom_no_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }
    }
}
