// Stand-in for the AdMob SDK: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
