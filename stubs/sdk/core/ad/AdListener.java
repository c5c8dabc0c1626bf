/* Stand-in for the ad SDK's listener: what an ad load reports back. */
package sdk.core.ad;

import android.view.View;

import sdk.core.ad.holder.AdHolder;

public interface AdListener {
    void onAdFailed(AdError error);

    void onAdReady(AdHolder adHolder, AdSpecs specs, boolean isFromCache);

    void onAdLoaded(View view);

    void onAdClicked(View view);

    void onAdDismissed();
}
