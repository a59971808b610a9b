/*
 * Request body for submitting a sign-in. The caller fills it through the setters, and it is
 * serialized as is. Location is a nested object, so the coordinate goes out one level deep, under
 * location, and not as a top-level field.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 签到提交的内容：v1/units/{unit_id}/signin/{sign_id}/add 的请求体。
 */
public class SignpostBean {
    private String source;
    private String classroom;
    private String uid;
    /**
     * Stays null unless set; this class does not decide what happens to a body sent without a
     * location.
     */
    private LocationBean location;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public static class LocationBean {
        /**
         * Kept as one string, so any latitude and longitude split or formatting is the caller's
         * job.
         */
        private String coordinate;

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

    }
}
