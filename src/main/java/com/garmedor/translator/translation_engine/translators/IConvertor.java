/*
 * message is the recognition prompt for speech input and the text to speak for speech output.
 * disableRecognizer only matters for speech input.
 */
package com.garmedor.translator.translation_engine.translators;

import com.garmedor.translator.translation_engine.utils.ConversionCallaback;

/**
 * One speech conversion: initialize starts it and reports through the callback.
 */
public interface IConvertor {

    public void initialize(String message, ConversionCallaback callback);
    public void disableRecognizer();

}
