/*
 * Holds a student's session details (remote flag, unit id, sign, token and user profile), set once
 * in the constructor and exposed only through getters, with no setters, so a holder never changes
 * after creation.
 */
package com.jallanix.student.websocket;

import com.jallanix.common.bean.UserInfo;

public class ProvidedInfo {

    /**
     * Decides remote versus local handling in StudentMsgPostman.
     */
    private boolean isRemoteStudent;
    private String unitId;
    private String userSign;
    private String token;
    private UserInfo userInfo;

    public ProvidedInfo(boolean isRemoteStudent, String unitId, String userSign, String token, UserInfo userInfo) {
        this.isRemoteStudent = isRemoteStudent;
        this.unitId = unitId;
        this.userSign = userSign;
        this.token = token;
        this.userInfo = userInfo;
    }

    public boolean isRemoteStudent() {
        return isRemoteStudent;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
