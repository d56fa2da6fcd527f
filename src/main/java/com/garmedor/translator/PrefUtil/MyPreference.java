/*
 * Mirrors six settings between in-memory fields and a private SharedPreferences file: speaking and
 * listening language, pitch, volume, speech rate and a started flag. The constructor opens the
 * file and calls settingPref, which loads each stored value. Setters change only memory, and
 * savingPref must be called to write all six together. The remove methods delete one stored key
 * and reset that field to its default.
 */
package com.garmedor.translator.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmedor.translator.ConfigUtil.Config;

public class MyPreference {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Context context;

    /**
     * Defaults to the string "null" from Config.SharedPref.NULL, not to Java null, so callers see
     * a non-null value before any language is saved.
     */
    String speak_lng = Config.SharedPref.NULL,
            listen_lng = Config.SharedPref.NULL;
    boolean started = false;
    /**
     * These defaults (pitch 1.3, volume 0, speech 1.0) are repeated in the remove methods and in
     * settingDefault, so a change to one must be made in all of them.
     */
    float pitch = 1.3f, volume = 0f, speech = 1.0f;

    public MyPreference(Context context) {

        sharedPreferences = context.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE, Context.MODE_PRIVATE);
        settingPref();

    }

    /**
     * Each getter supplies the fallback, so a missing key keeps the current field value; on first
     * run, getFloat(PITCH_RATE, 1.3f) returns 1.3f. Keys that are already stored overwrite any
     * unsaved setter changes.
     */
    public void settingPref() {

        speak_lng = sharedPreferences.getString(Config.SharedPref.SPEAKING_LANGUAGE, getSpeak_lng());
        listen_lng = sharedPreferences.getString(Config.SharedPref.LISTENING_LANGUAGE, getListen_lng());
        pitch = sharedPreferences.getFloat(Config.SharedPref.PITCH_RATE, getPitch());
        volume = sharedPreferences.getFloat(Config.SharedPref.VOLUME, getVolume());
        speech = sharedPreferences.getFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        started = sharedPreferences.getBoolean(Config.SharedPref.STARTED, isStarted());


    }


    /**
     * Writes all six values in one batch, each time through a fresh editor; commit writes
     * synchronously, and its boolean result is ignored.
     */
    public void savingPref() {

        editor = sharedPreferences.edit();

        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE, getSpeak_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE, getListen_lng());
        editor.putFloat(Config.SharedPref.PITCH_RATE, getPitch());
        editor.putFloat(Config.SharedPref.SPEECH_RATE, getSpeech());
        editor.putFloat(Config.SharedPref.VOLUME, getVolume());
        editor.putBoolean(Config.SharedPref.STARTED, isStarted());
        editor.commit();
    }

    public String getSpeak_lng() {
        return speak_lng;
    }

    /**
     * Setters return this so calls chain, as in setSpeak_lng(a).setListen_lng(b) followed by
     * savingPref; setStarted returns void and ends a chain.
     */
    public MyPreference setSpeak_lng(String speak_lng) {
        this.speak_lng = speak_lng;
        return this;
    }

    public String getListen_lng() {
        return listen_lng;
    }

    public MyPreference setListen_lng(String listen_lng) {
        this.listen_lng = listen_lng;
        return this;
    }

    public float getPitch() {
        return pitch;
    }

    public MyPreference setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public float getVolume() {
        return volume;
    }

    public MyPreference setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public float getSpeech() {
        return speech;
    }

    public MyPreference setSpeech(float speech) {
        this.speech = speech;
        return this;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Removing one key puts only that in-memory value back to its default, the same one that
     * settingDefault gives; the other two values and their stored keys stay as they are.
     */
    public void removePitch() {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.PITCH_RATE);
        editor.commit();
        pitch = 1.3f;
    }

    public void removeSpeech() {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.SPEECH_RATE);
        editor.commit();
        speech = 1.0f;
    }

    public void removeVolume() {
        editor = sharedPreferences.edit();
        editor.remove(Config.SharedPref.VOLUME);
        editor.commit();
        volume = 0f;
    }


  /**
   * Resets only the three numeric fields in memory; stored keys stay unchanged until savingPref
   * writes over them.
   */
  private void settingDefault() {
      pitch = 1.3f;
      volume = 0f;
      speech = 1.0f;
    }

}
