// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks which player list (tag) plays; no video is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private String playTag = "";
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The tag of the player that started last; "" when none plays. */
    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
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

    /** Stops the current player: afterwards none plays. */
    public static void releaseAllVideos() {
        INSTANCE.playTag = "";
    }
}
