/*
 * Holds one page of circle messages: a total count plus ListBean items, each describing a post
 * with its author, text, likes, comments, attached content and source course. ListBean implements
 * MultiItemEntity, so anything that consumes that interface can ask each item for its view type
 * through getItemType, which folds the server's type code into just two layouts. The nested
 * LikeBean, CommentBean, ContentBean and SourceBean carry each post's sublists and are all
 * Serializable, so a whole item serializes in one piece. ListBean also holds day, month and
 * setVisibility, which nothing in the class derives, so they keep their defaults until a caller
 * sets them.
 */
package com.jallanix.common.bean;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程圈消息列表（v1/circle/message/list）
 */
public class CourseCircleMessageListBean implements Serializable {

    /**
     * total is stored apart from list, and nothing here keeps it equal to list.size().
     */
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

    public static class ListBean implements Serializable, MultiItemEntity {
        /** 列表项类型：1 链接卡片（课程分享），2 图片/视频 */
        public static final int TYPE_LINK = 1;
        /**
         * TYPE_LINK and TYPE_MEDIA are the only values getItemType returns, and they are not the
         * server's codes: type 3 maps to 1 and every other code maps to 2. Keep the two constants
         * distinct, or both layouts collapse into one.
         */
        public static final int TYPE_MEDIA = 2;

        /**
         * The post's uid is a String, while LikeBean and CommentBean store uid as an int, so
         * comparing a liker or commenter with the author needs one side converted first.
         */
        private String id;
        private String message_id;
        private String uid;
        private String username;
        private String avatar;
        private String identity;
        private String created_at;
        private String description;
        /**
         * type holds the server's raw code and is 0 when unset. getItemType reads it on every
         * call, so a later setType moves the item to the other layout the next time it is asked.
         */
        private int type;
        /**
         * like_num is a count kept separate from the like list and from praised. Nothing here
         * updates one when another changes, so a caller that toggles praised or edits like must
         * also adjust like_num if the shown count should match.
         */
        private int like_num;
        private boolean praised;
        private List<LikeBean> like;
        private List<CommentBean> comment;
        private List<ContentBean> content;
        private SourceBean source;
        /**
         * day and month are plain strings that this class does not derive from created_at. They
         * stay null unless a caller fills them.
         */
        private String day;
        private String month;
        /**
         * setVisibility defaults to false. Its accessors isSetVisibility and setSetVisibility
         * follow the bean pattern of prefixing the field name, so renaming the field means
         * renaming both methods.
         */
        private boolean setVisibility;

        /**
         * type 3 为分享的课程链接，其余（图片、视频，以及发布入口的 type 5 行）为图片/视频
         */
        @Override
        public int getItemType() {
            // Type 3 gives TYPE_LINK (1), and types 1, 2 or 5 give TYPE_MEDIA (2). An unset type
            // is 0 and also gives TYPE_MEDIA, so any unknown code falls back to the media layout
            // instead of failing.
            return type == 3 ? TYPE_LINK : TYPE_MEDIA;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public void setLike(List<LikeBean> like) {
            this.like = like;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public SourceBean getSource() {
            return source;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public boolean isSetVisibility() {
            return setVisibility;
        }

        public void setSetVisibility(boolean setVisibility) {
            this.setVisibility = setVisibility;
        }

        /**
         * One user who liked the post. uid is an int here and reads 0 when absent.
         */
        public static class LikeBean implements Serializable {
            private int uid;
            private String username;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * A comment's type is a String, unlike the post's int type, so it never goes through
         * getItemType. uid and puid are ints that read 0 when absent.
         */
        public static class CommentBean implements Serializable {
            private String id;
            private String message_id;
            private String type;
            private int uid;
            private String username;
            private int puid;
            private String pusername;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getPuid() {
                return puid;
            }

            public void setPuid(int puid) {
                this.puid = puid;
            }

            public String getPusername() {
                return pusername;
            }

            public void setPusername(String pusername) {
                this.pusername = pusername;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One entry of a post's content list. All five fields are strings and none is required, so
         * readers must handle null for whichever fields the item does not fill.
         */
        public static class ContentBean implements Serializable {
            private String url;
            private String title;
            private String course_id;
            private String unit_id;
            private String status;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * The course a post refers to, as a title and an id. The whole object is null when unset,
         * so check source before reading its fields.
         */
        public static class SourceBean implements Serializable {
            private String title;
            private String course_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }
        }
    }
}
