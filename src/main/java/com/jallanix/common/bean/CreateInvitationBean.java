/*
 * Holds a count, a single invite code and a list of entries that each hold one invite code. The
 * top-level code and the list are separate fields with nothing keeping them in step, so a reader
 * has to choose which one to use.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 创建邀请码（v1/invitationcode/generate）
 */
public class CreateInvitationBean implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private String invitecode;

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String invitecode;

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

    }

}
