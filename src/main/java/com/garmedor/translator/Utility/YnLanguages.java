package com.garmedor.translator.Utility;

/**
 * Holder kept by Config (setYnLanguages / getYnLanguages). The language list itself comes from
 * AvailableLanguages.
 */
public class YnLanguages {
}
