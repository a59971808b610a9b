/*
 * Plain data holder for a user found by phone number, with id, phone and nickname as strings. Each
 * has a getter and setter with no checks, and each stays null until it is set.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 手机号查询用户（v1/users/chkloginid）
 */
public class CheckUserInfoBean implements Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
