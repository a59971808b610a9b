/*
 * Carries a total and a list of ListBean entries, each holding etag, source, push, show, uid,
 * nickname and content as plain strings. getList hands back the stored list reference itself, so a
 * caller that edits that list changes this bean's contents.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class QuestionBean {
    private int total;
    /**
     * Null until set, so a consumer iterating it must check for null first.
     */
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

    public static class ListBean {
        private String etag;
        private String source;
        /**
         * push and show are typed String rather than boolean, so tests on them must be textual,
         * using equals rather than ==.
         */
        private String push;
        private String show;
        private String uid;
        private String nickname;
        private String content;

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
