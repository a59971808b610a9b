/*
 * Holds the values used to enter a small-class room: host, port, serial, password and identity,
 * all strings.
 */
package com.jallanix.ss.mvp.course.model.bean;

/**
 * 小班课教室的进入信息
 */
public class SmallClassBean {
    private String host;
    /**
     * Kept as a string; a caller needing a numeric port must parse it, and a non-numeric value
     * fails at that point.
     */
    private String port;
    private String serial;
    private String password;
    private String identity;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
