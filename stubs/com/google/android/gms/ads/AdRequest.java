/*
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK), which no registry here serves: a request
 * that is never answered with an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Ignores the id, whereas the SDK's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
