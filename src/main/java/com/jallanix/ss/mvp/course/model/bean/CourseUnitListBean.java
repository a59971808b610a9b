/*
 * Holds one page of course units as a total and a list of UnitBean entries. The list element type
 * is UnitBean rather than the ListBean name the other list beans use.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 课程单元列表
 */
public class CourseUnitListBean {
    private int total;
    private List<UnitBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UnitBean> getList() {
        return list;
    }

    public void setList(List<UnitBean> list) {
        this.list = list;
    }

    public static class UnitBean {
        private String unit_id;
        /**
         * status and type are ints that default to 0 when unset; no set of allowed values is
         * enforced here, so 0 may also be a real value.
         */
        private int status;
        private String title;
        private int type;

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
