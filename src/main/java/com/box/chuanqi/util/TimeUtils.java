package com.box.chuanqi.util;

import java.util.Date;

public class TimeUtils {
    /**
     * Milliseconds since the epoch.
     */
    public static long getTime(Date date) {
        return date.getTime();
    }
}
