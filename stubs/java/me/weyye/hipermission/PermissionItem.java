// Stand-in for HiPermission's PermissionItem: one permission to ask for (the platform dialog shows its own name and icon).
package me.weyye.hipermission;

public class PermissionItem {

    final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }
}
