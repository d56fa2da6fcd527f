/*
 * Holds one language entry: a display name, a language code, an optional country string and
 * Locale, and a duplicate flag. Each constructor fills a different subset of these fields, and
 * fields it skips stay null until a setter runs.
 */
package com.garmedor.translator.ArrayUtil;

import java.util.Locale;

public class LanguagesArray {
    String languageName,languageCode,languageCountry;
    Locale locale;
    /**
     * Starts false and changes only through setDuplicate; no constructor sets it.
     */
    boolean isDuplicate=false;

    /**
     * Leaves languageCountry and locale null, so getLocale and getLangugaeCountry return null
     * until their setters are called.
     */
    public LanguagesArray(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;

    }

    public LanguagesArray(String languageName, String languageCode, String languageCountry, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageCountry = languageCountry;
        this.locale = locale;
    }

    public LanguagesArray(String languageName, String languageCode, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.locale = locale;
    }

    /**
     * Returns a non-null value only after the four-argument constructor or setLangugaeCountry has
     * supplied one.
     */
    public String getLangugaeCountry() {
        return languageCountry;
    }

    public void setLangugaeCountry(String languageCountry) {
        this.languageCountry = languageCountry;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * Returns this so name and code can be set in one chained call; the other setters return void
     * and cannot be chained.
     */
    public LanguagesArray setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public LanguagesArray setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
