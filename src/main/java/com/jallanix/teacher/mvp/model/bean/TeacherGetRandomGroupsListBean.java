/*
 * Describes one group record with identity, visibility, join, size, storage and course fields,
 * plus a list of TeacherGroupListMemberBean entries. Four fields are typed Object, so they hold
 * whatever value was set, and callers must check the runtime type before using them. The remaining
 * fields are plain strings, ints and booleans with direct getters and setters. toString prints
 * every field, including the member list, for logging.
 */
package com.jallanix.teacher.mvp.model.bean;

import java.util.List;

public class TeacherGetRandomGroupsListBean {

    /**
     * id is a String while group_category_id and course_id are ints, so comparisons between these
     * identifiers need a conversion.
     */
    private String id;
    private String name;
    /**
     * Typed Object: it may be null or any value passed to setMax_membership, so cast it only after
     * an instanceof check.
     */
    private Object max_membership;
    private boolean is_public;
    private String join_level;
    private int group_category_id;
    /**
     * Object for the same reason as max_membership. toString prints it through its own toString,
     * or as null.
     */
    private Object description;
    private int members_count;
    private int storage_quota_mb;
    private String context_type;
    private int course_id;
    /**
     * Also typed Object, so code that reads it as text must check the runtime type first.
     */
    private Object avatar_url;
    private String role;
    /**
     * Object like the fields above, and null when never set.
     */
    private Object leader;
    private boolean has_submission;
    private boolean concluded;
    /**
     * Null until setListMemberBeans is called. The getter returns the stored reference, so changes
     * to that list are visible through this object.
     */
    private List<TeacherGroupListMemberBean> listMemberBeans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getMax_membership() {
        return max_membership;
    }

    public void setMax_membership(Object max_membership) {
        this.max_membership = max_membership;
    }

    /**
     * The boolean getter keeps the is prefix from the field name, which gives isIs_public.
     */
    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public String getJoin_level() {
        return join_level;
    }

    public void setJoin_level(String join_level) {
        this.join_level = join_level;
    }

    public int getGroup_category_id() {
        return group_category_id;
    }

    public void setGroup_category_id(int group_category_id) {
        this.group_category_id = group_category_id;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public int getMembers_count() {
        return members_count;
    }

    public void setMembers_count(int members_count) {
        this.members_count = members_count;
    }

    public int getStorage_quota_mb() {
        return storage_quota_mb;
    }

    public void setStorage_quota_mb(int storage_quota_mb) {
        this.storage_quota_mb = storage_quota_mb;
    }

    public String getContext_type() {
        return context_type;
    }

    public void setContext_type(String context_type) {
        this.context_type = context_type;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public Object getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(Object avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Object getLeader() {
        return leader;
    }

    public void setLeader(Object leader) {
        this.leader = leader;
    }

    public boolean isHas_submission() {
        return has_submission;
    }

    public void setHas_submission(boolean has_submission) {
        this.has_submission = has_submission;
    }

    public boolean isConcluded() {
        return concluded;
    }

    public void setConcluded(boolean concluded) {
        this.concluded = concluded;
    }

    public List<TeacherGroupListMemberBean> getListMemberBeans() {
        return listMemberBeans;
    }

    public void setListMemberBeans(List<TeacherGroupListMemberBean> listMemberBeans) {
        this.listMemberBeans = listMemberBeans;
    }

    @Override
    public String toString() {
        // id is printed without quotes while name and role are quoted. listMemberBeans prints
        // through the list's own toString.
        return "TeacherGetRandomGroupsListBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", max_membership=" + max_membership +
                ", is_public=" + is_public +
                ", join_level='" + join_level + '\'' +
                ", group_category_id=" + group_category_id +
                ", description=" + description +
                ", members_count=" + members_count +
                ", storage_quota_mb=" + storage_quota_mb +
                ", context_type='" + context_type + '\'' +
                ", course_id=" + course_id +
                ", avatar_url=" + avatar_url +
                ", role='" + role + '\'' +
                ", leader=" + leader +
                ", has_submission=" + has_submission +
                ", concluded=" + concluded +
                ", listMemberBeans=" + listMemberBeans +
                '}';
    }
}
