/*
 * Keeps the balance as a string, so it is shown as received and any arithmetic has to parse it
 * first.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * The balance of one wallet of the user.
 */
public class UserWalletBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
