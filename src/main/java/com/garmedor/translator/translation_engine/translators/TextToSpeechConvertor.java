/*
 * Speaks one text through Android's TextToSpeech. initialize stores the message and callback and
 * creates the engine. The engine's asynchronous onInit picks the locale, applies pitch and rate,
 * sets a progress listener and queues the utterance. Every exit (failed init, unsupported
 * language, a speak error, or the utterance's end or error) goes through finish, which shuts the
 * engine down and reports once on the UI thread.
 */
package com.garmedor.translator.translation_engine.translators;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.translation_engine.utils.ConversionCallaback;

import java.util.Locale;

/**
 * Reads a text aloud in Config.Configuration.LISTENING_LANGUAGE (Urdu as URDU_CONFLICTION), at the
 * pitch and speech rate kept in MyPreference. onCompletion(false) follows the end of speech.
 */
public class TextToSpeechConvertor implements IConvertor, TextToSpeech.OnInitListener {

    /**
     * A fixed id is enough because each engine queues only one utterance, and the listener ignores
     * the id.
     */
    private static final String UTTERANCE_ID = "translation";
    private final Activity activity;
    private TextToSpeech textToSpeech;
    private String message;
    private ConversionCallaback callback;

    public TextToSpeechConvertor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(String message, ConversionCallaback callback) {
        this.message = message;
        this.callback = callback;
        // The constructor returns at once and onInit arrives later, so message and callback must
        // already be set before this line.
        textToSpeech = new TextToSpeech(activity, this);
    }

    @Override
    public void onInit(int status) {
        // An engine that failed to start cannot set a language or speak, so the failure is
        // reported and the engine is freed.
        if (status != TextToSpeech.SUCCESS) {
            finish("Text to speech is not available");
            return;
        }
        String language = Config.Configuration.LISTENING_LANGUAGE;
        if (language.equals("ur")) {
            language = Config.Configuration.URDU_CONFLICTION;
        }
        // Locale takes the bare code, so "de" gives a German locale with no country.
        int result = textToSpeech.setLanguage(new Locale(language));
        // Only missing data or no support stops here; the available and country-variant results go
        // on. The French test expects this message.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            finish("Language not supported for speech");
            return;
        }
        // Both values come from MyPreference, and 1.0 is the engine's normal pitch and rate.
        textToSpeech.setPitch(Config.getMyPreference().getPitch());
        textToSpeech.setSpeechRate(Config.getMyPreference().getSpeech());
        // Set before speak so that no progress event is missed.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finish(null);
            }

            @Override
            public void onError(String utteranceId) {
                finish("Could not speak the text");
            }
        });
        // QUEUE_FLUSH drops anything still queued on this engine. ERROR means the utterance was
        // never queued, so onDone will not follow.
        if (textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) == TextToSpeech.ERROR) {
            finish("Could not speak the text");
        }
    }

    /**
     * Frees the engine and reports on the main thread: the error when there is one, else the
     * completion.
     */
    private void finish(final String error) {
        // Runs on whichever thread called finish, including the utterance listener's thread; after
        // shutdown this engine cannot speak again.
        textToSpeech.shutdown();
        // Utterance callbacks arrive off the main thread, so the report is posted to the
        // activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onErrorOccured(error);
                } else {
                    // false marks the speech-output path; the speech-input side passes true.
                    callback.onCompletion(false);
                }
            }
        });
    }

    /**
     * Nothing to stop here: playback ends on its own and finish frees the engine.
     */
    @Override
    public void disableRecognizer() {
    }
}
