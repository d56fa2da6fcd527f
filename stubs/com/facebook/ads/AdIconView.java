/*
 * Stand-in for Audience Network's AdIconView: the served SDK's classes fail to load under Robolectric.
 * An empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view, while the SDK's draws the ad's icon.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
