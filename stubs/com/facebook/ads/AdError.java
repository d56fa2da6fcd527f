/*
 * Stand-in for Audience Network's AdError: the served SDK's classes fail to load under Robolectric.
 */
package com.facebook.ads;

public class AdError {

    /**
     * Carries no error code or message, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError();
}
