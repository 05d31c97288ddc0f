/*
 * A TitleActivity screen that sets only its title.
 */
package com.box.chuanqi.activity.function.CustomerService;

import com.box.chuanqi.activity.base.TitleActivity;

public class DealServiceActivity extends TitleActivity {

    @Override
    protected String titleText() {
        return "交易客服";
    }
}
