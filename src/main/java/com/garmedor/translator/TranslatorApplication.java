/*
 * Sets up the shared preference holder when the process starts.
 */
package com.garmedor.translator;

import android.app.Application;

import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.PrefUtil.MyPreference;

/**
 * Named in the manifest. Creates the one MyPreference that every screen reads through
 * Config.getMyPreference(), before any activity starts.
 */
public class TranslatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, which is why screens can read
        // this instance through Config.
        Config.setMyPreference(new MyPreference(this));
    }
}
