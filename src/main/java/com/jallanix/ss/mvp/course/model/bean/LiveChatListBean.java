/*
 * Holds one page of live-room chat records as a total and a list of ListBean entries. Each entry
 * has act and from Strings, an int showStatus and a nested MsgBean whose fields are all Strings.
 * Message content is reached from list through getMsg to a getter, and msg may be null.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 直播间聊天记录
 */
public class LiveChatListBean {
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

    public static class ListBean {
        private String act;
        private String from;
        /**
         * showStatus is an int that reads 0 when unset; this class attaches no meaning to its
         * values.
         */
        private int showStatus;
        /**
         * MsgBean is the only place the message payload is stored; act and from sit beside it, not
         * inside it.
         */
        private MsgBean msg;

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

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public static class MsgBean {
            /**
             * All seven MsgBean fields, including any that look numeric, are Strings, so a caller
             * needing a number must parse it and guard against null.
             */
            private String c;
            private String t;
            private String city;
            private String g;
            private String w;
            private String h;
            /**
             * etag is stored and returned unchanged; nothing in this class compares or generates
             * it.
             */
            private String etag;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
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

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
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

            public String getEtag() {
                return etag;
            }

            public void setEtag(String etag) {
                this.etag = etag;
            }
        }
    }
}
