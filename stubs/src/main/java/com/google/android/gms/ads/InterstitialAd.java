// Stand-in for the AdMob SDK: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // No ad is fetched, so isLoaded() stays false.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Drops the listener, which the SDK would call back.
     */
    public void setAdListener(AdListener adListener) {
    }
}
