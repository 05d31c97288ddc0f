// Stand-in for GSYVideoPlayer's GSYVideoManager: no video is decoded, so no player list (tag) ever plays; keeps the mute flag.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The tag of the player that plays: "", as none does. */
    public String getPlayTag() {
        return "";
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** No sound or picture is played, so there is nothing to pause. */
    public static void onPause() {
    }

    /** The stand-in players never go full screen. */
    public static boolean isFullState(Activity activity) {
        return false;
    }

    /** No player plays, so none is stopped. */
    public static void releaseAllVideos() {
    }
}
