/*
 * Base class for the screen tests. The @Before method gives each test a fresh TranslationServer,
 * and @After stops it. The static BASE_URL is overwritten each time, so requests reach that test's
 * port. The helpers work through the main looper: clicks and recognition results are followed by
 * idle, so that posted work runs before the test asserts. waitFor keeps idling while the
 * translation request is under way.
 */
package com.garmedor.translator;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.ConstantUtil.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import translationservice.TranslationServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with BASE_URL pointed at the translation stand-in, and drives
 * the speech shadows the way the phone's engines would answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TranslatorTestBase {

    private TranslationServer server;

    @Before
    public void startTranslationService() throws Exception {
        server = new TranslationServer();
        Constant.ServerUrl.BASE_URL = server.baseUrl();
        for (String language : Arrays.asList("en", "de", "hi")) {
            // Registers en, de and hi with the text-to-speech shadow, so it reports them as
            // available. Other codes stay unregistered.
            ShadowTextToSpeech.addLanguageAvailability(new Locale(language));
        }
    }

    @After
    public void stopTranslationService() {
        server.stop();
    }

    /** Stores the two languages as LanguageSelection would have, before a screen starts. */
    protected static void chooseLanguages(String speak, String listen) {
        Config.getMyPreference().setSpeak_lng(speak).setListen_lng(listen).savingPref();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // returned screen is ready for clicks.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, so its effects are in place
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a copy icon and returns what the clipboard then holds. */
    protected static String copied(Activity activity, int id) {
        click(activity, id);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing has been copied, and this line then throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static void touch(View view, int action) {
        // A synthetic event at (0,0) with down time and event time 0. Only the action changes
        // between calls, so listeners see presses and releases without real coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Idles the main looper until the condition holds, while the translation call runs. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time. Each round idles, tests the condition, then sleeps 20 ms, so
        // about 500 rounds run before the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives the HTTP answer time to arrive between idles.
            Thread.sleep(20);
        }
    }

    /** The recogniser that the last recording started, answering with the phrase. */
    protected static void recognise(String phrase) {
        Bundle results = new Bundle();
        // A single phrase in the RESULTS_RECOGNITION list, the shape onResults receives.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase)));
        // Only the most recently created recogniser gets the results, so each recording is
        // answered before another one starts.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String recognitionLanguage() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent()
                .getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE);
    }

    /** Lets the last text-to-speech engine finish starting, and returns what it said. */
    protected static String spoken() {
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports SUCCESS to the engine's init listener by hand, then idles so that speech queued
        // behind initialisation runs before the last text is read.
        shadowOf(textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(textToSpeech).getLastSpokenText();
    }

    protected static String spokenLanguage() {
        // The language part of the locale last set on the engine, e.g. "de" for German. It throws
        // if no language was set.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage().getLanguage();
    }
}
