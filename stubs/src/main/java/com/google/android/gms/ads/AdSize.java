// Stand-in for the AdMob SDK: it serves no ads.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Has no dimensions, unlike the SDK's BANNER, which is 320x50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
