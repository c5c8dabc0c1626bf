/*
 * Logs the parts at debug level under the tag, joined by single spaces.
 */
package com.lib.common.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static void d(String tag, Object... parts) {
        Log.d(tag, TextUtils.join(" ", parts));
    }
}
