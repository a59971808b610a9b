/*
 * Immutable holder for the teacher's identity: the five values are fixed in the constructor and
 * only read back through getters. TeacherMsgPostman reads them to report the unit, token and sign
 * and to fill in the register request.
 */
package com.jallanix.teacher.websocket;

import com.jallanix.common.bean.UserInfo;

/**
 * 教师端的一些信息，作为构造参数传入IMsgPostman实现类来执行发送注册之类的操作
 */
public class ProvidedInfo {

    /**
     * Chooses between cloud and local registration in TeacherMsgPostman.onSendRegister.
     */
    private boolean isRemoteStudent; //教师端身份：远端课程true | 本地课程false
    private String unitId; //教师端单元id
    private String userSign; //教师端用户签名：sign
    private String token; //教师端用户token：token
    private UserInfo userInfo; //教师端用户信息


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
