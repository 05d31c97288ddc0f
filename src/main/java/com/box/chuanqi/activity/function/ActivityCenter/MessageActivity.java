/*
 * A TitleActivity screen that sets only its title.
 */
package com.box.chuanqi.activity.function.ActivityCenter;

import com.box.chuanqi.activity.base.TitleActivity;

public class MessageActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "活动中心";
    }
}
