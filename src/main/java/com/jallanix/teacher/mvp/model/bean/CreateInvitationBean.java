/*
 * Holds a list of entries, each with an invite code, a type and an object id, all kept as strings.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class CreateInvitationBean {
    /**
     * The only field. It stays null until setList is called, and the getter returns that same list
     * object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String invitecode;
        /**
         * Kept as text and never parsed or checked against a fixed set of values.
         */
        private String type;
        private String object_id;

        public String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode(String invitecode) {
            this.invitecode = invitecode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }
    }
}
