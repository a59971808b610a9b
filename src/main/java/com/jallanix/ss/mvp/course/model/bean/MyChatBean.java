/*
 * Holds a page of chat entries: a total count and a list of ListBean items. Each item has from,
 * chat_id, created_at, act and a nested MsgBean, plus local state fields with preset defaults and
 * three booleans. No type here is Serializable, and none validates input.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

public class MyChatBean {

    /**
     * total is stored apart from list and nothing here ties it to list.size(), so total 40 with a
     * list of 10 items is allowed.
     */
    private int total;
    private List<ListBean> list;

    /**
     * Concatenates total with the list's own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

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

    /**
     * ListBean is static, so it is created without a MyChatBean and can be used on its own.
     */
    public static class ListBean {

        private String from;
        private String chat_id;
        private String created_at;
        private MsgBean msg;
        private String act;

        /**
         * These initializers run in the implicit no-arg constructor, so an instance made that way
         * starts with showStatus 0 and askStatus 1. A mapper that calls that constructor, as Gson
         * does when one exists, leaves these values in place when it sets nothing.
         */
        private int showStatus = 0;
        private int askStatus = 1;

        private String sendStatus;

        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        /**
         * Concatenates the fields in order; msg prints through MsgBean.toString, or as null when
         * unset.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "from='" + from + '\'' +
                    ", chat_id='" + chat_id + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", msg=" + msg +
                    ", act='" + act + '\'' +
                    ", showStatus=" + showStatus +
                    ", askStatus=" + askStatus +
                    ", isEnable=" + isEnable +
                    ", isSelect=" + isSelect +
                    ", isDianZanSelect=" + isDianZanSelect +
                    '}';
        }

        /**
         * isEnable, isSelect and isDianZanSelect start false and change only through their
         * setters.
         */
        private boolean isEnable;

        private boolean isSelect;

        private boolean isDianZanSelect;

        /**
         * With the is-prefixed getter, bean tools name this property enable, while a field-based
         * mapper sees isEnable, so the two names differ.
         */
        public boolean isEnable() {
            return isEnable;
        }

        /**
         * The parameter is named enable, so a plain assignment reaches the field isEnable without
         * needing this.
         */
        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public boolean isDianZanSelect() {
            return isDianZanSelect;
        }

        public void setDianZanSelect(boolean dianZanSelect) {
            isDianZanSelect = dianZanSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getAskStatus() {
            return askStatus;
        }

        public void setAskStatus(int askStatus) {
            this.askStatus = askStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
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

        public String getChat_id() {
            return chat_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Returns the nested MsgBean reference itself, so edits made through it change this entry.
         */
        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        /**
         * A static nested class of seven strings, each with a getter and setter; no field is
         * parsed or checked here.
         */
        public static class MsgBean {

            private String c;
            private String t;
            private String w;
            private String h;
            private String etag;
            private String g;
            private String city;

            /**
             * Prints all seven fields in declaration order, quoted, so an unset field shows as
             * c='null'.
             */
            @Override
            public String toString() {
                return "MsgBean{" +
                        "c='" + c + '\'' +
                        ", t='" + t + '\'' +
                        ", w='" + w + '\'' +
                        ", h='" + h + '\'' +
                        ", etag='" + etag + '\'' +
                        ", g='" + g + '\'' +
                        ", city='" + city + '\'' +
                        '}';
            }

            public String getG() {
                return g;
            }

            public void setG(String g) {
                this.g = g;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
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

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }
        }
    }
}
