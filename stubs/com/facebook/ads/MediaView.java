/*
 * Stand-in for Audience Network's MediaView: the served SDK's classes fail to load under Robolectric.
 * An empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view, while the SDK's shows the ad's media.
 */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
