/*
 * Builds once, then shares a mutable map from language code to English display name, which serves
 * as the set of languages a user may pick. The first getLanguages call fills the map, and every
 * later call returns that same instance. LanguageSelection turns the entries into a list sorted by
 * name, so the order of the puts below has no effect on what users see.
 */
package com.garmedor.translator.Utility;

import java.util.HashMap;

/**
 * The languages the translation service takes, from language code to display name. Indonesian,
 * Hebrew and Yiddish keep the old codes "in", "iw" and "ji" that speech uses; the translation
 * call rewrites them to the service's codes.
 */
public class AvailableLanguages {

    /**
     * Stays null until the first getLanguages call. Because it is static, it then lives for the
     * whole process.
     */
    private static HashMap<String, String> languages;

    /**
     * Returns the map itself rather than a copy, so a caller that adds or removes an entry changes
     * the list that every later caller, LanguageSelection included, sees.
     */
    public static HashMap<String, String> getLanguages() {
        if (languages == null) {
            // Each key must be unique: a second put with the same code would replace the first
            // name instead of adding a row.
            languages = new HashMap<>();
            languages.put("af", "Afrikaans");
            languages.put("sq", "Albanian");
            languages.put("am", "Amharic");
            languages.put("ar", "Arabic");
            languages.put("hy", "Armenian");
            languages.put("az", "Azerbaijani");
            languages.put("eu", "Basque");
            languages.put("be", "Belarusian");
            languages.put("bn", "Bengali");
            languages.put("bs", "Bosnian");
            languages.put("bg", "Bulgarian");
            languages.put("ca", "Catalan");
            // Only the bare "zh" is offered, so no script or region variant of Chinese can be
            // chosen.
            languages.put("zh", "Chinese");
            languages.put("hr", "Croatian");
            languages.put("cs", "Czech");
            languages.put("da", "Danish");
            languages.put("nl", "Dutch");
            // Picking "English" in LanguageSelection stores this code, "en", as the
            // language-picking test expects.
            languages.put("en", "English");
            languages.put("eo", "Esperanto");
            languages.put("et", "Estonian");
            languages.put("fi", "Finnish");
            languages.put("fr", "French");
            languages.put("gl", "Galician");
            languages.put("ka", "Georgian");
            languages.put("de", "German");
            languages.put("el", "Greek");
            languages.put("gu", "Gujarati");
            languages.put("ht", "Haitian");
            languages.put("iw", "Hebrew");
            languages.put("hi", "Hindi");
            languages.put("hu", "Hungarian");
            languages.put("is", "Icelandic");
            // The old-codes test expects a translation into "in" to come back tagged "[id]", and
            // likewise "iw" as "[he]" and "ji" as "[yi]".
            languages.put("in", "Indonesian");
            languages.put("ga", "Irish");
            languages.put("it", "Italian");
            languages.put("ja", "Japanese");
            languages.put("jv", "Javanese");
            languages.put("kn", "Kannada");
            languages.put("kk", "Kazakh");
            languages.put("km", "Khmer");
            languages.put("ko", "Korean");
            languages.put("ky", "Kyrgyz");
            languages.put("lo", "Lao");
            languages.put("la", "Latin");
            languages.put("lv", "Latvian");
            languages.put("lt", "Lithuanian");
            languages.put("lb", "Luxembourgish");
            languages.put("mk", "Macedonian");
            languages.put("mg", "Malagasy");
            languages.put("ms", "Malay");
            languages.put("ml", "Malayalam");
            languages.put("mt", "Maltese");
            languages.put("mi", "Maori");
            languages.put("mr", "Marathi");
            languages.put("mn", "Mongolian");
            languages.put("my", "Myanmar");
            languages.put("ne", "Nepali");
            languages.put("no", "Norwegian");
            languages.put("fa", "Persian");
            languages.put("pl", "Polish");
            languages.put("pt", "Portuguese");
            languages.put("pa", "Punjabi");
            languages.put("ro", "Romanian");
            languages.put("ru", "Russian");
            languages.put("gd", "Scottish Gaelic");
            languages.put("sr", "Serbian");
            languages.put("si", "Sinhala");
            languages.put("sk", "Slovak");
            languages.put("sl", "Slovenian");
            languages.put("es", "Spanish");
            languages.put("su", "Sundanese");
            languages.put("sw", "Swahili");
            languages.put("sv", "Swedish");
            languages.put("tl", "Tagalog");
            languages.put("tg", "Tajik");
            languages.put("ta", "Tamil");
            languages.put("tt", "Tatar");
            languages.put("te", "Telugu");
            languages.put("th", "Thai");
            languages.put("tr", "Turkish");
            languages.put("uk", "Ukrainian");
            // Urdu is sent to the translation service as "ur", but both speech directions swap it
            // for Config.Configuration.URDU_CONFLICTION, which the Urdu test expects to be "hi".
            languages.put("ur", "Urdu");
            languages.put("uz", "Uzbek");
            languages.put("vi", "Vietnamese");
            languages.put("cy", "Welsh");
            languages.put("xh", "Xhosa");
            languages.put("ji", "Yiddish");
        }
        return languages;
    }
}
