/*
 * Holds one login result: the access token with its expiry and scope, the organization fields oid,
 * title and logo_app, and the tpuid_2 pair returned when a third-party account is not yet bound.
 * The same type also serves as one organization entry in a list, so only some fields are set in
 * each use. It implements Serializable, so it can be written into a Bundle or another Java
 * serialization stream.
 */
package com.jallanix.login.mvp.model.bean;

import java.io.Serializable;

/**
 * 登录/注册/第三方登录返回的 data，也是 oiddata 中的机构项
 */
public class LoginResponse implements Serializable {

    private String access_token;
    /**
     * Kept as a String, exactly as received; nothing here parses it to a number.
     */
    private String expires_in;
    private String scope;
    /**
     * 机构（oiddata 项）
     */
    private String oid;
    private String title;
    private String logo_app;
    /**
     * 第三方（微信）未绑定时返回
     */
    private String tpuid_2;
    private String tpuid_2_token;

    public LoginResponse() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo_app() {
        return logo_app;
    }

    public void setLogo_app(String logo_app) {
        this.logo_app = logo_app;
    }

    public String getTpuid_2() {
        return tpuid_2;
    }

    public void setTpuid_2(String tpuid_2) {
        this.tpuid_2 = tpuid_2;
    }

    public String getTpuid_2_token() {
        return tpuid_2_token;
    }

    public void setTpuid_2_token(String tpuid_2_token) {
        this.tpuid_2_token = tpuid_2_token;
    }

    @Override
    public String toString() {
        // Only scope, oid and title are printed; the access token and tpuid_2 values never appear
        // in the string.
        return "LoginResponse{scope='" + scope + "', oid='" + oid + "', title='" + title + "'}";
    }
}
