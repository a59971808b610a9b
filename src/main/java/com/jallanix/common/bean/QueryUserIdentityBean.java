/*
 * Holds a user's uid, nickname and identity, all strings stored and returned unchanged. identity
 * is a String here, as in QueryUnitBean, unlike the int used in GetOrganizationBean.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 用户在单元中的身份（v1/units/{id}/users/{uid}/detail）
 */
public class QueryUserIdentityBean implements Serializable {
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

    private String identity;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

}
