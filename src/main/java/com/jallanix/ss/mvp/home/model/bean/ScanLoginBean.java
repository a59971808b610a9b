/*
 * Holds two text values, client and ticket, with plain getters and setters; both stay null until
 * set, and nothing is checked or derived.
 */
package com.jallanix.ss.mvp.home.model.bean;

public class ScanLoginBean {

    private String client;
    private String ticket;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
