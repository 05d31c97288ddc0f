// Stand-in for NewbieGuide's LogUtil: error logging to logcat.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
