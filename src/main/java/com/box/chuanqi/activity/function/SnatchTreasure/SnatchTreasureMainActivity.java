/*
 * A TitleActivity screen whose only own content is its title.
 */
package com.box.chuanqi.activity.function.SnatchTreasure;

import com.box.chuanqi.activity.base.TitleActivity;

public class SnatchTreasureMainActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "金币夺宝";
    }
}
