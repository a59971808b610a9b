/*
 * Holds a list of invitation codes, each ListBean pairing an invitecode with an object_id as
 * Strings. Unlike the paged beans, it has no total. It matches GetInvitationCodeBean field for
 * field but is a separate type, so one cannot be cast to the other.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.util.List;

/**
 * 生成的邀请码
 */
public class GenerateInvitationCodeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String invitecode;
        private String object_id;

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }
}
