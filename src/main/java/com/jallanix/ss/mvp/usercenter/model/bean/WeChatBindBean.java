/*
 * Holds one string field, tpuid_2, as received. It is null when no value was set.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * The WeChat id bound to the account.
 */
public class WeChatBindBean {
    private String tpuid_2;

    public String getTpuid_2() {
        return tpuid_2;
    }

    public void setTpuid_2(String tpuid_2) {
        this.tpuid_2 = tpuid_2;
    }
}
