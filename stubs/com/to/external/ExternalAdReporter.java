/* Stand-in for the To SDK's ExternalAdReporter: there is no report server here, so it logs. */
package com.to.external;

import android.util.Log;

import sdk.core.ad.AdError;

public class ExternalAdReporter {

    public static void reportError(AdError error) {
        Log.e("ExternalAdReporter", "ad error: " + error);
    }
}
