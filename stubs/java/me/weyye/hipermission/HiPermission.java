// Stand-in for HiPermission: checks permissions and asks the platform for the missing ones through PermissionActivity.
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class HiPermission {

    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public HiPermission permissions(List<PermissionItem> permissionItems) {
        items = permissionItems;
        return this;
    }

    /** onFinish at once when all are granted; otherwise PermissionActivity asks for all of them. */
    public void checkMutiPermission(PermissionCallback callback) {
        String[] permissions = new String[items.size()];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = items.get(i).permission;
            allGranted &= checkPermission(context, permissions[i]);
        }
        if (allGranted) {
            callback.onFinish();
            return;
        }
        // This stub goes straight to the platform's permission request, unlike HiPermission, which
        // first shows its own dialog listing the items' names and icons.
        PermissionActivity.callback = callback;
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
