/*
 * Stand-in for the ad SDK's AdManager. No ad network is reached: every load is filled with a plain
 * placeholder ad made from the request, until a test turns fill off.
 */
package sdk.core.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import sdk.core.ad.holder.AdHolder;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private static boolean fill = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Only tests call this, to see the no-fill path. */
    public static void setFill(boolean on) {
        fill = on;
    }

    public void load(Context context, AdRequest request, AdListener listener) {
        if (!fill) {
            listener.onAdFailed(new AdError(204, "no fill for scene " + request.sceneDesc));
            return;
        }
        listener.onAdReady(new AdHolder(createAdView(context, request, listener), listener), new AdSpecs(), false);
    }

    private View createAdView(Context context, AdRequest request, final AdListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(0xFFFFFFFF);
        ad.setBackgroundColor(request.backgroundColor);
        ad.setPadding(24, 24, 24, 24);
        if (request.width > 0)
            ad.setWidth((int) (request.width * density));
        if (request.height > 0)
            ad.setHeight((int) (request.height * density));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v);
            }
        });
        if (request.layoutType != 2)
            return ad;
        // Layout type 2 is the full-screen ad: the ad under a header that closes it.
        FrameLayout fullAd = new FrameLayout(context);
        fullAd.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView header = new TextView(context);
        header.setId(2131296458);
        header.setText("Close");
        header.setTextColor(0xFFFFFFFF);
        header.setBackgroundColor(0xFF000000);
        header.setPadding(24, 24, 24, 24);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        fullAd.addView(header, new FrameLayout.LayoutParams(-2, -2));
        return fullAd;
    }
}
