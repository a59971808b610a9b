/*
 * Read-only holder for a page of course-circle reminders: total plus a list of ListBean entries,
 * each naming the user who acted and embedding the MessageBean it refers to. Only getters exist,
 * so every field stays at its Java default (null or 0) unless filled reflectively.
 */
package com.jallanix.ss.mvp.coursecircle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程圈的提醒 (点赞/评论)
 */
public class MessageHistoryBean {
    /**
     * total is stored apart from list and never derived from it here, so it need not equal
     * list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable together with its nested MessageBean and its String fields, so a whole entry
     * can be serialized; adding a field of a non-serializable type would break that. The outer
     * MessageHistoryBean is not Serializable.
     */
    public static class ListBean implements Serializable {
        private String uid;
        private String username;
        private String avatar;
        private String created_at;
        private int type;
        private String content;
        private String pusername;
        private MessageBean message;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getPusername() {
            return pusername;
        }

        public MessageBean getMessage() {
            return message;
        }

        public static class MessageBean implements Serializable {
            private String message_id;
            private String description;
            private String thumb_url;
            private String type;
            private int is_delete;

            public String getMessage_id() {
                return message_id;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public String getType() {
                return type;
            }

            public int getIs_delete() {
                return is_delete;
            }
        }
    }
}
