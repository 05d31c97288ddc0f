/*
 * Loads a skin from skin_plugin.skin in the OkDownload folder, or removes it. After either change
 * it posts event 370 as sticky, so subscribers that register later still receive it.
 */
package com.box.chuanqi.util;

import android.content.Context;

import com.box.chuanqi.domain.EventCenter;
import com.lzy.okserver.OkDownload;
import com.wind.me.xskinloader.SkinManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The downloaded skin is applied through SkinManager; event 370 tells the home tab to redraw.
 */
public class ChangeSkinUtil {

    public static final String SKIN_FILE = "skin_plugin.skin";

    private static File skinFile() {
        return new File(OkDownload.getInstance().getFolder(), SKIN_FILE);
    }

    public static boolean isSkinFileExit() {
        return skinFile().exists();
    }

    public static void changeSkin(Context context) {
        // Doesn't check that the file exists; callers can test isSkinFileExit first.
        SkinManager.get().loadSkin(skinFile().getPath());
        EventBus.getDefault().postSticky(new EventCenter<>(370));
    }

    public static void restoreDefaultSkin() {
        SkinManager.get().restoreToDefaultSkin();
        // Deleting the file makes isSkinFileExit return false afterwards.
        skinFile().delete();
        EventBus.getDefault().postSticky(new EventCenter<>(370));
    }
}
