/*
 * e writes under the fixed tag chuanqi and i under the caller's tag; both read the flag on every
 * call.
 */
package com.box.chuanqi.util;

import android.util.Log;

import com.box.chuanqi.network.HttpUrl;

/**
 * Logs only while HttpUrl.getLog() is on.
 */
public class LogUtils {
    private static final String TAG = "chuanqi";

    public static void e(String msg) {
        if (HttpUrl.getLog()) Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (HttpUrl.getLog()) Log.i(tag, msg);
    }
}
