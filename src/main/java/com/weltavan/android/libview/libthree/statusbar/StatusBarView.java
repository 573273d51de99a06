/*
 * A plain View with no drawing, measuring or state of its own, offering only the code and
 * XML-inflation constructors, which pass straight to View.
 */
package com.weltavan.android.libview.libthree.statusbar;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {


    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
