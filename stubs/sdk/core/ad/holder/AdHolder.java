/* Stand-in for the ad SDK's holder of one ready ad. */
package sdk.core.ad.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import sdk.core.ad.AdListener;

public class AdHolder {

    private final View adView;
    private final AdListener listener;

    public AdHolder(View adView, AdListener listener) {
        this.adView = adView;
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdLoaded(adView);
    }

    public void resume() {
    }

    public void pause() {
    }

    /** Detaches the ad view from wherever it was shown. */
    public void destroy() {
        if (adView.getParent() instanceof ViewGroup)
            ((ViewGroup) adView.getParent()).removeView(adView);
    }
}
