/*
 * Robolectric tests of Voice_Dashboard. They save languages, launch the screen, then work the
 * mics, speakers, language pickers and copy and share icons through the base class helpers. The
 * local TranslationServer answers every request as "[to] text". A mic tap is answered by
 * recognise, the translated box is awaited with waitFor, and spoken() then completes the engine's
 * start to read what it said. pick and sharedText come from DashboardTest.
 */
package com.garmedor.translator;

import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import com.garmedor.translator.ActivityUtil.Setting;
import com.garmedor.translator.ActivityUtil.Voice_Dashboard;
import com.garmedor.translator.ConfigUtil.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VoiceDashboardTest extends TranslatorTestBase {

    @Test
    public void tappedMicsRecogniseTranslateAndSpeak() throws Exception {
        chooseLanguages("en", "de");
        Voice_Dashboard voice = launch(Voice_Dashboard.class);
        click(voice, R.id.your_mic);
        // The recogniser must have been started in the speak language, en, before any phrase is
        // answered.
        assertEquals("en", recognitionLanguage());
        recognise("good night");
        assertEquals("good night", text(voice, R.id.your_language));
        // The server marks the target code, so "good night" sent as en-de comes back as "[de] good
        // night". waitFor is needed because the answer arrives over HTTP.
        waitFor(() -> text(voice, R.id.native_language).equals("[de] good night"));
        assertEquals("[de] good night", spoken());
        assertEquals("de", spokenLanguage());

        // The direction is reversed here: the native mic listens in de, and the answer lands in
        // the your box, marked [en] and spoken in en.
        click(voice, R.id.native_mic);
        assertEquals("de", recognitionLanguage());
        recognise("gute Nacht");
        waitFor(() -> text(voice, R.id.your_language).equals("[en] gute Nacht"));
        assertEquals("[en] gute Nacht", spoken());
        assertEquals("en", spokenLanguage());
    }

    @Test
    public void pickedLanguageIsSavedAndShown() {
        chooseLanguages("en", "de");
        Voice_Dashboard voice = launch(Voice_Dashboard.class);
        DashboardTest.pick(voice, R.id.txt_to_language, "French");
        assertEquals("fr", Config.getMyPreference().getListen_lng());
        assertEquals("French", text(voice, R.id.txt_to_language));
        // Picking French on the from side now matches the to side, so the test expects
        // SAME_LANGUAGE_ERROR and speak_lng left at en.
        DashboardTest.pick(voice, R.id.txt_from_language, "French");
        assertEquals(Config.ToastMessages.SAME_LANGUAGE_ERROR, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("en", Config.getMyPreference().getSpeak_lng());
    }

    @Test
    public void boxesAreReadCopiedAndShared() {
        chooseLanguages("en", "de");
        Voice_Dashboard voice = launch(Voice_Dashboard.class);
        ((EditText) voice.findViewById(R.id.your_language)).setText("hello");
        ((EditText) voice.findViewById(R.id.native_language)).setText("hallo");
        // The boxes were filled directly, so no translation is involved. After each click,
        // spoken() reads the latest engine.
        click(voice, R.id.your_speaker);
        assertEquals("hello", spoken());
        assertEquals("en", spokenLanguage());
        click(voice, R.id.native_speaker);
        assertEquals("hallo", spoken());
        assertEquals("de", spokenLanguage());

        // copied clicks the icon and reads item 0 of the clipboard, which checks that each icon
        // copies its own box.
        assertEquals("hello", copied(voice, R.id.image_your_copy));
        assertEquals("hallo", copied(voice, R.id.image_native_copy));
        click(voice, R.id.image_native_share);
        assertEquals("hallo", DashboardTest.sharedText());
    }

    @Test
    public void typedUrduBoxesAreSpokenThroughTheirHindiForm() throws Exception {
        // ur is not among the registered engine languages (en, de, hi). The test expects typed
        // Urdu to go through the server as Hindi and be spoken in hi: "salaam" comes back as "[hi]
        // salaam".
        chooseLanguages("ur", "en");
        Voice_Dashboard voice = launch(Voice_Dashboard.class);
        ((EditText) voice.findViewById(R.id.your_language)).setText("salaam");
        click(voice, R.id.your_speaker);
        // The wait is needed because the engine only appears once the translation returns. Until
        // then the latest instance is null.
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        assertEquals("[hi] salaam", spoken());
        assertEquals("hi", spokenLanguage());

        // The first engine is kept so the second wait can tell a new engine from the old one. A
        // non-null check would pass at once.
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        chooseLanguages("en", "ur");
        Voice_Dashboard toUrdu = launch(Voice_Dashboard.class);
        ((EditText) toUrdu.findViewById(R.id.native_language)).setText("shukriya");
        click(toUrdu, R.id.native_speaker);
        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != first);
        assertEquals("[hi] shukriya", spoken());
    }

    @Test
    public void settingIconClearsTheBoxesAndOpensSetting() {
        // No languages are saved first, so the screen starts with whatever the preference holds.
        // Only the cleared box and the started class are checked.
        Voice_Dashboard voice = launch(Voice_Dashboard.class);
        ((EditText) voice.findViewById(R.id.native_language)).setText("hallo");
        click(voice, R.id.setting_icon);
        assertEquals(Setting.class.getName(), shadowOf(voice.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", text(voice, R.id.native_language));
    }
}
