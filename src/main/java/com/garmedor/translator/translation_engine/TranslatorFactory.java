/*
 * A lazily created singleton that maps a TRANSLATOR_TYPE to a new convertor bound to the caller's
 * activity. Each call builds a fresh object, so no convertor is shared between conversions.
 */
package com.garmedor.translator.translation_engine;

import android.app.Activity;

import com.garmedor.translator.translation_engine.translators.IConvertor;
import com.garmedor.translator.translation_engine.translators.SpeechToTextConvertor;
import com.garmedor.translator.translation_engine.translators.TextToSpeechConvertor;

/**
 * Hands out a new convertor of the asked type for each conversion.
 */
public class TranslatorFactory {

    private static TranslatorFactory translatorFactory;

    public enum TRANSLATOR_TYPE {
        TEXT_TO_SPEECH, SPEECH_TO_TEXT
    }

    private TranslatorFactory() {
    }

    /**
     * Created on first call. The factory holds no state, so every instance behaves the same.
     */
    public static TranslatorFactory getInstance() {
        if (translatorFactory == null) {
            translatorFactory = new TranslatorFactory();
        }
        return translatorFactory;
    }

    public IConvertor getTranslator(TRANSLATOR_TYPE translatorType, Activity activity) {
        // Every value other than SPEECH_TO_TEXT, null included, gets a TextToSpeechConvertor.
        if (translatorType == TRANSLATOR_TYPE.SPEECH_TO_TEXT) {
            return new SpeechToTextConvertor(activity);
        }
        return new TextToSpeechConvertor(activity);
    }
}
