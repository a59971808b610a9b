/*
 * Models a snapshot of online members: seven count fields kept as strings and a list of entries of
 * the nested MemberBean type. Inside this file MemberBean means the nested class, not the
 * Parcelable MemberBean in the same package. The two are not interchangeable, and a list of one
 * cannot be assigned to the other. Each nested member can hold a UserInfoBean with sex, avatar and
 * identity strings. toString descends through the list and each member's userinfo, so one call
 * logs the whole snapshot.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class OnlineMemberListBean {

    /**
     * The totals are strings, so any arithmetic or comparison needs parsing by the caller. Nothing
     * here checks that they agree with each other or with the size of list.
     */
    private String total;
    private String total_user;
    private String total_control;
    private String total_teacher;
    private String total_student;
    private String total_user_local;
    private String total_user_remote;

    @Override
    public String toString() {
        // Prints list through the nested MemberBean.toString, which in turn prints userinfo, so
        // the output grows with the number of members.
        return "OnlineMemberListBean{" +
                "total='" + total + '\'' +
                ", total_user='" + total_user + '\'' +
                ", total_control='" + total_control + '\'' +
                ", total_teacher='" + total_teacher + '\'' +
                ", total_student='" + total_student + '\'' +
                ", total_user_local='" + total_user_local + '\'' +
                ", total_user_remote='" + total_user_remote + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Declared after toString but an ordinary field, null until setList is called.
     */
    private List<MemberBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_user() {
        return total_user;
    }

    public void setTotal_user(String total_user) {
        this.total_user = total_user;
    }

    public String getTotal_control() {
        return total_control;
    }

    public void setTotal_control(String total_control) {
        this.total_control = total_control;
    }

    public String getTotal_teacher() {
        return total_teacher;
    }

    public void setTotal_teacher(String total_teacher) {
        this.total_teacher = total_teacher;
    }

    public String getTotal_student() {
        return total_student;
    }

    public void setTotal_student(String total_student) {
        this.total_student = total_student;
    }

    public String getTotal_user_local() {
        return total_user_local;
    }

    public void setTotal_user_local(String total_user_local) {
        this.total_user_local = total_user_local;
    }

    public String getTotal_user_remote() {
        return total_user_remote;
    }

    public void setTotal_user_remote(String total_user_remote) {
        this.total_user_remote = total_user_remote;
    }

    public List<MemberBean> getList() {
        return list;
    }

    public void setList(List<MemberBean> list) {
        this.list = list;
    }

    /**
     * Nested member entry whose name shadows the top-level MemberBean for all code inside
     * OnlineMemberListBean. Fields are declared between methods, but declaration order has no
     * effect on behaviour here.
     */
    public static class MemberBean {

        private String type;
        private String id;
        private String buid;

        /**
         * Returns idt, an int that reads 0 when never set.
         */
        public int getIdt() {
            return idt;
        }

        public void setIdt(int idt) {
            this.idt = idt;
        }

        private String name;
        private String videointeract;
        private String handwrite;

        /**
         * online_at and classroom are raw strings; no format or lookup is applied to them.
         */
        private String online_at;
        private String classroom;
        /**
         * Null until setUserinfo is called, in which case toString prints it as null.
         */
        private UserInfoBean userinfo;

        public String getBuid() {
            return buid;
        }

        public void setBuid(String buid) {
            this.buid = buid;
        }

        private int idt  ;

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        /**
         * classroomName is separate from classroom, and nothing in this class fills one from the
         * other.
         */
        private String classroomName ;

        public boolean isSpeakSelect() {
            return isSpeakSelect;
        }

        /**
         * The boolean field itself is named isSpeakSelect, so the setter assigns it directly and
         * the getter isSpeakSelect reads that same field.
         */
        public void setSpeakSelect(boolean speakSelect) {
            isSpeakSelect = speakSelect;
        }

        /**
         * Starts false and changes only through setSpeakSelect.
         */
        private boolean isSpeakSelect;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideointeract() {
            return videointeract;
        }

        public void setVideointeract(String videointeract) {
            this.videointeract = videointeract;
        }

        public String getHandwrite() {
            return handwrite;
        }

        public void setHandwrite(String handwrite) {
            this.handwrite = handwrite;
        }

        public String getOnline_at() {
            return online_at;
        }

        public void setOnline_at(String online_at) {
            this.online_at = online_at;
        }

        public String getClassroom() {
            return classroom;
        }

        public void setClassroom(String classroom) {
            this.classroom = classroom;
        }

        public UserInfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserInfoBean userinfo) {
            this.userinfo = userinfo;
        }

        @Override
        public String toString() {
            // Output begins with the label MemberBean, the same label the top-level MemberBean
            // uses, so log text alone does not tell the two types apart.
            return "MemberBean{" +
                    "type='" + type + '\'' +
                    ", id='" + id + '\'' +
                    ", buid='" + buid + '\'' +
                    ", name='" + name + '\'' +
                    ", videointeract='" + videointeract + '\'' +
                    ", handwrite='" + handwrite + '\'' +
                    ", online_at='" + online_at + '\'' +
                    ", classroom='" + classroom + '\'' +
                    ", idt=" + idt +
                    ", classroomName='" + classroomName + '\'' +
                    ", userinfo=" + userinfo +
                    ", isSpeakSelect=" + isSpeakSelect +
                    '}';
        }

        /**
         * Profile block attached to a nested member: three strings, each null until set.
         */
        public static class UserInfoBean {

            private String sex;
            private String avatar;
            private String identity;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            @Override
            public String toString() {
                return "UserInfoBean{" +
                        "sex='" + sex + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", identity='" + identity + '\'' +
                        '}';
            }
        }
    }
}
