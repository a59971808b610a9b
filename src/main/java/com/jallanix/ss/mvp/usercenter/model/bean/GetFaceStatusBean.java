/*
 * Holds one int status. An unset value reads as 0, which is the same as the waiting state.
 */
package com.jallanix.ss.mvp.usercenter.model.bean;

/**
 * Face enrolment state: 0 waiting, 1 success, 2 failed.
 */
public class GetFaceStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
