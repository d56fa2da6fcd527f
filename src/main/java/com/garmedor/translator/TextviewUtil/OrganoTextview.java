/*
 * Extends AppCompatTextView and applies the typeface from Font.organo_font in every constructor,
 * so the font is set whether the view is built in code or inflated from layout XML. A later
 * setTypeface call replaces it.
 */
package com.garmedor.translator.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garmedor.translator.FontUtil.Font;

public class OrganoTextview extends AppCompatTextView {

    public OrganoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    public void settingTypeface(Context context) {
        setTypeface(Font.organo_font(context));
    }
}
