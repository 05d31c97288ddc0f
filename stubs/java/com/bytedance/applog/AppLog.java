// Stand-in for AppLog (analytics): records nothing; hands over an OAID made from ANDROID_ID.
package com.bytedance.applog;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class AppLog {

    /** Calls observer on the main thread with the ANDROID_ID of this device as the OAID. */
    public static void setOaidObserver(final IOaidObserver observer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = Settings.Secure.getString(currentApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            observer.onOaidLoaded(new IOaidObserver.Oaid(id));
        });
    }

    /** The app never calls an init with a context, so the application is taken from the platform. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
