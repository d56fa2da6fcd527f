/*
 * Stateless static helpers that each wrap one platform call with the app's fixed texts and
 * settings: user feedback, clipboard and sharing, connectivity, logging and ads. Only the ad
 * helper works asynchronously, showing the ad from its load callback.
 */
package com.garmedor.translator.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.ConstantUtil.Constant;

/**
 * Static helpers shared by the screens.
 */
public class Utility {

    /**
     * True for null or "". The literal "null" that MyPreference stores is not empty here.
     */
    public static boolean isEmpty(String text) {
        // Checks length only, so a string of spaces counts as not empty.
        return text == null || text.length() == 0;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label. The call replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Called with the application context, so the chooser starts in a new task.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser carries the send intent as EXTRA_INTENT, which is how the share test reads
        // the text back.
        Intent chooser = Intent.createChooser(intent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        // A network that is still connecting also counts as offline, because isConnected is false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        // Needs an activity context to show a dialog. The OK button has no listener, so it only
        // dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(Config.ToastMessages.NO_NETWORK_AVAILABLE)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void Logger(String tag, String message) {
        // Debug-level Log.d. TranslatorBackgroundTask reports its failures here under its class
        // name.
        Log.d(tag, message);
    }

    /**
     * Loads a full-screen ad of the configured network and shows it once it has loaded.
     */
    public static void showInterstitialAd(Activity activity) {
        // Nothing happens unless ads are switched on and ADS_TYPE is exactly "admob". Any other
        // value shows no ad.
        if (Constant.adtypes.ADS_STATUS && Constant.adtypes.ADS_TYPE.equals("admob")) {
            // Declared final so the anonymous listener can call show on it once loading succeeds.
            // A failed load leads to no show call.
            final InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(Constant.adtypes.ADS_ADMOB_FULLSCREEN_ID);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
