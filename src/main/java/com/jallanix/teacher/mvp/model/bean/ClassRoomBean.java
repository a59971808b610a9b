/*
 * Describes one classroom record: identifiers, a title, a cd_key with its cd_key_used value,
 * creation and update times, and a list of McBean entries that each hold a uid, nickname and
 * avatar. Every value is kept as a String with no parsing, so callers convert times or flags
 * themselves. The class only stores and returns what was set.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class ClassRoomBean {

    private String oid;
    private String classroom_id;
    private String title;
    private String cd_key;
    /**
     * Kept as a String rather than a boolean, so any check against it is a string comparison done
     * by the caller.
     */
    private String cd_key_used;
    /**
     * Timestamps stay as raw strings, and no format is enforced here.
     */
    private String created_at;
    private String updated_at;
    /**
     * Null until setMc is called. The getter returns the same list reference that was set.
     */
    private List<McBean> mc;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCd_key() {
        return cd_key;
    }

    public void setCd_key(String cd_key) {
        this.cd_key = cd_key;
    }

    public String getCd_key_used() {
        return cd_key_used;
    }

    public void setCd_key_used(String cd_key_used) {
        this.cd_key_used = cd_key_used;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<McBean> getMc() {
        return mc;
    }

    public void setMc(List<McBean> mc) {
        this.mc = mc;
    }

    /**
     * One entry of the mc list, with its uid, nickname and avatar all kept as strings.
     */
    public static class McBean {

        private String mc_uid;
        private String mc_nickname;
        private String mc_avatar;

        public String getMc_uid() {
            return mc_uid;
        }

        public void setMc_uid(String mc_uid) {
            this.mc_uid = mc_uid;
        }

        public String getMc_nickname() {
            return mc_nickname;
        }

        public void setMc_nickname(String mc_nickname) {
            this.mc_nickname = mc_nickname;
        }

        public String getMc_avatar() {
            return mc_avatar;
        }

        public void setMc_avatar(String mc_avatar) {
            this.mc_avatar = mc_avatar;
        }
    }
}
