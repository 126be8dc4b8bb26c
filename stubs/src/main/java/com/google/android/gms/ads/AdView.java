// Stand-in for the AdMob SDK: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never calls the listener, unlike the SDK, which reports onAdLoaded or onAdFailedToLoad.
     */
    public void loadAd(AdRequest adRequest) {
        // No ad is fetched or shown.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        // Nothing was loaded, so nothing is released.
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
