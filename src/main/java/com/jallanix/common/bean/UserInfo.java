/*
 * Holds a user's profile: ids, names, contact and personal fields, and a not_edit list. It also
 * nests a District made of three DistrictInfo levels and a Permission holding
 * PermissionOrganization entries. Every nested type is a static Serializable class, so a whole
 * UserInfo, with its district and permissions, serializes as one graph. Getters return the stored
 * objects and lists themselves, so changes made through them alter this instance. Nothing is
 * validated or converted; unset references stay null and primitive fields read 0.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（v1/users/... 返回的 data）
 */
public class UserInfo implements Serializable {

    private String uid;
    private String username;
    private String name;
    private String nickname;
    private String courseNickName;
    private String phone;
    private String avatar;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a sent 0.
     */
    private int sex;
    /**
     * Kept as a raw string; no date parsing or range check happens here.
     */
    private String birthdate;
    private String signature;
    private String imUid;
    private String tpuid_1;
    private String tpuid_2;
    /**
     * List of strings stored as given. No setter in this class consults it, so every setter
     * changes its field regardless of what the list holds.
     */
    private List<String> not_edit;
    private District district;
    private Permission permission;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCourseNickName() {
        return courseNickName;
    }

    public void setCourseNickName(String courseNickName) {
        this.courseNickName = courseNickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getImUid() {
        return imUid;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public String getTpuid_1() {
        return tpuid_1;
    }

    public void setTpuid_1(String tpuid_1) {
        this.tpuid_1 = tpuid_1;
    }

    public String getTpuid_2() {
        return tpuid_2;
    }

    public void setTpuid_2(String tpuid_2) {
        this.tpuid_2 = tpuid_2;
    }

    public List<String> getNot_edit() {
        return not_edit;
    }

    public void setNot_edit(List<String> not_edit) {
        this.not_edit = not_edit;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    /**
     * 所在地区：省、市、区
     */
    public static class District implements Serializable {
        /**
         * Each level is an independent DistrictInfo, so any of them can be null while the others
         * are set.
         */
        private DistrictInfo province;
        private DistrictInfo city;
        private DistrictInfo county;

        public DistrictInfo getProvince() {
            return province;
        }

        public void setProvince(DistrictInfo province) {
            this.province = province;
        }

        public DistrictInfo getCity() {
            return city;
        }

        public void setCity(DistrictInfo city) {
            this.city = city;
        }

        public DistrictInfo getCounty() {
            return county;
        }

        public void setCounty(DistrictInfo county) {
            this.county = county;
        }
    }

    public static class DistrictInfo implements Serializable {
        private String id;
        private String name;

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
    }

    /**
     * 权限：所属机构
     */
    public static class Permission implements Serializable {
        /**
         * The stored list is handed out as is, not copied; it is null until set.
         */
        private List<PermissionOrganization> organization;

        public List<PermissionOrganization> getOrganization() {
            return organization;
        }

        public void setOrganization(List<PermissionOrganization> organization) {
            this.organization = organization;
        }
    }

    public static class PermissionOrganization implements Serializable {
        /**
         * oid and role are ints here, while GetOrganizationBean.ListBean and LocalServerInfo hold
         * oid as a String, so matching across them needs a conversion. Unset ints read 0.
         */
        private int oid;
        private int role;
        private String title;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
