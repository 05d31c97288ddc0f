/*
 * Subclass of the GSY standard video player that adds no behavior. Both constructors only pass
 * their arguments on, for creation in code or from XML.
 */
package com.box.chuanqi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GameDetailVideoPlayer extends StandardGSYVideoPlayer {

    public GameDetailVideoPlayer(Context context) {
        super(context);
    }

    public GameDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
