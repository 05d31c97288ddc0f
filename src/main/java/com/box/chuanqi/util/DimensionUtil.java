/*
 * Screen width, and dp-to-pixel conversion from the display metrics.
 */
package com.box.chuanqi.util;

import android.content.Context;

public class DimensionUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 6 dp at density 2.75 gives 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
