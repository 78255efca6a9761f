/*
 * Maps integer font codes to AlibabaSans files under assets/fonts and applies them to text views
 * and TextInputLayouts. setInitFont reads the aliFont styleable from XML attributes and picks
 * either an asset font or the bold system typeface for the text and, when a layout is given, for
 * its hint. getTypeface turns a code into an asset path and builds a Typeface from it on each
 * call, with no caching.
 */
package com.aliyun.cloudpin.widget.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.google.android.material.textfield.TextInputLayout;

public class AliFontUtil {
    /**
     * These are the codes getTypeface accepts. Any other value falls back to the Medium file.
     */
    public static final int ALIBABASANS_BOLD = 1;
    public static final int ALIBABASANS_MEDIUM = 2;
    public static final int ALIBABASANS_REGULAR = 3;
    public static final int ALIBABASANS_HEAVYITALIC = 4;
    public static final int ALIBABASANS_HEAVY = 5;

    public static void setInitFont(TextView tv, Context c, AttributeSet attrs) {
        // A null layout makes the shared overload skip the hint typeface.
        setInitFont(null, tv, c, attrs);
    }

    /**
     * Reads the aliFont styleable. textUseAlibabaSans turns on the asset font for the text view and
     * textAlibabaSans picks its type. hintUseAlibabaSans and hintAlibabaSans do the same for the
     * layout. When a flag is off, the view gets DEFAULT_BOLD.
     */
    public static void setInitFont(TextInputLayout layout, TextView tv, Context c, AttributeSet attrs) {
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.aliFont);
        if (a.getBoolean(R.styleable.aliFont_textUseAlibabaSans, false)) {
            tv.setTypeface(getTypeface(c, a.getInt(R.styleable.aliFont_textAlibabaSans, ALIBABASANS_MEDIUM)));
        } else {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (layout != null) {
            if (a.getBoolean(R.styleable.aliFont_hintUseAlibabaSans, false)) {
                layout.setTypeface(getTypeface(c, a.getInt(R.styleable.aliFont_hintAlibabaSans, ALIBABASANS_MEDIUM)));
            } else {
                layout.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // Recycling releases the TypedArray, so it must come after every read from it.
        a.recycle();
    }

    public static Typeface getTypeface(Context c) {
        return getTypeface(c, ALIBABASANS_MEDIUM);
    }

    public static Typeface getTypeface(Context c, int fontType) {
        // Medium is set before the switch, so an unknown code such as 0 or 9 still loads a file.
        String fontFile = "AlibabaSans-Medium.otf";
        switch (fontType) {
            case ALIBABASANS_BOLD:
                fontFile = "AlibabaSans-Bold.otf";
                break;
            case ALIBABASANS_MEDIUM:
                fontFile = "AlibabaSans-Medium.otf";
                break;
            case ALIBABASANS_HEAVY:
                fontFile = "AlibabaSans-Heavy.otf";
                break;
            case ALIBABASANS_HEAVYITALIC:
                fontFile = "AlibabaSans-HeavyItalic.otf";
                break;
            case ALIBABASANS_REGULAR:
                fontFile = "AlibabaSans-Regular.otf";
                break;
        }

        // The file name is joined to fonts/, so the asset must live in that folder.
        return Typeface.createFromAsset(c.getAssets(), "fonts/" + fontFile);

    }
}
