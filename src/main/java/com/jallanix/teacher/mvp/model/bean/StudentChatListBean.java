/*
 * Models a list of ListBean entries, each holding from, act and a nested MsgBean, plus six boolean
 * flags that all start false. The flags live on the same object as the message data, so state set
 * through them lasts only as long as that entry: replacing an entry with a freshly built one
 * resets all six to false. MsgBean holds only strings and does no conversion, so every consumer
 * must convert values itself.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class StudentChatListBean {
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
        private String from;
        private String act;
        /**
         * Null until set, so a chain such as getMsg().getC() must guard against a missing msg.
         */
        private MsgBean msg;
        /**
         * Each flag is independent; nothing here stops select and edit, for instance, from both
         * being true at once.
         */
        private boolean select;
        private boolean showLayDown;
        private boolean recommend;
        private boolean edit;
        private boolean brainLike;
        private boolean brainMagnify;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowLayDown() {
            return showLayDown;
        }

        public void setShowLayDown(boolean showLayDown) {
            this.showLayDown = showLayDown;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isBrainLike() {
            return brainLike;
        }

        public void setBrainLike(boolean brainLike) {
            this.brainLike = brainLike;
        }

        public boolean isBrainMagnify() {
            return brainMagnify;
        }

        public void setBrainMagnify(boolean brainMagnify) {
            this.brainMagnify = brainMagnify;
        }

        /**
         * Every field is a String, so a caller needing a number from any of them must parse it,
         * for example Integer.parseInt("640") gives 640, and must check for null first because
         * parseInt throws NumberFormatException on null.
         */
        public static class MsgBean {
            private String c;
            private String etag;
            private String t;
            private String g;
            private String city;
            private String w;
            private String h;
            /**
             * Independent of the other fields; setting it leaves c, etag and the rest unchanged.
             */
            private String localImg;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getEtag() {
                return etag;
            }

            public void setEtag(String etag) {
                this.etag = etag;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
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
