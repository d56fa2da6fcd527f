/*
 * Gson fills text by field name from the answer's "text" array and skips the answer's other
 * fields.
 */
package com.garmedor.translator.JsonUtil;

import java.util.List;

/**
 * Gson model of the translation service's answer, for example
 * {"code":200,"lang":"en-hi","text":["..."]}.
 */
public class GetData {
    List<String> text;

    public List<String> getText() {
        return text;
    }
}
