/*
 * Holds a single userSig string for the IM login, exposed through a plain getter and setter.
 */
package com.jallanix.login.mvp.model.bean;

/**
 * 腾讯 IM 的 UserSig
 */
public class UserSigBean {

    private String userSig;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
