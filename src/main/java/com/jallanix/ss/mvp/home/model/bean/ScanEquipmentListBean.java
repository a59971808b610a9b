/*
 * Holds a page of tablet devices in a classroom: a total, and a list of entries. Each entry has a
 * device id, the classroom's title, and a user with uid, nickname and avatar.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 教室的手写板列表
 */
public class ScanEquipmentListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String device_id;
        /**
         * Nested objects stay null when absent, so reading getClassroom().getTitle() or
         * getUser().getNickname() requires a null check first.
         */
        private ClassroomBean classroom;
        private UserBean user;

        public String getDevice_id() {
            return device_id;
        }

        public ClassroomBean getClassroom() {
            return classroom;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ClassroomBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class UserBean {
            private String uid;
            private String nickname;
            private String avatar;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
