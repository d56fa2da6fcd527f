/*
 * Stand-in for Audience Network's NativeAd: the served SDK's classes fail to load under
 * Robolectric. No ad ever fills: loadAd reports NO_FILL through onError, so the ad's texts stay
 * empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers at once, on the caller's thread, with NO_FILL through onError. The SDK loads over
     * the network and calls back later, with onAdLoaded when an ad fills.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public void unregisterView() {
    }

    public void destroy() {
        adListener = null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
