/*
 * Holds one user's public info: uid, nickname, username, avatar and phone, all strings stored and
 * returned unchanged. Unlike UserInfoBeans, which wraps a list with a total, this is a single flat
 * record.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
/**
 * 用户公开信息（v1/users/publicinfo?phone）
 */
public class UserInformationBean implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Plain String with no format check on set.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
