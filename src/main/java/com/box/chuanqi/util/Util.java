/*
 * Static helpers that open screens with intents, show toasts and format times. The login check
 * reads AppService.isLogined at the moment of the call.
 */
package com.box.chuanqi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.box.chuanqi.activity.forpublic.H5WebActivity;
import com.box.chuanqi.activity.function.login.LoginActivity;
import com.box.chuanqi.activity.main.GameDetail.GameDetailActivity;
import com.box.chuanqi.service.AppService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    public static void skip(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Opens cls, or the login screen while nobody is logged in.
     */
    public static void skipCheckLogin(Activity activity, Class<?> cls) {
        // When nobody is logged in, only the login screen opens; this method doesn't open cls
        // after the login.
        skip(activity, AppService.isLogined ? cls : LoginActivity.class);
    }

    public static void gotoLogin(Context context) {
        LoginActivity.startSelf(context);
    }

    public static void gotoGame(Context context, String gid, String type, boolean flag) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("type", type);
        intent.putExtra("flag", flag);
        // The game id, type and flag travel as extras under the keys gid, type and flag.
        context.startActivity(intent);
    }

    /**
     * An http(s) address opens as a web page with the title; anything else is a game id.
     */
    public static void skipUrlScheme(Context context, String url, String title) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            H5WebActivity.startSelf(context, url, title);
        } else {
            gotoGame(context, url, "", false);
        }
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Seconds since the epoch as a date and time.
     */
    public static String formatTime(long seconds) {
        // Multiplies by 1000 because Date takes milliseconds; the device's time zone applies, and
        // a new formatter on each call means no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
