/*
 * Text view that applies a font through DinFontUtil while it is being constructed.
 */
package com.weltavan.niumowang.app.common.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.weltavan.module.utils.iconfont.DinFontUtil;

public class FontDINCondensedBoldTextView extends AppCompatTextView {

    public FontDINCondensedBoldTextView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one with null
        // attributes and a zero default style, so init runs exactly once whichever constructor is
        // used.
        this(context, null);
    }

    public FontDINCondensedBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontDINCondensedBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        DinFontUtil.INSTANCE.setRegularFont(this);
    }
}
