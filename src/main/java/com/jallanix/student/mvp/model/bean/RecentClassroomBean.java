/*
 * Holds two independent parts of one response, a classroom and an address, each possibly null when
 * its key is missing.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 最近的教室：v1/units/user/recent/classroom 的 data。
 */
public class RecentClassroomBean {
    /**
     * Reading the classroom's fields without checking this for null throws.
     */
    private ClassroomBean classroom;
    private AddressBean address;

    public ClassroomBean getClassroom() {
        return classroom;
    }

    public void setClassroom(ClassroomBean classroom) {
        this.classroom = classroom;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public static class ClassroomBean {
        /**
         * type is an int and distance a double, both 0 when absent, so a missing distance reads as
         * zero.
         */
        private int type;
        private double distance;
        private String title;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
    /**
     * The address carries only province and city as strings; no finer location is held.
     */
    public static class AddressBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

    }
}
