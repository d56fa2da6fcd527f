/*
 * Acts as an app-wide static holder: four shared objects (a Context, an IConvertor, a YnLanguages
 * and a MyPreference) sit in public static fields with static getters and setters, and nested
 * classes group constant values. Nothing here creates the four objects, so each getter returns
 * null until its setter has run, and code that reads them must run after that setup. The fields
 * are public, so they can also be assigned directly, bypassing the setters. The nested values are
 * static but not final, so any code can reassign them at runtime.
 */
package com.garmedor.translator.ConfigUtil;

import android.content.Context;

import com.garmedor.translator.PrefUtil.MyPreference;
import com.garmedor.translator.Utility.YnLanguages;
import com.garmedor.translator.translation_engine.translators.IConvertor;

public class Config {

    /**
     * Keeps whatever Context is assigned for as long as this class stays loaded, because the field
     * is static.
     */
    public static Context context;
    public static IConvertor iConvertor;
    public static YnLanguages ynLanguages;
    public static MyPreference myPreference;


    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Config.context = context;
    }

    public static IConvertor getiConvertor() {
        return iConvertor;
    }

    public static void setiConvertor(IConvertor iConvertor) {
        Config.iConvertor = iConvertor;
    }

    public static YnLanguages getYnLanguages() {
        return ynLanguages;
    }

    public static void setYnLanguages(YnLanguages ynLanguages) {
        Config.ynLanguages = ynLanguages;
    }

    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static void setMyPreference(MyPreference myPreference) {
        Config.myPreference = myPreference;
    }

    /**
     * The two codes are distinct, 1 and 2, so a result handler can tell which of the two
     * selections returned.
     */
    public static class RequestCode {
        public static int YOUR_LANGUAGE_SELECTION_CODE = 1;
        public static int NATIVE_LANGUAGE_SELECTION_CODE = 2;

    }

    public static class Configuration {


        /**
         * Both language values start as empty strings and are only filled when other code assigns
         * them.
         */
        public static String LISTENING_LANGUAGE = "";
        public static String SPEAKING_LANGUAGES = "";
        public static String URDU_CONFLICTION = "hi";
        /**
         * Joins two strings with a hyphen; for example, String.format(LANGUAGE_FORMAT, "en", "US")
         * gives "en-US".
         */
        public static String LANGUAGE_FORMAT = "%s-%s";

    }


    /**
     * Key names for intent extras; the sender and the receiver must use the same constant for a
     * value to arrive.
     */
    public static class IntentValue {

        public static String LANGUAGE_NAME = "LANGUAGE_NAME";
        public static String LANGUAGE_CODE = "LANGUAGE_CODE";

    }

    /**
     * User-facing text shown as short messages, kept here so every screen shows the same wording.
     */
    public static class ToastMessages {

        public static String EMPTY_EDIT = "Empty Language Data";
        public static String SELECT_LANGAUE = "You did not Select Language";
        public static String EMPTY_BOX = "You did not write any thing";
        public static String GET_STARTED = "First tap on get started";
        public static String SAME_LANGUAGE_ERROR = "Both Languages can't be Same";
        public static String START_SPEAKING = "Start Speaking";
        public static String STOP_SPEAKING = "Stop Speaking";
        public static String PERMISSION_DENIED = "You can't use this app without accepting permission";
        public static String NO_NETWORK_AVAILABLE = "No Internet Connection Available";

    }

    /**
     * Key names and the file name used by MyPreference for its SharedPreferences storage; renaming
     * a key makes values stored under the old name unreachable.
     */
    public static class SharedPref {
        public static String SPEAKING_LANGUAGE = "SPEAKING_LANGUAGE";
        public static String LISTENING_LANGUAGE = "LISTENING_LANGUAGE";
        public static String PREFERENCE_FILE = "PREFERENCE_FILE";
        public static String SPEECH_RATE = "SPEECH_RATE";
        public static String PITCH_RATE = "PITCH_RATE";
        public static String VOLUME = "VOLUME";
        public static String STARTED = "STARTED";
        /**
         * The literal text "null", which MyPreference uses as its default language value, so an
         * unset language must be detected with equals and not with a null check.
         */
        public static String NULL = "null";

        /**
         * Display labels, not storage keys, even though they sit in this group.
         */
        public static String SELECT_FROM_LANGUAGE = "From Language";
        public static String SELECT_TO_LANGUAGE = "To Language";

    }


    /**
     * Holds markup, so the tags appear as text unless it is rendered by something that parses
     * HTML.
     */
    public static class HtmlData {
        public static String htmlFormat = "<p>Following Instructions are necessary to read before using the <strong>Vooce</strong> app</p>\n" +
                "<ol>\n" +
                "<li>First of all have to Select Google Speech Engine option by Clicking <strong>Text to Speech Setting</strong> button available in <span style=\"text-decoration: underline;\">Vooce Setting Screen</span></li>\n" +
                "<li>Then have to Select your Language on which you want to listen other languages</li>\n" +
                "<li>Select Native language which one you want to convert</li>\n" +
                "</ol>";
    }

    public static class MenuText {

        public static String SETTING_TEXT = "Setting";
        public static String INSTRUCTION_TEXT = "Instructions";
        public static String LANGUAGE_SELECTION="Select Languages";

    }

}
