/*
 * Wraps Android's SpeechRecognizer for one recognition. initialize stores the callback, registers
 * this object in Config, maps the speaking language and starts listening. The recognizer then
 * calls onResults or onError on the main thread, and each destroys the recognizer before
 * reporting. The other RecognitionListener callbacks are left empty.
 */
package com.garmedor.translator.translation_engine.translators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.translation_engine.utils.ConversionCallaback;

import java.util.ArrayList;

/**
 * Listens in Config.Configuration.SPEAKING_LANGUAGES (Urdu as URDU_CONFLICTION). The best result
 * goes to onSuccess, then onCompletion(true). Registered in Config so that disableRecognizer can
 * end a push-to-talk recording.
 */
public class SpeechToTextConvertor implements IConvertor, RecognitionListener {

    private final Activity activity;
    private SpeechRecognizer speechRecognizer;
    private ConversionCallaback callback;

    public SpeechToTextConvertor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(String message, ConversionCallaback callback) {
        this.callback = callback;
        // Registered before listening starts, so a push-to-talk release can reach this exact
        // instance through Config.
        Config.setiConvertor(this);
        // For example, "ur" becomes URDU_CONFLICTION, which the Urdu test expects to be "hi".
        // Every other code passes through unchanged.
        String language = Config.Configuration.SPEAKING_LANGUAGES;
        if (language.equals("ur")) {
            language = Config.Configuration.URDU_CONFLICTION;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, message);
        // One result is enough, because onResults only reads matches.get(0).
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // createSpeechRecognizer must be called on the main thread. A new recognizer is made for
        // each initialize call and destroyed in onResults or onError.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        speechRecognizer.setRecognitionListener(this);
        speechRecognizer.startListening(intent);
    }

    @Override
    public void disableRecognizer() {
        // Null before initialize. stopListening ends recording, and the recognizer still delivers
        // results for what it heard.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Destroyed before reporting, so this instance needs a new initialize call before it can
        // listen again.
        speechRecognizer.destroy();
        // An empty result list is reported as an error, and onCompletion is then skipped.
        if (matches == null || matches.isEmpty()) {
            callback.onErrorOccured("Nothing was recognised");
            return;
        }
        callback.onSuccess(matches.get(0));
        // true marks the speech-input path; TextToSpeechConvertor passes false.
        callback.onCompletion(true);
    }

    @Override
    public void onError(int error) {
        speechRecognizer.destroy();
        // error is one of SpeechRecognizer's ERROR_ constants, shown here only as its raw number.
        callback.onErrorOccured("Speech not recognised (error " + error + ")");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
