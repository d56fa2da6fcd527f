/*
 * Robolectric tests that drive the Dashboard screen end to end. They cover picking languages
 * through LanguageSelection, translation, speech in and out, copy and share, and the refusal
 * paths. The translation service these tests run against answers with the target code in brackets
 * before the text: "good morning" into German comes back as "[de] good morning", so nested tags
 * show a chain of translations. Speech is checked through Robolectric's shadow recognizer and
 * shadow text-to-speech engine.
 */
package com.garmedor.translator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garmedor.translator.ActivityUtil.Dashboard;
import com.garmedor.translator.ActivityUtil.LanguageSelection;
import com.garmedor.translator.ActivityUtil.Setting;
import com.garmedor.translator.ActivityUtil.Voice_Dashboard;
import com.garmedor.translator.ConfigUtil.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends TranslatorTestBase {

    /**
     * Checks the first-run state: both labels show their prompts, both permissions are requested
     * in one call, and music volume is raised to maximum while the screen is in front and restored
     * on pause.
     */
    @Test
    public void startShowsPromptsAsksPermissionsAndRaisesTheVolume() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Starts at 3 so that both the raise and the later restore can be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard dashboard = controller.get();

        assertEquals(Config.SharedPref.SELECT_FROM_LANGUAGE, text(dashboard, R.id.txt_from_language));
        assertEquals(Config.SharedPref.SELECT_TO_LANGUAGE, text(dashboard, R.id.txt_to_language));
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE};
        assertArrayEquals(permissions, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Denying RECORD_AUDIO while granting the other permission still gives the
        // PERMISSION_DENIED toast.
        dashboard.onRequestPermissionsResult(2, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Config.ToastMessages.PERMISSION_DENIED, ShadowToast.getTextOfLatestToast());

        // Pausing puts the volume back to the 3 it had before launch.
        controller.pause();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Picking a language saves its code and shows its name. Picking the same language for the
     * other side is refused, and that side stays unset.
     */
    @Test
    public void pickedLanguageIsSavedAndShownAndTheSameOneIsRefused() {
        Dashboard dashboard = launch(Dashboard.class);
        pick(dashboard, R.id.txt_from_language, "English");
        assertEquals("en", Config.getMyPreference().getSpeak_lng());
        assertEquals("English", text(dashboard, R.id.txt_from_language));
        // your_Text also shows the from-language name.
        assertEquals("English", text(dashboard, R.id.your_Text));

        pick(dashboard, R.id.txt_to_language, "English");
        assertEquals(Config.ToastMessages.SAME_LANGUAGE_ERROR, ShadowToast.getTextOfLatestToast());
        // Config.SharedPref.NULL is the value the preference holds while the to-language is unset.
        assertEquals(Config.SharedPref.NULL, Config.getMyPreference().getListen_lng());
        assertEquals(Config.SharedPref.SELECT_TO_LANGUAGE, text(dashboard, R.id.txt_to_language));
    }

    /** Taps the label, picks the named language in LanguageSelection and hands its result back. */
    static void pick(Activity screen, int label, String name) {
        // The label starts LanguageSelection for a result, and the next line pulls that request.
        click(screen, label);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LanguageSelection.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not start the requested screen, so it is built here from the same
        // intent.
        LanguageSelection selection = Robolectric.buildActivity(LanguageSelection.class, request.intent).setup().get();
        assertEquals(Config.MenuText.LANGUAGE_SELECTION, text(selection, R.id.menu_Text));
        ListView list = selection.findViewById(R.id.language_list);
        // Matches on the shown name. If no row matches, nothing is clicked and the isFinishing
        // check fails.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(name)) {
                // performItemClick reaches LanguageSelection.onItemClick with i as the index into
                // its sorted list.
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(selection.isFinishing());
        // Feeds the picker's result back to the calling screen as if LanguageSelection had
        // returned.
        shadowOf(screen).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
    }

    /**
     * Typed text goes through the translation service into the other box and is then read aloud in
     * the target language.
     */
    @Test
    public void typedTextIsTranslatedIntoTheNativeBoxAndSpoken() throws Exception {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("good morning");
        click(dashboard, R.id.your_translate);
        // The call runs on AsyncTask's background thread, so the test polls until the main thread
        // shows the answer.
        waitFor(() -> text(dashboard, R.id.native_language).equals("[de] good morning"));
        assertEquals("[de] good morning", spoken());
        assertEquals("de", spokenLanguage());
    }

    /**
     * The mics stay locked until Get started is tapped. After that, each mic records in its own
     * side's language and translates into the other box, and the dismissed intro stays hidden on
     * the next launch.
     */
    @Test
    public void micsRecordOnlyAfterGetStartedAndTranslateTheOtherWay() throws Exception {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        View yourMic = dashboard.findViewById(R.id.your_mic);
        // Before Get started, a press only shows a toast and no recognizer is created.
        touch(yourMic, MotionEvent.ACTION_DOWN);
        assertEquals(Config.ToastMessages.GET_STARTED, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());

        click(dashboard, R.id.txt_started);
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_message).getVisibility());
        touch(yourMic, MotionEvent.ACTION_DOWN);
        assertEquals("en", recognitionLanguage());
        // Releasing the mic ends push-to-talk and shows STOP_SPEAKING.
        touch(yourMic, MotionEvent.ACTION_UP);
        assertEquals(Config.ToastMessages.STOP_SPEAKING, ShadowToast.getTextOfLatestToast());
        // Delivers a recognition result, which fills the speaking side's box before translation
        // starts.
        recognise("good morning");
        assertEquals("good morning", text(dashboard, R.id.your_language));
        waitFor(() -> text(dashboard, R.id.native_language).equals("[de] good morning"));
        assertEquals("[de] good morning", spoken());
        assertEquals("de", spokenLanguage());

        View nativeMic = dashboard.findViewById(R.id.native_mic);
        touch(nativeMic, MotionEvent.ACTION_DOWN);
        // The native mic listens in the to-language, "de".
        assertEquals("de", recognitionLanguage());
        touch(nativeMic, MotionEvent.ACTION_UP);
        recognise("guten Abend");
        assertEquals("guten Abend", text(dashboard, R.id.native_language));
        // In the reverse direction, German speech becomes "[en] ..." in the first box and is
        // spoken in "en".
        waitFor(() -> text(dashboard, R.id.your_language).equals("[en] guten Abend"));
        assertEquals("[en] guten Abend", spoken());
        assertEquals("en", spokenLanguage());

        // A fresh Dashboard keeps the intro hidden, so the dismissal was stored and not just held
        // by the old view.
        Dashboard again = launch(Dashboard.class);
        assertEquals(View.GONE, again.findViewById(R.id.layout_message).getVisibility());
    }

    /**
     * Each speaker reads its own box without translating: the first in the from-language, the
     * second in the to-language.
     */
    @Test
    public void speakersReadEachBoxInItsOwnLanguage() {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        ((EditText) dashboard.findViewById(R.id.native_language)).setText("hallo");
        click(dashboard, R.id.your_speaker);
        assertEquals("hello", spoken());
        assertEquals("en", spokenLanguage());
        click(dashboard, R.id.native_speaker);
        assertEquals("hallo", spoken());
        assertEquals("de", spokenLanguage());
    }

    /**
     * With "fr" unsupported by the test engine, nothing is spoken and the convertor's error text
     * is shown as a toast.
     */
    @Test
    public void speechInALanguageTheEngineLacksIsReported() {
        chooseLanguages("en", "fr");
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.native_language)).setText("bonjour");
        click(dashboard, R.id.native_speaker);
        assertNull(spoken());
        assertEquals("Language not supported for speech", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Copy buttons put each box's text on the clipboard; share buttons start a send chooser
     * carrying that text.
     */
    @Test
    public void boxesAreCopiedAndShared() {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        ((EditText) dashboard.findViewById(R.id.native_language)).setText("hallo");
        assertEquals("hello", copied(dashboard, R.id.image_your_copy));
        assertEquals("hallo", copied(dashboard, R.id.image_native_copy));
        click(dashboard, R.id.image_your_share);
        assertEquals("hello", sharedText());
        click(dashboard, R.id.image_native_share);
        assertEquals("hallo", sharedText());
    }

    /** The text of the send chooser that the app started last. */
    static String sharedText() {
        // Read from the application's shadow because shareText starts the chooser from the
        // application context.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * With no ad loaded, the voice and setting buttons start their screens at once, and the
     * setting button also empties the typed box.
     */
    @Test
    public void withoutALoadedAdTheVoiceAndSettingScreensOpenDirectly() {
        Dashboard dashboard = launch(Dashboard.class);
        click(dashboard, R.id.voice);
        // Voice_Dashboard is started from the activity and Setting through the application, so
        // each is read from the matching shadow.
        assertEquals(Voice_Dashboard.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        click(dashboard, R.id.setting_icon);
        assertEquals(Setting.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", text(dashboard, R.id.your_language));
    }

    /**
     * A blank box gives EMPTY_BOX on translate and EMPTY_EDIT on speak. With no to-language, both
     * give SELECT_LANGAUE even when there is text.
     */
    @Test
    public void missingLanguageEmptyBoxAndEmptySpeakerAreRefused() {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        click(dashboard, R.id.your_translate);
        assertEquals(Config.ToastMessages.EMPTY_BOX, ShadowToast.getTextOfLatestToast());
        click(dashboard, R.id.your_speaker);
        assertEquals(Config.ToastMessages.EMPTY_EDIT, ShadowToast.getTextOfLatestToast());

        // An empty to-language code counts as not chosen.
        chooseLanguages("en", "");
        dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        click(dashboard, R.id.your_translate);
        assertEquals(Config.ToastMessages.SELECT_LANGAUE, ShadowToast.getTextOfLatestToast());
        click(dashboard, R.id.your_speaker);
        assertEquals(Config.ToastMessages.SELECT_LANGAUE, ShadowToast.getTextOfLatestToast());
    }

    /**
     * With no active network, the dialog shows and no translation call is made.
     */
    @Test
    public void withoutANetworkTheDialogShowsInsteadOfACall() throws Exception {
        chooseLanguages("en", "de");
        Dashboard dashboard = launch(Dashboard.class);
        // A null active network is exactly the case isNetworkAvailable treats as offline.
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        click(dashboard, R.id.your_translate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Config.ToastMessages.NO_NETWORK_AVAILABLE, shadowOf(dialog).getMessage().toString());
        // Waits and then drains the main looper, so any answer from a started call would have
        // arrived before the box is checked.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(dashboard, R.id.native_language));
    }

    /**
     * A failed call is only logged under the task's tag: neither box changes and no speech engine
     * is created.
     */
    @Test
    public void aRefusedCallIsLoggedAndLeavesTheBoxesAlone() throws Exception {
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
        // No language is chosen, so the pair is "null-null" and the service refuses it.
        click(dashboard, R.id.your_translate);
        // The exception is logged on the background thread. The test waits for that log, then
        // idles the main looper so onPostExecute has run.
        waitFor(() -> !ShadowLog.getLogsForTag("TranslatorBackgroundTask").isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(dashboard, R.id.native_language));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Urdu is recognised and spoken through URDU_CONFLICTION, "hi", while translation uses "ur".
     * Speech heard in Hindi is first turned into Urdu and then translated onward.
     */
    @Test
    public void urduIsHeardAndSpokenAsHindi() throws Exception {
        chooseLanguages("ur", "en");
        Dashboard dashboard = launch(Dashboard.class);
        click(dashboard, R.id.txt_started);
        View yourMic = dashboard.findViewById(R.id.your_mic);
        touch(yourMic, MotionEvent.ACTION_DOWN);
        // Listening runs in "hi" even though "ur" is chosen.
        assertEquals("hi", recognitionLanguage());
        touch(yourMic, MotionEvent.ACTION_UP);
        recognise("namaste");
        // The Hindi transcript becomes Urdu ("hi-ur") before it is translated ("ur-en").
        waitFor(() -> text(dashboard, R.id.native_language).equals("[en] [ur] namaste"));
        assertEquals("[ur] namaste", text(dashboard, R.id.your_language));
        assertEquals("[en] [ur] namaste", spoken());

        // Kept so the next engine can be told apart, because this test makes a second utterance.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        chooseLanguages("en", "ur");
        Dashboard toUrdu = launch(Dashboard.class);
        ((EditText) toUrdu.findViewById(R.id.your_language)).setText("hello");
        click(toUrdu, R.id.your_translate);
        // The Urdu translation is shown, and spoken through its Hindi form ("ur-hi").
        waitFor(() -> text(toUrdu, R.id.native_language).equals("[ur] hello"));
        // Waits for a new engine, so the checks below read the second utterance and not the first.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != first);
        // The shown "[ur] hello" is translated to Hindi before speaking, giving "[hi] [ur] hello"
        // spoken in "hi".
        assertEquals("[hi] [ur] hello", spoken());
        assertEquals("hi", spokenLanguage());
    }

    /**
     * Typed Urdu goes straight to "ur-en" with no Hindi step, because that step only applies to
     * recognised speech.
     */
    @Test
    public void typedUrduIsTranslatedAsTyped() throws Exception {
        chooseLanguages("ur", "en");
        Dashboard dashboard = launch(Dashboard.class);
        ((EditText) dashboard.findViewById(R.id.your_language)).setText("salaam");
        click(dashboard, R.id.your_translate);
        waitFor(() -> text(dashboard, R.id.native_language).equals("[en] salaam"));
        assertEquals("[en] salaam", spoken());
    }

    /**
     * Each old code chosen as the target reaches the service as its newer code; for example, "in"
     * comes back tagged "[id]".
     */
    @Test
    public void oldLanguageCodesAreRewrittenForTheService() throws Exception {
        String[][] cases = {{"in", "[id] hello"}, {"iw", "[he] hello"}, {"ji", "[yi] hello"}};
        // A fresh Dashboard is launched for each case, because chooseLanguages changes the saved
        // pair.
        for (String[] rewrite : cases) {
            chooseLanguages("en", rewrite[0]);
            Dashboard dashboard = launch(Dashboard.class);
            ((EditText) dashboard.findViewById(R.id.your_language)).setText("hello");
            click(dashboard, R.id.your_translate);
            waitFor(() -> text(dashboard, R.id.native_language).equals(rewrite[1]));
        }
    }
}
