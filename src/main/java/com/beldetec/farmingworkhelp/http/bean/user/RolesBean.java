/*
 * Holds a role's display name and code. It can be built empty and filled through setters, or with
 * both values at once.
 */
package com.beldetec.farmingworkhelp.http.bean.user;

import android.text.TextUtils;

/**
 * One role of the user; roleCode is "person", "provider", "manufacturer", "operator" or "peasant".
 */
public class RolesBean {
    private String roleName;
    private String roleCode;

    public RolesBean() {
    }

    public RolesBean(String roleName, String roleCode) {
        this.roleName = roleName;
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCode() {
        // Null and empty both become "", so callers can call equals on the result without a null
        // check.
        return TextUtils.isEmpty(roleCode) ? "" : roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
