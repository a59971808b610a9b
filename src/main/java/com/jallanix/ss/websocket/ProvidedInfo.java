/*
 * Holds the values AppMsgPostman needs: the remote-student flag, unit id, user sign, token and
 * UserInfo. All are set only in the constructor and have no setters, so these references stay
 * fixed for the object's life.
 */
package com.jallanix.ss.websocket;

import com.jallanix.common.bean.UserInfo;

public class ProvidedInfo {
    //msg params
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
