/*
 * Generic envelope that carries a numeric status, a message and a payload of type T, plus a second
 * slot that holds a list of the same T. Every field is read and written only through plain getters
 * and setters, so each caller chooses T for its own request.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回的统一外层：errcode 为 0 表示成功，data 为数据；
 * oiddata 为一个账号对应多个机构时返回的机构列表
 */
public class BaseResponse<T> implements Serializable {

    private int errcode;
    private String errmsg;
    private T data;
    private List<T> oiddata;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getOiddata() {
        return oiddata;
    }

    public void setOiddata(List<T> oiddata) {
        this.oiddata = oiddata;
    }

    @Override
    public String toString() {
        // oiddata is left out of this text, so a logged response never shows the institution list.
        return "BaseResponse{errcode=" + errcode + ", errmsg='" + errmsg + "', data=" + data + "}";
    }
}
