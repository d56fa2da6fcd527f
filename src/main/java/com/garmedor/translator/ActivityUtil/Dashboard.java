/*
 * Runs a two-way translator screen where each side has a text box, a press-and-hold mic and a
 * speaker button, and the two chosen language codes are kept in preferences. Speech or typed text
 * goes through the shared translator factory and a background task, and the result is shown in the
 * opposite box and spoken back. Each step sets the static listening and speaking fields in Config,
 * and every callback reads them back to work out whether the flow runs from the user's side or the
 * native side. When Urdu is involved, the text takes an extra hop through a Hindi form.
 * Interstitial ads stand between this screen and the voice and settings screens.
 */
package com.garmedor.translator.ActivityUtil;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.ConstantUtil.Constant;
import com.garmedor.translator.JsonUtil.GetData;
import com.garmedor.translator.R;
import com.garmedor.translator.TextviewUtil.UbuntuMediumTextview;
import com.garmedor.translator.TranslatorBackgroundTask;
import com.garmedor.translator.Utility.AvailableLanguages;
import com.garmedor.translator.Utility.Utility;
import com.garmedor.translator.translation_engine.TranslatorFactory;
import com.garmedor.translator.translation_engine.utils.ConversionCallaback;

/**
 * One listener serves clicks on the buttons, touches on the two mics, and the recognition and
 * speech callbacks from the translator engine.
 */
public class Dashboard extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {

    private static final int PERMISSIONS_REQUEST_CODE = 2;
    /**
     * Tells the ad-closed handler where to go next: 1 opens Voice_Dashboard and 2 opens Setting.
     * It is set just before the ad is shown.
     */
    int index;
    private ImageView native_speaker, native_translate;
    private ImageView your_speaker;
    private LinearLayout your_mic, native_mic;
    private TextView native_Text, your_Text;
    private UbuntuMediumTextview txtFromLanguage;
    private UbuntuMediumTextview txtToLanguage;
    private ImageView setting_icon, image_native_copy, image_native_share, image_your_copy, image_your_share;
    private EditText native_lang;
    private EditText your_lang;
    /**
     * speakLng and listLng hold the from and to language codes read in onResume. hindi holds the
     * Hindi form of the text between the steps of an Urdu flow.
     */
    private String speakLng, listLng, languageTranslated, hindi;
    private String fromLanguage, toLanguage;
    private String languageCode;
    private AudioManager mAudioManager;
    /**
     * The language pair for the current flow, built by a mic press or the translate card.
     * onCompletion and the Hindi/Urdu callbacks reuse it later, so the last start sets it for the
     * whole chain.
     */
    private String langFormat;
    private Dialog exit_dialog;
    private CardView your_translate, voice_translate;
    private TextView txt_started;
    private LinearLayout layoutMessage, layoutStarted, layoutTranslation;
    private InterstitialAd mInterstitialAd;
    /**
     * The music-stream volume read once in initUI. onPause and onDestroy restore it, and it is not
     * read again on later resumes.
     */
    private int originalVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        initUI();

        // Only one interstitial is requested, here at creation. If it has not loaded by the time a
        // button is tapped, the button opens its screen directly.
        MobileAds.initialize(this, Constant.Credentials.ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.voice_dashboard));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // After the ad is closed, the destination chosen by index opens and this activity
                // finishes. Any other value of index only closes the ad.
                if (index == 1) {
                    Intent in = new Intent(getApplicationContext(), Voice_Dashboard.class);
                    startActivity(in);
                    finish();
                }
                if (index == 2) {
                    Intent in = new Intent(getApplicationContext(), Setting.class);
                    startActivity(in);
                    finish();
                }
                super.onAdClosed();
            }
        });
    }

    private void initUI() {
        // Runtime permission prompts exist only from Marshmallow on. On older releases the
        // permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionsAndStartActivity();
        }

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Read before onResume raises the stream to its maximum, so this is the user's own level.
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Runs before the preference read below, which goes through Config.
        Config.setContext(Dashboard.this);
        native_speaker = (ImageView)findViewById(R.id.native_speaker);
        your_speaker = (ImageView)findViewById(R.id.your_speaker);
        your_mic = (LinearLayout) findViewById(R.id.your_mic);
        native_mic = (LinearLayout)findViewById(R.id.native_mic);
        txtFromLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_from_language);
        txtToLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_to_language);
        txt_started = (TextView)findViewById(R.id.txt_started);
        native_lang = (EditText)findViewById(R.id.native_language);
        your_lang = (EditText)findViewById(R.id.your_language);
        native_Text = (TextView)findViewById(R.id.native_Text);
        your_Text = (TextView)findViewById(R.id.your_Text);
        setting_icon = (ImageView) findViewById(R.id.setting_icon);
        setting_icon.setVisibility(View.VISIBLE);
        layoutTranslation = (LinearLayout)findViewById(R.id.layout_translation);
        layoutMessage = (LinearLayout)findViewById(R.id.layout_message);
        // Once the get-started message has been dismissed, it stays hidden on later starts.
        if (Config.getMyPreference().isStarted()) {
            layoutMessage.setVisibility(View.GONE);
        }
        image_native_copy = (ImageView)findViewById(R.id.image_native_copy);
        image_native_share = (ImageView)findViewById(R.id.image_native_share);
        image_your_copy = (ImageView)findViewById(R.id.image_your_copy);
        image_your_share = (ImageView)findViewById(R.id.image_your_share);
        your_translate = (CardView)findViewById(R.id.your_translate);
        voice_translate = (CardView)findViewById(R.id.voice);

        //SETTING CLICK LISTENER ON VIEWS.
        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        setting_icon.setOnClickListener(this);
        image_native_share.setOnClickListener(this);
        image_native_copy.setOnClickListener(this);
        image_your_share.setOnClickListener(this);
        image_your_copy.setOnClickListener(this);
        your_translate.setOnClickListener(this);
        voice_translate.setOnClickListener(this);
        txt_started.setOnClickListener(this);
        // The mics record while pressed, so they take touches rather than clicks.
        your_mic.setOnTouchListener(this);
        native_mic.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each branch compares by view identity, and none of them returns except inside the
        // checks. Copy and share act on the current text of the matching EditText.
        if (v == image_native_copy) {
            Utility.copyToClipboard(getApplicationContext(), native_lang.getText().toString());
        }
        if (v == image_native_share) {
            Utility.shareText(getApplicationContext(), native_lang.getText().toString());
        }
        if (v == image_your_copy) {
            Utility.copyToClipboard(getApplicationContext(), your_lang.getText().toString());
        }
        if (v == image_your_share) {
            Utility.shareText(getApplicationContext(), your_lang.getText().toString());
        }
        if (v == txt_started) {
            // The message is hidden and the flag is saved, so both mics stop showing the
            // get-started toast from now on.
            layoutMessage.setVisibility(View.GONE);
            Config.getMyPreference().setStarted(true);
            Config.getMyPreference().savingPref();
        }
        if (v == your_translate) {
            Toast.makeText(this, "click", Toast.LENGTH_SHORT).show();
            // The static direction is set to the user side before the checks. A tap that is
            // rejected still leaves Config pointing that way.
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                return;
            }
            // Translation runs from the speaking language to the listening language. Typed text is
            // already in the speaking language, Urdu included, so it goes to Translate as it is.
            langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            languageTranslated = your_lang.getText().toString();
            Translate(languageTranslated, langFormat);
        }
        if (v == txtFromLanguage) {
            // The from label picks the speaking language and the to label picks the listening
            // language. onActivityResult handles both by their request codes.
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtToLanguage) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == setting_icon) {
            index = 2;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // With no ad ready, both boxes are cleared and Setting opens on top of this
                // screen, which stays alive, unlike the path after an ad.
                native_lang.setText("");
                your_lang.setText("");
                startActivity(new Intent(getApplicationContext(), Setting.class));
            }
        }
        if (v == native_speaker) {
            // Reads the native box, which holds target-language text, under the user-side
            // direction. An Urdu target sends Translate's callback into the "ur-hi" step.
            Config.Configuration.LISTENING_LANGUAGE = listLng;
            Config.Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }
            // For an Urdu target, the box is read aloud through its Hindi form ("ur-hi").
            if (listLng.equals("ur")) {
                // The Hindi/Urdu callback with isUrdu true stores the Hindi text and speaks it in
                // place of the Urdu.
                TranslateHindiToUrdu(native_lang.getText().toString(), "ur-hi", true);
            }
            else {
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(native_lang.getText().toString(), this);
            }
        }
        if (v == your_speaker) {
            // The direction is reversed because this box holds source-language text. The "ur-hi"
            // callback then takes its native-side branch.
            Config.Configuration.LISTENING_LANGUAGE = speakLng;
            Config.Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }
            // For an Urdu source, the box is read aloud through its Hindi form.
            if (speakLng.equals("ur")) {
                TranslateHindiToUrdu(your_lang.getText().toString(), "ur-hi", true);
            }
            else {
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(your_lang.getText().toString(), this);
            }
        }
        if (v == voice_translate) {
            index = 1;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Without an ad, Voice_Dashboard opens and this activity is not finished.
                Intent i = new Intent(this, Voice_Dashboard.class);
                startActivity(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the saved codes, which also picks up a choice just saved by onActivityResult,
        // since that callback runs before onResume. The static direction goes back to the user
        // side.
        Config.getMyPreference().settingPref();
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();
        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();
        if (!Utility.isEmpty(speakLng)) {

            // Config.SharedPref.NULL is the stored value for "no language chosen". The label then
            // shows a select prompt in place of a language name.
            if (speakLng.equals(Config.SharedPref.NULL)) {
                fromLanguage = Config.SharedPref.SELECT_FROM_LANGUAGE;

            } else {
                fromLanguage = AvailableLanguages.getLanguages().get(speakLng);
            }
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);
        }
        if (!Utility.isEmpty(listLng)) {
            if (listLng.equals(Config.SharedPref.NULL)) {
                toLanguage = Config.SharedPref.SELECT_TO_LANGUAGE;

            } else {
                toLanguage = AvailableLanguages.getLanguages().get(listLng);
            }
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);
        }
        // Music volume is pushed to its maximum while the screen is in front, so spoken output is
        // loud. Leaving the screen puts back originalVolume.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than RESULT_OK, changes nothing. A code equal to
        // the other side's language is refused with a toast and is not saved.
        if (requestCode == Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                // Only the preference and labels change here. speakLng itself is refreshed in the
                // onResume that follows.
                Config.getMyPreference().setSpeak_lng(languageCode);
                Config.getMyPreference().savingPref();
                your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
                txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
        if (requestCode == Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // Same rule for the listening side: it may not match the saved speaking language.
            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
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
        // Speech recognition results arrive here. The side is found by matching the static
        // direction against the fields, and a result matching neither pattern is dropped.
        if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (!speakLng.equals("ur")) {
                your_lang.setText(result);
            } else {
                // An Urdu speaker's result is taken as Hindi and kept back. It is shown only after
                // onCompletion turns it into Urdu through "hi-ur".
                hindi = result;
            }
        } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")) {
                native_lang.setText(result);
            } else {
                hindi = result;
            }
        }
    }

    @Override
    public void onCompletion(boolean isListening) {
        // Only a finished listening pass starts translation, and isListening false does nothing.
        if (isListening) {
            // Example with speakLng "ur" and listLng "en" on the user mic. The stored Hindi goes
            // through "hi-ur" with isUrdu false. The callback writes Urdu into your_lang and then
            // calls Translate with the ur-to-en langFormat.
            if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                if (!speakLng.equals("ur")) {
                    languageTranslated = your_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                if (!listLng.equals("ur")) {
                    // On the native side, langFormat was built with the listening code first, so
                    // native_lang's text is translated toward the speaking language.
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
        Utility.showToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
    }

    private void Translate(String textToBeTranslated, String languagePair) {
        // Without a network connection a dialog is shown and nothing is sent, so no callback
        // follows.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {
            // Rewrites older language codes to the ones the service expects, e.g. "en-iw" becomes
            // "en-he". Each code is checked, so a pair of two old codes is rewritten on both sides.
            if (languagePair.contains("in")) {
                languagePair = languagePair.replace("in", "id");
            }
            if (languagePair.contains("iw")) {
                languagePair = languagePair.replace("iw", "he");
            }
            if (languagePair.contains("ji")) {
                languagePair = languagePair.replace("ji", "yi");
            }
            // The response is JSON parsed into GetData, and only the first entry of its text list
            // is used. The side is decided by the static direction when the response arrives, not
            // when the request was sent.
            TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    GetData data = gson.fromJson(result, GetData.class);
                    if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        // Example with speakLng "en" and listLng "ur". The Urdu result is shown in
                        // native_lang. It is then sent as "ur-hi", and its Hindi form is what gets
                        // spoken.
                        native_lang.setText(data.getText().get(0));
                        if (listLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                        // On the native side the result goes into the user's box, and an Urdu
                        // speaking language gets the same Hindi step before speech.
                        your_lang.setText(data.getText().get(0));
                        if (speakLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    }
                }
            };
            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }
    }

    /**
     * Handles both Urdu hops. isUrdu true comes with "ur-hi" and ends in speech of the Hindi text.
     * isUrdu false comes with "hi-ur" after recognition and writes the Urdu into a box before the
     * main translation.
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
                    Utility.Logger("Result", data.getText().get(0));
                    if (Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                        if (!isUrdu) {
                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                            }
                            // On the user side the main translation always starts from your_lang,
                            // whichever box was just filled.
                            Translate(your_lang.getText().toString(), langFormat);
                        } else {
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    } else if (Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
                        if (!isUrdu) {
                            // On the native side the Urdu goes into the box of whichever language
                            // is Urdu, and that box's text is passed to Translate with the current
                            // langFormat.
                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                                Translate(your_lang.getText().toString(), langFormat);
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                                Translate(native_lang.getText().toString(), langFormat);
                            }
                        } else {
                            // The Hindi text is kept in hindi as well as spoken.
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    }
                }
            };
            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // A mic press is refused until the get-started message is dismissed, both languages are
        // set and a network is present. The checks run in that order, so only the first failing
        // one shows a message.
        if (v == your_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    // Returning false on ACTION_DOWN stops the rest of the gesture from reaching
                    // this listener. ACTION_UP then never arrives, so stopRecording is not called
                    // for a recording that never started.
                    return false;
                } else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                } else {
                    startRecordingOfUser();
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                }
            }
            // Lifting the finger ends the recording. onCompletion then carries the recognized text
            // into translation.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                Utility.showToast(getApplicationContext(), Config.ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }
        }
        if (v == native_mic) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layoutMessage.getVisibility() != View.GONE) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;
                } else if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                } else if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                } else {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                    startRecordingOfNative();
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
                Utility.showToast(getApplicationContext(), Config.ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }
        }
        // Returning true consumes the gesture, so the matching ACTION_UP is delivered here.
        return true;
    }

    private void stopRecording() {
        // The recognizer object is held by Config and is null until a recognizer has been created,
        // so the check covers a release before any recording.
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }
    }

    private void startRecordingOfUser() {
        // The user-side direction is set here so that onSuccess and onCompletion later take their
        // user-side branches. The box is cleared so that only new recognized text is translated.
        Config.Configuration.LISTENING_LANGUAGE = listLng;
        Config.Configuration.SPEAKING_LANGUAGES = speakLng;
        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
        } else {
            your_lang.setText("");
            langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        }
    }

    private void startRecordingOfNative() {
        Config.Configuration.LISTENING_LANGUAGE = speakLng;
        Config.Configuration.SPEAKING_LANGUAGES = listLng;
        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
        } else {
            native_lang.setText("");
            // The arguments are reversed from startRecordingOfUser, so the native side translates
            // from the listening language to the speaking language.
            langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        }
    }

    private void checkPermissionsAndStartActivity() {
        // RECORD_AUDIO is first in this array, and onRequestPermissionsResult checks only that
        // first slot.
        final String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
        };
        final boolean permissionGranted = hasPermissions(this, permissions);
        if (!permissionGranted) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Returns true below Marshmallow or when context or permissions is null. Otherwise it returns
     * false at the first permission not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                // An empty result array, as when the request is interrupted, counts as denied and
                // shows the toast. Only the first result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED); // All Permission Granted.
                else {
                    Utility.showToast(getApplicationContext(), Config.ToastMessages.PERMISSION_DENIED, Toast.LENGTH_LONG);
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
