/*
 * Two outcomes, where onDenied receives the names of the permissions that were not granted.
 */
package com.box.chuanqi.myinterface;

import java.util.List;

/**
 * 运行时权限回调
 */

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);
}
