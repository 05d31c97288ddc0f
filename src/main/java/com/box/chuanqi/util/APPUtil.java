/*
 * Static helpers around the package manager, telephony and the install intent. The lookups return
 * a fallback value instead of throwing: an empty string, 0 or false.
 */
package com.box.chuanqi.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Random;

public class APPUtil {

    /**
     * The channel this build is published under.
     */
    public static String getAgentId(Context context) {
        try {
            // Reads the AGENT_ID entry from the manifest meta-data. Any failure, including a
            // missing meta-data block, gives an empty string.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("AGENT_ID");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        try {
            // Any failure, such as a missing phone-state permission, gives an empty string.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds 15 random decimal digits, each from 0 to 9, so the result can start with zero.
     */
    public static String genarateImei() {
        StringBuilder imei = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 15; i++) {
            imei.append(random.nextInt(10));
        }
        return imei.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void installApk(Context context, File file) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that isn't an activity start the installer, and the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Used only as a presence test: the lookup throws NameNotFoundException when the
            // package isn't installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
