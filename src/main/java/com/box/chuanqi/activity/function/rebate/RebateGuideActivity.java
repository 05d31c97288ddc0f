/*
 * A TitleActivity screen that sets only its title.
 */
package com.box.chuanqi.activity.function.rebate;

import com.box.chuanqi.activity.base.TitleActivity;

public class RebateGuideActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "常见问题";
    }
}
