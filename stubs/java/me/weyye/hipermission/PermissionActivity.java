// Stand-in for HiPermission's PermissionActivity: a transparent screen that asks the platform and reports each answer.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static final String EXTRA_PERMISSIONS = "permissions";
    /** The caller of HiPermission.checkMutiPermission; it gets the answers. */
    static PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    /** Position is the permission's index in the list given to HiPermission.permissions. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionCallback cb = callback;
        callback = null;
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                cb.onGuarantee(permissions[i], i);
            } else {
                allGranted = false;
                cb.onDeny(permissions[i], i);
            }
        }
        if (allGranted) cb.onFinish();
        else cb.onClose();
        finish();
    }
}
