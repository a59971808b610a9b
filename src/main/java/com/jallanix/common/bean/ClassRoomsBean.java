/*
 * Models one classroom record: an oid, a classroom_id, a title, a cd_key with its cd_key_used
 * marker, creation and update times, and a list of mc entries. Each mc entry holds a uid, nickname
 * and avatar. Every scalar field is a String, timestamps and the used marker included, so callers
 * parse values such as cd_key_used or created_at themselves. The field names match the snake_case
 * keys in the sample above.
 */
package com.jallanix.common.bean;

import java.util.List;

/**
 * 功能描述：获取课堂信息
 **/
public class ClassRoomsBean {

    /**
     * oid : 99da8f64-87c9-467e-89a7-9b690b816b83
     * title : 自动创建课堂claaroomId:1
     * cd_key : 0553
     * cd_key_used : 0
     * created_at : 2020-03-19 13:49:10
     * updated_at : 2020-03-19 13:49:10
     * mc : [{"mc_uid":"1","mc_nickname":"teacher","mc_avatar":""}]
     */

    private String oid;
    /**
     * Not listed in the sample, so it stays null unless something sets it.
     */
    private String classroom_id;
    private String title;
    private String cd_key;
    private String cd_key_used;
    /**
     * Kept as text in the sample's yyyy-MM-dd HH:mm:ss form; nothing here parses or checks it, and
     * the same holds for updated_at.
     */
    private String created_at;
    private String updated_at;
    /**
     * Null until set and may hold several entries. getMc returns this same list object, so changes
     * made through it show up in the bean.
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
     * Static nested class, so entries can be created without an outer ClassRoomsBean. mc_avatar
     * may be an empty string, as in the sample.
     */
    public static class McBean {
        /**
         * mc_uid : 1
         * mc_nickname : teacher
         * mc_avatar :
         */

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
