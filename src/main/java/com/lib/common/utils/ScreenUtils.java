/*
 * Converts between dp and px with the system density, rounding to the nearest whole number; 10 dp
 * at density 2.75 gives (int)(27.5 + 0.5) = 28 px.
 */
package com.lib.common.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
