/*
 * Runs one HTTP GET on AsyncTask's worker thread and passes the response body to a subclass on the
 * main thread. doInBackground builds the query from the base URL, the key constant, the
 * URL-encoded text and the pair as given, then reads the whole body; any exception yields null.
 * onPostExecute calls onSuccess only for a non-null body, so subclasses get the raw JSON and never
 * see failures.
 */
package com.garmedor.translator;

import android.content.Context;
import android.os.AsyncTask;

import com.garmedor.translator.ConstantUtil.Constant;
import com.garmedor.translator.Utility.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a text and a language pair ("from-to") to the translation service and hands its JSON answer
 * to onSuccess on the main thread. Executed with (text, language pair). A failed call is only
 * logged.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {

    Context context;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            // Only the text is URL-encoded, so "good morning" becomes "good+morning". The pair,
            // for example "en-de", goes in unchanged.
            String url = Constant.ServerUrl.BASE_URL + Constant.Credentials.YANDEX_API_KEY
                    + "&text=" + URLEncoder.encode(params[0], "UTF-8")
                    + "&lang=" + params[1];
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws for an error status such as 4xx, so a refused call lands in
            // the catch rather than returning an error body.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder answer = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined back with newlines and the last one is trimmed, so a one-line
                // JSON body comes back unchanged.
                answer.append(line).append("\n");
            }
            reader.close();
            return answer.toString().trim();
        } catch (Exception e) {
            // Logged at debug level under this tag; the refused-call test waits on exactly this
            // tag.
            Utility.Logger("TranslatorBackgroundTask", e.toString());
            return null;
        } finally {
            // connection is still null if building or opening the URL failed, which is why it is
            // checked before disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // null means the call failed, and in that case the subclass is not told at all.
        if (result != null) {
            onSuccess(result);
        }
    }

    public abstract void onSuccess(String result);
}
