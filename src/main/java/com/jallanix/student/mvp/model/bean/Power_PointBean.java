/*
 * Mirrors a nested response: a list of entries, each with a created_at value and a msg whose scn
 * list holds rid, pg and url strings.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 回放时间轴：v1/units/{unit_id}/instruction 的 data，每条是一次课件同步消息。
 */
public class Power_PointBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * created_at is a double, so fractional values survive parsing; it reads 0.0 when absent.
         */
        private double created_at;
        /**
         * msg and its scn list may each be null, so reaching a url takes null checks at both
         * levels.
         */
        private MsgBean msg;

        public double getCreated_at() {
            return created_at;
        }

        public void setCreated_at(double created_at) {
            this.created_at = created_at;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public static class MsgBean {
            private List<ScnBean> scn;

            public List<ScnBean> getScn() {
                return scn;
            }

            public void setScn(List<ScnBean> scn) {
                this.scn = scn;
            }

            public static class ScnBean {
                private String rid;
                /**
                 * pg is kept as a String even if it holds digits, so ordering by it as text puts
                 * "10" before "9".
                 */
                private String pg;
                private String url;

                public String getRid() {
                    return rid;
                }

                public void setRid(String rid) {
                    this.rid = rid;
                }

                public String getPg() {
                    return pg;
                }

                public void setPg(String pg) {
                    this.pg = pg;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }
    }
}
