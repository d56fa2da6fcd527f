/*
 * Runs a two-way voice translator between "your" language (speakLng) and the "native" language
 * (listLng), both read from saved preferences. A mic action starts the speech-to-text engine with
 * this activity as its callback. onSuccess places the transcript in the box of the side that
 * spoke, and onCompletion passes it to Translate, a background task whose JSON reply fills the
 * opposite box and is read aloud by text-to-speech. The direction lives in two static
 * Configuration fields that are set before each engine call, and every callback compares them with
 * speakLng and listLng to choose a box. Urdu goes through Hindi: Hindi speech becomes Urdu
 * ("hi-ur") before translation, and Urdu output becomes Hindi ("ur-hi") before it is spoken.
 */
package com.garmedor.translator.ActivityUtil;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.ConfigUtil.Config.Configuration;
import com.garmedor.translator.ConfigUtil.Config.SharedPref;
import com.garmedor.translator.ConfigUtil.Config.ToastMessages;
import com.garmedor.translator.JsonUtil.GetData;
import com.garmedor.translator.R;
import com.garmedor.translator.TextviewUtil.UbuntuMediumTextview;
import com.garmedor.translator.TranslatorBackgroundTask;
import com.garmedor.translator.Utility.AvailableLanguages;
import com.garmedor.translator.Utility.Utility;
import com.garmedor.translator.translation_engine.TranslatorFactory;
import com.garmedor.translator.translation_engine.TranslatorFactory.TRANSLATOR_TYPE;
import com.garmedor.translator.translation_engine.utils.ConversionCallaback;

/**
 * Passed as the ConversionCallaback to both engines, so onSuccess, onCompletion and onErrorOccured
 * serve speech-to-text and text-to-speech alike.
 */
public class Voice_Dashboard extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {

    private ImageView your_speaker, native_speaker, image_native_copy, image_your_copy, image_your_share, setting_icon;
    private LinearLayout native_mic, your_mic;
    private UbuntuMediumTextview txtFromLanguage, txtToLanguage;
    private LinearLayout layoutTranslation, layoutStarted, layoutMessage;
    private TextView txt_started, your_Text, native_Text;
    private AudioManager mAudioManager;
    /**
     * Media volume captured once in initUI. onPause and onDestroy restore this creation-time
     * level, not the level in place when the screen resumed.
     */
    private int originalVolume;

    /**
     * Display names for the two language labels, set from AvailableLanguages in onResume.
     */
    private String fromLanguage;
    private String toLanguage;
    /**
     * Last code returned by LanguageSelection. It is only saved to preferences, and onResume
     * reloads speakLng and listLng from there.
     */
    private String languageCode;
    /**
     * speakLng is the source of "your" side and listLng of the native side. langFormat is the pair
     * built by the last mic action, with the recorded side's code passed first, and Translate uses
     * it.
     */
    private String speakLng, listLng,langFormat;
    private ImageView image_native_share;
    private EditText native_lang,your_lang;
    /**
     * Hindi form of the latest Urdu-side text: a transcript waiting for conversion, or the Hindi
     * that was spoken.
     */
    private String hindi;
    /**
     * Text most recently sent for translation from onCompletion.
     */
    private String languageTranslated;
    private CardView your_translate;
    private ImageView native_translate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice);
        // Must follow setContentView, because initUI looks up views in that layout.
        initUI();
    }

    private void initUI() {

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read before onResume raises the volume, so this is the level to restore.
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Runs in onCreate, so it precedes onResume and every click handler that uses Config.
        Config.setContext(this);
        native_speaker = (ImageView) findViewById(R.id.native_speaker);
        your_speaker = (ImageView) findViewById(R.id.your_speaker);
        your_mic=(LinearLayout) findViewById(R.id.your_mic);
        native_mic=(LinearLayout) findViewById(R.id.native_mic);
        txtFromLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_from_language);
        txtToLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_to_language);

        txt_started = (TextView) findViewById(R.id.txt_started);
        native_lang = (EditText) findViewById(R.id.native_language);
        your_lang = (EditText) findViewById(R.id.your_language);
        native_Text = (TextView) findViewById(R.id.native_Text);
        your_Text = (TextView) findViewById(R.id.your_Text);

        setting_icon = (ImageView) findViewById(R.id.setting_icon);
        // The settings icon is only reachable because it is made visible here.
        setting_icon.setVisibility(View.VISIBLE);

        layoutTranslation = (LinearLayout) findViewById(R.id.layout_translation);
        layoutMessage = (LinearLayout) findViewById(R.id.layout_message);
        image_native_copy = (ImageView) findViewById(R.id.image_native_copy);
        image_native_share = (ImageView)findViewById(R.id.image_native_share);

        image_your_copy = (ImageView) findViewById(R.id.image_your_copy);
        image_your_share = (ImageView) findViewById(R.id.image_your_share);
        your_translate=(CardView)findViewById(R.id.your_translate);
        // Mic layouts get click listeners here, so a tap on a mic is handled in onClick.
        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        setting_icon.setOnClickListener(this);
        your_mic.setOnClickListener(this);
        native_mic.setOnClickListener(this);

        image_native_copy.setOnClickListener(this);
        image_native_share.setOnClickListener(this);
        image_your_copy.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

        // Copy and share on the native side act on the native box text at the moment of the click.
        if (v == image_native_copy) {
            Utility.copyToClipboard(getApplicationContext(), native_lang.getText().toString());
        }
        if (v==image_native_share){
            Utility.shareText(getApplicationContext(),native_lang.getText().toString());
        }

        if (v == image_your_copy) {
            Utility.copyToClipboard(getApplicationContext(), your_lang.getText().toString());
        }

        if (v == txtFromLanguage) {
            // The two request codes tell onActivityResult which side the chosen language belongs
            // to.
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }

        if (v == txtToLanguage) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }

        if (v == setting_icon) {
            // Both boxes are cleared before settings open, so text in an old language pair is not
            // left behind.
            native_lang.setText("");
            your_lang.setText("");
            Intent intent = new Intent(getApplicationContext(), Setting.class);
            startActivity(intent);
        }

        if (v==native_speaker){
            // Direction A: target listLng, source speakLng. It is set before the checks, so it
            // changes even when the action is refused.
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;

            // Both languages must be chosen, then the box must hold text. Otherwise only a toast
            // is shown.
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
            }
            else if(Utility.isEmpty(native_lang.getText().toString())){
                Utility.showToast(getApplicationContext(),ToastMessages.EMPTY_EDIT,Toast.LENGTH_LONG);
            }

            else {
                // Urdu is spoken through its Hindi rendering, made from the box ("ur-hi")
                if (listLng.equals("ur")) {
                    TranslateHindiToUrdu(native_lang.getText().toString(), "ur-hi", true);
                }
                else {
                    // Reads the native box text aloud as it is.
                    TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                            .initialize(native_lang.getText().toString(), Voice_Dashboard.this);
                }
            }
        }

        if (v==native_mic){
            // Direction B: the native side speaks listLng, and the result is meant for speakLng.
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
            }
            else{
                // Cleared so that onSuccess writes a fresh transcript here, which onCompletion
                // then translates.
                native_lang.setText("");
                // Native is the source, so listLng is passed first. With listLng "fr" and speakLng
                // "en", the pair is built from ("fr", "en").
                langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, Voice_Dashboard.this)
                        .initialize("Hello There", Voice_Dashboard.this);
            }
        }

       if (v==your_speaker){
            // Direction B, because text in the "your" box is in speakLng, now the output language.
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
            } else if(Utility.isEmpty(your_lang.getText().toString())){
                Utility.showToast(getApplicationContext(),ToastMessages.EMPTY_EDIT,Toast.LENGTH_LONG);
            } else {
                // Here the speaking side is Urdu, so the Hindi rendering of the box text is spoken
                // in its place.
                if (speakLng.equals("ur")) {
                        TranslateHindiToUrdu(your_lang.getText().toString(), "ur-hi", true);
                    }
                else {
                    // Reads the "your" box text aloud as it is.
                    TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                            .initialize(your_lang.getText().toString(), Voice_Dashboard.this);

                }
                }
            }

        if (v==your_mic){
            Toast.makeText(this, "click", Toast.LENGTH_SHORT).show();
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
            }
            else{
                your_lang.setText("");
                // "Your" side is the source, so speakLng is passed first.
                langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, Voice_Dashboard.this)
                        .initialize("Hello There", Voice_Dashboard.this);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs before the getters below, so the Configuration fields and both language fields hold
        // the stored values.
        Config.getMyPreference().settingPref();
        Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();
        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();

        if (!Utility.isEmpty(speakLng)) {
            // A stored value equal to SharedPref.NULL shows the select prompt. Any other code is
            // shown by its name from AvailableLanguages. An empty value leaves both labels
            // unchanged.
            fromLanguage = speakLng.equals(SharedPref.NULL) ? SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);
        }
        if (!Utility.isEmpty(listLng)) {
            // Same rule for the native side, writing to both native labels.
            toLanguage = listLng.equals(SharedPref.NULL) ? SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);
        }

        // Full media volume while this screen is shown; restored in onPause/onDestroy
        mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Restores the creation-time level. When onPause has already run, this sets the same value
        // again.
        mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                originalVolume,
                0);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Undoes the maximum set in onResume whenever the screen leaves the foreground.
        mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                originalVolume,
                0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies only to a confirmed pick for "your" side. A cancelled pick changes nothing.
        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);

            // Rejects a code equal to the saved opposite side, so the two languages never match
            // through this path.
            if ((Config.getMyPreference().getListen_lng()).equals(languageCode)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                // Only the preference is written here. onResume runs after onActivityResult and
                // copies the value into speakLng and the Configuration fields.
                Config.getMyPreference().setSpeak_lng(languageCode);
                Config.getMyPreference().savingPref();
                your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
                txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);

            // Same check as above, for a pick on the native side.
            if ((Config.getMyPreference().getSpeak_lng()).equals(languageCode)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                Config.getMyPreference().setListen_lng(languageCode);
                Config.getMyPreference().savingPref();

                native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
                txtToLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
    }

    @Override
    public void onSuccess(String result) {

        // Direction A: the text came from "your" side.
        if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            // Urdu speech is recognized as Hindi, so the transcript is held in hindi and converted
            // in onCompletion rather than shown.
            if (!speakLng.equals("ur")) {
                your_lang.setText(result);
            } else {
                hindi = result;
            }
        } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")) {
                native_lang.setText(result);
            } else {
                hindi = result;
            }
        }
    }

    @Override
    public void onCompletion(boolean isListening) {
        // Acts only when isListening is true. A completion with false does nothing here.
        if (isListening) {
            if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                if (!speakLng.equals("ur")) {
                    languageTranslated = your_lang.getText().toString();
                    // Translates the box that onSuccess filled, with the pair built by the mic
                    // action.
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    // isUrdu false: the Hindi transcript becomes Urdu, is written to the source
                    // box, and is then translated.
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                if (!listLng.equals("ur")) {
                    languageTranslated = native_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            }
        }
    }

    @Override
    public void onErrorOccured(String errorMessage) {
        // Engine errors are shown only as a toast. No box or field is changed.
        Utility.showToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
    }

    private void Translate(String textToBeTranslated, String languagePair) {
        // Without a network, only the dialog appears and nothing is translated.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {

            // Replace legacy language codes with the current ones, on both sides of the pair
            if (languagePair.contains("in")) {
                // Works on the whole pair string. For example, "in-en" becomes "id-en".
                languagePair = languagePair.replace("in", "id");
            }
            if (languagePair.contains("iw")) {
                languagePair = languagePair.replace("iw", "he");
            }
            if (languagePair.contains("ji")) {
                languagePair = languagePair.replace("ji", "yi");
            }
            // Anonymous subclass whose onSuccess receives the raw JSON reply. Its arguments are
            // the text and then the pair.
            TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String result) {

                    Gson gson = new Gson();
                    // Only the first element of the reply's text list is used.
                    GetData data = gson.fromJson(result, GetData.class);

                    if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        // Direction A: the translation goes into the native box. An Urdu target is
                        // first converted to Hindi so that it can be spoken.
                        native_lang.setText(data.getText().get(0));

                        if (listLng.equals("ur")){
                            TranslateHindiToUrdu(data.getText().get(0),"ur-hi",true);
                        }
                        else {
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                                    .initialize(data.getText().get(0), Voice_Dashboard.this);
                        }
                    }
                    else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {

                        // Direction B: the translation goes into the "your" box, with the same
                        // Urdu rule applied to speakLng.
                        your_lang.setText(data.getText().get(0));
                        if (speakLng.equals("ur")){
                            TranslateHindiToUrdu(data.getText().get(0),"ur-hi",true);
                        }

                        else {
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                                    .initialize(data.getText().get(0), Voice_Dashboard.this);
                        }
                    }

                }
            };
            // Arguments are read by the task in this order: text, then language pair.
            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }
    }

    /**
     * isUrdu selects the direction. When false, the Hindi transcript is converted to Urdu, written
     * into the source box and then passed on to Translate. When true, the Urdu text (a translation
     * or a box read aloud) is converted to Hindi, kept in hindi and spoken.
     */
    private void TranslateHindiToUrdu(String textToBeTranslated, String languagePair, final boolean isUrdu) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {
            TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String result) {

                    Gson gson = new Gson();
                    GetData data = gson.fromJson(result, GetData.class);

                    // Logs the first converted string under the tag "Result".
                    Utility.Logger("Result", data.getText().get(0));

                    if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        if (!isUrdu) {
                            // Writes the Urdu text into whichever box belongs to the Urdu side.
                            if (speakLng.equals("ur"))
                                your_lang.setText(data.getText().get(0));
                            else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                            }
                            // In direction A the source box is "your" box, so its text is what
                            // gets translated.
                            Translate(your_lang.getText().toString(), langFormat);
                        } else {
                            // Kept as the Hindi rendering of the last Urdu text, which is what
                            // is spoken.
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                                    .initialize(data.getText().get(0), Voice_Dashboard.this);
                        }
                    } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {

                        if (!isUrdu) {
                            // In direction B the converted text is written to the Urdu side's box
                            // and that box is translated. If neither side is Urdu, nothing
                            // happens.
                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                                Translate(your_lang.getText().toString(), langFormat);
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                                Translate(native_lang.getText().toString(), langFormat);
                            }

                        } else {
                            // Same as direction A: keep the Hindi form and speak it.
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Voice_Dashboard.this)
                                    .initialize(data.getText().get(0), Voice_Dashboard.this);
                        }
                    }
                }
            };
            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press, the checks run in order: intro message still shown, a language missing, no
        // network. The first failure shows its message and returns false.
        if (v == your_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;
                }
                else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                }

                else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }
                // "Your" side starts recording before its toast. The native side below shows the
                // toast first.
                startRecordingOfUser();
                Utility.showToast(getApplicationContext(), ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);

            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Release stops the recognizer whether or not recording started.
                stopRecording();
                Utility.showToast(getApplicationContext(), ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }
        }

        if (v == native_mic) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;
                }

                else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                }

                else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }
                Utility.showToast(getApplicationContext(), ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                startRecordingOfNative();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                Utility.showToast(getApplicationContext(), ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }
        }
        // True marks the event as handled.
        return true;
    }

    private void stopRecording() {
        // Does nothing when Config holds no converter.
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }
    }

    private void startRecordingOfUser() {

        // Direction A, set the same way as a tap on your_mic in onClick.
        Configuration.LISTENING_LANGUAGE = listLng;
        Configuration.SPEAKING_LANGUAGES = speakLng;

        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
        }
        else{
            your_lang.setText("");
            // "Your" side is the source, so speakLng comes first in the pair.
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this)
                    .initialize("Hello There", Voice_Dashboard.this);
        }

    }

    private void startRecordingOfNative() {
        // Direction B, set the same way as a tap on native_mic in onClick.
        Configuration.LISTENING_LANGUAGE = speakLng;
        Configuration.SPEAKING_LANGUAGES = listLng;

        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE,Toast.LENGTH_LONG);
        }

        else{
            native_lang.setText("");
            // Native side is the source, so listLng comes first in the pair.
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this)
                    .initialize("Hello There", Voice_Dashboard.this);
        }


    }
    @Override
    public void onBackPressed() {

        // Only defers to the default back behaviour. Leaving triggers onPause, which restores the
        // volume.
        super.onBackPressed();
    }

}
