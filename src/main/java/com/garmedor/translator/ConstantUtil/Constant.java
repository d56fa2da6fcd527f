/*
 * Holds public static, non-final settings in three nested groups: a base URL for translation
 * requests, ad switches and IDs, and credential strings. The base URL ends in a key= query
 * parameter, so the key is appended directly to it.
 */
package com.garmedor.translator.ConstantUtil;

public class Constant {
    public static class ServerUrl {
        //Constant Url
        public static String BASE_URL="https://translate.yandex.net/api/v1.5/tr.json/translate?key=";

    }
    public static class adtypes {
        public static boolean  ADS_STATUS= true;
        public static String ADS_TYPE="admob";
        public static String ADS_ADMOB_BANNER_ID="";
        public static String ADS_ADMOB_FULLSCREEN_ID="YOUR_ADMOB_FULLSCREEN_ID";
    }
    public static class Credentials {
        public static String YANDEX_API_KEY="YOUR_YANDEX_API_KEY";
        public static String ADMOB_TEST_DEVICE_ID="ADMOB_TEST_DEVICE_ID";
        public static String ADMOB_APP_ID="YOUR_ADMOB_APP_ID";
        public static String ADMOB_INTERSTITIAL_ID="ADMOB_AD_ID";
    }
}
