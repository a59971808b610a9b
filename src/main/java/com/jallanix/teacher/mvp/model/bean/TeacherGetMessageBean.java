/*
 * Nests three levels: a list of ListBean, each holding one MsgBean, which holds mn and a list of
 * ScnBean entries of four strings each. Reaching a url means walking getList(), getMsg() and
 * getScn() in turn. Any of those can be null because nothing here initialises them.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherGetMessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The only field of ListBean; an entry with no msg returns null from getMsg.
         */
        private MsgBean msg;

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public static class MsgBean {
            private String mn;
            private List<ScnBean> scn;

            public String getMn() {
                return mn;
            }

            public void setMn(String mn) {
                this.mn = mn;
            }

            public List<ScnBean> getScn() {
                return scn;
            }

            public void setScn(List<ScnBean> scn) {
                this.scn = scn;
            }

            /**
             * All four fields are Strings stored exactly as given; url in particular is not
             * validated here, so any parsing into a URI must happen at the caller.
             */
            public static class ScnBean {
                private String projectname;
                private String url;
                private String pg;
                private String sid;

                public String getProjectname() {
                    return projectname;
                }

                public void setProjectname(String projectname) {
                    this.projectname = projectname;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getPg() {
                    return pg;
                }

                public void setPg(String pg) {
                    this.pg = pg;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }
            }
        }
    }
}
