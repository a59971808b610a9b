/*
 * Models a timeline as a total plus a list of modules. Each module carries text fields (id, order,
 * name, duration, description, status, uuid, unit id) and a nested ModuleDataBean with title, id,
 * code, url, index screen and quiz type. Each module also holds an int icon, four show flags, a
 * list of TeacherGroupDiscussListBean and a TeacherUtil.TeacherMenuType. All three classes
 * implement Serializable, so a full timeline can be passed as one object. TeacherUtil, used for
 * the menu type field, is the only import from outside the bean package.
 */
package com.jallanix.teacher.mvp.model.bean;

import com.jallanix.teacher.util.TeacherUtil;

import java.io.Serializable;
import java.util.List;

public class TimeLineListBean implements Serializable{


    /**
     * Starts at 0 and is never tied to the list size here.
     */
    private int total;
    /**
     * Null until setList is called; nothing replaces it with an empty list.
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

    @Override
    public String toString() {
        return "TimeLineListBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * One module in the timeline. Since it is Serializable and holds listBeans, module_data and
     * type, serializing it also needs TeacherGroupDiscussListBean and TeacherMenuType to be
     * serializable, or ObjectOutputStream fails when those fields are non-null.
     */
    public static class ListBean implements Serializable{

        private String module_id;
        /**
         * order is text, so a plain string comparison is not numeric: with values "10" and "2",
         * "10" sorts first.
         */
        private String order;
        private String module_name;
        /**
         * duration is held as a string as well, with no unit or format fixed here.
         */
        private String duration;
        private String desc;
        private ModuleDataBean module_data;
        /**
         * status is a string, unlike the int status in UpdateBrainBean, so checks must compare
         * text.
         */
        private String status;
        private String uuid;
        private String unit_id;
        /**
         * icon is an int that starts at 0 when unset; nothing here checks it.
         */
        private int icon;
        /**
         * The four show flags start false and change only through their setters. They are
         * independent, so several can be true at once.
         */
        private boolean showOver;
        private boolean showEdit;
        private boolean showPost;
        private boolean showCheck;
        /**
         * Null unless setListBeans is called; toString prints each element through its own
         * toString.
         */
        private List<TeacherGroupDiscussListBean> listBeans;
        /**
         * Menu type from TeacherUtil; null until setType is called, and toString prints whatever
         * its toString returns.
         */
        private TeacherUtil.TeacherMenuType type;

        public List<TeacherGroupDiscussListBean> getListBeans() {
            return listBeans;
        }

        public void setListBeans(List<TeacherGroupDiscussListBean> listBeans) {
            this.listBeans = listBeans;
        }

        public boolean isShowOver() {
            return showOver;
        }

        public void setShowOver(boolean showOver) {
            this.showOver = showOver;
        }

        public boolean isShowEdit() {
            return showEdit;
        }

        public void setShowEdit(boolean showEdit) {
            this.showEdit = showEdit;
        }

        public boolean isShowPost() {
            return showPost;
        }

        public void setShowPost(boolean showPost) {
            this.showPost = showPost;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ModuleDataBean getModule_data() {
            return module_data;
        }

        public void setModule_data(ModuleDataBean module_data) {
            this.module_data = module_data;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public TeacherUtil.TeacherMenuType getType() {
            return type;
        }

        public void setType(TeacherUtil.TeacherMenuType type) {
            this.type = type;
        }

        /**
         * Dumps all sixteen fields, including the nested module_data and listBeans, so the output
         * grows with the discussion list.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "module_id='" + module_id + '\'' +
                    ", order='" + order + '\'' +
                    ", module_name='" + module_name + '\'' +
                    ", duration='" + duration + '\'' +
                    ", desc='" + desc + '\'' +
                    ", module_data=" + module_data +
                    ", status='" + status + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", icon=" + icon +
                    ", showOver=" + showOver +
                    ", showEdit=" + showEdit +
                    ", showPost=" + showPost +
                    ", showCheck=" + showCheck +
                    ", listBeans=" + listBeans +
                    ", type=" + type +
                    '}';
        }

        /**
         * Payload of one module: title, id, code, url, indexScreen and quiz_type, all strings with
         * null as the unset value. It is Serializable so that the enclosing ListBean can be
         * serialized.
         */
        public static class ModuleDataBean implements Serializable{

            private String title;
            private String id;
            private String code;
            private String url;
            private String indexScreen;
            /**
             * quiz_type is a free string; no set of allowed values is enforced.
             */
            private String quiz_type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getQuiz_type() {
                return quiz_type;
            }

            public void setQuiz_type(String quiz_type) {
                this.quiz_type = quiz_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIndexScreen() {
                return indexScreen;
            }

            public void setIndexScreen(String indexScreen) {
                this.indexScreen = indexScreen;
            }

            @Override
            public String toString() {
                return "ModuleDataBean{" +
                        "title='" + title + '\'' +
                        ", id='" + id + '\'' +
                        ", code='" + code + '\'' +
                        ", url='" + url + '\'' +
                        ", indexScreen='" + indexScreen + '\'' +
                        ", quiz_type='" + quiz_type + '\'' +
                        '}';
            }
        }
    }

}
