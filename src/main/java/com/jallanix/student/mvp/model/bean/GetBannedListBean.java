/*
 * Holds two independent lists from one response, and either may be null if its key is missing.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 禁言名单：v2/units/{unit_id}/forbid_talkers 的 data；groups 是被禁言的群组，members 是被禁言的人。
 */
public class GetBannedListBean {
    /**
     * Banned groups come as bare strings with no further fields, unlike members.
     */
    private List<String> groups;
    private List<MembersBean> members;

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * A banned member carries just uid and nickname, both as strings.
     */
    public static class MembersBean {
        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
