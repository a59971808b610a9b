/*
 * Holds a role's permission list, where each permission carries an abbreviation and a name. The
 * whole list stays null when it is absent from the input.
 */
package com.jallanix.ss.mvp.home.model.bean;

import java.util.List;

/**
 * 角色权限列表
 */
public class NDPermissionBean {
    private List<PermissionsBean> permissions;

    public List<PermissionsBean> getPermissions() {
        return permissions;
    }

    public static class PermissionsBean {
        private String abbr;
        private String name;

        public String getAbbr() {
            return abbr;
        }

        public String getName() {
            return name;
        }
    }
}
