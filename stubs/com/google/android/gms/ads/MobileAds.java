/*
 * Stand-in for AdMob's MobileAds (Google Mobile Ads SDK), which no registry here serves. It lets
 * the app's ad code run; there is no ad service behind it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, whereas the SDK starts its ad service here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
