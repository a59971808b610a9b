/*
 * Holds one page of course members as a total and a list of ListBean entries. Each entry
 * implements MultiItemEntity, and its getItemType is derived here from the identity string alone.
 */
package com.jallanix.ss.mvp.course.model.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;
import java.util.List;

/**
 * 课程成员列表
 */
public class CourseUserListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements MultiItemEntity {
        private String uid;
        private String avatar;
        private String nickname;
        /**
         * identity is a String compared by exact text in getItemType, so a value like 3 must
         * arrive as the string 3, with no spaces.
         */
        private String identity;
        private int sex;
        /**
         * sex and addType play no part in getItemType.
         */
        private int addType;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }
        /**
         * 身份 1、3 为老师，2 为学生，0 为中间的人数分隔行
         */
        @Override
        public int getItemType() {
            // equals is called on the literals, so a null identity fails every test and falls
            // through to 0. For example, identity 3 gives 1, 2 gives 2, and 4 or null gives 0.
            if ("1".equals(identity) || "3".equals(identity)) {
                return 1;
            } else if ("2".equals(identity)) {
                return 2;
            }
            return 0;
        }
    }
}
