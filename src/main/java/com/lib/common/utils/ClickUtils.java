package com.lib.common.utils;

import android.os.SystemClock;

/**
 * Refuses a click that comes within a short interval of the last valid one.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static final ClickUtils INSTANCE = new ClickUtils();

    private long lastClickTime = -MIN_INTERVAL;

    public static ClickUtils getInstance() {
        return INSTANCE;
    }

    public boolean isClickValid() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL)
            return false;
        lastClickTime = now;
        return true;
    }
}
