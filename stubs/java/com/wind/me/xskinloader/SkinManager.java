// Stand-in for XSkinLoader's SkinManager: applies the given resources as they are and remembers the loaded skin file.
package com.wind.me.xskinloader;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();
    private static String skinPath;

    public static SkinManager get() {
        return INSTANCE;
    }

    public void setImageDrawable(View view, int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    public void setTextViewColor(View view, int colorRes) {
        ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public void setViewBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * This stub only records the path, unlike XSkinLoader, which loads this skin package and
     * re-applies it to the views.
     */
    public void loadSkin(String skinFilePath) {
        skinPath = skinFilePath;
    }

    public void restoreToDefaultSkin() {
        skinPath = null;
    }
}
