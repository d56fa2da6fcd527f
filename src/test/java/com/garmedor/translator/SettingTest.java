/*
 * Robolectric tests of the Setting screen. Each test saves state through Config's shared
 * MyPreference, or launches Setting and works its views by id. It then checks the views, that
 * shared object, or a new MyPreference built on the application context by stored(). That last
 * check is how the tests see what savingPref wrote. Languages and pitch are saved before launch so
 * the screen opens with them.
 */
package com.garmedor.translator;

import android.content.Intent;
import android.widget.LinearLayout;

import com.garmedor.translator.ActivityUtil.Setting;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.PrefUtil.MyPreference;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends TranslatorTestBase {

    /**
     * Builds a new MyPreference on every call rather than reusing Config's instance, so each
     * assertion reads the values separately.
     */
    private static MyPreference stored() {
        return new MyPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensWithTheSavedValuesAndNoFilledAd() {
        chooseLanguages("en", "de");
        // Pitch 3 is saved before the screen starts, and the voice_Seekbar assertion below expects
        // the bar to open at 3.
        Config.getMyPreference().setPitch(3).savingPref();
        Setting setting = launch(Setting.class);
        assertEquals(Config.MenuText.SETTING_TEXT, text(setting, R.id.menu_Text));
        assertEquals("English", text(setting, R.id.your_Text));
        assertEquals("German", text(setting, R.id.native_Text));
        assertEquals(3, ((DiscreteSeekBar) setting.findViewById(R.id.voice_Seekbar)).getProgress());
        // The container is expected to stay empty because NativeAd's loadAd here only ever reports
        // NO_FILL.
        assertEquals(0, ((LinearLayout) setting.findViewById(R.id.nativead_container)).getChildCount());
    }

    @Test
    public void barsAreSavedAsTheyMoveAndResetPutsTheDefaultsBack() {
        Setting setting = launch(Setting.class);
        DiscreteSeekBar pitch = setting.findViewById(R.id.voice_Seekbar);
        DiscreteSeekBar rate = setting.findViewById(R.id.speech_rate_Seekbar);
        DiscreteSeekBar volume = setting.findViewById(R.id.speech_Seekbar);
        // setProgress alone is enough to reach the save, because the DiscreteSeekBar class here
        // passes changes made in code to its listener too, so no touch events are needed.
        pitch.setProgress(4);
        rate.setProgress(3);
        volume.setProgress(7);
        assertEquals(4f, stored().getPitch(), 0);
        assertEquals(3f, stored().getSpeech(), 0);
        assertEquals(7f, stored().getVolume(), 0);

        // After reset, the bars are expected to read pitch 1, rate 1 and volume 0. Only speech and
        // volume are read back from storage.
        click(setting, R.id.reset_Image);
        assertEquals(1, pitch.getProgress());
        assertEquals(1, rate.getProgress());
        assertEquals(0, volume.getProgress());
        assertEquals(1f, stored().getSpeech(), 0);
        assertEquals(0f, stored().getVolume(), 0);
    }

    @Test
    public void removingAStoredValuePutsOnlyItsDefaultBack() {
        MyPreference preference = Config.getMyPreference();
        preference.setPitch(2).setSpeech(3).setVolume(4).savingPref();
        // Only pitch is removed before the second save, so the expected values are pitch back at
        // 1.3, with speech 3 and volume 4 kept.
        preference.removePitch();
        preference.savingPref();
        assertEquals(1.3f, stored().getPitch(), 0);
        assertEquals(3f, stored().getSpeech(), 0);
        assertEquals(4f, stored().getVolume(), 0);
    }

    @Test
    public void openSettingOpensTheSpeechSettingsAndBackCloses() {
        Setting setting = launch(Setting.class);
        click(setting, R.id.open_setting);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", intent.getAction());
        // The flag is tested by bit mask because the intent may carry other flags as well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        click(setting, R.id.back_icon);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void pickedLanguageIsSavedAndShownAndTheSameOneIsRefused() {
        chooseLanguages("en", "de");
        Setting setting = launch(Setting.class);
        // The chosen code is checked twice: in the live preference, and in a fresh read after
        // saving.
        DashboardTest.pick(setting, R.id.your_Text, "Hindi");
        assertEquals("hi", Config.getMyPreference().getSpeak_lng());
        assertEquals("hi", stored().getSpeak_lng());
        assertEquals("Hindi", text(setting, R.id.your_Text));
        // Picking the language already on the other side must be refused: a SAME_LANGUAGE_ERROR
        // toast appears and the native side stays German.
        DashboardTest.pick(setting, R.id.native_Text, "Hindi");
        assertEquals(Config.ToastMessages.SAME_LANGUAGE_ERROR, ShadowToast.getTextOfLatestToast());
        assertEquals("German", text(setting, R.id.native_Text));
    }
}
