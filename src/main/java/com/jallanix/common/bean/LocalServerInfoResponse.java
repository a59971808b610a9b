/*
 * Wraps a single msg string; unlike most beans here, it is not Serializable.
 */
package com.jallanix.common.bean;

/**
 * 本地服务器 /status 的回复：msg 为 LocalServerInfo 的 JSON 字符串
 */
public class LocalServerInfoResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
