/*
 * Stand-in for Audience Network's AdChoicesView: the served SDK's classes fail to load under
 * Robolectric. An empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    /**
     * Ignores the ad and the flag and draws nothing, unlike the SDK's icon view.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
