/*
 * Stand-in for Audience Network's Ad: the served SDK's classes fail to load under Robolectric.
 */
package com.facebook.ads;

public interface Ad {
}
