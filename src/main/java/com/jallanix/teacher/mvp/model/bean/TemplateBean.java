/*
 * Holds a total and a list of ModelBean entries, each a template with template_id, name, bgimg,
 * style, an int status, an int trmplate_default and an isselect flag. ModelBean has a no-argument
 * constructor and one taking only template_id. The second yields a bean whose other fields are
 * null, 0 or false.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TemplateBean {
    private int total;
    private List<ModelBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ModelBean> getList() {
        return list;
    }

    public void setList(List<ModelBean> list) {
        this.list = list;
    }

    public static class ModelBean {
        private String template_id;
        private String name;
        private String bgimg;
        private String style;
        private int status;
        /**
         * An int, so an absent value reads 0, the same as an explicit 0.
         */
        private int trmplate_default;
        /**
         * Defaults to false and is set by neither constructor.
         */
        private boolean isselect;
        public ModelBean() { }
        /**
         * new ModelBean("7") sets only template_id to "7". ModelBean defines no equals, so two
         * beans with the same id are still unequal under equals.
         */
        public ModelBean(String template_id) { this.template_id = template_id; }

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTrmplate_default() {
            return trmplate_default;
        }

        public void setTrmplate_default(int trmplate_default) {
            this.trmplate_default = trmplate_default;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
