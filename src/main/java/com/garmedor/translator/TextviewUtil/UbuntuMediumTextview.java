/*
 * A TextView subclass whose three constructors, for code and for XML inflation, all end by setting
 * the Ubuntu Medium typeface.
 */
package com.garmedor.translator.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.garmedor.translator.FontUtil.Font;

/**
 * TextView that always uses the Ubuntu Medium font from Font.
 */
public class UbuntuMediumTextview extends AppCompatTextView {

    public UbuntuMediumTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    /**
     * This is the constructor used when the view is inflated from a layout.
     */
    public UbuntuMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public UbuntuMediumTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    /**
     * Runs after super in every constructor, so it replaces any typeface set from XML attributes.
     */
    public void settingTypeface(Context context) {
        // Asks Font for a new Typeface for each view instance, because Font keeps nothing between
        // calls.
        setTypeface(Font.ubuntu_medium(context));
    }
}
