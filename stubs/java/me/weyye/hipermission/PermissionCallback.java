// Stand-in for HiPermission's PermissionCallback: the outcome of asking for permissions.
package me.weyye.hipermission;

public interface PermissionCallback {

    /** Not all permissions were granted. */
    void onClose();

    /** All permissions are granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
