/*
 * A LinearLayoutManager with nothing added; its constructor gives the default vertical layout.
 */
package com.box.chuanqi.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
