/*
 * A one-field holder. Without @SerializedName, the field name must match the key letter for
 * letter, capital included.
 */
package com.jallanix.student.mvp.model.bean;

/**
 * 签名：v1/live/tencentcloud/v3/signature 的 data，键名首字母大写。
 */
public class GetSingTureBean {
    private String Authorization;

    public String getAuthorization() {
        return Authorization;
    }

    public void setAuthorization(String Authorization) {
        this.Authorization = Authorization;
    }

}
