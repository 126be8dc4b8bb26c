// Stand-in for the AdMob SDK: it serves no ads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Takes no options, unlike the SDK builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
