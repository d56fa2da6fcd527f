/*
 * Settings screen for a translator app that shows and edits the two selected languages and three
 * speech sliders (pitch, rate, volume), and hosts a native ad and an interstitial. All values are
 * read from and written to the shared preference object returned by Config.getMyPreference(), and
 * each change is saved as it happens. Language picks go out to LanguageSelection and come back
 * through onActivityResult, keyed by request code. The native ad is requested in onCreate, built
 * into the layout when its listener reports it loaded, and destroyed in onDestroy.
 */
package com.garmedor.translator.ActivityUtil;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.garmedor.translator.ConfigUtil.Config;
import com.garmedor.translator.ConstantUtil.Constant;
import com.garmedor.translator.PrefUtil.MyPreference;
import com.garmedor.translator.R;
import com.garmedor.translator.Utility.AvailableLanguages;
import com.garmedor.translator.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class Setting extends AppCompatActivity implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {
    private ImageView back_icon;
    private TextView menu_Text, your_Text, native_Text, open_Setting, reset_Image, app_guide;
    private DiscreteSeekBar voice_Seekbar, speech_rate_Seekbar, speech_Seekbar;
    private float progressValue;
    private MyPreference myPref;
    /**
     * Holds the code most recently returned by LanguageSelection; it is overwritten on each result
     * and only used within onActivityResult.
     */
    private String languageCode;
    private AdView mAdView;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    private Button btn_share;
    /**
     * Request codes that tell onActivityResult which side a returned language belongs to: 1 for
     * the spoken language, 2 for the listened-to language.
     */
    private int YOUR_LANGUAGE_SELECTION_CODE = 1, NATIVE_LANGUAGE_SELECTION_CODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The ad request is sent before the views are bound, but its listener only runs once
        // loading finishes, and setContentView has already made the ad container findable by then.
        showNativeAd();
        initUI();
        Utility.showInterstitialAd(Setting.this);
    }

    private void initUI() {
        mAdView = (AdView) findViewById(R.id.adView);
        back_icon = (ImageView) findViewById(R.id.back_icon);
        menu_Text = (TextView) findViewById(R.id.menu_Text);
        your_Text = (TextView) findViewById(R.id.your_Text);
        native_Text = (TextView) findViewById(R.id.native_Text);
        open_Setting = (TextView) findViewById(R.id.open_setting);
        reset_Image = (TextView) findViewById(R.id.reset_Image);
        voice_Seekbar = (DiscreteSeekBar) findViewById(R.id.voice_Seekbar);
        speech_rate_Seekbar = (DiscreteSeekBar) findViewById(R.id.speech_rate_Seekbar);
        speech_Seekbar = (DiscreteSeekBar) findViewById(R.id.speech_Seekbar);


        // The labels show language names, looked up from the stored language codes through the map
        // in AvailableLanguages.
        your_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getSpeak_lng()));
        native_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getListen_lng()));

        myPref = new MyPreference(this);
        myPref.settingPref();


        // The stored values are cast to int, so any fractional part is dropped (a stored 1.5 shows
        // as 1) before it goes into the slider.
        voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
        speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
        speech_Seekbar.setProgress((int) Config.getMyPreference().getVolume());


        voice_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_rate_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));

        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(Config.MenuText.SETTING_TEXT);
        back_icon.setOnClickListener(this);
        your_Text.setOnClickListener(this);
        native_Text.setOnClickListener(this);
        voice_Seekbar.setOnProgressChangeListener(this);
        speech_rate_Seekbar.setOnProgressChangeListener(this);
        speech_Seekbar.setOnProgressChangeListener(this);
        reset_Image.setOnClickListener(this);
        open_Setting.setOnClickListener(this);

    }


    private void initAD() {

        // Builds a banner request that also names a test device, then loads it into the banner
        // view bound in initUI.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Constant.Credentials.ADMOB_TEST_DEVICE_ID).build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {

        // Each branch compares the clicked view by reference, so only the branch for the clicked
        // widget runs.
        if (v == back_icon) {
            finish();
        }


        if (v == open_Setting) {

            // From Ice Cream Sandwich on, the text-to-speech settings screen is reached through
            // its settings action; older devices get an explicit component in the system settings
            // app instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // NEW_TASK starts the settings screen in its own task rather than on top of this
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.TextToSpeechSettings"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }

        if (v == your_Text) {

            // Both language labels open the same picker; only the request code differs, and
            // onActivityResult uses it to decide which stored language to change.
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == native_Text) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), NATIVE_LANGUAGE_SELECTION_CODE);

        }

        if (v == reset_Image) {
            // Reset clears the three stored speech values, reloads preferences, then reads the
            // getters again so the sliders show whatever values are now stored.
            Config.getMyPreference().removePitch();
            Config.getMyPreference().removeSpeech();
            Config.getMyPreference().removeVolume();

            myPref.settingPref();


            voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
            speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
            speech_Seekbar.setProgress((int) Config.getMyPreference().getVolume());

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.Logger("OnResume", "Working");
    }

    @Override
    protected void onDestroy() {
        // The native ad's listener holds this screen, so the ad is released with it.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on Dashboard: a language equal to the one on the other side is refused and not saved.
        if (requestCode == YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // The new spoken language is checked against the stored listened-to language; for
            // example, with "en" stored for listening, picking "en" shows the error and leaves
            // both values and labels unchanged.
            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                Config.getMyPreference().setSpeak_lng(languageCode);
                Config.getMyPreference().savingPref();
                your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
        // The mirror case for the listened-to side, checked against the stored spoken language.
        if (requestCode == NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
            } else {
                Config.getMyPreference().setListen_lng(languageCode);
                Config.getMyPreference().savingPref();
                native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            }
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        // Every progress change is saved straight away whether or not the user made it, because
        // fromUser is not checked; programmatic setProgress calls that notify this listener would
        // be saved too.
        if (seekBar == voice_Seekbar) {
            // The slider value is stored as given, so the range the user can pick is whatever
            // range each DiscreteSeekBar is given in the layout.
            Config.getMyPreference().setPitch(value);
            Config.getMyPreference().savingPref();
        }

        if (seekBar == speech_rate_Seekbar) {
            Config.getMyPreference().setSpeech(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speech_Seekbar) {
            Config.getMyPreference().setVolume(value);
            Config.getMyPreference().savingPref();
        }

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        if (seekBar.getMax() == 0) {

        }

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }


    private void showNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container

                nativeAd.unregisterView();
                nativeAdContainer = (LinearLayout) findViewById(R.id.nativead_container);
                LayoutInflater inflater = LayoutInflater.from(Setting.this);
                // Inflated with attachToRoot false so the layout params come from the container
                // while the view is still returned, and then added explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.settings_ad, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Setting.this, nativeAd, true);
                // Index 0 puts the AdChoices icon first in its container, ahead of any children it
                // already has.
                adChoicesContainer.addView(adChoicesView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registration ties the inflated layout, media view and icon view to the ad so it
                // can fill the media and icon and report clicks on the listed views.
                nativeAd.registerViewForInteraction(
                        adView, nativeAdMedia, nativeAdIcon, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();


    }


}
