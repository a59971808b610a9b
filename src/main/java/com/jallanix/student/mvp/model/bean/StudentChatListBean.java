/*
 * Holds chat history, and incoming websocket messages are built into the same ListBean shape, so
 * both appear in one list. Each ListBean picks its row layout in getItemType. Type 2 is a
 * banned-notice row, type 1 is the current user's own message, and type 0 is anyone else's.
 * Ownership is decided by comparing the uid part of from with the shared static uid. That uid must
 * be set before the list is bound, or the comparison runs against null.
 */
package com.jallanix.student.mvp.model.bean;

import android.text.TextUtils;

import com.jallanix.common.ui.recyclerView.entity.MultiItemEntity;

import java.util.List;

/**
 * 聊天记录：v2/units/{unit_id}/chat/message 的 data；收到的 websocket 聊天消息也拼成同样的条目。
 */
public class StudentChatListBean {
    /** 当前用户的 uid，用来区分自己和别人的消息 */
    public static String uid;

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * from 是 "uid:昵称"；bannedTip 不为空的是禁言提示条目。
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Has a getter but no setter, so it is filled only when a list entry is parsed from a
         * response.
         */
        private String chat_id;
        private String act;
        private String from;
        private MsgBean msg;
        /**
         * A local field that is never sent; this class does not fix which values it takes.
         */
        private String sendStatus;
        private String bannedTip;

        /**
         * Checks bannedTip first, so a banned notice is type 2 even when from matches the current
         * user.
         */
        @Override
        public int getItemType() {
            if (!TextUtils.isEmpty(bannedTip)) {
                return 2;
            }
            // Takes the text before the first colon. For example, "42:Tom" gives "42", and a from
            // with no colon, such as "42", gives the whole string.
            String fromUid = TextUtils.isEmpty(from) ? null : from.split(":")[0];
            // For example, with uid "42", from "42:Tom" gives 1 and "7:Ann" gives 0. An empty from
            // gives null, which counts as the user's own message only if uid is null too.
            return TextUtils.equals(fromUid, uid) ? 1 : 0;
        }

        public String getChat_id() {
            return chat_id;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getBannedTip() {
            return bannedTip;
        }

        public void setBannedTip(String bannedTip) {
            this.bannedTip = bannedTip;
        }

        /**
         * t 为 "1" 是文字，其他是图片；c 是文字或图片地址，localImg 是上传前的本地图片。
         */
        public static class MsgBean {
            /**
             * Each field is kept as a string, so w and h must be parsed before they are used as
             * sizes.
             */
            private String etag;
            private String c;
            private String g;
            private String t;
            private String city;
            private String w;
            private String h;
            /**
             * Set only on the sending side, while the upload is still in progress; c holds the
             * remote address once the upload is done.
             */
            private String localImg;

            public String getEtag() {
                return etag;
            }

            public void setEtag(String etag) {
                this.etag = etag;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getW() {
                return w;
            }

            public void setW(String w) {
                this.w = w;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }

            public String getLocalImg() {
                return localImg;
            }

            public void setLocalImg(String localImg) {
                this.localImg = localImg;
            }
        }
    }
}
