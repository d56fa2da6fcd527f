/*
 * Each method loads a Typeface from a fixed file path under fonts/ in the app's assets. The class
 * keeps no cache of its own, so every call reads the font again.
 */
package com.garmedor.translator.FontUtil;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the font files in assets/fonts, one method for each TextView class in TextviewUtil.
 */
public class Font {

    /**
     * If the asset is missing, createFromAsset throws a RuntimeException instead of returning a
     * fallback.
     */
    public static Typeface elianto_font(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Elianto.ttf");
    }

    public static Typeface organo_font(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Organo.ttf");
    }

    public static Typeface prime_light(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Prime-Light.ttf");
    }

    public static Typeface prime_regular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Prime-Regular.ttf");
    }

    public static Typeface ubuntu_medium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Ubuntu-Medium.ttf");
    }
}
