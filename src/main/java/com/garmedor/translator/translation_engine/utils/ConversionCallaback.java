/*
 * Declares a callback interface that receives conversion error messages, result text and a final
 * success flag.
 */
package com.garmedor.translator.translation_engine.utils;

public interface ConversionCallaback {

    public void onErrorOccured(String error);
    public void onSuccess(String text);
    public void onCompletion(boolean isSuccess);

}
