/*
 * Loads the DIN condensed bold font from the app assets on the first call and returns that same
 * cached Typeface on every later call. The context is only used on that first call.
 */
package com.weltavan.niumowang.app.common.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontCustom {
    private static final String DIN_CONDENSED_BOLD = "DIN_Condensed_Bold.ttf";
    private static Typeface tf;

    public static Typeface setDINCondensedBoldFont(Context context) {
        if(tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), DIN_CONDENSED_BOLD);
        }
        return tf;
    }
}
