/* Stand-in for the To SDK's DeviceInfo: the screen width in px, from the display. */
package com.to.base.common;

import android.content.res.Resources;

public class DeviceInfo {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
