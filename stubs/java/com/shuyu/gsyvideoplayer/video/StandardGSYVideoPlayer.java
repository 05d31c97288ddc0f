// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: shows the title of the video it would play; it decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected final TextView titleView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleView.setText(title);
        return true;
    }

    /** Nothing is played, so the player's list and place are not kept. */
    public void setPlayTag(String playTag) {
    }

    public void setPlayPosition(int playPosition) {
    }
}
